/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.display2d;

import java.awt.Color;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Coloured cells from data[nx][ny][3] = {x, y, z}, or from z[nx][ny] over minimumX..maximumX by
 * minimumY..maximumY (the panel's range when these are not given). The colour runs from blue to
 * red between minimumZ and maximumZ (with autoscaleZ, the data's range) in levels bands.
 */
public class GridPlot extends Drawable {
  public GridPlot(ControlElement element) { super(element); }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!element.getBoolean("visible", true)) return;
    Object data = element.get(element.isSet("z") ? "z" : "data");
    double[][] z;
    double x0, y0, dx, dy;
    if (data instanceof double[][][]) {
      double[][][] points = (double[][][]) data;
      z = new double[points.length][points[0].length];
      for (int i=0; i<z.length; i++) for (int j=0; j<z[0].length; j++) z[i][j] = points[i][j][2];
      dx = z.length>1 ? points[1][0][0]-points[0][0][0] : 1;
      dy = z[0].length>1 ? points[0][1][1]-points[0][0][1] : 1;
      x0 = points[0][0][0]-dx/2;
      y0 = points[0][0][1]-dy/2;
    }
    else if (data instanceof double[][]) {
      z = (double[][]) data;
      x0 = element.getDouble("minimumX", panel.worldX(0));
      y0 = element.getDouble("minimumY", panel.worldY(panel.getHeight()));
      dx = (element.getDouble("maximumX", panel.worldX(panel.getWidth()))-x0)/z.length;
      dy = (element.getDouble("maximumY", panel.worldY(0))-y0)/z[0].length;
    }
    else return;
    double zmin = element.getDouble("minimumZ", -1), zmax = element.getDouble("maximumZ", 1);
    if (element.getBoolean("autoscaleZ", false)) {
      zmin = Double.MAX_VALUE;
      zmax = -Double.MAX_VALUE;
      for (double[] row : z) for (double value : row) { zmin = Math.min(zmin, value); zmax = Math.max(zmax, value); }
      if (element.getBoolean("symmetricZ", false)) { zmax = Math.max(Math.abs(zmin), Math.abs(zmax)); zmin = -zmax; }
    }
    int levels = Math.max(2, (int) element.getDouble("levels", 16));
    for (int i=0; i<z.length; i++) for (int j=0; j<z[i].length; j++) {
      double t = zmax>zmin ? Math.max(0, Math.min(1, (z[i][j]-zmin)/(zmax-zmin))) : 0.5;
      t = Math.min(levels-1, Math.floor(t*levels))/(levels-1);
      g.setColor(Color.getHSBColor((float) (0.7*(1-t)), 1f, 1f));
      int px = panel.xPixel(x0+i*dx), py = panel.yPixel(y0+(j+1)*dy);
      g.fillRect(px, py, panel.xPixel(x0+(i+1)*dx)-px+1, panel.yPixel(y0+j*dy)-py+1);
    }
  }
}
