/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlElement;

/**
 * An ellipse, or a RECTANGLE, centred at (x,y) of size (sizeX, sizeY)
 */
public class ElementShape extends Drawable {
  public ElementShape(ControlElement element) { super(element); }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!element.getBoolean("visible", true)) return;
    drawShape(panel, g, element.getDouble("x", 0), element.getDouble("y", 0), element.getDouble("sizeX", 0.1),
        element.getDouble("sizeY", 0.1), element.getBoolean("pixelSize", false), "RECTANGLE".equals(element.get("style")),
        element.getColor("lineColor", Color.BLACK), element.getColor("fillColor", null));
  }
}
