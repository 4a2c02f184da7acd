/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlElement;

/**
 * numberOfElements shapes or segments. Each property is an array taken element by element, or
 * one value shared by all.
 */
public class Set extends Drawable {
  private final boolean segments;

  public Set(ControlElement element, boolean segments) {
    super(element);
    this.segments = segments;
  }

  private int count() { return (int) element.getDouble("numberOfElements", 0); }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!element.getBoolean("visible", true)) return;
    g.setStroke(new BasicStroke((float) element.getDouble("lineWidth", 1)));
    for (int i=0; i<count(); i++) {
      if (!element.booleanAt("visible", i, true)) continue;
      double x = element.doubleAt("x", i, 0), y = element.doubleAt("y", i, 0);
      double sizeX = element.doubleAt("sizeX", i, 0.1), sizeY = element.doubleAt("sizeY", i, 0.1);
      Color line = element.colorAt("lineColor", i, Color.BLACK);
      if (segments) drawArrow(panel, g, x, y, sizeX, sizeY, false, line);
      else drawShape(panel, g, x, y, sizeX, sizeY, element.getBoolean("pixelSize", false), "RECTANGLE".equals(element.get("style")),
          line, element.colorAt("drawingFill", i, element.colorAt("fillColor", i, null)));
    }
    g.setStroke(new BasicStroke());
  }

  public double[] bounds() {
    double[] box = null;
    for (int i=0; i<count(); i++) {
      if (!element.booleanAt("visible", i, true)) continue;
      double x = element.doubleAt("x", i, 0), y = element.doubleAt("y", i, 0);
      double sizeX = element.doubleAt("sizeX", i, 0.1), sizeY = element.doubleAt("sizeY", i, 0.1);
      box = segments ? union(box, x, x+sizeX, y, y+sizeY) : union(box, x-sizeX/2, x+sizeX/2, y-sizeY/2, y+sizeY/2);
    }
    return box;
  }
}
