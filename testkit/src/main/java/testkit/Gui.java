package testkit;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * What the tests of the simulations do as a user would: click, type, use the mouse, and look for
 * windows and components, on the Swing thread.
 */
public class Gui {

  public static <T> T onEdt(Callable<T> task) throws Exception {
    Object[] result = new Object[1];
    Exception[] error = new Exception[1];
    SwingUtilities.invokeAndWait(() -> { try { result[0] = task.call(); } catch (Exception e) { error[0] = e; } });
    if (error[0]!=null) throw error[0];
    @SuppressWarnings("unchecked") T value = (T) result[0];
    return value;
  }

  public static void run(Runnable task) throws Exception { onEdt(() -> { task.run(); return null; }); }

  public static void click(AbstractButton button) throws Exception { run(button::doClick); }

  public static void enter(JTextField field, String text) throws Exception {
    run(() -> { field.setText(text); field.postActionEvent(); });
  }

  /**
   * Presses the mouse at the first pixel, drags it through the others and releases it at the last
   */
  public static void mouse(Component panel, int... xy) throws Exception {
    run(() -> {
      long now = System.currentTimeMillis();
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, now, 0, xy[0], xy[1], 1, false, MouseEvent.BUTTON1));
      for (int i=2; i<xy.length; i+=2) {
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, now, MouseEvent.BUTTON1_DOWN_MASK, xy[i], xy[i+1], 0, false, MouseEvent.BUTTON1));
      }
      int n = xy.length;
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, now, 0, xy[n-2], xy[n-1], 1, false, MouseEvent.BUTTON1));
    });
  }

  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis()+3000;
    while (!condition.getAsBoolean() && System.currentTimeMillis()<end) Thread.sleep(20);
  }

  /**
   * Whether the button shows that text, or the image of that name
   */
  static boolean shows(Component c, String text) {
    if (!(c instanceof AbstractButton)) return false;
    AbstractButton button = (AbstractButton) c;
    return text.equals(button.getText()) || (button.getIcon() instanceof javax.swing.ImageIcon
        && String.valueOf(((javax.swing.ImageIcon) button.getIcon()).getDescription()).endsWith("/"+text+".gif"));
  }

  /**
   * The first component of the type below the container, and showing that text when one is given
   */
  public static <T extends Component> T find(Container container, Class<T> type, String text) {
    for (Component c : container.getComponents()) {
      if (type.isInstance(c) && (text==null || shows(c, text))) return type.cast(c);
      if (c instanceof Container) {
        T found = find((Container) c, type, text);
        if (found!=null) return found;
      }
    }
    return null;
  }

  /**
   * The showing window with that title, or null
   */
  public static Frame showing(String title) {
    for (Frame frame : Frame.getFrames()) if (title.equals(frame.getTitle()) && frame.isShowing()) return frame;
    return null;
  }

  public static void closeAll() {
    for (java.awt.Window window : java.awt.Window.getWindows()) window.dispose();
  }

  /**
   * Starts an applet in a frame, as its host does, with these parameters
   */
  @SuppressWarnings("removal")
  public static <A extends JApplet> A startApplet(A applet, Map<String, String> parameters) throws Exception {
    URL base = Gui.class.getResource("/");
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return base; }
      public URL getCodeBase() { return base; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame host = new JFrame();
    host.add(applet);
    applet.init();
    return applet;
  }
}
