/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.display2d;

import org.colos.ejs.library.control.ControlElement;

/**
 * Coloured bands of the data, as GridPlot
 */
public class ContourPlot extends GridPlot {
  public ContourPlot(ControlElement element) { super(element); }
}
