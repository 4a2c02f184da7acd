/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.display2d.SurfacePlot;

/**
 * A surface plot of the data
 */
public class ControlSurfacePlot extends ControlDrawable {
  protected Object createVisual() { return new SurfacePlot(this); }
}
