/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.ElementImage;

/**
 * An image
 */
public class ControlImage2D extends ControlDrawable {
  protected Object createVisual() { return new ElementImage(this); }
}
