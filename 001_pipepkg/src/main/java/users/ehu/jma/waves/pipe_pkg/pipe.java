package users.ehu.jma.waves.pipe_pkg;

import java.awt.Frame;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A class that represents the model in a EJS simulation
 */
public class pipe extends org.colos.ejs.library.Model {

  /**
   * The simulation that handles this model
   */
  public pipeSimulation _simulation = null;

  /**
   * The view of the simulation
   */
  public pipeView _view = null;

  public pipe _model = this; // Access to the model from inner classes

  //------------------------------------------------------------------------------------
  // Information about the pages in the info window.
  // This can be used to have localized html info pages and images.
  // It is not used otherwise
  //------------------------------------------------------------------------------------

  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();

  /**
   * Registers one localized info page under pageKey. The set for the key is created even when
   * localeName is unknown to LocaleItem; in that case nothing is added. The map is static, so
   * registrations are shared by all instances.
   */
  public static void _addHtmlPageInfo (String pageKey, String localeName, String pageTitle, String pageFile) {
    Set<HtmlPageInfo> set = __htmlPagesMap.get(pageKey);
    if (set==null) {
      set = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(pageKey, set);
    }
    LocaleItem locItem = LocaleItem.getLocaleItem(localeName);
    if (locItem==null) return;
    set.add(new HtmlPageInfo(locItem, pageTitle, pageFile));
  }
  
  /**
   * Returns the page whose locale equals the requested one. Failing that, it returns the one
   * marked as default, or null when the key is unknown or neither exists. An exact match returns
   * at once.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String pageKey, LocaleItem locale) {       
    Set<HtmlPageInfo> set = __htmlPagesMap.get(pageKey);
    if (set==null) {
      return null;      
    }
    HtmlPageInfo defaultInfo = null;
    for (HtmlPageInfo pageInfo : set) {      
      if (pageInfo.getLocaleItem().isDefaultItem()) defaultInfo = pageInfo; // Set the default value      
      if (pageInfo.getLocaleItem().equals(locale)) return pageInfo; // found the match
    }
    return defaultInfo; // This may be null
  }
  
  public HtmlPageInfo _getHtmlPageInfo(String pageKey, LocaleItem locale) {        
    return _getHtmlPageClassInfo( pageKey, locale );
  }


  //------------------------------------------------------------------------------------
  // Static methods
  //------------------------------------------------------------------------------------

  /**
   * Returns the full filename of the Ejs model XML file
   * @return the full filename (or URL) of the XML file
   */
  static public String _getEjsModel () { return "/users/ehu/jma/waves/pipe.xml"; }

  /**
   * Returns the full path of the directory where this model is rooted
   * @return the full path (URL) of the model's root directory
   */
  static public String _getModelDirectory () { return "users/ehu/jma/waves/"; }

  /**
   * Returns the EJS preferred dimensions for this class
   * @return What it says
   */
  public static java.awt.Dimension _getEjsAppletDimension() { return new java.awt.Dimension(640, 503); }

  /**
   * Returns the names of resources referenced by this model
   *
   * @return Set A set with all the references to resources
   */
  static public java.util.Set<String> _getEjsResources() { return new java.util.HashSet<String>(); }

  /**
   * A self-contained launcher that allows a straightforward
   * execution of this class even if no resources (HTML page) is available.
   * @param args the arguments, such as -_lookAndFeel name, -_decorateWindows or -_doNotDecorateWindows
   */
  static public void main(String[] args) {
    // Outside launcher mode a failed setup ends the JVM; under a launcher it only returns, so the
    // host keeps running.
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return ;
      System.exit(-1);
    }
    new pipe(args);
  }

  static public boolean _common_initialization(String[] args) {
    //Handle the lookAndFeel if present
    String lookAndFeel = null;
    boolean decorateWindows = true;
    // -_lookAndFeel consumes the following argument as its value. The decorate flags matter only
    // when a look and feel is given, and the last one seen wins.
    if(args != null) for(int i = 0; i < args.length; i++) {
      if (args[i].equals("-_lookAndFeel")) {
        lookAndFeel = args[++i];
      } else if (args[i].equals("-_decorateWindows")) {
        decorateWindows = true;
      } else if (args[i].equals("-_doNotDecorateWindows")) {
        decorateWindows = false;
      }
    }
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateWindows, lookAndFeel);
    ResourceLoader.addSearchPath(_getModelDirectory());

    //--------------  Ejs specific line ----------------------------------
    int osp_ejs = 0;
    // System.getProperty may throw SecurityException under a security manager; the model then
    // behaves as if the property were unset.
    try {
        if (System.getProperty("osp_ejs") != null) {
            osp_ejs = 1;
            Simulation.setPathToLibrary("D:/prog/EJS_4.3.3/bin/config/");
        }
    } catch (Exception e) {
        osp_ejs = 0;
    }
  //----------------------------------------------------------------------

    // Set the screen
    try {
      // parseInt rejects a missing or non-numeric property, which leaves the default screen
      // unchanged.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception exc) {
      // it was not defined
    }

    // Use the default directory
    if (osp_ejs == 0) Simulation.setPathToLibrary("D:/prog/EJS_4.3.3/bin/config/");
    
    // Add information about the html pages at the info window
    _addHtmlPageInfo("Introduction", "_default_", "Introduction", "./pipe_Intro 1.html");
    _addHtmlPageInfo("Activities", "_default_", "Activities", "./pipe_Intro 2.html");
    _addHtmlPageInfo("Author", "_default_", "Author", "./pipe_Intro 3.html");

    return true;
  }

  /**
   * A static method to set up the JFrame
   */
  static public JComponent getModelPane(String[] args, javax.swing.JFrame theFrame) {
    // Returns null if setup fails. Otherwise it builds a visible, autoplaying model and hands back
    // its "Main" component for embedding.
    if (!_common_initialization(args)) return null;
    // Here the pane
    return (JComponent) new pipe("Main",theFrame,null,null,args,true)._getView().getComponent("Main");
  }

  //------------------------------------------------------------------------------------
  // The constructors
  //------------------------------------------------------------------------------------

  /**
   * Constructs the model and view
   */
  public pipe() {
    this(null, null, null, null, null, false); // invisible-no autoplay
  }

  /**
   * Constructs, resets, and starts playing the model
   */
  public pipe(String[] args) {
    this(null,null,null,null,args,true); // VISIBLE and autoplay
  }

  /**
   * Constructs a visible or invisible model
   * @param frame a Frame
   * @param applet a LauncherApplet
   */
  public pipe(String _windowCaption, Frame _theframe, java.net.URL _codebase, LauncherApplet _applet, String[] args, boolean autoplay) {
    // Arguments and applet are stored before the simulation is built, because its constructor asks
    // the model for its applet and resets it.
    __theArguments = args;
    __theApplet = _applet;
    NumberFormat theNumberFormat = NumberFormat.getInstance();
    if (theNumberFormat instanceof DecimalFormat) { // Not all countries use the expected "." as decimal separator...
      DecimalFormatSymbols theDecimalFormatSymbols = ((DecimalFormat) theNumberFormat).getDecimalFormatSymbols(); // so we have to check
      theDecimalFormatSymbols.setDecimalSeparator('.');
      ((DecimalFormat) theNumberFormat).setDecimalFormatSymbols(theDecimalFormatSymbols);
    }
    // pipeSimulation sets _model._simulation and _model._view itself during construction; the
    // assignments here repeat them once it returns.
    _simulation = new pipeSimulation (this, _windowCaption, _theframe, _codebase, autoplay);
    _view = (pipeView) _simulation.getView();
    // Arguments are applied only after model, view and first reset exist.
    _simulation.processArguments(args);
  }

  //------------------------------------------------------------------------------------
  // My methods that override base methods 
  //------------------------------------------------------------------------------------

  public String _getClassEjsModel() {return pipe._getEjsModel();}
  public java.util.Set<String> _getClassEjsResources() { return pipe._getEjsResources(); }
  public String _getClassModelDirectory() {return pipe._getModelDirectory();}

  /**
   * Gets the view of this model
   * @return the specific AbstractView subclass for this model
   */
  public org.colos.ejs.library.View _getView() { return _view; }

  /**
   * Gets the simulation that handles this model
   * @return the Simulation subclass for this model
   */
  public org.colos.ejs.library.Simulation _getSimulation() { return _simulation; }

  /**
   * Gets the preferred number of steps between refreshes of the display
   * @return the steps value
   */
  public int _getPreferredStepsPerDisplay() { return 1; }

  //------------------------------------------------------------------------------------
  // Reset, initialization, step, and update
  //------------------------------------------------------------------------------------

  public void _resetModel() {
    // Every reset restores the default set of enabled pages, with the "Greek" page off.
    _isEnabled_initialization1 = true;
    _isEnabled_initialization2 = true;
    _isEnabled_initialization3 = false;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    _isEnabled_constraints2 = true;
    _isEnabled_constraints3 = true;
    _isEnabled_constraints4 = true;
    _isEnabled_constraints5 = true;
    // omega is 2π, so one oscillation lasts 1 time unit; with dt = 0.01 that is 100 steps per
    // period.
    A = 0.4;
    omega = 2*Math.PI;
    t = 0.0;
    n = 1;
    leftEnd = true;
    rightEnd = true;
    // nField = 199 intervals give nField1 = 200 sample points. uField and pField are not zeroed
    // because _constraints3 overwrites every entry.
    nField = 199;
    nField1 = nField+1;
    xField = new double[nField1]; // reset the size
    for (int i=0; i<nField1; i++) {
      xField[i] = 0.0;
    }
    uField = new double[nField1]; // reset the size
    pField = new double[nField1]; // reset the size
    showZero = true;
    showNodes = false;
    // Exactly five slots, matched by the i = 1..5 loop in _constraints2 and the five node elements
    // of each graph.
    xnode = new double[5]; // reset the size
    for (int i=0; i<5; i++) {
      xnode[i] = 0.0;
    }
    // 29 intervals give 30 marker particles, 1/29 ≈ 0.0345 apart at rest.
    nDisp = 29;
    nDisp1 = nDisp+1;
    xDisp = new double[nDisp1]; // reset the size
    for (int i=0; i<nDisp1; i++) {
      xDisp[i] = 0.0;
    }
    uDisp = new double[nDisp1]; // reset the size
    for (int i=0; i<nDisp1; i++) {
      uDisp[i] = 0.0;
    }
    Adisp = 0.06;
    nx = 179;
    ny = 59;
    // A 180 × 60 grid; _constraints5 fills every column with one value.
    space = new double[nx+1][ny+1]; // reset the size
    for (int i=0; i<nx+1; i++) {
      for (int j=0; j<ny+1; j++) {
        space[i][j] = 0.0;
      }
    }
    dt = 0.01;
    xmin = 0.0;
    xmax = 1.0;
    Imin = -1.0;
    Imax = 1.0;
    wave = true;
    pressure = true;
    pi = Math.PI;
  }

  public void _initializeSolvers() {
  }

  /**
   * Order matters: _initialization2 fills xField, which _constraints3 reads. If that page is
   * disabled, every sample stays at x = 0.
   */
  public void _initializeModel() {
    if (_isEnabled_initialization1) _initialization1();
    if (_isEnabled_initialization2) _initialization2();
    if (_isEnabled_initialization3) _initialization3();
    _initializeSolvers();
  }

  public void _automaticResetSolvers() {
      _external.resetIC();
  }

  public void _resetSolvers() {
      _external.resetIC();
  }

  public void _stepModel() {
    if (_isEnabled_evolution1) _evolution1();
  }

  /**
   * _constraints1 must run first: it keeps n ≥ 1 before the node positions and mode shapes divide
   * by or scale with n.
   */
  public void _updateModel() {
    if (_isEnabled_constraints1) _constraints1();
    if (_isEnabled_constraints2) _constraints2();
    if (_isEnabled_constraints3) _constraints3();
    if (_isEnabled_constraints4) _constraints4();
    if (_isEnabled_constraints5) _constraints5();
  }

  /**
   * The arrays are reallocated by _resetModel, which must run before the next update.
   */
  public void _freeMemory() {
    xField = null;
    uField = null;
    pField = null;
    xnode = null;
    xDisp = null;
    uDisp = null;
    space = null;
    System.gc();
  }

  public String _externalInitCommand(String externalName) {
    return null; // This will have the first line of the external VI command
  }

  public void _externalSetValues(boolean recompile, ExternalApp dialog) {
  }

  public void _externalGetValues(boolean recompile, ExternalApp dialog) {
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  //------------------------------------------------------------------------------------
  // Variable declarations
  //------------------------------------------------------------------------------------


  /**
   * Declaration of variable A
   */
  public double A = 0.4;

  /**
   * Declaration of variable omega
   */
  public double omega = 2*Math.PI;

  /**
   * Declaration of variable t
   */
  public double t = 0.0;

  /**
   * Declaration of variable n
   */
  public int n = 1;

  /**
   * Declaration of variable leftEnd
   */
  public boolean leftEnd = true;

  /**
   * Declaration of variable rightEnd
   */
  public boolean rightEnd = true;

  /**
   * Declaration of variable nField
   */
  public int nField = 199;

  /**
   * Declaration of variable nField1
   */
  public int nField1 = nField+1;

  /**
   * Declaration of variable xField[]
   */
  public double xField[];

  /**
   * Declaration of variable uField[]
   */
  public double uField[];

  /**
   * Declaration of variable pField[]
   */
  public double pField[];

  /**
   * Declaration of variable showZero
   */
  public boolean showZero = true;

  /**
   * Declaration of variable showNodes
   */
  public boolean showNodes = false;

  /**
   * Declaration of variable xnode[]
   */
  public double xnode[];

  /**
   * Declaration of variable nDisp
   */
  public int nDisp = 29;

  /**
   * Declaration of variable nDisp1
   */
  public int nDisp1 = nDisp+1;

  /**
   * Declaration of variable xDisp[]
   */
  public double xDisp[];

  /**
   * Declaration of variable uDisp[]
   */
  public double uDisp[];

  /**
   * Declaration of variable Adisp
   */
  public double Adisp = 0.06;

  /**
   * Declaration of variable nx
   */
  public int nx = 179;

  /**
   * Declaration of variable ny
   */
  public int ny = 59;

  /**
   * Declaration of variable space[]
   */
  public double space[][];

  /**
   * Declaration of variable dt
   */
  public double dt = 0.01;

  /**
   * Declaration of variable xmin
   */
  public double xmin = 0.0;

  /**
   * Declaration of variable xmax
   */
  public double xmax = 1.0;

  /**
   * Declaration of variable Imin
   */
  public double Imin = -1.0;

  /**
   * Declaration of variable Imax
   */
  public double Imax = 1.0;

  /**
   * Declaration of variable wave
   */
  public boolean wave = true;

  /**
   * Declaration of variable pressure
   */
  public boolean pressure = true;

  /**
   * Declaration of variable pi
   */
  public double pi = Math.PI;

  //------------------------------------------------------------------------------------
  // Various utilities
  //------------------------------------------------------------------------------------

  // Boolean variables for enabling/disabling pages
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_initialization2 = true;
  private boolean _isEnabled_initialization3 = false;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  private boolean _isEnabled_constraints2 = true;
  private boolean _isEnabled_constraints3 = true;
  private boolean _isEnabled_constraints4 = true;
  private boolean _isEnabled_constraints5 = true;

  static {
    __translatorUtil = new TranslatorUtil();
  }

  /**
   * Names must match the page titles exactly; an unknown name only prints a warning and changes no
   * flag.
   */
  public void _setPageEnabled( String _ejsPageName, boolean _enable ) {
    boolean _isMatch= false;
    if ("Initial values".equals( _ejsPageName ) ) {
      _isMatch= true;
      _isEnabled_initialization1 = _enable;
    }
    if ("x values".equals( _ejsPageName ) ) {
      _isMatch= true;
      _isEnabled_initialization2 = _enable;
    }
    if ("Greek".equals( _ejsPageName ) ) {
      _isMatch= true;
      _isEnabled_initialization3 = _enable;
    }
    if ("Evolution".equals( _ejsPageName ) ) {
      _isMatch= true;
      _isEnabled_evolution1 = _enable;
    }
    if ("Ranges".equals( _ejsPageName ) ) {
      _isMatch= true;
      _isEnabled_constraints1 = _enable;
    }
    if ("Nodes".equals( _ejsPageName ) ) {
      _isMatch= true;
      _isEnabled_constraints2 = _enable;
    }
    if ("Update upper".equals( _ejsPageName ) ) {
      _isMatch= true;
      _isEnabled_constraints3 = _enable;
    }
    if ("Displacements".equals( _ejsPageName ) ) {
      _isMatch= true;
      _isEnabled_constraints4 = _enable;
    }
    if ("Pressure".equals( _ejsPageName ) ) {
      _isMatch= true;
      _isEnabled_constraints5 = _enable;
    }
    if (!_isMatch) System.out.println( "_setPageEnabled() warning. Page not found: "+_ejsPageName);
  }

  public void _initialization1() {
  t = 0.0;
  }

  public void _initialization2() {
  // Rest positions are i·xmax/nField, so the last sample lands at xmax, up to rounding (199 ·
  // 1/199 = 1.0).
  double dx = xmax/nField;
  for (int i=0; i<=nField; i++) {
    xField[i] = i*dx;
  }
  double dxDisp = xmax/nDisp;
  for (int i=0; i<=nDisp; i++) {
    xDisp[i] = i*dxDisp;
  }
  }

  public void _initialization3() {
    // Replaces the "$\Delta$t" format set in setViewLocale with a plain Δ character; this page is
    // off after every reset.
    _view.getElement("step").setProperty("format", "\u0394t = 0.######");
  }

  public void _evolution1() {
    t += dt;
  }

  public void _constraints1() {
    // n = 0 would make i/n infinite and n − 0.5 negative in the node formulas.
    if (n < 1) n = 1;
  }

  public void _constraints2() {
  // Positions of the first five nodes for the current mode and end conditions
  for (int i=1; i<6; i++) {
    // These are the zeros of the displacement shape used in _constraints3: closed–closed k/n,
    // closed–open k/(n−0.5), open–closed (2k−1)/(2n−1), open–open (2k−1)/(2n). For n = 3 with both
    // ends closed this gives 1/3, 2/3, 1, 4/3, 5/3. The casts and the 1.0 keep these divisions out
    // of integer arithmetic.
    xnode[i-1] = leftEnd ?
             (rightEnd ? (double) i/n : i/(n-0.5))
           : (rightEnd ? (2*i-1)/(2*n-1.0) : (double) (2*i-1)/(2*n));
  }
  }

  public void _constraints3() {
  for (int i=0; i<=nField; i++) {
    // Both curves oscillate about 0.5, so with A = 0.4 they stay within [0.1, 0.9]. Where the
    // displacement uses sin, the pressure uses −cos of the same argument, and the reverse.
    // Pressure therefore peaks where displacement has nodes, and at a closed end the displacement
    // is 0 while the pressure is at an extreme.
    uField[i] = 0.5 + A*(leftEnd ?
             (rightEnd ? Math.sin(n*pi*xField[i]) : Math.sin((n-0.5)*pi*xField[i]))
             : (rightEnd ? Math.cos((n-0.5)*pi*xField[i]) : Math.cos(n*pi*xField[i]))
           )*Math.cos(omega*t);
    pField[i] = 0.5 + A*(leftEnd ?
             (rightEnd ? -Math.cos(n*pi*xField[i]) : -Math.cos((n-0.5)*pi*xField[i]))
             : (rightEnd ? Math.sin((n-0.5)*pi*xField[i]) : Math.sin(n*pi*xField[i]))
           )*Math.cos(omega*t);
  }
  }

  public void _constraints4() {
  for (int i=0; i<=nDisp; i++) {
    // Each particle sits at its rest position xDisp[i] plus Adisp = 0.06 times the displacement
    // shape, so particles at closed ends stay at rest.
    uDisp[i] = xDisp[i] + Adisp * (leftEnd ? 
             (rightEnd ? Math.sin(n*pi*xDisp[i]) : Math.sin((n-0.5)*pi*xDisp[i])) 
             : (rightEnd ? Math.cos((n-0.5)*pi*xDisp[i]) : Math.cos(n*pi*xDisp[i]))
           )*Math.cos(omega*t);
  }
  }

  public void _constraints5() {
  double dx = xmax/nx;
  for (int i=0; i<=nx; i++) {
    double x = i*dx;
    for (int j=0; j<=ny; j++) {
      // The value depends only on x, so each column is uniform in j. It ranges over [−1, 1],
      // matching Imin and Imax, and is the pressure shape of _constraints3 without offset or
      // amplitude.
      double value = leftEnd ? 
               (rightEnd ? -Math.cos(n*pi*x) : -Math.cos((n-0.5)*pi*x))
             : (rightEnd ? Math.sin((n-0.5)*pi*x) : Math.sin(n*pi*x));
      space[i][j] = value * Math.cos(omega*t);
    }
  }
  }

  /**
   * Toggles between playing and pausing the simulation
   */
  public void startstop() {
    if (_isPlaying()) _pause();
    else _play();
  }

  /**
   * Method for element startButton
   * This method is called when the start button is switched on
   */
  public void _method_for_startButton_actionOn() {
    _play(); // Calling the starting method
  }

  /**
   * Method for element startButton
   * This method is called when the start button is switched off
   */
  public void _method_for_startButton_actionOff() {
    _pause(); // Calling the pausing method
  }

  /**
   * Method for element stepButton
   * This method is called when the user clicks on the step button
   */
  public void _method_for_stepButton_action() {
    _step(); // Calling the stepping method
  }

  /**
   * Method for element resetButton
   * This method is called when the user clicks on the reset button
   */
  public void _method_for_resetButton_action() {
    _reset(); // Calling the reset method
  }

  public double _method_for_UpperDisplay_maximumX() {
    // Leaves 0.1 of margin beyond the right end of the pipe.
    return xmax+0.1;
  }

  public double _method_for_node1_x() {
    return xnode[0];
  }

  public boolean _method_for_node1_visible() {
    // Only nodes strictly inside (0, 1) are drawn, so nodes at the ends or beyond the pipe are
    // hidden. The bound is the literal 1.0, which equals xmax only at its reset value.
    return showNodes && xnode[0]>0.0 && xnode[0]<1.0;
  }

  public double _method_for_node2_x() {
    return xnode[1];
  }

  public boolean _method_for_node2_visible() {
    return showNodes && xnode[1]>0.0 && xnode[1]<1.0;
  }

  public double _method_for_node3_x() {
    return xnode[2];
  }

  public boolean _method_for_node3_visible() {
    return showNodes && xnode[2]>0.0 && xnode[2]<1.0;
  }

  public double _method_for_node4_x() {
    return xnode[3];
  }

  public boolean _method_for_node4_visible() {
    return showNodes && xnode[3]>0.0 && xnode[3]<1.0;
  }

  public double _method_for_node5_x() {
    return xnode[4];
  }

  public boolean _method_for_node5_visible() {
    return showNodes && xnode[4]>0.0 && xnode[4]<1.0;
  }

  public double _method_for_Values_maximumX() {
    return xmax+0.1;
  }

  public double _method_for_node1b_x() {
    return xnode[0];
  }

  public boolean _method_for_node1b_visible() {
    // Same visibility rule as node1, applied to the lower graph.
    return showNodes && xnode[0]>0.0 && xnode[0]<1.0;
  }

  public double _method_for_node2b_x() {
    return xnode[1];
  }

  public boolean _method_for_node2b_visible() {
    return showNodes && xnode[1]>0.0 && xnode[1]<1.0;
  }

  public double _method_for_node3b_x() {
    return xnode[2];
  }

  public boolean _method_for_node3b_visible() {
    return showNodes && xnode[2]>0.0 && xnode[2]<1.0;
  }

  public double _method_for_node4b_x() {
    return xnode[3];
  }

  public boolean _method_for_node4b_visible() {
    return showNodes && xnode[3]>0.0 && xnode[3]<1.0;
  }

  public double _method_for_node5b_x() {
    return xnode[4];
  }

  public boolean _method_for_node5b_visible() {
    return showNodes && xnode[4]>0.0 && xnode[4]<1.0;
  }

}
