/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.text.DecimalFormat;

import org.colos.ejs.library.control.swing.ControlDrawingPanel;

/**
 * A drawing panel with a frame, its range at the axes, its titles, and the TRmessage text in the
 * top-right corner
 */
public class PlottingPanel2D extends DrawingPanel2D {
  private static final DecimalFormat NUMBER = new DecimalFormat("0.##");

  public PlottingPanel2D(ControlDrawingPanel element) {
    super(element);
    gutter = 40;
  }

  protected void decorate(Graphics2D g) {
    double[] r = range();
    int w = getWidth(), h = getHeight(), left = xPixel(r[0]), right = xPixel(r[1]), top = yPixel(r[3]), bottom = yPixel(r[2]);
    g.setColor(Color.BLACK);
    g.drawRect(left, top, right-left, bottom-top);
    g.drawString(NUMBER.format(r[0]), left, bottom+14);
    String text = NUMBER.format(r[1]);
    g.drawString(text, right-g.getFontMetrics().stringWidth(text), bottom+14);
    g.drawString(NUMBER.format(r[2]), 2, bottom);
    g.drawString(NUMBER.format(r[3]), 2, top+10);
    text = element.getString("title", "");
    g.drawString(text, (w-g.getFontMetrics().stringWidth(text))/2, 14);
    text = element.getString("titleX", "");
    g.drawString(text, (w-g.getFontMetrics().stringWidth(text))/2, h-4);
    g.drawString(element.getString("titleY", ""), 2, top-4);
    text = element.getString("TRmessage", "");
    if (!text.isEmpty()) g.drawString(text, right-g.getFontMetrics().stringWidth(text)-4, top+14);
  }
}
