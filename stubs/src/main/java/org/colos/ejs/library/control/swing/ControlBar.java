/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

/**
 * A bar that shows a variable between its minimum and maximum
 */
public class ControlBar extends ControlSwingElement {
  protected Object createVisual() { return new JProgressBarDouble(); }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": case "minimum": case "maximum": case "format":
        ((JProgressBarDouble) getObject()).show(getDouble("variable", 0), getDouble("minimum", 0), getDouble("maximum", 1), get("format"));
        break;
      default: super.apply(property, value);
    }
  }
}
