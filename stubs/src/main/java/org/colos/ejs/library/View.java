/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/**
 * What a simulation asks of its view.
 */
public interface View {
  public void read();
  public void read(String variable);
  public void propagateValues();
  public void blockVariable(String variable);
  public void reset();
  public void update();
  public ControlElement getElement(String name);
  public Component getComponent(String name);
}
