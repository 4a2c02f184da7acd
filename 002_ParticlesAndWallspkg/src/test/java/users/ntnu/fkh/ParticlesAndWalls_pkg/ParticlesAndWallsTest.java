/*
 * Tests drive the Particles and Walls model through its Swing view using the testkit.Gui helpers
 * (run, click, enter, mouse, find, waitFor). Each test builds the model, types, clicks or drags on
 * the drawing panel, and compares the model's public fields with values worked out by hand.
 * start() stores the model in the shared field, and the @After method ends that model before
 * closing every window. The main and applet tests build their own instances instead.
 */
package users.ntnu.fkh.ParticlesAndWalls_pkg;

import static org.junit.Assert.*;
import static testkit.Gui.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * What a user does with Particles and Walls, through the model as its main joins it with its
 * simulation, view and runtime.
 */
public class ParticlesAndWallsTest {
  /**
   * Set only by start(); it stays null in the main and applet tests, so closeAll skips _onExit for
   * them.
   */
  private ParticlesAndWalls model;

  @After
  public void closeAll() throws Exception {
    // _onExit runs only for a model this class stored; a window opened by main is closed only by
    // testkit.Gui.closeAll.
    if (model!=null) run(() -> model._onExit());
    testkit.Gui.closeAll();
  }

  private ParticlesAndWalls start() throws Exception {
    model = new ParticlesAndWalls(new String[0]);
    // Clicks are given in pixels and the panel turns them into world coordinates, which needs a
    // laid-out panel with a nonzero width.
    waitFor(() -> model._view.drawingPanel.getWidth()>0);
    return model;
  }

  private DrawingPanel2D panel() { return model._view.drawingPanel; }

  /**
   * Two particles placed by hand, at rest
   */
  private void pair(double x0, double q0, double x1, double q1) throws Exception {
    // The arrays are set and update() is called inside one run block, so the model is changed
    // together with its update before the next click reads it.
    run(() -> {
      model.numParticles = 2;
      model.x[0] = x0; model.y[0] = 0; model.charge[0] = q0;
      model.x[1] = x1; model.y[1] = 0; model.charge[1] = q1;
      model.vx[0] = model.vy[0] = model.vx[1] = model.vy[1] = 0;
      model._simulation.update();
    });
  }

  @Test
  public void mainOpensTheWindowPaused() throws Exception {
    ParticlesAndWalls.main(new String[0]);
    JFrame window = (JFrame) showing("Particles and Walls");
    assertNotNull(window);
    assertTrue(find(window.getContentPane(), javax.swing.JButton.class, "Play").isEnabled());
    assertFalse(find(window.getContentPane(), javax.swing.JButton.class, "Pause").isEnabled());
  }

  @Test
  public void clicksAddParticlesOfTheChosenChargeUpToTheCap() throws Exception {
    start();
    // Text holding a number is enough: "Add 3" sets howMany to 3.
    enter(model._view.fieldHowmany, "Add 3");
    assertEquals(3, model.howMany);
    mouse(panel(), 60, 80);
    assertEquals(3, model.numParticles);
    // newX is the world x of the clicked pixel; the new particles land within 0.05 of the click.
    assertEquals(panel().worldX(60), model.newX, 1e-9);
    for (int i=0; i<3; i++) {
      assertEquals(1.0, model.charge[i], 0);
      assertEquals(model.newX, model.x[i], 0.05);
      assertEquals(model.newY, model.y[i], 0.05);
    }
    assertEquals("Particles = 3", model._view.fieldParticles.getText());
    click(model._view.Negative);
    assertFalse(model.addPositive);
    mouse(panel(), 100, 100);
    // Three positives fill indexes 0 to 2 and three negatives fill 3 to 5, so index 5 is the last
    // one shown and index 6 stays hidden.
    assertEquals(-1.0, model.charge[5], 0);
    assertTrue(model.visible[5] && !model.visible[6]);
    // Asking for 200 more can't pass maxParticles: the count stops at the cap.
    enter(model._view.fieldHowmany, "200");
    mouse(panel(), 100, 100);
    assertEquals(model.maxParticles, model.numParticles);
  }

  @Test
  public void coulombForcesWithThresholdAndResistanceMoveTheParticles() throws Exception {
    start();
    pair(-0.1, 1, 0.1, -1);
    click(model._view.Step);
    // Opposite unit charges 0.2 apart attract with K/0.04 = 25K. After one step vx0 = a·dt, and x0
    // moves by a·dt², so velocity is updated before position.
    double a = model.K/(0.2*0.2);
    assertEquals(a*model.deltaTime, model.vx[0], 1e-12);
    assertEquals(-a*model.deltaTime, model.vx[1], 1e-12);
    assertEquals(-0.1+a*model.deltaTime*model.deltaTime, model.x[0], 1e-12);
    assertEquals(model.deltaTime, model.time, 1e-12);
    pair(0, 1, 0.01, 1);
    click(model._view.Step);
    // Two like charges 0.01 apart are closer than threshold, so the force is K·r/threshold³
    // instead of K/r². Particle 0 is pushed towards negative x.
    assertEquals(-model.K*0.01/Math.pow(model.threshold, 3)*model.deltaTime, model.vx[0], 1e-9);
    // Slider value 1000 gives resistance 0.2; Reset below brings back 0.05.
    run(() -> model._view.sliderFriction.setValue(1000));
    assertEquals(0.2, model.resistance, 1e-12);
    run(() -> { model.numParticles = 1; model.x[0] = 0; model.vx[0] = 0.5; model.vy[0] = 0; });
    click(model._view.Step);
    // A lone particle feels no force, so each step only scales its speed by 1 − resistance·dt.
    assertEquals(0.5*(1-0.2*model.deltaTime), model.vx[0], 1e-12);
    click(model._view.Play);
    assertTrue(model._simulation.isPlaying());
    click(model._view.Pause);
    assertFalse(model._simulation.isPlaying());
    click(model._view.Reset);
    assertEquals(0, model.numParticles);
    assertEquals(0.0, model.time, 0);
    assertEquals(0.05, model.resistance, 0);
  }

  @Test
  public void dragsBuildWallsAndParticlesBounceOffWallsAndEdges() throws Exception {
    start();
    click(model._view.Wall);
    assertTrue(model.addWall && !model.addPositive);
    // Four pointer positions in one drag give three wall points. The first point connects to
    // nothing (−1), each later one connects to the point before, and a segment is drawn from point
    // 1 onward.
    mouse(panel(), 20, 20, 20, 21, 60, 20, 100, 20);
    assertEquals(3, model.wallNumPoints);
    assertEquals(-1, model.wallConnectedTo[0]);
    assertEquals(0, model.wallConnectedTo[1]);
    assertEquals(1, model.wallConnectedTo[2]);
    assertTrue(model.wallVisible[1] && !model.wallVisible[0]);
    // A new drag starts a new wall: point 3 connects to nothing, and point 4 connects to 3.
    mouse(panel(), 20, 150, 20, 151, 90, 150);
    assertEquals(-1, model.wallConnectedTo[3]);
    assertEquals(3, model.wallConnectedTo[4]);
    click(model._view.clearWalls);
    assertEquals(0, model.wallNumPoints);
    assertFalse(model.wallVisible[1]);
    // The wall runs along x = 0 from y −0.5 to 0.5. At vx 0.5 the particle at −0.02 would cross it
    // in one step.
    run(() -> {
      model.wallStartNewOne = true;
      model.addWallPoint(0, -0.5);
      model.addWallPoint(0, 0.5);
      model.numParticles = 1;
      model.x[0] = -0.02; model.y[0] = 0; model.vx[0] = 0.5; model.vy[0] = 0.1;
    });
    click(model._view.Step);
    // The bounce reverses vx and scales both components by 0.8, then resistance applies; the
    // particle keeps its place.
    assertEquals(-0.5*0.8*(1-model.resistance*model.deltaTime), model.vx[0], 1e-12);
    assertEquals(0.1*0.8*(1-model.resistance*model.deltaTime), model.vy[0], 1e-12);
    assertEquals(-0.02, model.x[0], 1e-12);
    // Moving right at speed 1 from x = 0.99, the particle would leave the unit box; the edge keeps
    // it inside and reverses vx.
    run(() -> { model.x[0] = 0.99; model.y[0] = 0.9; model.vx[0] = 1; model.vy[0] = 0; });
    click(model._view.Step);
    assertTrue(model.x[0]<1 && model.vx[0]<0);
  }

  @Test
  public void showFieldDrawsTheFieldAtThePoint() throws Exception {
    start();
    pair(0, 1, 0.5, -1);
    click(model._view.Field);
    mouse(panel(), 30, 40);
    double px = model.newX, py = model.newY;
    // Field of +1 at the origin and −1 at (0.5, 0): E = K Σ q·r/|r|³, summed over both charges.
    double r0 = Math.hypot(px, py), r1 = Math.hypot(px-0.5, py);
    assertEquals(model.K*(px/Math.pow(r0, 3)-(px-0.5)/Math.pow(r1, 3)), model.Ex, 1e-12);
    assertEquals(model.K*(py/Math.pow(r0, 3)-py/Math.pow(r1, 3)), model.Ey, 1e-12);
    assertTrue(model._view.getElement("arrowField").getBoolean("visible", false));
  }

  @Test
  public void fieldAndPotentialViewsShowTheGrid() throws Exception {
    start();
    pair(0, 1, 0.5, -1);
    click(model._view.VectorField);
    click(model._view.Contour);
    click(model._view.Checker);
    // Cells are 0.1 wide starting at −1, so the centre of column 3 is −1 + 3.5·0.1 = −0.65. A
    // field entry holds x, y, Ex, Ey; potential [2] matches the third value of fieldAt.
    double[] e = model.fieldAt(model.field[3][7][0], model.field[3][7][1]);
    assertEquals(-1+3.5*0.1, model.field[3][7][0], 1e-12);
    assertEquals(e[0], model.field[3][7][2], 1e-15);
    assertEquals(e[1], model.field[3][7][3], 1e-15);
    assertEquals(e[2], model.potential[3][7][2], 1e-15);
    for (String name : new String[] { "vectorField", "contourPotencial", "checkerField" }) {
      assertTrue(name, model._view.getElement(name).getBoolean("visible", false));
    }
    assertEquals(model.potentialMaximum, model._view.getElement("checkerField").getDouble("maximumZ", 0), 0);
    assertFalse(model._view.dialogSurface.isShowing());
    click(model._view.Surface);
    assertTrue(model._view.dialogSurface.isShowing());
  }

  @Test
  public void velocitiesShowAnArrowOnEachParticle() throws Exception {
    start();
    pair(0, 1, 0.5, -1);
    click(model._view.Velocities);
    assertTrue(model.showVel[0] && model.showVel[1] && !model.showVel[2]);
  }

  @Test
  public void freezeStopsAndCollapseGathersAtTheLastClick() throws Exception {
    start();
    enter(model._view.fieldHowmany, "4");
    mouse(panel(), 50, 50);
    click(model._view.Step);
    click(model._view.Freeze);
    // Freeze sets every speed to exactly zero.
    for (int i=0; i<4; i++) assertEquals(0.0, Math.hypot(model.vx[i], model.vy[i]), 0);
    click(model._view.Field);
    mouse(panel(), 150, 150);
    // Collapse puts each particle at exactly threshold from the last click, at rest. These default
    // positive charges then repel and spread out on the next step.
    click(model._view.Collapse);
    for (int i=0; i<4; i++) {
      assertEquals(model.threshold, Math.hypot(model.x[i]-model.newX, model.y[i]-model.newY), 1e-12);
      assertEquals(0.0, model.vx[i], 0);
    }
    click(model._view.Step);
    assertTrue(Math.hypot(model.x[0]-model.newX, model.y[0]-model.newY)>model.threshold);
  }

  @Test
  public void noPartsRemovesAllParticles() throws Exception {
    start();
    mouse(panel(), 50, 50);
    click(model._view.clearParts);
    assertEquals(0, model.numParticles);
    // Clearing also hides index 0, not just the count.
    assertFalse(model.visible[0]);
  }

  @Test
  public void saveAndReadParticlesAndWallsAndAMissingOrMalformedFileChangesNothing() throws Exception {
    start();
    File file = File.createTempFile("particles", ".txt");
    file.deleteOnExit();
    pair(-0.3, 1, 0.4, -1);
    run(() -> { model.vx[1] = 0.25; model.addWallPoint(0, 0); model.addWallPoint(0.5, 0.5); });
    enter(model._view.fieldFilename, file.getPath());
    click(model._view.Save);
    click(model._view.clearParts);
    click(model._view.clearWalls);
    click(model._view.Read);
    assertEquals(2, model.numParticles);
    assertEquals(0.4, model.x[1], 0);
    assertEquals(0.25, model.vx[1], 0);
    assertEquals(-1.0, model.charge[1], 0);
    assertEquals(2, model.wallNumPoints);
    assertEquals(0, model.wallConnectedTo[1]);
    // Wall geometry is read back as well as the connections.
    assertEquals(-0.5, model.wallDx[1], 0);
    File shortParticle = File.createTempFile("particles", ".txt"), strayWall = File.createTempFile("particles", ".txt");
    shortParticle.deleteOnExit();
    strayWall.deleteOnExit();
    // The first file's first particle line has three numbers, where the second line has five. The
    // second file's last wall point refers to index 2, but only indexes 0 and 1 exist.
    Files.writeString(shortParticle.toPath(), "2\n1.0 0.1 0.2\n-1.0 0.3 0.4 0 0\n0\n");
    Files.writeString(strayWall.toPath(), "0\n2\n0 0 -1\n0.5 0.5 2\n");
    String[] unreadable = { file.getPath()+".missing", shortParticle.getPath(), strayWall.getPath() };
    for (int k=0; k<unreadable.length; k++) {
      enter(model._view.fieldFilename, unreadable[k]);
      click(model._view.Read);
      // Expected: 2 particles, x0 −0.3, vx0 0, x1 0.4, charge1 −1 and 2 wall points, the state as
      // saved. A failed read must change none of it.
      assertArrayEquals(unreadable[k], new double[] { 2, -0.3, 0, 0.4, -1, 2 }, new double[] { model.numParticles,
          model.x[0], model.vx[0], model.x[1], model.charge[1], model.wallNumPoints }, 0);
      int said = 0;
      for (java.awt.Window window : java.awt.Window.getWindows()) {
        if (window instanceof JDialog && window.isShowing() && find((JDialog) window, javax.swing.JLabel.class, null)!=null
            && ((JDialog) window).getTitle().equals("Particles and Walls")) said++;
      }
      // Message dialogs from earlier reads stay open, so after read k there are k+1 of them.
      assertEquals("a message says the file can't be read", k+1, said);
    }
  }

  @Test
  public void appletMakesAMoodleConnectionOnlyWithAllSixParameters() throws Exception {
    Map<String, String> parameters = new HashMap<String, String>();
    // Only five of the six names are given here; username is added below as the sixth.
    for (String name : new String[] { "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language" }) parameters.put(name, "1");
    ParticlesAndWallsApplet applet = startApplet(new ParticlesAndWallsApplet(), parameters);
    assertNull(applet._simulation.moodle);
    assertNotNull(find(applet.getContentPane(), DrawingPanel2D.class, null));
    assertMenu(applet.getJMenuBar().getMenu(0));
    // The first applet is stopped before the second is started.
    run(applet::stop);
    parameters.put("username", "student");
    ParticlesAndWallsApplet moodleApplet = startApplet(new ParticlesAndWallsApplet(), parameters);
    assertNotNull(moodleApplet._simulation.moodle);
    run(moodleApplet::stop);
  }

  private static void assertMenu(JMenu menu) {
    // The first menu lists the three description pages in this order.
    String[] pages = { "Particles and Walls", "Activities", "Author" };
    for (int i=0; i<pages.length; i++) assertEquals(pages[i], menu.getItem(i).getText());
  }

  @Test
  public void descriptionPagesOpenFromTheMenu() throws Exception {
    start();
    JMenu menu = ((JFrame) model._view.mainFrame).getJMenuBar().getMenu(0);
    assertMenu(menu);
    click(menu.getItem(1));
    JEditorPane page = find(showing("Activities"), JEditorPane.class, null);
    // The page text loads after the dialog shows, so the test waits for it.
    waitFor(() -> page.getText().contains("Build Wall"));
    assertTrue(page.getText().contains("Build Wall"));
  }
}
