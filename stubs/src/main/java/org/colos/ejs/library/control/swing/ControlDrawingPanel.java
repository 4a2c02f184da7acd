/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A drawing panel: its drawables are the elements that name it as parent. The mouse writes the
 * world point into its x and y variables.
 */
public class ControlDrawingPanel extends ControlSwingElement {
  protected Object createVisual() { return new DrawingPanel2D(this); }

  protected void addChild(ControlElement child) {
    ((DrawingPanel2D) getObject()).addDrawable((Drawable) child.getObject());
  }

  /**
   * The mouse at (x,y) in world units: a press, a drag or a release
   */
  public void mouse(double x, double y, String action) {
    userChange(new String[] { "x", "y" }, new Object[] { x, y }, action);
  }
}
