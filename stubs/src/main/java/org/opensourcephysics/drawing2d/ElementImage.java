/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.net.URL;

import javax.swing.ImageIcon;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The image of imageFile centred at (x,y): at its own size with trueSize, else of (sizeX, sizeY)
 */
public class ElementImage extends Drawable {
  private Object file = null;
  private ImageIcon image = null;

  public ElementImage(ControlElement element) { super(element); }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!element.getBoolean("visible", true)) return;
    if (element.get("imageFile")!=file) {
      file = element.get("imageFile");
      URL url = file==null ? null : ResourceLoader.getURL(file.toString());
      image = url==null ? null : new ImageIcon(url);
    }
    if (image==null) return;
    int w = image.getIconWidth(), h = image.getIconHeight();
    if (!element.getBoolean("trueSize", false)) {
      w = (int) Math.abs(element.getDouble("sizeX", 0.1)*panel.getXScale());
      h = (int) Math.abs(element.getDouble("sizeY", 0.1)*panel.getYScale());
    }
    g.drawImage(image.getImage(), panel.xPixel(element.getDouble("x", 0))-w/2, panel.yPixel(element.getDouble("y", 0))-h/2, w, h, null);
  }
}
