/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.display.EjsArrayPanel;

/**
 * A table of the bound array
 */
public class ControlArrayPanel extends ControlSwingElement {
  protected Object createVisual() { return new EjsArrayPanel(); }

  protected void apply(String property, Object value) {
    if (property.equals("data")) ((EjsArrayPanel) getObject()).setArray(value);
    else super.apply(property, value);
  }
}
