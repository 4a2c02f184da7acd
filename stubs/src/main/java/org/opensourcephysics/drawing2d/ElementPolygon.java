/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.colos.ejs.library.control.ControlElement;

/**
 * A polyline through the points (x[i], y[i])
 */
public class ElementPolygon extends Drawable {
  public ElementPolygon(ControlElement element) { super(element); }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    Object xs = element.get("x");
    if (!element.getBoolean("visible", true) || !(xs instanceof double[])) return;
    Path2D.Double path = new Path2D.Double();
    for (int i=0; i<((double[]) xs).length; i++) {
      double px = panel.xPixel(element.doubleAt("x", i, 0)), py = panel.yPixel(element.doubleAt("y", i, 0));
      if (i==0) path.moveTo(px, py);
      else path.lineTo(px, py);
    }
    g.setColor(element.getColor("lineColor", Color.BLACK));
    g.setStroke(new BasicStroke((float) element.getDouble("lineWidth", 1)));
    // This stub only strokes an open polyline and ignores any closing or fill, whereas the Open
    // Source Physics polygon can be closed and filled.
    g.draw(path);
    g.setStroke(new BasicStroke());
  }
}
