/*
 * Builds and configures the simulation for the dopplerxywee01 model. The constructor wires model,
 * view and simulation to each other, sets frame rate and steps per display, runs reset, adds the
 * two description pages and picks a locale. setViewLocale pushes fixed English titles, number
 * formats, images and tooltips onto view elements looked up by name, then defers to the
 * superclass. initMoodle creates a MoodleConnection only when an applet exists and all six
 * required parameters are present. The single window "Frame" serves as both the whole window list
 * and the main window.
 */
package users.sgeducation.lookang.dopplerxywee01_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/** dopplerxywee01Simulation defines the simulation
 */
class dopplerxywee01Simulation extends Simulation {
  /**
   * A typed reference to the same object stored in _model._view, kept so setViewLocale can look
   * elements up without casting.
   */
  private dopplerxywee01View mMainView;

  public dopplerxywee01Simulation(dopplerxywee01 _model, String _simulatorName, Frame _frame, URL _codebase, boolean _isStandAlone) {
    // The video helper is created first, before any other setup in the constructor.
    videoUtil = new VideoUtilClass();
    // The flag is true only when the osp_ejs property is exactly "true". A missing property gives
    // null, and "true".equals(null) is false, so no separate null check is needed.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } // Check if it is running as part of EJS or Open Source Physics
          catch ( Exception ex ) { setUnderEjs(false);                   } // Could be a security exception for the property
    setCodebase(_codebase);
    setModel(_model);
    // The model's back-reference is set before the view is built and before reset runs, so the
    // model already points at this simulation during those steps.
    _model._simulation = this;
    // The chained assignment stores one view object in both the model field and mMainView.
    _model._view = mMainView = new dopplerxywee01View(this,_simulatorName,_frame);
    setView(_model._view);
    // The window is captured only when the model runs as an applet. It uses the name "Frame",
    // which matches getMainWindow.
    if (_model._isApplet()) {
    	_model._getApplet().captureWindow(_model,"Frame");
    }
    // The frame rate is fixed at 20. Steps per display come from the model's own preference rather
    // than a constant here.
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches run reset and turn autoplay off; only the order differs. Stand-alone runs
    // disable autoplay before the reset, and other runs disable it after.
    if (_isStandAlone) {
    	setAutoplay(false);
    	reset(); // initialize
    } else {
    	reset(); // initialize
    	setAutoplay(false);
    }
    // These names must match the pages the applet registers with _addHtmlPageInfo. The panel is
    // rebuilt only after both pages are added, so it includes them.
    addDescriptionPage("Intro Page",647,300,true);
    addDescriptionPage("Activities",647,300,true);
    recreateDescriptionPanel();
    // With no applet or no "locale" parameter, the current locale item is reapplied. Otherwise the
    // parameter string is converted by LocaleItem.getLocaleItem. Both paths pass false as the
    // second argument.
    if (_model._getApplet()==null || _model._getApplet().getParameter("locale")==null) setLocaleItem(getLocaleItem(),false);
    else {
    	setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    }
  }

  @Override
  public List<String> getWindowsList() {
    List<String> list = new ArrayList<String>();
    list.add("Frame");
    return list;
  }
  
  @Override
  public String getMainWindow() {
    return "Frame";
  }
  
   @Override        
      protected void setViewLocale() {
         // The frame size is given as a single "width,height"-style string, not as numbers.
         mMainView.getConfigurableElement("Frame").setProperty("title","Doppler Effect Model")
          .setProperty("size","701,500");
         mMainView.getConfigurableElement("DrawingPanel").setProperty("title","Doppler Effect Model in 1 Dimension")
          .setProperty("titleX","x coordinates")
          .setProperty("titleY","y coordinates");
         // Bare lookups like this one set no property here. The calls that do matter are those
         // followed by setProperty.
         mMainView.getConfigurableElement("scalarField");
         mMainView.getConfigurableElement("source2");
         mMainView.getConfigurableElement("velocity2");
         mMainView.getConfigurableElement("velocity3");
         mMainView.getConfigurableElement("observer2");
         mMainView.getConfigurableElement("image")
          .setProperty("imageFile","./doppler/ear.gif");
         mMainView.getConfigurableElement("wavesfront");
         mMainView.getConfigurableElement("wavemeetingobserver2");
         mMainView.getConfigurableElement("Bottom");
         // panel4 gets the size string "0,100".
         mMainView.getConfigurableElement("panel4")
          .setProperty("size","0,100");
         mMainView.getConfigurableElement("plottingPanel")
          .setProperty("title","Emissions and detections")
          .setProperty("titleX","time t (s)")
          .setProperty("tooltip","Times at which emissions and detections happen");
         mMainView.getConfigurableElement("tEmitted");
         mMainView.getConfigurableElement("tDetected");
         mMainView.getConfigurableElement("t2");
         mMainView.getConfigurableElement("panel5");
         mMainView.getConfigurableElement("panel8");
         // Format strings mix literal text with digit patterns, so the displayed value carries its
         // own label, such as " f = " before a two-decimal number.
         mMainView.getConfigurableElement("count")
          .setProperty("format"," 00 ")
          .setProperty("tooltip","count number of waves emitted= 00 ");
         mMainView.getConfigurableElement("femitted")
          .setProperty("format"," f = 0.00 Hz")
          .setProperty("tooltip","frequency of waves emitted= 00 ");
         mMainView.getConfigurableElement("panel7");
         mMainView.getConfigurableElement("eid")
          .setProperty("format"," 00 ")
          .setProperty("tooltip","count number of waves detected= 00 ");
         // Worked from the tooltip's "towards" formula: f = 100 Hz, c = 340 m/s, vobserver = 0 and
         // vsource = 40 m/s give 100 × 340 / 300 ≈ 113.33 Hz.
         mMainView.getConfigurableElement("fdetected")
          .setProperty("format"," fprime = 0.00 Hz")
          .setProperty("tooltip","perceived frequency of waves detected when towards fprime = f ( c+ vobserver)/(c-vsource) and away fprime = f ( c- vobserver)/(c+vsource) ");
         mMainView.getConfigurableElement("panel3");
         // The sound checkbox shows the SoundOff image when cleared and the SoundOn image when
         // selected. Both paths are relative to "./doppler/".
         mMainView.getConfigurableElement("checkBox")
          .setProperty("image","./doppler/SoundOff.gif")
          .setProperty("selectedimage","./doppler/SoundOn.gif");
         mMainView.getConfigurableElement("control2");
         mMainView.getConfigurableElement("panel");
         // From here, each input group follows one pattern: an outer element, two panels, a label
         // with display text and tooltip, a number field with format and tooltip, a unit label,
         // and one more element that only gets a tooltip.
         mMainView.getConfigurableElement("xs");
         mMainView.getConfigurableElement("panel622223");
         mMainView.getConfigurableElement("panel5222223");
         mMainView.getConfigurableElement("label322223")
          .setProperty("text"," xs = ")
          .setProperty("tooltip","x cordinate of Source");
         mMainView.getConfigurableElement("v3")
          .setProperty("format","0.0")
          .setProperty("tooltip","x cordinate of Source");
         mMainView.getConfigurableElement("label2222223")
          .setProperty("text"," m ")
          .setProperty("tooltip","metre");
         mMainView.getConfigurableElement("xsource2")
          .setProperty("tooltip","x cordinate of Source");
         // The source y group mirrors the x group above it, with "ys" texts in place of "xs".
         mMainView.getConfigurableElement("ys");
         mMainView.getConfigurableElement("panel6222232");
         mMainView.getConfigurableElement("panel52222232");
         mMainView.getConfigurableElement("label3222232")
          .setProperty("text"," ys = ")
          .setProperty("tooltip","y cordinate of Source");
         mMainView.getConfigurableElement("v32")
          .setProperty("format","0.0")
          .setProperty("tooltip","y cordinate of Source");
         mMainView.getConfigurableElement("label22222232")
          .setProperty("text"," m ")
          .setProperty("tooltip","metre");
         // This element's name does not match its group, but it receives the y-coordinate tooltip
         // of the source.
         mMainView.getConfigurableElement("dt2222232")
          .setProperty("tooltip","y cordinate of Source");
         mMainView.getConfigurableElement("v2");
         mMainView.getConfigurableElement("panel62222");
         mMainView.getConfigurableElement("panel522222");
         mMainView.getConfigurableElement("label32222")
          .setProperty("text"," v = ")
          .setProperty("tooltip","Source velocity");
         mMainView.getConfigurableElement("v")
          .setProperty("format","0.0")
          .setProperty("tooltip","Source velocity");
         mMainView.getConfigurableElement("label222222")
          .setProperty("text"," m/s ")
          .setProperty("tooltip","metre per second");
         mMainView.getConfigurableElement("vsource2")
          .setProperty("tooltip","Source velocity");
         // The vy group labels the y direction of the source velocity. Its last element reuses the
         // plain "Source velocity" tooltip.
         mMainView.getConfigurableElement("vsy");
         mMainView.getConfigurableElement("panel622224");
         mMainView.getConfigurableElement("panel5222224");
         mMainView.getConfigurableElement("label322224")
          .setProperty("text"," vy = ")
          .setProperty("tooltip","y direction of Source velocity");
         mMainView.getConfigurableElement("v4")
          .setProperty("format","0.0")
          .setProperty("tooltip","y direction of Source velocity");
         mMainView.getConfigurableElement("label2222224")
          .setProperty("text"," m/s ")
          .setProperty("tooltip","metre per second");
         mMainView.getConfigurableElement("dt222224")
          .setProperty("tooltip","Source velocity");
         // The Cursors section holds the detector's position and velocity groups: x, y, dx/dt and
         // dy/dt.
         mMainView.getConfigurableElement("Cursors");
         mMainView.getConfigurableElement("show2")
          .setProperty("tooltip","observer");
         mMainView.getConfigurableElement("x2");
         mMainView.getConfigurableElement("panel6222222");
         mMainView.getConfigurableElement("panel52222222");
         mMainView.getConfigurableElement("label3222222")
          .setProperty("text"," x = ")
          .setProperty("tooltip","x coordinate of the detector");
         mMainView.getConfigurableElement("x")
          .setProperty("format","0.0")
          .setProperty("tooltip","x coordinate of the detector");
         mMainView.getConfigurableElement("label22222222")
          .setProperty("text"," m ")
          .setProperty("tooltip","metre");
         mMainView.getConfigurableElement("xobserver2")
          .setProperty("tooltip","x coordinate of the detector");
         mMainView.getConfigurableElement("y2");
         mMainView.getConfigurableElement("panel62222222");
         mMainView.getConfigurableElement("panel522222222");
         mMainView.getConfigurableElement("label32222222")
          .setProperty("text"," y = ")
          .setProperty("tooltip","y coordinate of the detector");
         mMainView.getConfigurableElement("y")
          .setProperty("format","0.0")
          .setProperty("tooltip","y coordinate of the detector");
         mMainView.getConfigurableElement("label222222222")
          .setProperty("text"," m ")
          .setProperty("tooltip","metre");
         mMainView.getConfigurableElement("dt22222222")
          .setProperty("tooltip","y coordinate of the detector");
         mMainView.getConfigurableElement("ux2");
         mMainView.getConfigurableElement("panel62222223");
         mMainView.getConfigurableElement("panel522222223");
         mMainView.getConfigurableElement("label32222223")
          .setProperty("text"," dx/dt = ")
          .setProperty("tooltip","x component of the detector velocity");
         mMainView.getConfigurableElement("ux")
          .setProperty("format","0.0")
          .setProperty("tooltip","x component of the detector velocity");
         mMainView.getConfigurableElement("label222222223")
          .setProperty("text"," m/s ")
          .setProperty("tooltip","metre per second");
         mMainView.getConfigurableElement("vobserver2")
          .setProperty("tooltip","x component of the detector velocity");
         mMainView.getConfigurableElement("uy2");
         mMainView.getConfigurableElement("panel622222232");
         mMainView.getConfigurableElement("panel5222222232");
         mMainView.getConfigurableElement("label322222232")
          .setProperty("text"," dy/dt = ")
          .setProperty("tooltip","y component of the detector velocity");
         mMainView.getConfigurableElement("uy")
          .setProperty("format","0.0")
          .setProperty("tooltip","y component of the detector velocity");
         mMainView.getConfigurableElement("label2222222232")
          .setProperty("text"," m/s ")
          .setProperty("tooltip","metre per second");
         mMainView.getConfigurableElement("dt222222232")
          .setProperty("tooltip","y component of the detector velocity");
         // The Buttons section holds the show control and the period, sound speed and time-step
         // groups.
         mMainView.getConfigurableElement("Buttons");
         mMainView.getConfigurableElement("show")
          .setProperty("text","show");
         mMainView.getConfigurableElement("T2");
         mMainView.getConfigurableElement("panel622222");
         mMainView.getConfigurableElement("panel5222222");
         mMainView.getConfigurableElement("label322222")
          .setProperty("text"," T = ")
          .setProperty("tooltip","Period (in the source system)");
         mMainView.getConfigurableElement("T")
          .setProperty("format","0.00")
          .setProperty("tooltip","Period (in the source system)");
         mMainView.getConfigurableElement("label2222222")
          .setProperty("text"," s ")
          .setProperty("tooltip","second");
         mMainView.getConfigurableElement("dt222222")
          .setProperty("tooltip","Period (in the source system)");
         mMainView.getConfigurableElement("c2");
         mMainView.getConfigurableElement("panel6222");
         mMainView.getConfigurableElement("panel52222");
         mMainView.getConfigurableElement("label3222")
          .setProperty("text"," c = ")
          .setProperty("tooltip","Sound speed");
         // The "000.0" pattern pads the sound speed to at least three integer digits.
         mMainView.getConfigurableElement("c")
          .setProperty("format","000.0")
          .setProperty("tooltip","Sound speed");
         mMainView.getConfigurableElement("label22222")
          .setProperty("text"," m/s ")
          .setProperty("tooltip","metre per second");
         mMainView.getConfigurableElement("dt2222")
          .setProperty("tooltip","Sound speed");
         mMainView.getConfigurableElement("dt3");
         mMainView.getConfigurableElement("panel6");
         mMainView.getConfigurableElement("panel52");
         // The Java escape "\\" leaves a single backslash in the label text, so it reads
         // $\delta$t.
         mMainView.getConfigurableElement("label3")
          .setProperty("text"," $\\delta$t = ")
          .setProperty("tooltip","delta time");
         mMainView.getConfigurableElement("dt")
          .setProperty("format","0.000")
          .setProperty("tooltip","Animation step length");
         mMainView.getConfigurableElement("label22")
          .setProperty("text"," s ")
          .setProperty("tooltip","second");
         mMainView.getConfigurableElement("dt2")
          .setProperty("tooltip","Animation step length");
         // The time readout has no tooltip; its format embeds "t = " and " s" around a two-decimal
         // value.
         mMainView.getConfigurableElement("t")
          .setProperty("format","t = 0.00 s");
         mMainView.getConfigurableElement("control");
         // The play and pause images come from the library's resource path under
         // /org/opensourcephysics/resources. imageOn shows play and imageOff shows pause.
         mMainView.getConfigurableElement("startButton")
          .setProperty("tooltip","Start and stop the simulation.")
          .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
          .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
         mMainView.getConfigurableElement("stepButton")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
          .setProperty("tooltip","Step the simulation.");
         // The init and reset buttons get the mnemonics "i" and "h". Their tooltips separate
         // setting t = 0 from restoring initial settings.
         mMainView.getConfigurableElement("initButton")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/initial.gif")
          .setProperty("mnemonic","i")
          .setProperty("tooltip","Set t = 0 and select initial conditions");
         mMainView.getConfigurableElement("resetButton")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
          .setProperty("mnemonic","h")
          .setProperty("tooltip","Reset initial settings");
         mMainView.getConfigurableElement("panel2");
         // The arrayPanel fields take only formats, each prefixed with a label such as "xe=" or
         // "correct=" in front of the number pattern.
         mMainView.getConfigurableElement("arrayPanel");
         mMainView.getConfigurableElement("field")
          .setProperty("format","count =0.00");
         mMainView.getConfigurableElement("field2")
          .setProperty("format","(vs-vobserver)=0.00");
         mMainView.getConfigurableElement("field3")
          .setProperty("format","(x-xe)*(vo-vobserver)=0.0");
         mMainView.getConfigurableElement("field4")
          .setProperty("format","xe=0.00");
         mMainView.getConfigurableElement("field42")
          .setProperty("format","ye=0.00");
         mMainView.getConfigurableElement("field5")
          .setProperty("format","question=0.00");
         mMainView.getConfigurableElement("field6")
          .setProperty("format","question2=0.00");
         mMainView.getConfigurableElement("field62")
          .setProperty("format","size=0.00");
         mMainView.getConfigurableElement("field7")
          .setProperty("format","re=0.00");
         mMainView.getConfigurableElement("field8")
          .setProperty("format","?=0.00");
         mMainView.getConfigurableElement("field9")
          .setProperty("format","correct=0.00");
         // The superclass step runs only after every element property above has been set.
         super.setViewLocale();  
         }
       
    @Override   public LauncherApplet initMoodle() {
  	// The superclass may return null, for example when there is no applet. That case skips the
  	// parameter checks.
  	LauncherApplet launcherApplet = super.initMoodle();
  	// The nested if has no braces. A connection is created only when the applet is non-null and
  	// all six parameters, from moodle_upload_file to username, are present. A single missing one
  	// leaves the moodle field untouched.
  	if (launcherApplet != null)
  		if (launcherApplet.getParameter("moodle_upload_file") != null &&
  		    launcherApplet.getParameter("ejsapp_id") != null && launcherApplet.getParameter("user_id") != null &&
  		    launcherApplet.getParameter("context_id") != null && launcherApplet.getParameter("language") != null &&
  		    launcherApplet.getParameter("username") != null)
  		  moodle = new MoodleConnection(launcherApplet, this);
  	// The applet is returned whether or not a connection was made, and it may be null.
  	return launcherApplet;
  }
}
