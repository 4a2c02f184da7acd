/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JSlider;

/**
 * A slider over a range of doubles, with its formatted value as its label
 */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1, value = 0;
  private Object format = null;
  private boolean placing = false;

  public JSliderDouble() {
    super(0, STEPS, 0);
    setPreferredSize(new java.awt.Dimension(100, getPreferredSize().height));
    addChangeListener(e -> { if (!placing) value = fromPosition(); });
  }

  private double fromPosition() { return minimum + (maximum-minimum)*getValue()/STEPS; }

  /**
   * The value set, or the one the user chose with the knob
   */
  public double getDoubleValue() { return placing ? value : fromPosition(); }

  void setRange(double minimum, double maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
    place();
  }

  void setDoubleValue(double value) {
    this.value = value;
    place();
  }

  private void place() {
    placing = true;
    if (maximum!=minimum) setValue((int) Math.round((value-minimum)/(maximum-minimum)*STEPS));
    showValue();
    placing = false;
  }

  void setFormat(Object format) {
    this.format = format;
    showValue();
  }

  void showValue() {
    if (format!=null) setBorder(BorderFactory.createTitledBorder(ControlSwingElement.format(format).format(getDoubleValue())));
  }

  void setTicks(int ticks, Object ticksFormat) {
    if (ticks<2) return;
    Hashtable<Integer, JLabel> labels = new Hashtable<Integer, JLabel>();
    for (int i=0; i<ticks; i++) {
      int position = i*STEPS/(ticks-1);
      labels.put(position, new JLabel(ControlSwingElement.format(ticksFormat==null ? "0.##" : ticksFormat).format(minimum+(maximum-minimum)*position/STEPS)));
    }
    setMajorTickSpacing(STEPS/(ticks-1));
    setPaintTicks(true);
    setLabelTable(labels);
    setPaintLabels(true);
  }
}
