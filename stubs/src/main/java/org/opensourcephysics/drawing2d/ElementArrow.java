/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlElement;

/**
 * An arrow, or a SEGMENT, from (x,y) by (sizeX, sizeY)
 */
public class ElementArrow extends Drawable {
  public ElementArrow(ControlElement element) { super(element); }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!element.getBoolean("visible", true)) return;
    g.setStroke(new BasicStroke((float) element.getDouble("lineWidth", 1)));
    drawArrow(panel, g, element.getDouble("x", 0), element.getDouble("y", 0), element.getDouble("sizeX", 0.1),
        element.getDouble("sizeY", 0.1), !"SEGMENT".equals(element.get("style")), element.getColor("lineColor", Color.BLACK));
    g.setStroke(new BasicStroke());
  }

  public double[] bounds() {
    double x = element.getDouble("x", 0), y = element.getDouble("y", 0);
    return union(null, x, x+element.getDouble("sizeX", 0.1), y, y+element.getDouble("sizeY", 0.1));
  }
}
