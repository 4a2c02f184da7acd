/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

/**
 * A button that runs its action
 */
public class ControlButton extends ControlSwingElement {
  protected Object createVisual() {
    JButton button = new JButton();
    button.addActionListener(e -> runActions("action"));
    return button;
  }

  protected void apply(String property, Object value) {
    if (property.equals("image")) setImage((JButton) getObject(), value);
    else super.apply(property, value);
  }
}
