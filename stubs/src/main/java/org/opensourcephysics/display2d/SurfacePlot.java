/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.display2d;

import org.colos.ejs.library.control.ControlElement;

/**
 * The surface of the data, drawn flat as coloured cells, as GridPlot
 */
public class SurfacePlot extends GridPlot {
  public SurfacePlot(ControlElement element) { super(element); }
}
