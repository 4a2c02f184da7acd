/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An arrow, or a SEGMENT, from (x,y) by (sizex·scalex, sizey·scaley)
 */
public class InteractiveArrow extends Drawable {
  public InteractiveArrow(ControlElement element) { super(element); }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!element.getBoolean("visible", true)) return;
    drawArrow(panel, g, element.getDouble("x", 0), element.getDouble("y", 0),
        element.getDouble("sizex", 0.1)*element.getDouble("scalex", 1), element.getDouble("sizey", 0.1)*element.getDouble("scaley", 1),
        !"SEGMENT".equals(element.get("style")), element.getColor("color", Color.BLACK));
  }
}
