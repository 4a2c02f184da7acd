/*
 * Embeds the dopplerxywee01 model in an applet: init registers resource paths and the two
 * description pages, builds the model with or without the parent frame, keeps its simulation and
 * view, then starts the Moodle hookup. Reset, initialize and stop forward to the model or its
 * simulation.
 */
package users.sgeducation.lookang.dopplerxywee01_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/** dopplerxywee01Applet is an Applet wrapper for dopplerxywee01
 */
public class dopplerxywee01Applet extends LauncherApplet {

  static { OSPRuntime.loadTranslatorTool = false; }
  static { OSPRuntime.loadDataTool = false; }
  static { OSPRuntime.loadExportTool = false; }

  public dopplerxywee01Applet() {}

  @Override
  public void init() {
    super.init();
    // The same folder is registered three ways: applet-relative, under the code base, and as a
    // plain relative path.
    ResourceLoader.addAppletSearchPath("/users/sgeducation/lookang/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/sgeducation/lookang/");
    ResourceLoader.addSearchPath("users/sgeducation/lookang/");
    // These pages are registered before the model is built, because the simulation constructor
    // adds description pages with these same names.
    dopplerxywee01._addHtmlPageInfo("Intro Page", "_default_", "Intro Page", "./dopplerxywee01_Intro_1.html");
    dopplerxywee01._addHtmlPageInfo("Activities", "_default_", "Activities", "./dopplerxywee01_Intro_2.html");
    // Only the window name and frame differ between the branches. With no parent frame, both are
    // passed as null.
    if (getParentFrame() != null) {
        _model = new dopplerxywee01("Frame", getParentFrame(), getCodeBase(), this, null, true); 
        _simulation = _model._getSimulation();
        _view = _model._getView();
    } else {
    	_model = new dopplerxywee01(null, null, getCodeBase(), this, null, true); 
    	_simulation = _model._getSimulation();
    	_view = _model._getView();
    }
    // This runs after _simulation is assigned in either branch, since it is called on that object.
    _simulation.initMoodle();
  }

  @Override
  public void _reset() { _model._reset(); }

  @Override
  public void _initialize() { _model._initialize(); }

  @Override
  public void stop ()
  {
    // Stopping the applet calls onExit on the simulation.
    _model.getSimulation().onExit();
  }

}
