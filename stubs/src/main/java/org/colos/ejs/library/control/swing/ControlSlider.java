/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

/**
 * A slider bound to a double variable: moving it runs dragaction, letting it go runs action
 */
public class ControlSlider extends ControlSwingElement {
  protected Object createVisual() {
    JSliderDouble slider = new JSliderDouble();
    slider.addChangeListener(e -> {
      slider.showValue();
      userChange("variable", slider.getDoubleValue(), slider.getValueIsAdjusting() ? "dragaction" : "action");
    });
    return slider;
  }

  protected void apply(String property, Object value) {
    JSliderDouble slider = (JSliderDouble) getObject();
    switch (property) {
      case "variable": slider.setDoubleValue(toDouble(value, 0)); break;
      case "minimum": case "maximum": case "ticks": case "ticksFormat":
        slider.setRange(getDouble("minimum", 0), getDouble("maximum", 1));
        slider.setTicks((int) getDouble("ticks", 0), get("ticksFormat"));
        break;
      case "format": slider.setFormat(value); break;
      case "orientation":
        slider.setOrientation("VERTICAL".equals(value) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
        break;
      default: super.apply(property, value);
    }
  }
}
