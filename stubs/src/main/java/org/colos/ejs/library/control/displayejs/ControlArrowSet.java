/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.ElementSet;

/**
 * A set of arrows or segments
 */
public class ControlArrowSet extends ControlDrawable {
  protected Object createVisual() { return new ElementSet(this, true); }
}
