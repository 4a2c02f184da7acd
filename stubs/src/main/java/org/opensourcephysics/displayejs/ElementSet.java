/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * elementnumber particles (filled circles of size (sizex, sizey) centred at (x,y)), or arrows
 * and segments from (x,y) by (sizex·scalex, sizey·scaley). Each property is an array taken
 * element by element, or one value shared by all.
 */
public class ElementSet extends Drawable {
  private final boolean arrows;

  public ElementSet(ControlElement element, boolean arrows) {
    super(element);
    this.arrows = arrows;
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    int n = (int) element.getDouble("elementnumber", 0);
    for (int i=0; i<n; i++) {
      if (!element.booleanAt("visible", i, true)) continue;
      double x = element.doubleAt("x", i, 0), y = element.doubleAt("y", i, 0);
      double sizeX = element.doubleAt("sizex", i, 0.1), sizeY = element.doubleAt("sizey", i, 0.1);
      Color color = element.colorAt("color", i, Color.BLACK);
      if (arrows) drawArrow(panel, g, x, y, sizeX*element.getDouble("scalex", 1), sizeY*element.getDouble("scaley", 1),
          !"SEGMENT".equals(element.get("style")), color);
      else drawShape(panel, g, x, y, sizeX, sizeY, false, false, color, color);
    }
  }
}
