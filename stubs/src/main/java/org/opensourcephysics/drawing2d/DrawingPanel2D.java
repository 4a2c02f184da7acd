/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.colos.ejs.library.control.swing.ControlDrawingPanel;

/**
 * A panel that maps minimumX..maximumX by minimumY..maximumY to its pixels and paints its
 * drawables in the order they were added. The mouse moves a grabbed drawable, or else writes the
 * world point into the panel's x and y variables.
 */
public class DrawingPanel2D extends JPanel {
  protected final ControlDrawingPanel element;
  private final List<Drawable> drawables = new ArrayList<Drawable>();
  protected int gutter = 0;
  private double xmin = 0, xmax = 1, ymin = 0, ymax = 1, xScale = 1, yScale = 1;
  private Drawable grabbed = null;

  public DrawingPanel2D(ControlDrawingPanel element) {
    this.element = element;
    setBackground(Color.WHITE);
    setPreferredSize(new java.awt.Dimension(300, 200));
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        scale();
        grabbed = null;
        for (int i=drawables.size()-1; i>=0 && grabbed==null; i--) {
          if (drawables.get(i).grabs(DrawingPanel2D.this, e.getX(), e.getY())) grabbed = drawables.get(i);
        }
        if (grabbed==null) element.mouse(worldX(e.getX()), worldY(e.getY()), "pressaction");
      }
      public void mouseDragged(MouseEvent e) {
        scale();
        if (grabbed!=null) grabbed.dragTo(worldX(e.getX()), worldY(e.getY()));
        else element.mouse(worldX(e.getX()), worldY(e.getY()), "dragaction");
      }
      public void mouseReleased(MouseEvent e) {
        scale();
        if (grabbed==null) element.mouse(worldX(e.getX()), worldY(e.getY()), "action");
        grabbed = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  public int xPixel(double x) { return (int) Math.round(gutter+(x-xmin)*xScale); }
  public int yPixel(double y) { return (int) Math.round(getHeight()-gutter-(y-ymin)*yScale); }
  public double worldX(int px) { return xmin+(px-gutter)/xScale; }
  public double worldY(int py) { return ymin+(getHeight()-gutter-py)/yScale; }
  public double getXScale() { return xScale; }
  public double getYScale() { return yScale; }

  /**
   * Sets the world range from the properties, or from the drawables where they autoscale
   */
  private void scale() {
    double[] box = null;
    for (Drawable drawable : drawables) {
      double[] b = drawable.bounds();
      if (b!=null) box = Drawable.union(box, b[0], b[1], b[2], b[3]);
    }
    xmin = element.getDouble("minimumX", -1);
    xmax = element.getDouble("maximumX", 1);
    ymin = element.getDouble("minimumY", -1);
    ymax = element.getDouble("maximumY", 1);
    if (element.getBoolean("autoscaleX", false) && box!=null) {
      xmin = element.isSet("minimumX") ? Math.min(xmin, box[0]) : box[0];
      xmax = element.isSet("maximumX") ? Math.max(xmax, box[1]) : box[1];
    }
    if (element.getBoolean("autoscaleY", false) && box!=null) {
      ymin = element.isSet("minimumY") ? Math.min(ymin, box[2]) : box[2];
      ymax = element.isSet("maximumY") ? Math.max(ymax, box[3]) : box[3];
    }
    if (xmax<=xmin) xmax = xmin+1;
    if (ymax<=ymin) ymax = ymin+1;
    int width = Math.max(1, getWidth()-2*gutter), height = Math.max(1, getHeight()-2*gutter);
    xScale = width/(xmax-xmin);
    yScale = height/(ymax-ymin);
    if (element.getBoolean("square", false)) {
      double s = Math.min(xScale, yScale);
      double xc = (xmin+xmax)/2, yc = (ymin+ymax)/2;
      xmin = xc-width/s/2;
      xmax = xc+width/s/2;
      ymin = yc-height/s/2;
      ymax = yc+height/s/2;
      xScale = yScale = s;
    }
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    scale();
    java.awt.Shape clip = g.getClip();
    g.clipRect(gutter, gutter, getWidth()-2*gutter, getHeight()-2*gutter);
    for (Drawable drawable : drawables) drawable.draw(this, g);
    g.setClip(clip);
    decorate(g);
  }

  /**
   * What a plotting panel draws around the drawables
   */
  protected void decorate(Graphics2D g) { }

  double[] range() { return new double[] { xmin, xmax, ymin, ymax }; }
}
