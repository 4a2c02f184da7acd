package users.ehu.jma.waves.pipe_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A class to embed a pipe simulation into a Web page
 */
public class pipeApplet extends LauncherApplet {

  static {
    // Runs once at class load, before init, so these OSP tools are not loaded for the applet.
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadVideoTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadFourierTool = false;
    OSPRuntime.loadExportTool = false;
  }

  /**
   * Sets up the model/view/simulation
   */
  public void init() {
    super.init();
    // Resources are searched in the applet jar, under the codebase URL, and on the class path.
    ResourceLoader.addAppletSearchPath("/users/ehu/jma/waves/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/waves/");
    ResourceLoader.addSearchPath("users/ehu/jma/waves/"); // try the class search path

    // Add information about the html pages at the info window
    pipe._addHtmlPageInfo("Introduction", "_default_", "Introduction", "./pipe_Intro 1.html");
    pipe._addHtmlPageInfo("Activities", "_default_", "Activities", "./pipe_Intro 2.html");
    pipe._addHtmlPageInfo("Author", "_default_", "Author", "./pipe_Intro 3.html");

    // Without a parent frame the view is built with no caption or frame.
    if (getParentFrame()!=null) {
      _model = new pipe("Main", getParentFrame(), getCodeBase(), this, null, true); // VISIBLE And autoplay
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new pipe(null, null, getCodeBase(), this, null, true); // no window caption or frame, autoplay
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // Called once the model exists, so the simulation can be linked to this applet.
    _simulation.initEmersion();
  }

  /**
   * Resets the program, the model, and the view.
   */
  public void _reset() {
    _model._reset();
  }

  /**
   * Resets the model using initialization values to define the initial state.
   */
  public void _initialize() {
    _model._initialize();
  }

  /**
   * Stops and destroys the simulation
   */
  public void stop() {
    _model._onExit();
  }

}
