/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.InteractiveArrow;

/**
 * An arrow
 */
public class ControlArrow extends ControlDrawable {
  protected Object createVisual() { return new InteractiveArrow(this); }
}
