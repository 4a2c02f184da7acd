/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.display2d.GridPlot;

/**
 * A grid plot of the data
 */
public class ControlGridPlot extends ControlDrawable {
  protected Object createVisual() { return new GridPlot(this); }
}
