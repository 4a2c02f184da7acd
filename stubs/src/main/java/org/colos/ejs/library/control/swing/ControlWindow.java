/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * A frame or dialog of a view. It shows only after the first reset when waitForReset is set, and
 * never when it was captured by a host.
 */
public abstract class ControlWindow extends ControlSwingElement {
  private boolean captured = false;

  protected Window getWindow() { return (Window) getObject(); }

  public Container getContainer() { return getContentPane(); }

  public Container getContentPane() {
    Window window = getWindow();
    return window instanceof JFrame ? ((JFrame) window).getContentPane() : ((JDialog) window).getContentPane();
  }

  public JFrame getFrame() { return getWindow() instanceof JFrame ? (JFrame) getWindow() : null; }

  /**
   * Closing the window by hand sets its visible variable false
   */
  protected void watchClosing(Window window) {
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { userChange("visible", Boolean.FALSE); }
    });
  }

  protected void apply(String property, Object value) {
    Window window = getWindow();
    switch (property) {
      case "visible": showIfAllowed(); break;
      case "title":
        if (window instanceof JFrame) ((JFrame) window).setTitle(String.valueOf(value));
        else ((JDialog) window).setTitle(String.valueOf(value));
        break;
      case "size": {
        String[] parts = String.valueOf(value).split(",");
        window.setSize(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        break;
      }
      case "location": {
        String[] parts = String.valueOf(value).split(",");
        window.setLocation(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        break;
      }
      case "exit":
        if (window instanceof JFrame) ((JFrame) window).setDefaultCloseOperation(
            toBoolean(value, false) ? JFrame.EXIT_ON_CLOSE : JFrame.HIDE_ON_CLOSE);
        break;
      case "background": getContentPane().setBackground(toColor(value, null)); break;
      case "layout": setLayout(getContentPane(), String.valueOf(value)); break;
      default:
    }
  }

  private void showIfAllowed() {
    boolean show = getBoolean("visible", true) && !captured && !control.isCaptured(name)
        && (!getBoolean("waitForReset", false) || control.isResetDone());
    if (show!=getWindow().isVisible()) getWindow().setVisible(show);
  }

  protected void reset() { showIfAllowed(); }

  /**
   * Hides this window for good and hands its content to the caller
   */
  public Container capture() {
    captured = true;
    getWindow().setVisible(false);
    return getContentPane();
  }

  public void dispose() { getWindow().dispose(); }
}
