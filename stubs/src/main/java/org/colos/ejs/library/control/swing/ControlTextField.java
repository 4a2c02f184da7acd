/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

/**
 * A text field bound to a String variable; Enter sends its text
 */
public class ControlTextField extends ControlSwingElement {
  protected Object createVisual() {
    JTextField field = new JTextField();
    field.addActionListener(e -> userChange("variable", field.getText(), "action"));
    return field;
  }

  protected void apply(String property, Object value) {
    JTextField field = (JTextField) getObject();
    if (property.equals("variable")) field.setText(value==null ? "" : value.toString());
    else if (property.equals("editable")) field.setEditable(toBoolean(value, true));
    else super.apply(property, value);
  }
}
