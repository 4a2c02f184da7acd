/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A field of arrows from data[nx][ny][4] = {x, y, vx, vy}: each points along (vx, vy), zoom·3
 * pixels long, coloured from mincolor to maxcolor as its magnitude goes from minimum to maximum
 */
public class VectorField3D extends Drawable {
  public VectorField3D(ControlElement element) { super(element); }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    Object data = element.get("data");
    if (!element.getBoolean("visible", true) || !(data instanceof double[][][])) return;
    Color low = element.getColor("mincolor", Color.BLUE), high = element.getColor("maxcolor", Color.RED);
    double minimum = element.getDouble("minimum", 0), maximum = element.getDouble("maximum", 1);
    double length = 3*element.getDouble("zoom", 1);
    for (double[][] column : (double[][][]) data) for (double[] point : column) {
      double magnitude = Math.hypot(point[2], point[3]);
      if (magnitude==0) continue;
      float t = (float) Math.max(0, Math.min(1, (magnitude-minimum)/(maximum-minimum)));
      Color color = new Color((int) (low.getRed()+t*(high.getRed()-low.getRed())),
          (int) (low.getGreen()+t*(high.getGreen()-low.getGreen())), (int) (low.getBlue()+t*(high.getBlue()-low.getBlue())));
      drawArrow(panel, g, point[0], point[1], point[2]/magnitude*length/panel.getXScale(),
          point[3]/magnitude*length/panel.getYScale(), true, color);
    }
  }
}
