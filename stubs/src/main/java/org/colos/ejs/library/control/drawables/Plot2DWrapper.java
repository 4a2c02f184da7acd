/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display2d.GridPlot;

/**
 * A scalar field z[nx][ny], drawn as GridPlot
 */
public class Plot2DWrapper extends GridPlot {
  public Plot2DWrapper(ControlElement element) { super(element); }
}
