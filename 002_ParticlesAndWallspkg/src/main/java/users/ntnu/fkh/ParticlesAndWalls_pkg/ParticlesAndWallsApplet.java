package users.ntnu.fkh.ParticlesAndWalls_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class ParticlesAndWallsApplet extends LauncherApplet {
	
	static {
		// These flags are set once when the class loads, so they are already in force before any
		// instance runs init.
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadVideoTool = false;
		OSPRuntime.loadDataTool = false;
		OSPRuntime.loadExportTool = false;
	}
	
  // --------------------------
  // Begin Applet initialization
  // --------------------------

  @Override
public void init () {
    super.init();
    //--- resource search paths
    ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
    // The search paths are, in order: applet-relative, then under the code base URL, then relative
    // to the working path.
    ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    ParticlesAndWalls._addHtmlPageInfo("Particles and Walls", "_default_", "Particles and Walls", "./ParticlesAndWalls_Intro_1.html");
    ParticlesAndWalls._addHtmlPageInfo("Activities", "_default_", "Activities", "./ParticlesAndWalls_Intro_2.html");
    ParticlesAndWalls._addHtmlPageInfo("Author", "_default_", "Author", "./ParticlesAndWalls_Intro_3.html");
    // The following lines depend on the Model
    if (getParentFrame()!=null) {
      // With a parent frame, the view is built inside "mainFrame". Without one, the window name
      // and frame are both null.
      _model = new ParticlesAndWalls("mainFrame", this.getParentFrame(), this.getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new ParticlesAndWalls(null, null, this.getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
		// This has to run last: it calls through _simulation, which is only assigned in the
		// branches above.
		_simulation.initMoodle(); // initial call to moodle (if necessary)
  }
  
  /**
   * Reset all parameters to default values and enable/disable the init and step states
   */
  @Override
  public void _reset () {
    _model._reset();
  }
  
  /**
   * Initialize the system
   */
  @Override
public void _initialize () {
    _model._initialize();
  }
    
  /**
   * Notifies the simulation that the applet is exiting
   */
  @Override
public void stop () {
		_model.getSimulation().onExit(); 
  }


} // End of class
