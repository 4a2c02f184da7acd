/*
 * Connects a ParticlesAndWalls model to its view and to the Simulation runtime. The constructor
 * registers itself and a newly built view on the model, sets the frame rate and steps per display,
 * resets, and adds three description pages. It then picks a locale from the applet's "locale"
 * parameter when one is given. setViewLocale re-applies fixed English labels, formats and sizes to
 * named view elements. The window-list methods name the two windows, and initMoodle opens a Moodle
 * connection only when the launching applet supplies every required parameter.
 */
package users.ntnu.fkh.ParticlesAndWalls_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * A simulation extends the Simulation class
 */
class ParticlesAndWallsSimulation extends Simulation {
  /**
   * The one view built in the constructor; setViewLocale looks up its elements by name, so it must
   * exist before any locale is applied.
   */
  private ParticlesAndWallsView mMainView;
  
  /**
   * The model's _simulation and _view fields are filled before reset is called, so anything reset
   * reaches through the model already sees both.
   */
  public ParticlesAndWallsSimulation(ParticlesAndWalls model, String _simulatorName, Frame _parent, URL _codebase, boolean _isStandAlone) {
    videoUtil = new VideoUtil(); // Adds access to the video capabilities
	// System.getProperty can throw, for example a SecurityException inside an applet sandbox; the
	// catch then treats the run as not under EJS.
	try { // the osp_ejs system property tells whether this runs under EJS
		setUnderEjs("true".equals(System.getProperty("osp_ejs")));
	} catch (Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
     setModel ( model );
    model._simulation = this;
    mMainView = new ParticlesAndWallsView(this,_simulatorName,_parent);
    model._view = mMainView;
    setView(mMainView);
    // Only applet runs pass the "mainFrame" window to the applet's captureWindow.
    if(model._isApplet()){
    	(model._getApplet()).captureWindow(model, "mainFrame");
    }
    // Animation aims at 25 frames per second, and the model decides how many steps run between
    // redraws.
    setFPS(25);
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    // Both branches turn autoplay off and reset; in stand-alone runs autoplay is already off when
    // reset is called.
    if (_isStandAlone) { setAutoplay(false); reset(); }
    else { reset(); setAutoplay(false); }
    // These titles match the page names the applet registers with their HTML files; the panel is
    // rebuilt once all three are added.
    addDescriptionPage("Particles and Walls", 651, 308, true);
    addDescriptionPage("Activities", 651, 308, true);
    addDescriptionPage("Author", 651, 308, true);
    recreateDescriptionPanel();
    // A "locale" applet parameter, when present, chooses the locale item; otherwise the current
    // locale item is applied again.
    if (model._getApplet() != null && model._getApplet().getParameter("locale") != null)
        setLocaleItem(LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")),false);
    else 
        setLocaleItem(getLocaleItem(),false);
  }
  
  /**
   *	Gives the names of the windows of this simulation
   */
  @Override
public java.util.List<String> getWindowsList ()
  {  java.util.List<String> res = new ArrayList<String>(); 
     // These names must match element names in the view; setViewLocale titles "dialogSurface" as
     // the potential surface window.
     res.add("mainFrame"); res.add("dialogSurface");
     return res;
  }
  
  @Override
public String getMainWindow() { return "mainFrame"; }
  
  /**
   * Set the locale-dependent elements in the view when the system is restarted
   */
  @Override
protected void setViewLocale()
  {
     mMainView.getConfigurableElement("mainFrame").setProperty("title", "Particles and Walls").setProperty("size", "621,311");
     mMainView.getConfigurableElement("panel");
     mMainView.getConfigurableElement("panelButtons");
     mMainView.getConfigurableElement("Play").setProperty("text", "Play");
     mMainView.getConfigurableElement("Pause").setProperty("text", "Pause");
     mMainView.getConfigurableElement("Step").setProperty("text", "Step");
     mMainView.getConfigurableElement("Reset").setProperty("text", "Reset");
     mMainView.getConfigurableElement("Freeze").setProperty("text", "Freeze");
     mMainView.getConfigurableElement("Collapse").setProperty("text", "Collapse");
     mMainView.getConfigurableElement("Velocities").setProperty("text", "Velocities");
     mMainView.getConfigurableElement("VectorField").setProperty("text", "Vector Field");
     mMainView.getConfigurableElement("Contour").setProperty("text", "Contour");
     mMainView.getConfigurableElement("Checker").setProperty("text", "Checker view");
     mMainView.getConfigurableElement("Surface").setProperty("text", "3D view");
     mMainView.getConfigurableElement("panelEast");
     mMainView.getConfigurableElement("panelEastButtons");
     // The text around the 0 pattern is shown with the value, so a count of 12 displays as
     // "Particles = 12".
     mMainView.getConfigurableElement("fieldParticles").setProperty("format", "Particles = 0");
     mMainView.getConfigurableElement("fieldHowmany").setProperty("format", "Add 0");
     mMainView.getConfigurableElement("Positive").setProperty("text", "Positive").setProperty("mnemonic", "P");
     mMainView.getConfigurableElement("Negative").setProperty("text", "Negative").setProperty("mnemonic", "N");
     mMainView.getConfigurableElement("Wall").setProperty("text", "Build Wall").setProperty("mnemonic", "W");
     mMainView.getConfigurableElement("Field").setProperty("text", "Show Field").setProperty("mnemonic", "F");
     mMainView.getConfigurableElement("clearParts").setProperty("text", "No Parts");
     mMainView.getConfigurableElement("clearWalls").setProperty("text", "No Walls");
     mMainView.getConfigurableElement("Save").setProperty("text", "Save");
     mMainView.getConfigurableElement("Read").setProperty("text", "Read");
     mMainView.getConfigurableElement("panelSouthEast");
     // "0.000" shows three decimals, so 0.05 displays as "Res = 0.050", while tick labels show at
     // most two decimals.
     mMainView.getConfigurableElement("sliderFriction").setProperty("format", "Res = 0.000").setProperty("ticksFormat", "0.##").setProperty("size", "150,70");
     mMainView.getConfigurableElement("sliderWallAbsortion").setProperty("format", "Wall Absortion = 0.00").setProperty("ticksFormat", "0.#");
     mMainView.getConfigurableElement("panelEastCenter");
     mMainView.getConfigurableElement("panelFilename");
     mMainView.getConfigurableElement("fieldFilename");
     mMainView.getConfigurableElement("drawingPanel");
     mMainView.getConfigurableElement("contourPotencial");
     mMainView.getConfigurableElement("checkerField");
     mMainView.getConfigurableElement("vectorField");
     mMainView.getConfigurableElement("particleSet");
     mMainView.getConfigurableElement("walls");
     mMainView.getConfigurableElement("arrowSet");
     mMainView.getConfigurableElement("arrowField");
     mMainView.getConfigurableElement("dialogSurface").setProperty("title", "Potential Surface").setProperty("size", "309,319");
     mMainView.getConfigurableElement("drawingPanel2");
     mMainView.getConfigurableElement("surfacePlot");
     // The superclass runs after the labels above are set.
     super.setViewLocale();
  }
  
  /**
   * Initialize the MOODLE connection
   */
  @Override
	public LauncherApplet initMoodle() {
		// The superclass returns the launching applet, or null when there is none; in that case no
		// connection is made.
		LauncherApplet app = super.initMoodle();
	  //**** Connect to Moodle only if all the parameters needed for the connection exist
		if (app!=null && app.getParameter("moodle_upload_file")!=null && app.getParameter("ejsapp_id")!=null && app.getParameter("user_id")!=null && app.getParameter("context_id")!=null && app.getParameter("language")!=null && app.getParameter("username")!=null) {
			// All six parameters must be present; if any one is missing, the moodle field is left
			// as it was.
			this.moodle = new MoodleConnection(app, this);
		}
		return app;
	}


  
} // end of ParticlesAndWallsSimulation class
