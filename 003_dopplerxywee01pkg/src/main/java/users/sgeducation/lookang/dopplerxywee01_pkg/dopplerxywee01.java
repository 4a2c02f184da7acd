package users.sgeducation.lookang.dopplerxywee01_pkg;

import java.awt.Frame;
import java.awt.Toolkit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A class that represents the model in a EJS simulation
 */
public class dopplerxywee01 extends org.colos.ejs.library.Model {

  /**
   * The simulation that handles this model
   */
  public dopplerxywee01Simulation _simulation = null;

  /**
   * The view of the simulation
   */
  public dopplerxywee01View _view = null;

  public dopplerxywee01 _model = this; // Access to the model from inner classes

  //------------------------------------------------------------------------------------
  // Information about the pages in the info window.
  //------------------------------------------------------------------------------------

  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();

  /**
   * Registers one localized info page under pageKey. The set for the key is created even when
   * localeName is unknown to LocaleItem; in that case nothing is added.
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
   * marked as default, or null when the key is unknown or neither exists.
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
   * Returns the full path of the directory where this model is rooted
   * @return the full path (URL) of the model's root directory
   */
  static public String _getModelDirectory () { return "users/sgeducation/lookang/"; }

  /**
   * A self-contained launcher that allows a straightforward
   * execution of this class even if no resources (HTML page) is available.
   * @param args the arguments, such as -_lookAndFeel name, -_decorateWindows or -_doNotDecorateWindows
   */
  static public void main(String[] args) {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return ;
      System.exit(-1);
    }
    new dopplerxywee01(args);
  }

  static public boolean _common_initialization(String[] args) {
    //Handle the lookAndFeel if present
    String lookAndFeel = null;
    boolean decorateWindows = true;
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

    // Set the screen
    try {
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception exc) {
      // it was not defined
    }

    // Add information about the html pages at the info window
    _addHtmlPageInfo("Intro Page", "_default_", "Intro Page", "./dopplerxywee01_Intro_1.html");
    _addHtmlPageInfo("Activities", "_default_", "Activities", "./dopplerxywee01_Intro_2.html");

    return true;
  }

  //------------------------------------------------------------------------------------
  // The constructors
  //------------------------------------------------------------------------------------

  /**
   * Constructs, resets, and shows the model, paused
   */
  public dopplerxywee01(String[] args) {
    this(null,null,null,null,args,true); // VISIBLE
  }

  /**
   * Constructs a visible or invisible model
   * @param frame a Frame
   * @param applet a LauncherApplet
   */
  public dopplerxywee01(String _windowCaption, Frame _theframe, java.net.URL _codebase, LauncherApplet _applet, String[] args, boolean _isStandAlone) {
    __theArguments = args;
    __theApplet = _applet;
    _simulation = new dopplerxywee01Simulation (this, _windowCaption, _theframe, _codebase, _isStandAlone);
    _view = (dopplerxywee01View) _simulation.getView();
    _simulation.processArguments(args);
  }

  //------------------------------------------------------------------------------------
  // My methods that override base methods
  //------------------------------------------------------------------------------------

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
    range = 1000.0;
    xmin = -range;
    xmax = range;
    ymin = -range;
    ymax = range;
    t = 0.0;
    dt = 0.05;
    size = 10.0;
    size2 = 20.0;
    stroke = 1.0;
    pi = Math.PI;
    x = -500.0;
    y = 0.0;
    vx = 100.0;
    vy = 0.0;
    vs = vx;
    n = 0;
    number = 100;
    xs = new double[number]; // reset the size
    ys = new double[number]; // reset the size
    D = new double[number]; // reset the size
    v0 = 340.0;
    vd = new double[number]; // reset the size
    mx = 0.0;
    my = 0.0;
    press = false;
    T = 1.0;
    l_play = "Play";
    l_pause = "Pause";
    l_reset = "Reset";
    l_init = "Initialize";
    label = "";
    l_step = "Step";
    xe = 500.0;
    ye = 0.0;
    sizee = 10.0;
    eid = 0;
    sound = false;
    ts = 0.0;
    re = 0.0;
    c = v0;
    vxobserver = 0.0;
    vyobserver = 0.0;
    vobserver = vxobserver;
    count = 0;
    text = "";
    tEmitted = new double[number]; // reset the size
    tDetected = new double[number]; // reset the size
    show = true;
    observershow = true;
    frequencyemitted = 1/T;
    frequencydetected = 0.0;
    A1 = 1.0;
    omega = 2*pi/T;
    xscalar = 20.0;
    yscalar = 20.0;
    i = 0;
    j = -1;
    lambda = c*T;
    k = 2*pi/lambda;
    d = new double[(int) xscalar][(int) yscalar]; // reset the size
    sum = new double[(int) xscalar][(int) yscalar]; // reset the size
    typeofplot = 0;
    colormode = 0;
  }

  public void _initializeModel() {
    _initialization1();
  }

  public void _stepModel() {
    _evolution1();
  }

  public void _updateModel() {
    _constraints1();
  }

  public void _freeMemory() {
    xs = null;
    ys = null;
    D = null;
    vd = null;
    tEmitted = null;
    tDetected = null;
    d = null;
    sum = null;
    System.gc();
  }

  //------------------------------------------------------------------------------------
  // Variable declarations
  //------------------------------------------------------------------------------------

  /**
   * Declaration of variable range
   */
  public double range = 1000.0;

  /**
   * Declaration of variable xmin
   */
  public double xmin = -range;

  /**
   * Declaration of variable xmax
   */
  public double xmax = range;

  /**
   * Declaration of variable ymin
   */
  public double ymin = -range;

  /**
   * Declaration of variable ymax
   */
  public double ymax = range;

  /**
   * Declaration of variable t
   */
  public double t = 0.0;

  /**
   * Declaration of variable dt
   */
  public double dt = 0.05;

  /**
   * Declaration of variable size
   */
  public double size = 10.0;

  /**
   * Declaration of variable size2
   */
  public double size2 = 20.0;

  /**
   * Declaration of variable stroke
   */
  public double stroke = 1.0;

  /**
   * Declaration of variable pi
   */
  public double pi = Math.PI;

  /**
   * Declaration of variable x
   */
  public double x = -500.0;

  /**
   * Declaration of variable y
   */
  public double y = 0.0;

  /**
   * Declaration of variable vx
   */
  public double vx = 100.0;

  /**
   * Declaration of variable vy
   */
  public double vy = 0.0;

  /**
   * Declaration of variable vs
   */
  public double vs = vx;

  /**
   * Declaration of variable n
   */
  public int n = 0;

  /**
   * Declaration of variable number
   */
  public int number = 100;

  /**
   * Declaration of variable xs[]
   */
  public double xs[];

  /**
   * Declaration of variable ys[]
   */
  public double ys[];

  /**
   * Declaration of variable D[]
   */
  public double D[];

  /**
   * Declaration of variable v0
   */
  public double v0 = 340.0;

  /**
   * Declaration of variable vd[]
   */
  public double vd[];

  /**
   * Declaration of variable mx
   */
  public double mx = 0.0;

  /**
   * Declaration of variable my
   */
  public double my = 0.0;

  /**
   * Declaration of variable press
   */
  public boolean press = false;

  /**
   * Declaration of variable T
   */
  public double T = 1.0;

  /**
   * Declaration of variable l_play
   */
  public String l_play = "Play";

  /**
   * Declaration of variable l_pause
   */
  public String l_pause = "Pause";

  /**
   * Declaration of variable l_reset
   */
  public String l_reset = "Reset";

  /**
   * Declaration of variable l_init
   */
  public String l_init = "Initialize";

  /**
   * Declaration of variable label
   */
  public String label = "";

  /**
   * Declaration of variable l_step
   */
  public String l_step = "Step";

  /**
   * Declaration of variable xe
   */
  public double xe = 500.0;

  /**
   * Declaration of variable ye
   */
  public double ye = 0.0;

  /**
   * Declaration of variable sizee
   */
  public double sizee = 10.0;

  /**
   * Declaration of variable eid
   */
  public int eid = 0;

  /**
   * Declaration of variable sound
   */
  public boolean sound = false;

  /**
   * Declaration of variable ts
   */
  public double ts = 0.0;

  /**
   * Declaration of variable re
   */
  public double re = 0.0;

  /**
   * Declaration of variable c
   */
  public double c = v0;

  /**
   * Declaration of variable vxobserver
   */
  public double vxobserver = 0.0;

  /**
   * Declaration of variable vyobserver
   */
  public double vyobserver = 0.0;

  /**
   * Declaration of variable vobserver
   */
  public double vobserver = vxobserver;

  /**
   * Declaration of variable count
   */
  public int count = 0;

  /**
   * Declaration of variable text
   */
  public String text = "";

  /**
   * Declaration of variable tEmitted[]
   */
  public double tEmitted[];

  /**
   * Declaration of variable tDetected[]
   */
  public double tDetected[];

  /**
   * Declaration of variable show
   */
  public boolean show = true;

  /**
   * Declaration of variable observershow
   */
  public boolean observershow = true;

  /**
   * Declaration of variable frequencyemitted
   */
  public double frequencyemitted = 1/T;

  /**
   * Declaration of variable frequencydetected
   */
  public double frequencydetected = 0.0;

  /**
   * Declaration of variable A1
   */
  public double A1 = 1.0;

  /**
   * Declaration of variable omega
   */
  public double omega = 2*pi/T;

  /**
   * Declaration of variable xscalar
   */
  public double xscalar = 20.0;

  /**
   * Declaration of variable yscalar
   */
  public double yscalar = 20.0;

  /**
   * Declaration of variable i
   */
  public int i = 0;

  /**
   * Declaration of variable j
   */
  public int j = -1;

  /**
   * Declaration of variable lambda
   */
  public double lambda = c*T;

  /**
   * Declaration of variable k
   */
  public double k = 2*pi/lambda;

  /**
   * Declaration of variable d[][]
   */
  public double d[][];

  /**
   * Declaration of variable sum[][]
   */
  public double sum[][];

  /**
   * Declaration of variable typeofplot
   */
  public int typeofplot = 0;

  /**
   * Declaration of variable colormode
   */
  public int colormode = 0;

  //------------------------------------------------------------------------------------
  // Various utilities
  //------------------------------------------------------------------------------------

  static {
    __translatorUtil = new TranslatorUtil();
  }

  public void _initialization1() {
    // t = 0 with the same settings: no fronts, no detections, and the first front leaves the
    // source now
    t = 0.0;
    ts = 0.0;
    count = 0;
    n = 0;
    eid = 0;
    j = -1;
    re = 0.0;
    frequencydetected = 0.0;
    for (int f=0; f<number; f++) {
      tEmitted[f] = 0.0;
      tDetected[f] = 0.0;
      D[f] = 0.0;
    }
    emit(0.0);
  }

  public void _evolution1() {
    t += dt;
    ts += dt;
    x += vx*dt;
    y += vy*dt;
    if (observershow) {
      xe += vxobserver*dt;
      ye += vyobserver*dt;
    }
    for (int f=0; f<n; f++) D[f] += 2*c*dt;
    // a front every period T, at the time and place the source had then
    while (T>0 && ts>=T && count<number) {
      ts -= T;
      emit(ts);
    }
    if (observershow) detect();
  }

  /**
   * A new front, emitted age ago where the source was then, grown since at the speed c
   */
  public void emit(double age) {
    int f = count++;
    n = count;
    xs[f] = x-vx*age;
    ys[f] = y-vy*age;
    D[f] = 2*c*age;
    tEmitted[f] = t-age;
  }

  /**
   * How far the observer is outside front f
   */
  public double gap(int f) {
    return Math.hypot(xe-xs[f], ye-ys[f])-D[f]/2;
  }

  /**
   * Each front that reached the observer during the last step is detected once, at the time
   * found between the step's ends. The gap a step ago, vd, is taken from where the observer is
   * now, so a change of its place by hand is no crossing.
   */
  public void detect() {
    for (int f=0; f<n; f++) {
      double now = gap(f);
      vd[f] = Math.hypot(xe-vxobserver*dt-xs[f], ye-vyobserver*dt-ys[f])-D[f]/2+c*dt;
      if (tDetected[f]==0.0 && vd[f]>=0 && now<0) {
        tDetected[f] = t-dt+dt*vd[f]/(vd[f]-now);
        eid++;
        j = f;
        re = D[f]/2;
        if (f>0 && tDetected[f-1]>0) frequencydetected = 1/(tDetected[f]-tDetected[f-1]);
        if (sound) Toolkit.getDefaultToolkit().beep();
      }
    }
  }

  public void _constraints1() {
    c = v0; // the sound speed
    if (t==0.0 && xs[0]!=x) _initialization1(); // the first front leaves the source where it is put
    vs = vx;
    vobserver = vxobserver;
    frequencyemitted = T>0 ? 1/T : 0.0;
    lambda = c*T;
    k = 2*pi/lambda;
    omega = 2*pi/T;
  }

  /**
   * The frequency that the Doppler formula gives for motion along the line: f (c + vo)/(c - vs),
   * with the speeds of the observer and of the source taken positive towards each other
   */
  public double predictedFrequency() {
    double towards = Math.signum(xe-x);
    return frequencyemitted*(c-vxobserver*towards)/(c-vx*towards);
  }

  /**
   * Keeps a speed typed by hand within -c..c, as its slider does
   */
  public double withinSoundSpeed(double speed) {
    return Math.max(-c, Math.min(c, speed));
  }

  public void _method_for_DrawingPanel_dragaction() {
    press = true;
    text = "x = "+Math.round(mx)+" m, y = "+Math.round(my)+" m";
  }

  public void _method_for_DrawingPanel_action() {
    press = false;
    text = "";
  }

  public boolean _method_for_velocity2_visible() {
    return vx!=0 || vy!=0;
  }

  public void _method_for_velocity2_dragAction() {
    vx = withinSoundSpeed(vx);
    vy = 0.0; // the source moves along x
  }

  public boolean _method_for_velocity3_visible() {
    return press;
  }

  public double _method_for_wavemeetingobserver2_x() {
    return j<0 ? x : xs[j];
  }

  public double _method_for_wavemeetingobserver2_y() {
    return j<0 ? y : ys[j];
  }

  public double _method_for_wavemeetingobserver2_sizeX() {
    return j<0 ? 0.0 : D[j];
  }

  public double _method_for_wavemeetingobserver2_sizeY() {
    return j<0 ? 0.0 : D[j];
  }

  public boolean _method_for_wavemeetingobserver2_visible() {
    return observershow && j>=0;
  }

  public boolean[] _method_for_tDetected_visible() {
    boolean[] detected = new boolean[n];
    for (int f=0; f<n; f++) detected[f] = tDetected[f]>0;
    return detected;
  }

  public double _method_for_count_maximum() {
    return number;
  }

  public double _method_for_eid_maximum() {
    return number;
  }

  public void _method_for_xsource2_dragaction() {
    // while t = 0, _constraints1 has the first front leave the source where it is put
  }

  public void _method_for_xsource2_action() {
    // as the drag action
  }

  public double _method_for_vsource2_minimum() {
    return -c;
  }

  public void _method_for_vsource2_action() {
    vs = vx;
  }

  public void _method_for_v_action() {
    vx = withinSoundSpeed(vx);
    vs = vx;
  }

  public double _method_for_dt222224_minimum() {
    return -c;
  }

  public void _method_for_dt222224_dragaction() {
    vy = 0.0; // the source moves along x
  }

  public void _method_for_xobserver2_dragaction() {
    // a change by hand of the observer's place is no crossing: detect() takes the gap from it
  }

  public void _method_for_xobserver2_action() {
    // as the drag action
  }

  public double _method_for_vobserver2_minimum() {
    return -c;
  }

  public void _method_for_vobserver2_action() {
    vobserver = vxobserver;
  }

  public void _method_for_ux_action() {
    vxobserver = withinSoundSpeed(vxobserver);
    vobserver = vxobserver;
  }

  public double _method_for_dt222222232_minimum() {
    return -c;
  }

  public void _method_for_uy_action() {
    vyobserver = 0.0; // the observer moves along x
  }

  public boolean _method_for_dt222222_enabled() {
    // the period is changed while paused, between two emissions
    return !_isPlaying();
  }

  public void _method_for_dt222222_dragaction() {
    frequencyemitted = T>0 ? 1/T : 0.0;
  }

  public void _method_for_c_action() {
    // _constraints1 takes v0 as the sound speed c
  }

  public void _method_for_dt2222_dragaction() {
    // as the field's action
  }

  public void _method_for_dt2_dragaction() {
    // the slider has set dt, which the next step takes: nothing else depends on it
  }

  public double _method_for_t_maximum() {
    return number*T;
  }

  public void _method_for_startButton_actionOn() {
    _play();
  }

  public void _method_for_startButton_actionOff() {
    _pause();
  }

  public void _method_for_stepButton_action() {
    _step();
  }

  public void _method_for_initButton_action() {
    _initialize();
  }

  public void _method_for_resetButton_action() {
    _reset();
  }

  public double _method_for_field2_variable() {
    return vs-vobserver;
  }

  public double _method_for_field3_variable() {
    return (x-xe)*(v0-vobserver);
  }

  public double _method_for_field5_variable() {
    // 1 while the source and the observer get closer
    return (x-xe)*(vx-vxobserver)<0 ? 1.0 : 0.0;
  }

  public double _method_for_field6_variable() {
    // 1 while the source and the observer move apart
    return (x-xe)*(vx-vxobserver)>0 ? 1.0 : 0.0;
  }

  public double _method_for_field8_variable() {
    return frequencydetected-predictedFrequency();
  }

  public double _method_for_field9_variable() {
    return predictedFrequency();
  }

}
