/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Settings of the runtime: which tools load, and the look and feel
 */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true,
      loadFourierTool = true, loadExportTool = true;

  /**
   * No launcher hosts the programs here
   */
  public static boolean isLauncherMode() { return false; }

  /**
   * Sets the look and feel by class name, or SYSTEM, CROSS_PLATFORM or DEFAULT
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    try {
      if (name.equals("SYSTEM")) UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      else if (name.equals("CROSS_PLATFORM") || name.equals("DEFAULT")) UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
      else UIManager.setLookAndFeel(name);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: "+name);
    }
  }
}
