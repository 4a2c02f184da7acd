/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

/**
 * A check box bound to a boolean variable
 */
public class ControlCheckBox extends ControlSwingElement {
  protected Object createVisual() {
    JCheckBox box = new JCheckBox();
    box.addActionListener(e -> userChange("variable", box.isSelected(), box.isSelected() ? "actionOn" : "actionOff", "action"));
    return box;
  }

  protected void apply(String property, Object value) {
    JCheckBox box = (JCheckBox) getObject();
    switch (property) {
      case "variable": case "selected": box.setSelected(toBoolean(value, false)); break;
      case "image": box.setIcon(icon(value)); break;
      case "selectedimage": box.setSelectedIcon(icon(value)); break;
      default: super.apply(property, value);
    }
  }
}
