/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

/**
 * A button that shows imageOn and runs actionOn while its variable is true, and imageOff and
 * actionOff otherwise
 */
public class ControlTwoStateButton extends ControlSwingElement {
  protected Object createVisual() {
    JButton button = new JButton();
    button.addActionListener(e -> runActions(getBoolean("variable", true) ? "actionOn" : "actionOff"));
    return button;
  }

  protected void apply(String property, Object value) {
    if (property.equals("variable") || property.equals("imageOn") || property.equals("imageOff")) {
      setImage((JButton) getObject(), get(getBoolean("variable", true) ? "imageOn" : "imageOff"));
    }
    else super.apply(property, value);
  }
}
