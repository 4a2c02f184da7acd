/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlDrawable;

/**
 * A scalar field z over the element's x and y range
 */
public class ControlScalarField extends ControlDrawable {
  protected Object createVisual() { return new Plot2DWrapper(this); }
}
