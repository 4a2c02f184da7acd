/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/**
 * Stand-in for the handler of the links to outside applications: no such link is made here, so
 * there are no initial conditions to reset in them.
 */
public class ExternalAppsHandler {
  private final Model model;

  public ExternalAppsHandler(Model model) { this.model = model; }

  public void resetIC() { }
}
