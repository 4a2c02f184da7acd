/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A radio button bound to a boolean variable. The radio buttons of one parent form a group:
 * choosing one sets its variable true and the others' false.
 */
public class ControlRadioButton extends ControlSwingElement {
  protected Object createVisual() {
    JRadioButton button = new JRadioButton();
    button.addActionListener(e -> choose());
    return button;
  }

  private void choose() {
    if (!control.isUpdateSimulation()) return;
    for (ControlElement element : control.getElements()) {
      if (element==this || !(element instanceof ControlRadioButton)) continue;
      ControlRadioButton other = (ControlRadioButton) element;
      String variable = other.variableOf("variable");
      if (other.getComponent().getParent()!=getComponent().getParent() || variable==null) continue;
      ((JRadioButton) other.getObject()).setSelected(false);
      control.setValue(variable, false);
      control.read(variable);
    }
    userChange("variable", Boolean.TRUE, "action");
  }

  protected void apply(String property, Object value) {
    if (property.equals("variable") || property.equals("selected")) ((JRadioButton) getObject()).setSelected(toBoolean(value, false));
    else super.apply(property, value);
  }
}
