/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control;

/**
 * An element drawn in a drawing panel. When its position is enabled the user drags it, which
 * writes its x and y variables and runs its drag action.
 */
public abstract class ControlDrawable extends ControlElement {
  public void dragTo(double x, double y) {
    userChange(new String[] { "x", "y" }, new Object[] { x, y }, "dragAction", "dragaction");
  }
}
