/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.colos.ejs.library.control.ControlDrawable;
import org.colos.ejs.library.control.ControlElement;

/**
 * Something a drawing panel paints, in world units, from the properties of its element.
 */
public abstract class Drawable {
  protected final ControlElement element;

  protected Drawable(ControlElement element) { this.element = element; }

  public ControlElement getElement() { return element; }

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);

  /**
   * The world box {xmin, xmax, ymin, ymax} of what is drawn, or null
   */
  public double[] bounds() { return null; }

  /**
   * Whether the mouse at the pixel grabs this drawable: only when its position is enabled
   */
  public boolean grabs(DrawingPanel2D panel, int px, int py) {
    if (!element.getBoolean("enabledPosition", false) || !element.getBoolean("visible", true)) return false;
    return Math.abs(panel.xPixel(element.getDouble("x", 0))-px)<8 && Math.abs(panel.yPixel(element.getDouble("y", 0))-py)<8;
  }

  /**
   * The user drags this drawable to (x,y)
   */
  public void dragTo(double x, double y) { ((ControlDrawable) element).dragTo(x, y); }

  /**
   * Draws an ellipse or a rectangle centred at (x,y), sized in world units or in pixels
   */
  public static void drawShape(DrawingPanel2D panel, Graphics2D g, double x, double y, double sizeX, double sizeY,
      boolean pixelSize, boolean rectangle, Color line, Color fill) {
    double w = Math.abs(pixelSize ? sizeX : sizeX*panel.getXScale()), h = Math.abs(pixelSize ? sizeY : sizeY*panel.getYScale());
    java.awt.geom.RectangularShape shape = rectangle ? new java.awt.geom.Rectangle2D.Double() : new java.awt.geom.Ellipse2D.Double();
    shape.setFrame(panel.xPixel(x)-w/2, panel.yPixel(y)-h/2, w, h);
    if (fill!=null) { g.setColor(fill); g.fill(shape); }
    if (line!=null) { g.setColor(line); g.draw(shape); }
  }

  static double[] union(double[] box, double x0, double x1, double y0, double y1) {
    if (box==null) return new double[] { Math.min(x0, x1), Math.max(x0, x1), Math.min(y0, y1), Math.max(y0, y1) };
    return new double[] { Math.min(box[0], Math.min(x0, x1)), Math.max(box[1], Math.max(x0, x1)),
        Math.min(box[2], Math.min(y0, y1)), Math.max(box[3], Math.max(y0, y1)) };
  }

  /**
   * Draws a segment from (x,y) by (dx,dy) in world units, with a head when asked
   */
  public static void drawArrow(DrawingPanel2D panel, Graphics2D g, double x, double y, double dx, double dy, boolean head, Color color) {
    if (color==null) return;
    double x0 = panel.xPixel(x), y0 = panel.yPixel(y), x1 = panel.xPixel(x+dx), y1 = panel.yPixel(y+dy);
    g.setColor(color);
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    double length = Math.hypot(x1-x0, y1-y0);
    if (!head || length<1) return;
    double ux = (x1-x0)/length, uy = (y1-y0)/length, size = Math.min(8, length/2);
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(x1, y1);
    tip.lineTo(x1-size*ux+size*uy/2, y1-size*uy-size*ux/2);
    tip.lineTo(x1-size*ux-size*uy/2, y1-size*uy+size*ux/2);
    tip.closePath();
    g.fill(tip);
  }
}
