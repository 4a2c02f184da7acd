/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The base of the generated views: a table of variables, the elements bound to them, and the
 * targets whose methods the elements call.
 */
public abstract class EjsControl {
  private static int defaultScreen = 0;

  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new HashMap<String, ControlElement>();
  private final List<ControlElement> elementList = new ArrayList<ControlElement>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final String capturedWindow;
  private boolean updateSimulation = true, resetDone = false;
  private URL userCodebase;

  public EjsControl(Simulation simulation, String name, Frame frame) {
    capturedWindow = name;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public abstract void read(String name);
  public abstract void propagateValues();

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /**
   * The model is set by the generated code, so nothing else is needed here.
   */
  public void initialize() { }

  /**
   * Only the "Description" menu of the simulation is offered.
   */
  public void addElementsMenuEntries() { }

  /**
   * Variables reach the model through read(name), so no listener is kept.
   */
  public void addListener(String name) { }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public boolean isUpdateSimulation() { return updateSimulation; }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  // Variables

  public boolean hasVariable(String name) { return variables.containsKey(name); }
  public void setValue(String name, Object value) { variables.put(name, value); }
  public void setValue(String name, double value) { variables.put(name, value); }
  public void setValue(String name, int value) { variables.put(name, value); }
  public void setValue(String name, boolean value) { variables.put(name, value); }
  public void setValue(String name, String value) { variables.put(name, value); }
  public Value getValue(String name) { return new Value(variables.get(name)); }
  public Object getObject(String name) { return variables.get(name); }
  public double getDouble(String name) { return ControlElement.toDouble(variables.get(name), 0); }
  public int getInt(String name) { return (int) getDouble(name); }
  public boolean getBoolean(String name) { return ControlElement.toBoolean(variables.get(name), false); }
  public String getString(String name) { Object v = variables.get(name); return v==null ? null : v.toString(); }

  // Elements

  public ControlElement addElement(ControlElement element, String name) {
    element.setControl(this, name);
    elements.put(name, element);
    elementList.add(element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return elements.get(name); }
  public List<ControlElement> getElements() { return elementList; }

  /**
   * The visual of the element; for a window, its content pane
   */
  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    if (element instanceof ControlWindow) return (JComponent) ((ControlWindow) element).getContentPane();
    return (Component) element.getObject();
  }

  /**
   * Whether the named window was handed to an applet or another host, so that it is not shown
   */
  public boolean isCaptured(String name) { return name.equals(capturedWindow); }

  public boolean isResetDone() { return resetDone; }

  /**
   * Calls "target.method()", or "method()" of the simulation, and returns what it returns.
   */
  public Object invoke(String call) {
    String text = call.trim();
    if (text.endsWith(";")) text = text.substring(0, text.length()-1);
    int dot = text.indexOf('.');
    Object target = targets.get(dot<0 ? "_simulation" : text.substring(0, dot));
    String method = text.substring(dot+1, text.indexOf('('));
    try {
      Method m = target.getClass().getMethod(method);
      if (!java.lang.reflect.Modifier.isPublic(m.getDeclaringClass().getModifiers())) m.setAccessible(true);
      return m.invoke(target);
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (Exception exc) {
      System.err.println("Cannot call "+call+": "+exc);
    }
    return null;
  }

  // Updates

  /**
   * Runs the task on the Swing thread, and waits for it
   */
  public static void onSwingThread(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) task.run();
    else try {
      SwingUtilities.invokeAndWait(task);
    } catch (Exception exc) { exc.printStackTrace(); }
  }

  public void reset() {
    resetDone = true;
    onSwingThread(() -> { for (ControlElement element : new ArrayList<ControlElement>(elementList)) element.reset(); });
  }

  /**
   * Sends the model's values to the table, then to every element bound to them.
   */
  public void update() {
    propagateValues();
    onSwingThread(this::refresh);
  }

  private void refresh() {
    for (ControlElement element : new ArrayList<ControlElement>(elementList)) element.refresh();
    for (ControlElement element : elementList) {
      if (element.getObject() instanceof DrawingPanel2D) ((DrawingPanel2D) element.getObject()).repaint();
    }
  }

  /**
   * Disposes of the windows of this view
   */
  public void dispose() {
    for (ControlElement element : elementList) {
      if (element instanceof ControlWindow) ((ControlWindow) element).dispose();
    }
  }
}
