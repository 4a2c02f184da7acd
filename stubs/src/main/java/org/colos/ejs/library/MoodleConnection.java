/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library;

/**
 * Stand-in for the connection to the Moodle course server: it keeps the applet and the simulation
 * it was made for, and sends nothing anywhere.
 */
public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }

  public LauncherApplet getApplet() { return applet; }
  public Simulation getSimulation() { return simulation; }
}
