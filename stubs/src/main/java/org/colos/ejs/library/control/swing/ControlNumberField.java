/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import java.text.ParsePosition;

import javax.swing.JTextField;

/**
 * A field that shows a number with its format. Enter parses the text with the format, or as a
 * plain number; text that doesn't parse changes nothing. Either way the variable's value is then
 * shown in the format.
 */
public class ControlNumberField extends ControlSwingElement {
  protected Object createVisual() {
    JTextField field = new JTextField(3);
    field.addActionListener(e -> enter());
    return field;
  }

  private void enter() {
    JTextField field = (JTextField) getObject();
    String text = field.getText().trim();
    ParsePosition position = new ParsePosition(0);
    Number number = format(get("format")).parse(text, position);
    if (number==null || position.getIndex()<text.length()) {
      number = null;
      try { number = Double.valueOf(text); } catch (NumberFormatException exc) { }
    }
    if (number!=null) userChange("variable", number.doubleValue(), "action");
    show();
  }

  private void show() {
    Object value = get("variable");
    JTextField field = (JTextField) getObject();
    field.setText(value==null ? "" : format(get("format")).format(toDouble(value, 0)));
    field.setColumns(Math.max(3, field.getText().length()));
    field.setMinimumSize(field.getPreferredSize());
  }

  protected void apply(String property, Object value) {
    if (property.equals("variable") || property.equals("format")) show();
    else if (property.equals("editable")) ((JTextField) getObject()).setEditable(toBoolean(value, true));
    else super.apply(property, value);
  }
}
