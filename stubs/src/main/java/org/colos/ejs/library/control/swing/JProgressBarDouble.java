/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import javax.swing.JProgressBar;

/**
 * A progress bar over a range of doubles, with its formatted value as its text
 */
public class JProgressBarDouble extends JProgressBar {
  private static final int STEPS = 1000;

  public JProgressBarDouble() {
    super(0, STEPS);
    setStringPainted(true);
  }

  void show(double value, double minimum, double maximum, Object format) {
    setValue(maximum==minimum ? 0 : (int) Math.round(Math.max(0, Math.min(1, (value-minimum)/(maximum-minimum)))*STEPS));
    setString(ControlSwingElement.format(format==null ? "0.##" : format).format(value));
  }
}
