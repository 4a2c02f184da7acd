/*
 * Connects a pipe model to its view under the EJS simulation framework. The constructor registers
 * the model, builds the pipeView and stores it in both the model and this simulation, then sets
 * the frame rate and steps per display, resets, registers three description pages and picks a
 * locale. setViewLocale pushes display strings, formats, tooltips and icon paths onto named view
 * elements before handing over to the base class. initEmersion adds a Moodle connection on top of
 * the base applet setup when the applet carries a MoodleURL parameter.
 */
package users.ehu.jma.waves.pipe_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * The simulation for a pipe simulation
 */
class pipeSimulation extends org.colos.ejs.library.Simulation {

  public pipeSimulation(pipe _model, String _simulatorName, Frame _mainFrame, java.net.URL _codebase, boolean autoplay) {
    videoUtil = new VideoUtil();
    try {
        // The under-EJS flag is true only when the osp_ejs property is exactly "true". If reading
        // the property throws, for example under a restrictive security manager, the catch falls
        // back to false.
        setUnderEjs(("true".equals(System.getProperty("osp_ejs"))));
    } catch (Exception exc) {
        setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
    // The model's own constructor assigns _simulation again once this constructor returns. Setting
    // it here lets the rest of this constructor reach the simulation through the model.
    _model._simulation = this; // Set from here the reference to the simulation in the model
    // The single assignment stores the new view in the model's _view and registers it with this
    // simulation. pipe's constructor later reads it back through getView.
    setView(_model._view = new pipeView(this, _simulatorName, _mainFrame));
    if (_model._isApplet()) _model._getApplet().captureWindow(_model, "Main");
    setFPS(25);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches end with autoplay on; they differ only in whether reset runs before or after
    // the flag is set.
    if (autoplay) {
      setAutoplay(true);
      reset();
    } else {
      reset();
      setAutoplay(true);
    }
    // The three keys match the page keys that pipe and pipeApplet register through
    // _addHtmlPageInfo.
    addDescriptionPage("Introduction", 989, 563);
    addDescriptionPage("Activities", 989, 563);
    addDescriptionPage("Author", 989, 563);
    // Set the current locale
    if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null)
      setLocaleItem( LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false );
    else setLocaleItem(getLocaleItem(),false);
  }

  /**
   * Returns the list of displayable windows in Ejs. This can support external tools manipulating the visual windows
   */
  public java.util.List<String> getWindowsList() {
    java.util.List<String> list = new java.util.ArrayList<String>();
    list.add("Main");
    return list;
  }

  /**
   * Returns the main window in Ejs. This can support external tools manipulating the visual windows
   */
  public String getMainWindow() {
    return "Main";
  }

  /**
   * Sets locale strings on view after (re)setting locale
   */
  protected void setViewLocale() {
    getView().getElement("Main").setProperty("title", "Standing waves in a pipe").setProperty("size", "640,480");
    // Calls that only fetch an element set no property. They leave those elements with no
    // localized text.
    getView().getElement("Controls");
    getView().getElement("Modes");
    getView().getElement("Mode").setProperty("format", "Mode '#'0").setProperty("tooltip", "Mode");
    getView().getElement("Parameters");
    // This format writes Delta in $\Delta$ notation. The normally disabled _initialization3 in
    // pipe replaces it with a Unicode Δ form.
    getView().getElement("step").setProperty("format", "$\\Delta$t = 0.######").setProperty("tooltip", "Animation step");
    getView().getElement("showNodes").setProperty("text", "Nodes").setProperty("tooltip", "Show nodes?");
    getView().getElement("ShowWave").setProperty("text", "u(t,x)").setProperty("mnemonic", "u").setProperty("tooltip", "Show displacement field");
    getView().getElement("ShowPressure").setProperty("text", "p(t,x)").setProperty("mnemonic", "p").setProperty("tooltip", "Show pressure");
    getView().getElement("startButton").setProperty("tooltip", "Start and stop the simulation.").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getElement("stepButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("tooltip", "Step the simulation.");
    getView().getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("mnemonic", "h").setProperty("tooltip", "Reset initial settings");
    getView().getElement("Display");
    getView().getElement("Guides");
    getView().getElement("UpperGraph");
    getView().getElement("caption");
    getView().getElement("captionU").setProperty("text", "u(t,x) displacement");
    getView().getElement("captionP").setProperty("text", "p(t,x) pressure");
    getView().getElement("UpperDisplay");
    getView().getElement("zero0");
    getView().getElement("node1");
    getView().getElement("node2");
    getView().getElement("node3");
    getView().getElement("node4");
    getView().getElement("node5");
    getView().getElement("ufield");
    getView().getElement("pfield");
    getView().getElement("upperWall1");
    getView().getElement("lowerWall1");
    getView().getElement("leftWall1");
    getView().getElement("rightWall1");
    getView().getElement("LowerGraph");
    getView().getElement("ends");
    getView().getElement("LeftEnd").setProperty("text", "closed").setProperty("mnemonic", "l").setProperty("tooltip", "Left end closed?");
    getView().getElement("RightEnd").setProperty("text", "closed").setProperty("mnemonic", "o").setProperty("tooltip", "Right end closed?");
    getView().getElement("Values");
    getView().getElement("Colors");
    getView().getElement("node1b");
    getView().getElement("node2b");
    getView().getElement("node3b");
    getView().getElement("node4b");
    getView().getElement("node5b");
    getView().getElement("Displacements");
    getView().getElement("upperWall2");
    getView().getElement("lowerWall2");
    getView().getElement("leftWall2");
    getView().getElement("rightWall2");
    // The base handling runs only after every element string above has been applied.
    super.setViewLocale();
  }

  public LauncherApplet initEmersion() {
      LauncherApplet theApplet = super.initEmersion();
      if (theApplet!=null) {
          String url = theApplet.getParameter("MoodleURL");
          // This prints even when the parameter is absent, in which case it shows null.
          System.out.println("MoodleURL = "+url);
          if (url!=null) {
              // eMersion is replaced only when MoodleURL is present. Otherwise whatever the base
              // initEmersion set is kept.
              this.eMersion =  new MoodleConnection(theApplet,this); // only if under Moodle
          }
      }
      return theApplet;
  }


}
