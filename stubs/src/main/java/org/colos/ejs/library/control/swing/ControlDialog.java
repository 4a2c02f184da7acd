/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import javax.swing.JDialog;

/**
 * A dialog of a view
 */
public class ControlDialog extends ControlWindow {
  protected Object createVisual() {
    JDialog dialog = new JDialog();
    dialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
    watchClosing(dialog);
    return dialog;
  }
}
