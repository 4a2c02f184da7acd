/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

/**
 * The base of the generated applets. The subclasses build the model in init().
 */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public void init() { }

  public void _reset() { }

  public void _initialize() { }

  /**
   * The frame that holds this applet, or null
   */
  public Frame getParentFrame() {
    for (Component c = getParent(); c!=null; c = c.getParent()) if (c instanceof Frame) return (Frame) c;
    return null;
  }

  /**
   * Moves the content of the named window of the model's view into this applet, and keeps that
   * window hidden.
   */
  public void captureWindow(Model model, String name) {
    EjsControl.onSwingThread(() -> {
      setContentPane(((ControlWindow) model._getView().getElement(name)).capture());
      validate();
    });
  }
}
