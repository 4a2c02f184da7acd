/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import javax.swing.JFrame;

/**
 * A window of a view
 */
public class ControlFrame extends ControlWindow {
  protected Object createVisual() {
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    return frame;
  }
}
