/*
 * Drives the Doppler model through its buttons, fields, sliders, mouse and menus, and checks the
 * numbers it computes. Each test builds a fresh model with start(), which stores it so that
 * closeAll can call _onExit afterwards. The main and applet tests build their own instances
 * instead. steps() goes through the step button, while detections() calls _step directly until eid
 * reaches a count. The expected numbers assume the defaults the tests show: c = 340, T = 1, the
 * source reset to x = -500, and 20 steps per time unit.
 */
package users.sgeducation.lookang.dopplerxywee01_pkg;

import static org.junit.Assert.*;
import static testkit.Gui.*;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * What a user does with Doppler, through the model as its main joins it with its simulation, view
 * and runtime.
 */
public class dopplerxywee01Test {
  private dopplerxywee01 model;

  @After
  public void closeAll() throws Exception {
    // The model is null when a test never called start(), as in the main and applet tests, so the
    // guard skips _onExit there.
    if (model!=null) run(() -> model._onExit());
    testkit.Gui.closeAll();
  }

  private dopplerxywee01 start() throws Exception {
    model = new dopplerxywee01(new String[0]);
    return model;
  }

  private void steps(int count) throws Exception {
    // Clicking the button runs its action as a user's click would, rather than calling the model's
    // step directly.
    run(() -> { for (int s=0; s<count; s++) model._view.stepButton.doClick(0); });
  }

  /**
   * Steps until the observer has detected that many fronts
   */
  private void detections(int count) throws Exception {
    // The t < 100 bound stops the loop even if no further front ever reaches the observer, so a
    // wrong model fails an assertion instead of hanging the test.
    run(() -> { while (model.eid<count && model.t<100) model._step(); });
  }

  @Test
  public void mainOpensTheWindowPaused() throws Exception {
    dopplerxywee01.main(new String[0]);
    JFrame window = (JFrame) showing("Doppler Effect Model");
    assertNotNull(window);
    assertNotNull("paused: the start button offers play", find(window.getContentPane(), javax.swing.JButton.class, "play"));
  }

  @Test
  public void theSourceMovesAndEmitsAFrontEveryPeriod() throws Exception {
    start();
    assertFalse(model._simulation.isPlaying());
    assertEquals(1, model.count);
    steps(20);
    // Twenty steps give t = 1.0, so each step advances t by 0.05.
    assertEquals(1.0, model.t, 1e-9);
    assertEquals(-400.0, model.x, 1e-9);
    assertEquals(2, model.count);
    assertEquals(2, model.n);
    assertEquals(1.0, model.tEmitted[1], 1e-9);
    assertEquals(-400.0, model.xs[1], 1e-9);
    // With c = 340 and t = 1, the first front is expected at 2·340·1 = 680, and the newly emitted
    // second front at 0.
    assertEquals(2*340*1.0, model.D[0], 1e-9);
    assertEquals(0.0, model.D[1], 1e-9);
    assertEquals(1.0, model.frequencyemitted, 0);
    click(model._view.startButton);
    assertTrue(model._simulation.isPlaying());
    click(model._view.startButton);
    assertFalse(model._simulation.isPlaying());
    // Init must reset t to 0 and leave one front. It must keep the changed T, so the emitted
    // frequency becomes 1/0.5 = 2. Reset afterwards restores T = 1.
    run(() -> { model.T = 0.5; model.t = 1.0; });
    click(model._view.initButton);
    assertEquals(0.0, model.t, 0);
    assertEquals(1, model.count);
    assertEquals(model.x, model.xs[0], 0);
    assertEquals(0.5, model.T, 0);
    assertEquals(2.0, model.frequencyemitted, 0);
    click(model._view.resetButton);
    assertEquals(-500.0, model.x, 0);
    assertEquals(1.0, model.T, 0);
  }

  @Test
  public void eachFrontIsDetectedOnceAtTheObserver() throws Exception {
    start();
    detections(1);
    // The first front is expected to reach the observer at 1000/340 ≈ 2.94.
    assertEquals(1000.0/340, model.tDetected[0], 1e-9);
    assertEquals(0, model.j);
    assertTrue(model._view.getElement("wavemeetingobserver2").getBoolean("visible", false));
    assertEquals(model.xs[0], model._view.getElement("wavemeetingobserver2").getDouble("x", 1), 0);
    detections(4);
    int detected = 0;
    // A detection time of 0 counts as not yet detected.
    for (int f=0; f<model.n; f++) if (model.tDetected[f]>0) detected++;
    assertEquals(4, detected);
    double first = model.tDetected[0];
    // Stepping on after a detection must leave its recorded time unchanged, so a front is never
    // detected twice.
    steps(3);
    assertEquals(first, model.tDetected[0], 0);
    boolean[] ticks = model._method_for_tDetected_visible();
    assertTrue(ticks[0] && !ticks[model.n-1]);
    // With T = 1, front 10 leaves at t = 10. Its expected detection time is also 10, per the
    // assertion message.
    run(() -> { while (model.t<14) model._step(); });
    assertEquals("front 10 leaves from the observer's place", 10.0, model.tDetected[10], 1e-9);
    assertEquals(14, model.eid);
  }

  @Test
  public void hidingOrMovingTheObserverByHandIsNoCrossing() throws Exception {
    start();
    steps(20);
    // Hiding the observer at t = 1 and showing it again at t = 6 must not count as a crossing. So
    // the next detection is front 5, at 5 + 500/340 ≈ 6.47.
    click(model._view.show2);
    steps(100);
    click(model._view.show2);
    detections(1);
    assertEquals(5, model.j);
    assertEquals(5+500.0/340, model.tDetected[5], 1e-9);
    click(model._view.resetButton);
    steps(30);
    // After reset and 30 steps, t = 1.5. Moving the observer to -200 must again not count as a
    // crossing, so the next detection is front 1, at 1 + 200/340.
    enter(model._view.x, "-200");
    detections(1);
    assertEquals(1, model.j);
    assertEquals(1+200.0/340, model.tDetected[1], 1e-9);
  }

  @Test
  public void perceivedFrequencyFollowsTheMotions() throws Exception {
    start();
    detections(3);
    // With c = 340 and the default source speed, the expected frequency is 340/240 ≈ 1.417. A
    // speed of -100 gives 340/440 ≈ 0.773. Adding an observer speed of -50 gives 390/440 ≈ 0.886.
    assertEquals(340.0/(340-100), model.frequencydetected, 1e-9);
    assertEquals(model.frequencydetected, model._method_for_field9_variable(), 1e-9);
    enter(model._view.v, "-100");
    click(model._view.initButton);
    detections(3);
    assertEquals(340.0/(340+100), model.frequencydetected, 1e-9);
    enter(model._view.ux, "-50");
    click(model._view.initButton);
    detections(3);
    assertEquals((340.0+50)/(340+100), model.frequencydetected, 1e-9);
  }

  @Test
  public void settingsTakeEachSliderAndField() throws Exception {
    start();
    run(() -> model._view.xsource2.setValue(750));
    assertEquals(500.0, model.x, 1e-9);
    assertEquals(500.0, model.xs[0], 1e-9);
    enter(model._view.v3, "250");
    assertEquals(250.0, model.xs[0], 0);
    assertEquals(-340.0, model._view.getElement("vsource2").getDouble("minimum", 0), 0);
    enter(model._view.v, "500");
    // An entered speed of 500 is expected to end up as 340, the sound speed.
    assertEquals(340.0, model.vx, 0);
    enter(model._view.x, "200");
    assertEquals(200.0, model.xe, 0);
    run(() -> model._view.vobserver2.setValue(250));
    assertEquals(-170.0, model.vxobserver, 1e-9);
    enter(model._view.T, "2");
    assertEquals(0.5, model.frequencyemitted, 0);
    // Text that does not parse must leave T at 2 and put the formatted value "2.00" back in the
    // field.
    enter(model._view.T, "abc");
    assertEquals(2.0, model.T, 0);
    assertEquals("2.00", model._view.T.getText());
    run(() -> model._view.dt2222.setValue(500));
    assertEquals(170.0, model.c, 1e-9);
    enter(model._view.c, "300");
    assertEquals(300.0, model.c, 0);
    assertEquals(-300.0, model._view.getElement("vobserver2").getDouble("minimum", 0), 0);
    enter(model._view.dt, "0.1");
    steps(1);
    assertEquals(0.1, model.t, 1e-12);
    // One step of dt = 0.1 with c = 300 gives an expected first value of 2·300·0.1 = 60.
    assertEquals(2*300*0.1, model.D[0], 1e-9);
  }

  @Test
  public void showBoxHidesThePlotWithItsTimeArrow() throws Exception {
    start();
    steps(3);
    assertTrue(model._view.panel4.isVisible());
    assertEquals(model.t, model._view.getElement("t2").getDouble("sizeX", 0), 0);
    click(model._view.show);
    assertFalse(model.show);
    assertFalse(model._view.panel4.isVisible());
  }

  @Test
  public void soundBoxTurnsTheBeepOn() throws Exception {
    start();
    click(model._view.checkBox);
    assertTrue(model.sound);
    detections(1);
    assertEquals(1, model.eid);
    click(model._view.checkBox);
    assertFalse(model.sound);
  }

  @Test
  public void mouseInThePanelAndDraggingTheObserver() throws Exception {
    start();
    PlottingPanel2D panel = model._view.DrawingPanel;
    // The panel is first given time to get a size and is painted once, so the world-to-pixel
    // conversions below match what is on screen.
    waitFor(() -> panel.getWidth()>0);
    run(() -> panel.paintImmediately(panel.getBounds()));
    int px = panel.xPixel(-800), py = panel.yPixel(300);
    mouse(panel, px, py+5, px, py);
    // A tolerance of 10 world units allows for rounding to whole pixels.
    assertEquals(-800, model.mx, 10);
    assertEquals(300, model.my, 10);
    assertFalse(model.press);
    assertEquals("", model.text);
    // A raw MOUSE_DRAGGED event must set press, and the text must then show the rounded x.
    run(() -> panel.dispatchEvent(new java.awt.event.MouseEvent(panel, java.awt.event.MouseEvent.MOUSE_DRAGGED, 0, 0, px, py, 0, false)));
    assertTrue(model.press);
    assertTrue(model.text.contains("x = "+Math.round(model.mx)));
    int ox = panel.xPixel(model.xe), oy = panel.yPixel(model.ye);
    // Dragging the observer 20 pixels left must set xe to the world x of the drop pixel.
    mouse(panel, ox, oy, ox-20, oy);
    assertEquals(panel.worldX(ox-20), model.xe, 1e-9);
  }

  @Test
  public void appletMakesAMoodleConnectionOnlyWithAllSixParameters() throws Exception {
    Map<String, String> parameters = new HashMap<String, String>();
    // Only five of the six parameters are given here, so no Moodle connection is expected until
    // moodle_upload_file is added below.
    for (String name : new String[] { "ejsapp_id", "user_id", "context_id", "language", "username" }) parameters.put(name, "1");
    dopplerxywee01Applet applet = startApplet(new dopplerxywee01Applet(), parameters);
    assertNull(applet._simulation.moodle);
    assertNotNull(find(applet.getContentPane(), PlottingPanel2D.class, null));
    assertMenu(applet.getJMenuBar().getMenu(0));
    run(applet::stop);
    parameters.put("moodle_upload_file", "1");
    dopplerxywee01Applet moodleApplet = startApplet(new dopplerxywee01Applet(), parameters);
    assertNotNull(moodleApplet._simulation.moodle);
    run(moodleApplet::stop);
  }

  private static void assertMenu(JMenu menu) {
    assertEquals("Intro Page", menu.getItem(0).getText());
    assertEquals("Activities", menu.getItem(1).getText());
  }

  @Test
  public void descriptionPagesOpenFromTheMenu() throws Exception {
    start();
    JMenu menu = ((JFrame) model._view.Frame).getJMenuBar().getMenu(0);
    assertMenu(menu);
    click(menu.getItem(0));
    JEditorPane page = find(showing("Intro Page"), JEditorPane.class, null);
    // JEditorPane can load a page in the background, so the test waits until the text shows up.
    waitFor(() -> page.getText().contains("sound speed c"));
    assertTrue(page.getText().contains("sound speed c"));
  }
}
