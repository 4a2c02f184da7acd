/*
 * Tests that drive the pipe model the way a user would: they click and type into its Swing view
 * and then read the model's public fields to check the result. Most tests call paused() first,
 * because a new model starts playing at once and its time would otherwise move between reads. Work
 * that reads or changes live state runs inside onEdt, so no animation step can fall between a
 * change and the read that follows it. Each test ends in closeAll, which shuts the model down and
 * then closes any windows still open.
 */
package users.ehu.jma.waves.pipe_pkg;

import static org.junit.Assert.*;
import static testkit.Gui.*;

import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;

import org.junit.After;
import org.junit.Test;

/**
 * What a user does with pipe, through the model as its main joins it with its simulation, view and
 * runtime.
 */
public class pipeTest {
  private pipe model;

  /**
   * Exits only a model the test actually built, and does so on the event thread before the
   * remaining windows are closed.
   */
  @After
  public void closeAll() throws Exception {
    if (model!=null) onEdt(() -> { model._onExit(); return null; });
    testkit.Gui.closeAll();
  }

  /**
   * Pauses on the event thread so that later reads of t and the fields see a still model.
   */
  private pipe paused() throws Exception {
    model = new pipe(new String[0]);
    onEdt(() -> { model._pause(); return null; });
    return model;
  }

  @Test
  public void mainOpensThePlayingWindow() throws Exception {
    pipe.main(new String[0]);
    JFrame window = (JFrame) showing("Standing waves in a pipe");
    assertNotNull(window);
    Container content = window.getContentPane();
    // The start button's label reads "pause" only once the simulation is playing, so the test
    // polls until that label appears.
    waitFor(() -> find(content, AbstractButton.class, "pause")!=null);
    assertNotNull("playing: the start button offers pause", find(window.getContentPane(), AbstractButton.class, "pause"));
  }

  @Test
  public void playsAtOnceAndEachStepAddsDt() throws Exception {
    model = new pipe(new String[0]);
    assertTrue(model._simulation.isPlaying());
    waitFor(() -> model.t>0);
    assertTrue(model.t>0);
    // Pausing and reading uField[50] in one event-thread task keeps any step from running between
    // the pause and the read.
    double u = onEdt(() -> { model._pause(); return model.uField[50]; });
    double t = model.t;
    click(model._view.stepButton);
    // With the default dt of 0.01, one step moves t from t to t+0.01.
    assertEquals(t+0.01, model.t, 1e-12);
    assertNotEquals(u, model.uField[50], 0.0);
  }

  @Test
  public void playPauseStepAndReset() throws Exception {
    paused();
    click(model._view.startButton);
    assertTrue(model._simulation.isPlaying());
    click(model._view.startButton);
    assertFalse(model._simulation.isPlaying());
    double t = model.t;
    click(model._view.stepButton);
    click(model._view.stepButton);
    assertEquals(t+0.02, model.t, 1e-12);
    enter(model._view.Mode, "4");
    click(model._view.RightEnd);
    // Reads the values in the same task as the reset, because reset starts playing again and t
    // would move before a later read. The expected result is t=0, n=1 and a closed right end,
    // which undoes the mode 4 and right-end changes made above.
    double[] state = onEdt(() -> { model._view.resetButton.doClick(); return new double[] { model.t, model.n, model.rightEnd ? 1 : 0 }; });
    assertArrayEquals(new double[] { 0, 1, 1 }, state, 0);
    assertTrue(model._simulation.isPlaying());
  }

  @Test
  public void modeSetsShapesAndNodesAndStaysAtLeastOne() throws Exception {
    paused();
    // The field accepts text such as "Mode #3" and yields n=3. The first node sits at 1/3, and u =
    // 0.5+0.4·sin(3πx)·cos(2πt).
    enter(model._view.Mode, "Mode #3");
    assertEquals(3, model.n);
    assertEquals(1.0/3, model.xnode[0], 1e-12);
    assertEquals(0.5+0.4*Math.sin(3*Math.PI*model.xField[50])*Math.cos(2*Math.PI*model.t), model.uField[50], 1e-12);
    assertEquals("Mode #3", model._view.Mode.getText());
    // Both 0 and text that is not a number leave n at 1, and the field shows "Mode #1" again.
    enter(model._view.Mode, "0");
    assertEquals(1, model.n);
    assertEquals("Mode #1", model._view.Mode.getText());
    enter(model._view.Mode, "many");
    assertEquals(1, model.n);
    assertEquals("Mode #1", model._view.Mode.getText());
  }

  @Test
  public void endsSwitchShapesAndWalls() throws Exception {
    paused();
    // For n=2 with both ends closed, the first node is at 0.5 and the left end has no
    // displacement, so uField[0]=0.5.
    enter(model._view.Mode, "2");
    assertEquals(0.5, model.xnode[0], 1e-12);
    assertEquals(0.5, model.uField[0], 1e-12);
    double c = Math.cos(2*Math.PI*model.t);
    // Opening the right end moves the first node to 1/1.5 and lets that end swing to 0.5-0.4c. It
    // also hides both right walls while the left wall stays visible.
    click(model._view.RightEnd);
    assertFalse(model.rightEnd);
    assertEquals(1/1.5, model.xnode[0], 1e-12);
    assertEquals(0.5-0.4*c, model.uField[model.nField], 1e-12);
    assertFalse(model._view.getElement("rightWall1").getBoolean("visible", true));
    assertFalse(model._view.getElement("rightWall2").getBoolean("visible", true));
    assertTrue(model._view.getElement("leftWall1").getBoolean("visible", false));
    click(model._view.LeftEnd);
    // With both ends open, the first node moves to 0.25.
    assertEquals(0.25, model.xnode[0], 1e-12);
    assertEquals(0.5+0.4*c, model.uField[0], 1e-12);
    click(model._view.RightEnd);
    assertEquals(1.0/3, model.xnode[0], 1e-12);
    assertEquals(0.5, model.uField[model.nField], 1e-12);
    // At the closed right end the particle is back at rest, so uDisp equals xDisp there.
    assertEquals(0.5, model.uDisp[model.nDisp]-model.xDisp[model.nDisp]+0.5, 1e-12);
  }

  @Test
  public void nodesShowInsideThePipeOnBothGraphs() throws Exception {
    paused();
    enter(model._view.Mode, "3");
    assertFalse(model._view.getElement("node1").getBoolean("visible", true));
    click(model._view.showNodes);
    assertTrue(model.showNodes);
    for (String node : new String[] { "node1", "node1b", "node2", "node2b" }) {
      assertTrue(node, model._view.getElement(node).getBoolean("visible", false));
    }
    // For mode 3 the marker on the lower graph sits at the second node, 2/3. node3 stays hidden
    // because only node1 and node2 are used.
    assertEquals(2.0/3, model._view.getElement("node2b").getDouble("x", 0), 1e-12);
    assertFalse(model._view.getElement("node3").getBoolean("visible", true));
    assertFalse(model._view.getElement("node3b").getBoolean("visible", true));
  }

  @Test
  public void curveBoxesShowOrHideEachCurve() throws Exception {
    paused();
    // Each box toggles only its own curve: hiding the wave leaves the pressure curve visible.
    click(model._view.ShowWave);
    assertFalse(model.wave);
    assertFalse(model._view.getElement("ufield").getBoolean("visible", true));
    assertTrue(model._view.getElement("pfield").getBoolean("visible", false));
    click(model._view.ShowPressure);
    assertFalse(model._view.getElement("pfield").getBoolean("visible", true));
    click(model._view.ShowWave);
    assertTrue(model._view.getElement("ufield").getBoolean("visible", false));
  }

  @Test
  public void stepFieldChangesDt() throws Exception {
    paused();
    enter(model._view.step, "0.05");
    assertEquals(0.05, model.dt, 0);
    // Entering a new dt rewrites the field with the "$\Delta$t = " prefix.
    assertEquals("$\\Delta$t = 0.05", model._view.step.getText());
    double t = model.t;
    click(model._view.stepButton);
    assertEquals(t+0.05, model.t, 1e-12);
  }

  @Test
  public void lowerGraphShowsPressureColoursAndParticles() throws Exception {
    paused();
    click(model._view.stepButton);
    // The view holds the model's own arrays, so assertSame checks that the graph reads live data
    // rather than a copy.
    assertSame(model.space, model._view.getElement("Colors").get("z"));
    assertSame(model.uDisp, model._view.getElement("Displacements").get("x"));
    double c = Math.cos(2*Math.PI*model.t);
    // The pressure colour is -c along the left edge and +c at the right edge, where c = cos(2πt).
    assertEquals(-c, model.space[0][0], 1e-12);
    assertEquals(-c, model.space[0][model.ny], 1e-12);
    assertEquals(c, model.space[model.nx][0], 1e-12);
    assertEquals(0.0, model.uDisp[0], 1e-12);
    // Particle 0 never moves. Particle 10 is shifted by 0.06·sin(π·x)·c from its rest position.
    assertEquals(model.xDisp[10]+0.06*Math.sin(Math.PI*model.xDisp[10])*c, model.uDisp[10], 1e-12);
  }

  @Test
  public void modelPaneIsThePlayingMainPanel() throws Exception {
    JFrame host = new JFrame();
    JComponent pane = pipe.getModelPane(new String[0], host);
    assertNotNull(find(pane, org.opensourcephysics.drawing2d.DrawingPanel2D.class, null));
    waitFor(() -> find(pane, AbstractButton.class, "pause")!=null);
    assertNotNull("playing", find(pane, AbstractButton.class, "pause"));
    // Embedding the model in a host frame must not open the standalone titled window.
    assertNull(showing("Standing waves in a pipe"));
  }

  @Test
  public void appletMakesAMoodleConnectionOnlyWithMoodleURL() throws Exception {
    Map<String, String> parameters = new HashMap<String, String>();
    pipeApplet applet = startApplet(new pipeApplet(), parameters);
    // Without a MoodleURL parameter no eMersion connection is made; adding the parameter below
    // creates one.
    assertNull(applet._simulation.eMersion);
    assertNotNull(find(applet.getContentPane(), org.opensourcephysics.drawing2d.DrawingPanel2D.class, null));
    assertMenu(applet.getJMenuBar().getMenu(0));
    onEdt(() -> { applet.stop(); return null; });
    parameters.put("MoodleURL", "http://localhost/moodle");
    pipeApplet moodleApplet = startApplet(new pipeApplet(), parameters);
    assertNotNull(moodleApplet._simulation.eMersion);
    onEdt(() -> { moodleApplet.stop(); return null; });
  }

  /**
   * The first menu must be "Description", with its three pages in this order.
   */
  private static void assertMenu(JMenu menu) {
    assertEquals("Description", menu.getText());
    String[] pages = { "Introduction", "Activities", "Author" };
    for (int i=0; i<pages.length; i++) assertEquals(pages[i], menu.getItem(i).getText());
  }

  @Test
  public void descriptionPagesOpenFromTheMenu() throws Exception {
    paused();
    JMenu menu = ((JFrame) model._view.Main).getJMenuBar().getMenu(0);
    assertMenu(menu);
    for (int i=0; i<3; i++) click(menu.getItem(i));
    JEditorPane page = find(showing("Introduction"), JEditorPane.class, null);
    // Polls until the Introduction page's text contains the model title.
    waitFor(() -> page.getText().contains("Standing waves in a pipe"));
    assertTrue(page.getText().contains("Standing waves in a pipe"));
  }

  @Test
  public void greekPageSetsThePlainDeltaFormatAndUnknownPagesOnlyWarn() throws Exception {
    paused();
    assertTrue(model._view.step.getText().startsWith("$\\Delta$t = "));
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Output is captured so the warning can be checked. It is restored in finally so that later
    // output still reaches the console.
    System.setOut(new PrintStream(printed));
    try {
      model._setPageEnabled("Evolutions", false);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("_setPageEnabled() warning. Page not found: Evolutions"));
    double t = model.t;
    click(model._view.stepButton);
    assertEquals(t+0.01, model.t, 1e-12);
    // After the "Greek" page is enabled, _initialize writes the Δ symbol directly and sets t back
    // to 0.
    model._setPageEnabled("Greek", true);
    onEdt(() -> { model._initialize(); return null; });
    assertEquals("\u0394t = 0.01", model._view.step.getText());
    assertEquals(0.0, model.t, 0);
  }
}
