/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

/**
 * A label of a view
 */
public class ControlLabel extends ControlSwingElement {
  protected Object createVisual() { return new JLabel(); }

  protected void apply(String property, Object value) {
    if (property.equals("text")) ((JLabel) getObject()).setText(String.valueOf(value));
    else super.apply(property, value);
  }
}
