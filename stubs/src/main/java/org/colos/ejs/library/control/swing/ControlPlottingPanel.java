/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A drawing panel with a title, axis titles and a message in its top-right corner
 */
public class ControlPlottingPanel extends ControlDrawingPanel {
  protected Object createVisual() { return new PlottingPanel2D(this); }
}
