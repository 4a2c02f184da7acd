/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * A panel of a view
 */
public class ControlPanel extends ControlSwingElement {
  protected Object createVisual() { return new JPanel(new FlowLayout()); }
}
