/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.VectorField3D;

/**
 * A field of arrows
 */
public class ControlVectorField3D extends ControlDrawable {
  protected Object createVisual() { return new VectorField3D(this); }
}
