/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.RootPaneContainer;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model: reset, initialize, step, play and pause, and the description pages.
 */
public abstract class Simulation {
  protected VideoUtil videoUtil;
  public MoodleConnection eMersion, moodle;

  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, e -> step());
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final List<Object[]> descriptionPages = new ArrayList<Object[]>();

  public static void setPathToLibrary(String path) { }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000/fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();

  /**
   * Subclasses set the texts of the view, then call this.
   */
  protected void setViewLocale() { }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean clear) {
    if (item!=null) localeItem = item;
    setViewLocale();
  }

  /**
   * Arguments such as -_lookAndFeel are taken by the model's own initialization.
   */
  public void processArguments(String[] args) { }

  public LauncherApplet initEmersion() { return model._getApplet(); }
  public LauncherApplet initMoodle() { return model._getApplet(); }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  public void step() {
    for (int i=0; i<stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  public void play() {
    timer.start();
    view.update();
  }

  public void pause() {
    timer.stop();
    view.update();
  }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  public void update() {
    model._updateModel();
    view.update();
  }

  public void updateAfterModelAction() { update(); }

  public void onExit() {
    pause();
    ((EjsControl) view).dispose();
    model._freeMemory();
  }

  public void addDescriptionPage(String name, int width, int height) {
    addDescriptionPage(name, width, height, false);
  }

  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    descriptionPages.add(new Object[] { name, new Dimension(width, height) });
    recreateDescriptionPanel();
  }

  /**
   * Lists the description pages in the "Description" menu of the main window, or of the applet
   * that the model runs in.
   */
  public void recreateDescriptionPanel() {
    RootPaneContainer holder = model._isApplet() ? model._getApplet() : ((ControlWindow) view.getElement(getMainWindow())).getFrame();
    if (holder==null) return;
    EjsControl.onSwingThread(() -> {
      JRootPane root = holder.getRootPane();
      if (root.getJMenuBar()==null) {
        root.setJMenuBar(new JMenuBar());
        root.getJMenuBar().add(new JMenu("Description"));
      }
      JMenu menu = root.getJMenuBar().getMenu(0);
      menu.removeAll();
      for (Object[] page : descriptionPages) {
        JMenuItem item = new JMenuItem((String) page[0]);
        item.addActionListener(e -> showDescriptionPage((String) page[0], (Dimension) page[1]));
        menu.add(item);
      }
      root.validate();
    });
  }

  private void showDescriptionPage(String name, Dimension size) {
    HtmlPageInfo info = model._getHtmlPageInfo(name, localeItem);
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    URL url = info==null ? null : ResourceLoader.getURL(info.getLink());
    try {
      if (url!=null) pane.setPage(url);
      else pane.setText("Page not found: "+name);
    } catch (IOException exc) {
      pane.setText("Page not readable: "+url);
    }
    JFrame frame = new JFrame(info==null ? name : info.getTitle());
    frame.getContentPane().add(new JScrollPane(pane));
    frame.setSize(size);
    frame.setVisible(true);
  }
}
