/*
 * Builds the window, plots and controls of a Doppler effect simulation and keeps them in step with
 * the model's public variables. The constructor links itself to the model and lays out every
 * element through createControl and its two follow-on methods. It then registers a listener for
 * each model variable. From then on values flow both ways: read(String) copies one named view
 * value into the matching model field, and propagateValues sends model values back out to the
 * view. One flag per variable, cleared by blockVariable and set again by read(String) or reset(),
 * decides whether propagateValues may overwrite that view value.
 */
package users.sgeducation.lookang.dopplerxywee01_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawables.ControlScalarField;
import org.colos.ejs.library.control.drawables.Plot2DWrapper;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.swing.ControlArrayPanel;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JProgressBarDouble;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display.EjsArrayPanel;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * The view half of the simulation. It holds the model and simulation references, a public handle
 * to each element built in createControl except the first hidden frame, and one can-be-changed
 * flag per model variable. read(String), propagateValues, blockVariable and reset() all share
 * those flags, so the flags are the state to keep consistent when a variable is added or removed.
 */
class dopplerxywee01View extends EjsControl implements View {
  /**
   * Simulation that owns this view. propagateValues asks it for the playing and paused states on
   * every call, and the constructor hands it to the base class and registers it under the name
   * _simulation.
   */
  private dopplerxywee01Simulation _simulation;
  /**
   * Model whose public fields read(String) writes and propagateValues reads. The constructor
   * fetches it from the simulation and gives this view back to it through _model._view, so the two
   * hold references to each other.
   */
  private dopplerxywee01 _model;

// --------------------------
// Public variables
// --------------------------

  public Component Frame;
  /**
   * The public handles are filled in createControl with the object each added element wraps, cast
   * to its Swing or drawing type. They stay null until that method has run on the event dispatch
   * thread, so code that reaches them earlier gets null.
   */
  public PlottingPanel2D DrawingPanel;
  public Plot2DWrapper scalarField;
  public ElementShape source2;
  public ElementArrow velocity2;
  public ElementShape velocity3;
  public ElementShape observer2;
  public ElementImage image;
  /**
   * Shape set holding the wave circles, one element per wave up to n, placed and sized from the
   * xs, ys and D arrays.
   */
  public Set wavesfront;
  public ElementShape wavemeetingobserver2;
  public JPanel Bottom;
  public JPanel panel4;
  public PlottingPanel2D plottingPanel;
  /**
   * Segment set drawing one red upward tick per emission time. It carries the same name as the
   * model array tEmitted that it plots.
   */
  public Set tEmitted;
  /**
   * Segment set drawing one green downward tick per detection time, plotted from the model array
   * tDetected of the same name.
   */
  public Set tDetected;
  public ElementArrow t2;
  public JPanel panel5;
  public JPanel panel8;
  /**
   * Bar showing the integer count. Unlike the two frequency bars, which use a fixed maximum of
   * 100, its maximum comes from a model method.
   */
  public JProgressBarDouble count;
  public JProgressBarDouble femitted;
  public JPanel panel7;
  public JProgressBarDouble eid;
  public JProgressBarDouble fdetected;
  public JPanel panel3;
  public JCheckBox checkBox;
  public JPanel control2;
  public JPanel panel;
  public JPanel xs;
  public JPanel panel622223;
  public JPanel panel5222223;
  public JLabel label322223;
  public JTextField v3;
  public JLabel label2222223;
  public JSliderDouble xsource2;
  public JPanel ys;
  public JPanel panel6222232;
  public JPanel panel52222232;
  public JLabel label3222232;
  public JTextField v32;
  public JLabel label22222232;
  public JSliderDouble dt2222232;
  public JPanel v2;
  public JPanel panel62222;
  public JPanel panel522222;
  public JLabel label32222;
  public JTextField v;
  public JLabel label222222;
  public JSliderDouble vsource2;
  public JPanel vsy;
  public JPanel panel622224;
  public JPanel panel5222224;
  public JLabel label322224;
  public JTextField v4;
  public JLabel label2222224;
  public JSliderDouble dt222224;
  public JPanel Cursors;
  public JCheckBox show2;
  public JPanel x2;
  public JPanel panel6222222;
  public JPanel panel52222222;
  public JLabel label3222222;
  public JTextField x;
  public JLabel label22222222;
  public JSliderDouble xobserver2;
  public JPanel y2;
  public JPanel panel62222222;
  public JPanel panel522222222;
  public JLabel label32222222;
  public JTextField y;
  public JLabel label222222222;
  public JSliderDouble dt22222222;
  public JPanel ux2;
  public JPanel panel62222223;
  public JPanel panel522222223;
  public JLabel label32222223;
  public JTextField ux;
  public JLabel label222222223;
  public JSliderDouble vobserver2;
  public JPanel uy2;
  public JPanel panel622222232;
  public JPanel panel5222222232;
  public JLabel label322222232;
  public JTextField uy;
  public JLabel label2222222232;
  public JSliderDouble dt222222232;
  public JPanel Buttons;
  public JCheckBox show;
  public JPanel T2;
  public JPanel panel622222;
  public JPanel panel5222222;
  public JLabel label322222;
  public JTextField T;
  public JLabel label2222222;
  public JSliderDouble dt222222;
  public JPanel c2;
  public JPanel panel6222;
  public JPanel panel52222;
  public JLabel label3222;
  public JTextField c;
  public JLabel label22222;
  public JSliderDouble dt2222;
  public JPanel dt3;
  public JPanel panel6;
  public JPanel panel52;
  public JLabel label3;
  public JTextField dt;
  public JLabel label22;
  public JSliderDouble dt2;
  public JProgressBarDouble t;
  public JPanel control;
  public JButton startButton;
  public JButton stepButton;
  public JButton initButton;
  public JButton resetButton;
  public JPanel panel2;
  /**
   * Array panel displaying the vd array. It sits in the hidden west column panel2, so it is not
   * seen unless that panel is made visible.
   */
  public EjsArrayPanel arrayPanel;
  public JTextField field;
  public JTextField field2;
  public JTextField field3;
  public JTextField field4;
  public JTextField field42;
  public JTextField field5;
  public JTextField field6;
  public JTextField field62;
  public JTextField field7;
  public JTextField field8;
  public JTextField field9;

// --------------------------
// Private variables
// --------------------------

  private boolean __range_canBeChanged__ = true, __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true, 
      __ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true, __t_canBeChanged__ = true, 
      __dt_canBeChanged__ = true, __size_canBeChanged__ = true, __size2_canBeChanged__ = true, 
      __stroke_canBeChanged__ = true, __pi_canBeChanged__ = true, __x_canBeChanged__ = true, 
      __y_canBeChanged__ = true, __vx_canBeChanged__ = true, __vy_canBeChanged__ = true, 
      __vs_canBeChanged__ = true, __n_canBeChanged__ = true, __xs_canBeChanged__ = true, 
      __ys_canBeChanged__ = true, __D_canBeChanged__ = true, __v0_canBeChanged__ = true, 
      __vd_canBeChanged__ = true, __mx_canBeChanged__ = true, __my_canBeChanged__ = true, 
      __press_canBeChanged__ = true, __T_canBeChanged__ = true, __l_play_canBeChanged__ = true, 
      __l_pause_canBeChanged__ = true, __l_reset_canBeChanged__ = true, __l_init_canBeChanged__ = true, 
      __label_canBeChanged__ = true, __l_step_canBeChanged__ = true, __xe_canBeChanged__ = true, 
      __ye_canBeChanged__ = true, __sizee_canBeChanged__ = true, __eid_canBeChanged__ = true, 
      __sound_canBeChanged__ = true, __ts_canBeChanged__ = true, __re_canBeChanged__ = true, 
      __c_canBeChanged__ = true, __vxobserver_canBeChanged__ = true, __vyobserver_canBeChanged__ = true, 
      __vobserver_canBeChanged__ = true, __count_canBeChanged__ = true, __text_canBeChanged__ = true, 
      __tEmitted_canBeChanged__ = true, __tDetected_canBeChanged__ = true, __show_canBeChanged__ = true, 
      __observershow_canBeChanged__ = true, __frequencyemitted_canBeChanged__ = true, __frequencydetected_canBeChanged__ = true, 
      __number_canBeChanged__ = true, __A1_canBeChanged__ = true, __omega_canBeChanged__ = true, 
      __xscalar_canBeChanged__ = true, __yscalar_canBeChanged__ = true, __i_canBeChanged__ = true, 
      __j_canBeChanged__ = true, __lambda_canBeChanged__ = true, __k_canBeChanged__ = true, 
      __d_canBeChanged__ = true, __sum_canBeChanged__ = true, __typeofplot_canBeChanged__ = true, 
      __colormode_canBeChanged__ = true;

// --------------------------
// Constructor
// --------------------------

  public dopplerxywee01View(dopplerxywee01Simulation _simulation, String _name, Frame _frame) {
    // The base constructor gets the simulation, the element name and the frame before any field of
    // this class is set, so the model is not yet known at that point.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The cast assumes the simulation's model is a dopplerxywee01. Any other model type fails here
    // with a ClassCastException, before any element is built.
    this._model = (dopplerxywee01) _simulation.getModel();
    // Gives the model a back reference to this view. It is set before _resetModel runs, so any
    // model code that reads _view during that call already finds this object.
    _model._view = this;
    // Registers the simulation and the model under the names _simulation and _model. The action
    // strings given to elements later, such as _model._method_for_stepButton_action(), are written
    // in terms of these names.
    addTarget("_simulation", this._simulation);
    addTarget("_model", this._model);
    // --- User defined code in method constructor ---  	
    _model._resetModel();
    // ---  End of user defined code  --- 	
    initialize();
    // Simulation updates stay switched off from here until setUpdateSimulation(true) near the end
    // of the constructor. This brackets the codebase setup, the element build and both refreshes
    // in between.
    setUpdateSimulation(false);
    // The codebase is taken from the jnlp.codebase system property. When that property is absent
    // or not a valid URL, building the URL throws, the empty catch swallows it, and the codebase
    // is simply left unset.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {}
    // First refresh, run before any element exists. The same call is repeated below once
    // createControl has added every element.
    update();
    // Swing components must be built on the event dispatch thread. When the constructor already
    // runs there, createControl is called directly. Otherwise invokeAndWait blocks this thread
    // until the build finishes, so the public handles are set by the time construction continues.
    if(SwingUtilities.isEventDispatchThread()) 
      createControl();
    else try {
      SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } });
    } catch(InvocationTargetException exc) { 
      // If createControl throws, the exception arrives wrapped in InvocationTargetException and
      // only its stack trace is printed. Construction then goes on with whatever elements were
      // added before the failure.
      exc.printStackTrace();
    } catch(InterruptedException exc) { 
      // An interrupt while waiting for the event thread is also only printed. The build may still
      // finish later on that thread while the constructor carries on.
      exc.printStackTrace();
    }
    // Menu entries for the elements are added only after createControl, when every element exists
    // to be listed.
    addElementsMenuEntries();
    // Second refresh, now with all elements in place, followed by switching simulation updates
    // back on.
    update(); // After create all
    setUpdateSimulation(true);
    // Each name registered here has a matching branch in read(String), in propagateValues and in
    // blockVariable, and a flag reset in reset(). A model variable added later needs all of these
    // places changed together. Otherwise its view value would never reach the model, or the model
    // value would never reach the view.
    addListener("range");
    addListener("xmin");
    addListener("xmax");
    addListener("ymin");
    addListener("ymax");
    addListener("t");
    addListener("dt");
    addListener("size");
    addListener("size2");
    addListener("stroke");
    addListener("pi");
    addListener("x");
    addListener("y");
    addListener("vx");
    addListener("vy");
    addListener("vs");
    addListener("n");
    addListener("xs");
    addListener("ys");
    addListener("D");
    addListener("v0");
    addListener("vd");
    addListener("mx");
    addListener("my");
    addListener("press");
    addListener("T");
    addListener("l_play");
    addListener("l_pause");
    addListener("l_reset");
    addListener("l_init");
    addListener("label");
    addListener("l_step");
    addListener("xe");
    addListener("ye");
    addListener("sizee");
    addListener("eid");
    addListener("sound");
    addListener("ts");
    addListener("re");
    addListener("c");
    addListener("vxobserver");
    addListener("vyobserver");
    addListener("vobserver");
    addListener("count");
    addListener("text");
    addListener("tEmitted");
    addListener("tDetected");
    addListener("show");
    addListener("observershow");
    addListener("frequencyemitted");
    addListener("frequencydetected");
    addListener("number");
    addListener("A1");
    addListener("omega");
    addListener("xscalar");
    addListener("yscalar");
    addListener("i");
    addListener("j");
    addListener("lambda");
    addListener("k");
    addListener("d");
    addListener("sum");
    addListener("typeofplot");
    addListener("colormode");
  }

// --------------------------
// EJS methods
// --------------------------

  public void read() {
  }

  /**
   * Copies the view's current value of one named variable into the model field of the same name,
   * then sets that variable's flag back to true, undoing any earlier blockVariable. The branches
   * are independent ifs without else, so every comparison runs. Names are distinct and
   * case-sensitive, so at most one branch matches: read("T") touches only _model.T, never
   * _model.t. An unknown name changes nothing.
   */
  public void read(String _variable) {
    if("range".equals(_variable)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if("xmin".equals(_variable)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_variable)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_variable)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_variable)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("t".equals(_variable)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_variable)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("size".equals(_variable)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if("size2".equals(_variable)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if("stroke".equals(_variable)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if("pi".equals(_variable)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if("x".equals(_variable)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if("y".equals(_variable)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if("vx".equals(_variable)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if("vy".equals(_variable)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if("vs".equals(_variable)) {
      _model.vs = getDouble("vs");
      __vs_canBeChanged__ = true;
    }
    if("n".equals(_variable)) {
      // n is read as an int. It is also the numberOfElements of the wave circles and of both tick
      // sets, so a new n changes how many of each are drawn.
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if("xs".equals(_variable)) {
      // Array values are copied element by element into the model's existing array rather than
      // replacing it, so the model keeps its own array object and length. The cast assumes the
      // view holds a double[].
      double[] array = (double[]) getValue("xs").getObject();
      int n = array.length;
      // Only the shorter length is copied. With a view array of 5 and a model array of 3, elements
      // 0 to 2 are written and the last two are dropped. With a view array of 2 and a model array
      // of 3, model element 2 keeps its old value. An empty view array copies nothing.
      if (n>_model.xs.length) n = _model.xs.length;
      for(int i=0;i<n;i++) {
        _model.xs[i] = array[i];
      }
      __xs_canBeChanged__ = true;
    }
    if("ys".equals(_variable)) {
      double[] array = (double[]) getValue("ys").getObject();
      int n = array.length;
      if (n>_model.ys.length) n = _model.ys.length;
      for(int i=0;i<n;i++) {
        _model.ys[i] = array[i];
      }
      __ys_canBeChanged__ = true;
    }
    if("D".equals(_variable)) {
      // D gives the width and height of each wave circle. It is clipped to the model's length in
      // the same way as xs and ys, so the three arrays can differ in length without an index error
      // here.
      double[] array = (double[]) getValue("D").getObject();
      int n = array.length;
      if (n>_model.D.length) n = _model.D.length;
      for(int i=0;i<n;i++) {
        _model.D[i] = array[i];
      }
      __D_canBeChanged__ = true;
    }
    if("v0".equals(_variable)) {
      _model.v0 = getDouble("v0");
      __v0_canBeChanged__ = true;
    }
    if("vd".equals(_variable)) {
      double[] array = (double[]) getValue("vd").getObject();
      int n = array.length;
      if (n>_model.vd.length) n = _model.vd.length;
      for(int i=0;i<n;i++) {
        _model.vd[i] = array[i];
      }
      __vd_canBeChanged__ = true;
    }
    if("mx".equals(_variable)) {
      _model.mx = getDouble("mx");
      __mx_canBeChanged__ = true;
    }
    if("my".equals(_variable)) {
      _model.my = getDouble("my");
      __my_canBeChanged__ = true;
    }
    if("press".equals(_variable)) {
      // Booleans come through getBoolean. press, sound, show and observershow all take this path.
      // show sets whether panel4 is visible, and observershow sets the visibility of the observer
      // markers and of the x2 and ux2 groups.
      _model.press = getBoolean("press");
      __press_canBeChanged__ = true;
    }
    if("T".equals(_variable)) {
      _model.T = getDouble("T");
      __T_canBeChanged__ = true;
    }
    if("l_play".equals(_variable)) {
      // Text variables are read with getString, and the new string replaces the model's string as
      // a whole. text is the one among them shown on screen, as the drawing panel's message.
      _model.l_play = getString("l_play");
      __l_play_canBeChanged__ = true;
    }
    if("l_pause".equals(_variable)) {
      _model.l_pause = getString("l_pause");
      __l_pause_canBeChanged__ = true;
    }
    if("l_reset".equals(_variable)) {
      _model.l_reset = getString("l_reset");
      __l_reset_canBeChanged__ = true;
    }
    if("l_init".equals(_variable)) {
      _model.l_init = getString("l_init");
      __l_init_canBeChanged__ = true;
    }
    if("label".equals(_variable)) {
      _model.label = getString("label");
      __label_canBeChanged__ = true;
    }
    if("l_step".equals(_variable)) {
      _model.l_step = getString("l_step");
      __l_step_canBeChanged__ = true;
    }
    if("xe".equals(_variable)) {
      _model.xe = getDouble("xe");
      __xe_canBeChanged__ = true;
    }
    if("ye".equals(_variable)) {
      _model.ye = getDouble("ye");
      __ye_canBeChanged__ = true;
    }
    if("sizee".equals(_variable)) {
      _model.sizee = getDouble("sizee");
      __sizee_canBeChanged__ = true;
    }
    if("eid".equals(_variable)) {
      // eid is read as an int and is the value of the green detection-count bar. Its maximum comes
      // from a model method, as count's does.
      _model.eid = getInt("eid");
      __eid_canBeChanged__ = true;
    }
    if("sound".equals(_variable)) {
      _model.sound = getBoolean("sound");
      __sound_canBeChanged__ = true;
    }
    if("ts".equals(_variable)) {
      _model.ts = getDouble("ts");
      __ts_canBeChanged__ = true;
    }
    if("re".equals(_variable)) {
      _model.re = getDouble("re");
      __re_canBeChanged__ = true;
    }
    if("c".equals(_variable)) {
      _model.c = getDouble("c");
      __c_canBeChanged__ = true;
    }
    if("vxobserver".equals(_variable)) {
      _model.vxobserver = getDouble("vxobserver");
      __vxobserver_canBeChanged__ = true;
    }
    if("vyobserver".equals(_variable)) {
      _model.vyobserver = getDouble("vyobserver");
      __vyobserver_canBeChanged__ = true;
    }
    if("vobserver".equals(_variable)) {
      _model.vobserver = getDouble("vobserver");
      __vobserver_canBeChanged__ = true;
    }
    if("count".equals(_variable)) {
      _model.count = getInt("count");
      __count_canBeChanged__ = true;
    }
    if("text".equals(_variable)) {
      _model.text = getString("text");
      __text_canBeChanged__ = true;
    }
    if("tEmitted".equals(_variable)) {
      // The emission times are copied with the same length clipping as xs. Only the first n of
      // them are drawn, since n sets the number of ticks.
      double[] array = (double[]) getValue("tEmitted").getObject();
      int n = array.length;
      if (n>_model.tEmitted.length) n = _model.tEmitted.length;
      for(int i=0;i<n;i++) {
        _model.tEmitted[i] = array[i];
      }
      __tEmitted_canBeChanged__ = true;
    }
    if("tDetected".equals(_variable)) {
      double[] array = (double[]) getValue("tDetected").getObject();
      int n = array.length;
      if (n>_model.tDetected.length) n = _model.tDetected.length;
      for(int i=0;i<n;i++) {
        _model.tDetected[i] = array[i];
      }
      __tDetected_canBeChanged__ = true;
    }
    if("show".equals(_variable)) {
      _model.show = getBoolean("show");
      __show_canBeChanged__ = true;
    }
    if("observershow".equals(_variable)) {
      _model.observershow = getBoolean("observershow");
      __observershow_canBeChanged__ = true;
    }
    if("frequencyemitted".equals(_variable)) {
      _model.frequencyemitted = getDouble("frequencyemitted");
      __frequencyemitted_canBeChanged__ = true;
    }
    if("frequencydetected".equals(_variable)) {
      _model.frequencydetected = getDouble("frequencydetected");
      __frequencydetected_canBeChanged__ = true;
    }
    if("number".equals(_variable)) {
      _model.number = getInt("number");
      __number_canBeChanged__ = true;
    }
    if("A1".equals(_variable)) {
      _model.A1 = getDouble("A1");
      __A1_canBeChanged__ = true;
    }
    if("omega".equals(_variable)) {
      _model.omega = getDouble("omega");
      __omega_canBeChanged__ = true;
    }
    if("xscalar".equals(_variable)) {
      _model.xscalar = getDouble("xscalar");
      __xscalar_canBeChanged__ = true;
    }
    if("yscalar".equals(_variable)) {
      _model.yscalar = getDouble("yscalar");
      __yscalar_canBeChanged__ = true;
    }
    if("i".equals(_variable)) {
      _model.i = getInt("i");
      __i_canBeChanged__ = true;
    }
    if("j".equals(_variable)) {
      _model.j = getInt("j");
      __j_canBeChanged__ = true;
    }
    if("lambda".equals(_variable)) {
      _model.lambda = getDouble("lambda");
      __lambda_canBeChanged__ = true;
    }
    if("k".equals(_variable)) {
      _model.k = getDouble("k");
      __k_canBeChanged__ = true;
    }
    if("d".equals(_variable)) {
      // Two-dimensional arrays are copied row by row, clipping both the row count and each row's
      // length to the model's. A 4×6 view array copied into a 3×5 model writes a 3×5 block. A view
      // row shorter than the model's leaves the tail of that model row unchanged.
      double[][] array = (double[][]) getValue("d").getObject();
      int n = array.length;
      if (n>_model.d.length) n = _model.d.length;
      for(int i=0;i<n;i++) {
        int m = array[i].length;
        if (m>_model.d[i].length) m = _model.d[i].length;
        for(int j=0;j<m;j++) {
          _model.d[i][j] = array[i][j];
        }
      }
      __d_canBeChanged__ = true;
    }
    if("sum".equals(_variable)) {
      // sum is the grid the scalar field plots as its z values. It is copied with the same row and
      // column clipping as d.
      double[][] array = (double[][]) getValue("sum").getObject();
      int n = array.length;
      if (n>_model.sum.length) n = _model.sum.length;
      for(int i=0;i<n;i++) {
        int m = array[i].length;
        if (m>_model.sum[i].length) m = _model.sum[i].length;
        for(int j=0;j<m;j++) {
          _model.sum[i][j] = array[i][j];
        }
      }
      __sum_canBeChanged__ = true;
    }
    if("typeofplot".equals(_variable)) {
      // typeofplot and colormode are read as ints. They are linked to the scalar field's plotType
      // and colormode properties.
      _model.typeofplot = getInt("typeofplot");
      __typeofplot_canBeChanged__ = true;
    }
    if("colormode".equals(_variable)) {
      _model.colormode = getInt("colormode");
      __colormode_canBeChanged__ = true;
    }
  }

  /**
   * Sends model values out to the view. Each variable is sent only while its flag is true. A
   * variable passed to blockVariable therefore keeps its view value until read(String) for that
   * name, or reset(), sets the flag again.
   */
  public void propagateValues() {
    // The playing and paused states are sent on every call, with no flag. _isPaused is the
    // variable of startButton, so that button follows the simulation's paused state.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if(__range_canBeChanged__) {
      setValue("range",_model.range);
    }
    if(__xmin_canBeChanged__) {
      setValue("xmin",_model.xmin);
    }
    if(__xmax_canBeChanged__) {
      setValue("xmax",_model.xmax);
    }
    if(__ymin_canBeChanged__) {
      setValue("ymin",_model.ymin);
    }
    if(__ymax_canBeChanged__) {
      setValue("ymax",_model.ymax);
    }
    if(__t_canBeChanged__) {
      setValue("t",_model.t);
    }
    if(__dt_canBeChanged__) {
      setValue("dt",_model.dt);
    }
    if(__size_canBeChanged__) {
      setValue("size",_model.size);
    }
    if(__size2_canBeChanged__) {
      setValue("size2",_model.size2);
    }
    if(__stroke_canBeChanged__) {
      setValue("stroke",_model.stroke);
    }
    if(__pi_canBeChanged__) {
      setValue("pi",_model.pi);
    }
    if(__x_canBeChanged__) {
      setValue("x",_model.x);
    }
    if(__y_canBeChanged__) {
      setValue("y",_model.y);
    }
    if(__vx_canBeChanged__) {
      setValue("vx",_model.vx);
    }
    if(__vy_canBeChanged__) {
      setValue("vy",_model.vy);
    }
    if(__vs_canBeChanged__) {
      setValue("vs",_model.vs);
    }
    if(__n_canBeChanged__) {
      setValue("n",_model.n);
    }
    if(__xs_canBeChanged__) {
      // Arrays and matrices such as xs, ys, d and sum go through the same flag check as the
      // scalars, so blocking one of them stops the whole array from being sent.
      setValue("xs",_model.xs);
    }
    if(__ys_canBeChanged__) {
      setValue("ys",_model.ys);
    }
    if(__D_canBeChanged__) {
      setValue("D",_model.D);
    }
    if(__v0_canBeChanged__) {
      setValue("v0",_model.v0);
    }
    if(__vd_canBeChanged__) {
      setValue("vd",_model.vd);
    }
    if(__mx_canBeChanged__) {
      setValue("mx",_model.mx);
    }
    if(__my_canBeChanged__) {
      setValue("my",_model.my);
    }
    if(__press_canBeChanged__) {
      setValue("press",_model.press);
    }
    if(__T_canBeChanged__) {
      setValue("T",_model.T);
    }
    if(__l_play_canBeChanged__) {
      setValue("l_play",_model.l_play);
    }
    if(__l_pause_canBeChanged__) {
      setValue("l_pause",_model.l_pause);
    }
    if(__l_reset_canBeChanged__) {
      setValue("l_reset",_model.l_reset);
    }
    if(__l_init_canBeChanged__) {
      setValue("l_init",_model.l_init);
    }
    if(__label_canBeChanged__) {
      setValue("label",_model.label);
    }
    if(__l_step_canBeChanged__) {
      setValue("l_step",_model.l_step);
    }
    if(__xe_canBeChanged__) {
      setValue("xe",_model.xe);
    }
    if(__ye_canBeChanged__) {
      setValue("ye",_model.ye);
    }
    if(__sizee_canBeChanged__) {
      setValue("sizee",_model.sizee);
    }
    if(__eid_canBeChanged__) {
      setValue("eid",_model.eid);
    }
    if(__sound_canBeChanged__) {
      setValue("sound",_model.sound);
    }
    if(__ts_canBeChanged__) {
      setValue("ts",_model.ts);
    }
    if(__re_canBeChanged__) {
      setValue("re",_model.re);
    }
    if(__c_canBeChanged__) {
      setValue("c",_model.c);
    }
    if(__vxobserver_canBeChanged__) {
      setValue("vxobserver",_model.vxobserver);
    }
    if(__vyobserver_canBeChanged__) {
      setValue("vyobserver",_model.vyobserver);
    }
    if(__vobserver_canBeChanged__) {
      setValue("vobserver",_model.vobserver);
    }
    if(__count_canBeChanged__) {
      setValue("count",_model.count);
    }
    if(__text_canBeChanged__) {
      setValue("text",_model.text);
    }
    if(__tEmitted_canBeChanged__) {
      setValue("tEmitted",_model.tEmitted);
    }
    if(__tDetected_canBeChanged__) {
      setValue("tDetected",_model.tDetected);
    }
    if(__show_canBeChanged__) {
      setValue("show",_model.show);
    }
    if(__observershow_canBeChanged__) {
      setValue("observershow",_model.observershow);
    }
    if(__frequencyemitted_canBeChanged__) {
      setValue("frequencyemitted",_model.frequencyemitted);
    }
    if(__frequencydetected_canBeChanged__) {
      setValue("frequencydetected",_model.frequencydetected);
    }
    if(__number_canBeChanged__) {
      setValue("number",_model.number);
    }
    if(__A1_canBeChanged__) {
      setValue("A1",_model.A1);
    }
    if(__omega_canBeChanged__) {
      setValue("omega",_model.omega);
    }
    if(__xscalar_canBeChanged__) {
      setValue("xscalar",_model.xscalar);
    }
    if(__yscalar_canBeChanged__) {
      setValue("yscalar",_model.yscalar);
    }
    if(__i_canBeChanged__) {
      setValue("i",_model.i);
    }
    if(__j_canBeChanged__) {
      setValue("j",_model.j);
    }
    if(__lambda_canBeChanged__) {
      setValue("lambda",_model.lambda);
    }
    if(__k_canBeChanged__) {
      setValue("k",_model.k);
    }
    if(__d_canBeChanged__) {
      setValue("d",_model.d);
    }
    if(__sum_canBeChanged__) {
      setValue("sum",_model.sum);
    }
    if(__typeofplot_canBeChanged__) {
      setValue("typeofplot",_model.typeofplot);
    }
    if(__colormode_canBeChanged__) {
      setValue("colormode",_model.colormode);
    }
  }

  /**
   * Clears the flag of one named variable, so propagateValues stops sending the model value for
   * it. The flag stays false until read(String) with the same name or reset(). Names match
   * case-sensitively, an unknown name does nothing, and blocking is per name: blocking xs leaves
   * ys and D flowing.
   */
  public void blockVariable(String name) {
    if("range".equals(name)) {
      __range_canBeChanged__ = false;
    }
    if("xmin".equals(name)) {
      __xmin_canBeChanged__ = false;
    }
    if("xmax".equals(name)) {
      __xmax_canBeChanged__ = false;
    }
    if("ymin".equals(name)) {
      __ymin_canBeChanged__ = false;
    }
    if("ymax".equals(name)) {
      __ymax_canBeChanged__ = false;
    }
    if("t".equals(name)) {
      __t_canBeChanged__ = false;
    }
    if("dt".equals(name)) {
      __dt_canBeChanged__ = false;
    }
    if("size".equals(name)) {
      __size_canBeChanged__ = false;
    }
    if("size2".equals(name)) {
      __size2_canBeChanged__ = false;
    }
    if("stroke".equals(name)) {
      __stroke_canBeChanged__ = false;
    }
    if("pi".equals(name)) {
      __pi_canBeChanged__ = false;
    }
    if("x".equals(name)) {
      __x_canBeChanged__ = false;
    }
    if("y".equals(name)) {
      __y_canBeChanged__ = false;
    }
    if("vx".equals(name)) {
      __vx_canBeChanged__ = false;
    }
    if("vy".equals(name)) {
      __vy_canBeChanged__ = false;
    }
    if("vs".equals(name)) {
      __vs_canBeChanged__ = false;
    }
    if("n".equals(name)) {
      __n_canBeChanged__ = false;
    }
    if("xs".equals(name)) {
      __xs_canBeChanged__ = false;
    }
    if("ys".equals(name)) {
      __ys_canBeChanged__ = false;
    }
    if("D".equals(name)) {
      __D_canBeChanged__ = false;
    }
    if("v0".equals(name)) {
      __v0_canBeChanged__ = false;
    }
    if("vd".equals(name)) {
      __vd_canBeChanged__ = false;
    }
    if("mx".equals(name)) {
      __mx_canBeChanged__ = false;
    }
    if("my".equals(name)) {
      __my_canBeChanged__ = false;
    }
    if("press".equals(name)) {
      __press_canBeChanged__ = false;
    }
    if("T".equals(name)) {
      __T_canBeChanged__ = false;
    }
    if("l_play".equals(name)) {
      __l_play_canBeChanged__ = false;
    }
    if("l_pause".equals(name)) {
      __l_pause_canBeChanged__ = false;
    }
    if("l_reset".equals(name)) {
      __l_reset_canBeChanged__ = false;
    }
    if("l_init".equals(name)) {
      __l_init_canBeChanged__ = false;
    }
    if("label".equals(name)) {
      __label_canBeChanged__ = false;
    }
    if("l_step".equals(name)) {
      __l_step_canBeChanged__ = false;
    }
    if("xe".equals(name)) {
      __xe_canBeChanged__ = false;
    }
    if("ye".equals(name)) {
      __ye_canBeChanged__ = false;
    }
    if("sizee".equals(name)) {
      __sizee_canBeChanged__ = false;
    }
    if("eid".equals(name)) {
      __eid_canBeChanged__ = false;
    }
    if("sound".equals(name)) {
      __sound_canBeChanged__ = false;
    }
    if("ts".equals(name)) {
      __ts_canBeChanged__ = false;
    }
    if("re".equals(name)) {
      __re_canBeChanged__ = false;
    }
    if("c".equals(name)) {
      __c_canBeChanged__ = false;
    }
    if("vxobserver".equals(name)) {
      __vxobserver_canBeChanged__ = false;
    }
    if("vyobserver".equals(name)) {
      __vyobserver_canBeChanged__ = false;
    }
    if("vobserver".equals(name)) {
      __vobserver_canBeChanged__ = false;
    }
    if("count".equals(name)) {
      __count_canBeChanged__ = false;
    }
    if("text".equals(name)) {
      __text_canBeChanged__ = false;
    }
    if("tEmitted".equals(name)) {
      __tEmitted_canBeChanged__ = false;
    }
    if("tDetected".equals(name)) {
      __tDetected_canBeChanged__ = false;
    }
    if("show".equals(name)) {
      __show_canBeChanged__ = false;
    }
    if("observershow".equals(name)) {
      __observershow_canBeChanged__ = false;
    }
    if("frequencyemitted".equals(name)) {
      __frequencyemitted_canBeChanged__ = false;
    }
    if("frequencydetected".equals(name)) {
      __frequencydetected_canBeChanged__ = false;
    }
    if("number".equals(name)) {
      __number_canBeChanged__ = false;
    }
    if("A1".equals(name)) {
      __A1_canBeChanged__ = false;
    }
    if("omega".equals(name)) {
      __omega_canBeChanged__ = false;
    }
    if("xscalar".equals(name)) {
      __xscalar_canBeChanged__ = false;
    }
    if("yscalar".equals(name)) {
      __yscalar_canBeChanged__ = false;
    }
    if("i".equals(name)) {
      __i_canBeChanged__ = false;
    }
    if("j".equals(name)) {
      __j_canBeChanged__ = false;
    }
    if("lambda".equals(name)) {
      __lambda_canBeChanged__ = false;
    }
    if("k".equals(name)) {
      __k_canBeChanged__ = false;
    }
    if("d".equals(name)) {
      __d_canBeChanged__ = false;
    }
    if("sum".equals(name)) {
      __sum_canBeChanged__ = false;
    }
    if("typeofplot".equals(name)) {
      __typeofplot_canBeChanged__ = false;
    }
    if("colormode".equals(name)) {
      __colormode_canBeChanged__ = false;
    }
  }

// --------------------------
// Creates the EJS elements
// --------------------------

  private void createControl() {
    // Adds every element in order, each naming as its parent an element added earlier in the
    // chain. This method continues into createControl50 and then createControl100, so all three
    // run one after another on the same thread. First comes a frame that is never shown:
    // invisible, green, 100 by 100, with waitForReset set. No public handle is kept for it.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Main window with a border layout. DrawingPanel goes in its center, Bottom in the south and
    // the hidden panel2 in the west. From this element on, every element carries the same
    // _ejs_SecondAction_ value, updateAfterModelAction().
    Frame = (Component) addElement(new ControlFrame(),"Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("waitForReset","true")
      .setProperty("title","Doppler Effect Model")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","2,14")
      .setProperty("size","701,500")
      .getObject();
    // Scene plot with autoscale off, so its axes stay fixed to xmin..xmax and ymin..ymax, and
    // square set for equal scales in x and y. Its x and y properties are linked to mx and my. Its
    // action and drag action name model methods, and its message shows the text variable.
    DrawingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true")
      .setProperty("x","mx")
      .setProperty("y","my")
      .setProperty("dragaction","_model._method_for_DrawingPanel_dragaction()")
      .setProperty("action","_model._method_for_DrawingPanel_action()")
      .setProperty("title","Doppler Effect Model in 1 Dimension")
      .setProperty("titleX","x coordinates")
      .setProperty("titleY","y coordinates")
      .setProperty("TRmessage","%text%")
      .getObject();
    // Scalar field plotting the sum grid over the same x and y ranges as the scene, with its plot
    // type and color mode taken from typeofplot and colormode. Its z range is set to -2.0..2.0,
    // with autoscaleZ and symmetricZ also on. It starts hidden.
    scalarField = (Plot2DWrapper) addElement(new ControlScalarField(),"scalarField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("z","sum")
      .setProperty("autoscaleZ","true")
      .setProperty("minimumZ","-2.0")
      .setProperty("maximumZ","2.0")
      .setProperty("symmetricZ","true")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("plotType","typeofplot")
      .setProperty("visible","false")
      .setProperty("colormode","colormode")
      .setProperty("showgrid","false")
      .getObject();
    // Red source marker at (x, y). With pixelSize on, its 10 by 10 size is measured in screen
    // pixels, so the marker looks the same whatever the axis ranges are.
    source2 = (ElementShape) addElement(new ControlShape2D(),"source2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizeX","10")
      .setProperty("sizeY","10")
      .setProperty("pixelSize","true")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED")
      .getObject();
    // Magenta arrow starting at the source point, with components (vx, vy). For vx = 30 and vy = 0
    // its tip sits 30 units to the right of (x, y). Its visibility comes from a model method, and
    // dragging it calls another model method.
    velocity2 = (ElementArrow) addElement(new ControlArrow2D(),"velocity2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizeX","vx")
      .setProperty("sizeY","vy")
      .setProperty("visible","%_model._method_for_velocity2_visible()%")
      .setProperty("resizesGroup","false")
      .setProperty("dragAction","_model._method_for_velocity2_dragAction()")
      .setProperty("style","ARROW")
      .setProperty("lineColor","MAGENTA")
      .setProperty("fillColor","MAGENTA")
      .getObject();
    // Unfilled magenta 20-pixel shape drawn on the source, since fillColor is null.
    // enabledPosition is false, so it cannot be dragged. Its visibility comes from a model method.
    velocity3 = (ElementShape) addElement(new ControlShape2D(),"velocity3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizeX","20")
      .setProperty("sizeY","20")
      .setProperty("pixelSize","true")
      .setProperty("visible","%_model._method_for_velocity3_visible()%")
      .setProperty("enabledPosition","false")
      .setProperty("lineColor","MAGENTA")
      .setProperty("fillColor","null")
      .getObject();
    // Green observer square at (xe, ye), shown only while observershow is true. enabledPosition is
    // true, so the user can drag it to a new position.
    observer2 = (ElementShape) addElement(new ControlShape2D(),"observer2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xe")
      .setProperty("y","ye")
      .setProperty("sizeX","10")
      .setProperty("sizeY","10")
      .setProperty("pixelSize","true")
      .setProperty("visible","observershow")
      .setProperty("enabledPosition","true")
      .setProperty("style","RECTANGLE")
      .setProperty("lineColor","0,128,0,255")
      .setProperty("fillColor","0,128,0,255")
      .getObject();
    // Image loaded from ./doppler/ear.gif, placed at the same point as observer2 and sharing its
    // visibility and draggable position. trueSize is set, alongside a size of 10 by 10.
    image = (ElementImage) addElement(new ControlImage2D(),"image")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xe")
      .setProperty("y","ye")
      .setProperty("trueSize","true")
      .setProperty("sizeX","10")
      .setProperty("sizeY","10")
      .setProperty("visible","observershow")
      .setProperty("enabledPosition","true")
      .setProperty("imageFile","./doppler/ear.gif")
      .getObject();
    // One blue, unfilled ellipse per wave, n in all. Element i is placed at (xs[i], ys[i]) with
    // both width and height D[i], so each one is a circle. For example, xs[0] = 2, ys[0] = 0 and
    // D[0] = 6 draw a circle at (2, 0) that is 6 units across. The circles cannot be dragged.
    wavesfront = (Set) addElement(new ControlShapeSet2D(),"wavesfront")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("numberOfElements","n")
      .setProperty("x","xs")
      .setProperty("y","ys")
      .setProperty("sizeX","D")
      .setProperty("sizeY","D")
      .setProperty("enabledPosition","false")
      .setProperty("style","ELLIPSE")
      .setProperty("lineColor","BLUE")
      .setProperty("drawingFill","null")
      .getObject();
    // Dark blue unfilled ellipse whose position, size and visibility all come from model methods
    // rather than from plain variables. It cannot be dragged.
    wavemeetingobserver2 = (ElementShape) addElement(new ControlShape2D(),"wavemeetingobserver2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_wavemeetingobserver2_x()%")
      .setProperty("y","%_model._method_for_wavemeetingobserver2_y()%")
      .setProperty("sizeX","%_model._method_for_wavemeetingobserver2_sizeX()%")
      .setProperty("sizeY","%_model._method_for_wavemeetingobserver2_sizeY()%")
      .setProperty("visible","%_model._method_for_wavemeetingobserver2_visible()%")
      .setProperty("enabledPosition","false")
      .setProperty("style","ELLIPSE")
      .setProperty("lineColor","0,0,150,255")
      .setProperty("fillColor","null")
      .getObject();
    // South area with a lowered etched border, stacking three rows vertically: panel4 with the
    // time plot, control2 with the source and observer controls, and Buttons with the shared
    // settings and run buttons.
    Bottom = (JPanel) addElement(new ControlPanel(),"Bottom")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","VBOX")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // Row holding the emission and detection plot together with the count and frequency bars. It
    // is visible only while show is true, and its size is set to 0,100.
    panel4 = (JPanel) addElement(new ControlPanel(),"panel4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Bottom")
      .setProperty("layout","HBOX")
      .setProperty("visible","show")
      .setProperty("size","0,100")
      .getObject();
    // Time-line plot that autoscales both axes, with the minimum x given as 0. It uses the
    // CARTESIAN2 axes type and no major ticks on y.
    plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel4")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("minimumX","0")
      .setProperty("title","Emissions and detections")
      .setProperty("axesType","CARTESIAN2")
      .setProperty("titleX","time t (s)")
      .setProperty("majorTicksY","false")
      .setProperty("tooltip","Times at which emissions and detections happen")
      .getObject();
    // Red upward tick for each emission. Element i starts at (tEmitted[i], 0) with size (0, 1), so
    // an emission at t = 3.5 draws a vertical line from (3.5, 0) to (3.5, 1). The number of ticks
    // is n.
    tEmitted = (Set) addElement(new ControlSegmentSet2D(),"tEmitted")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("numberOfElements","n")
      .setProperty("x","tEmitted")
      .setProperty("y","0")
      .setProperty("sizeX","0")
      .setProperty("sizeY","1")
      .setProperty("lineColor","RED")
      .setProperty("lineWidth","3")
      .getObject();
    // Green downward ticks for detections, flipped by sizeY -1, so a detection at 4.2 spans (4.2,
    // 0) to (4.2, -1). Emissions and detections therefore sit on opposite sides of the time axis.
    // Visibility comes from a model method.
    tDetected = (Set) addElement(new ControlSegmentSet2D(),"tDetected")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("numberOfElements","n")
      .setProperty("x","tDetected")
      .setProperty("y","0")
      .setProperty("sizeX","0")
      .setProperty("sizeY","-1")
      .setProperty("visible","%_model._method_for_tDetected_visible()%")
      .setProperty("lineColor","0,128,0,255")
      .setProperty("lineWidth","3")
      .getObject();
    // Black arrow along the time axis from 0 to the current t, marking the present moment against
    // the emission and detection ticks.
    t2 = (ElementArrow) addElement(new ControlArrow2D(),"t2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizeX","t")
      .setProperty("sizeY","0")
      .setProperty("style","ARROW")
      .setProperty("lineColor","BLACK")
      .setProperty("fillColor","BLACK")
      .getObject();
    // Vertical stack placed in the north of panel4. It holds panel8 with the emission bars and
    // panel7 with the detection bars.
    panel5 = (JPanel) addElement(new ControlPanel(),"panel5")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","panel4")
      .setProperty("layout","VBOX")
      .getObject();
    panel8 = (JPanel) addElement(new ControlPanel(),"panel8")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel5")
      .setProperty("layout","HBOX")
      .getObject();
    // Red bar showing count, from 0 to a maximum given by a model method and formatted with the
    // pattern " 00 ".
    count = (JProgressBarDouble) addElement(new ControlBar(),"count")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel8")
      .setProperty("variable","count")
      .setProperty("minimum","0.0")
      .setProperty("maximum","%_model._method_for_count_maximum()%")
      .setProperty("format"," 00 ")
      .setProperty("background","RED")
      .setProperty("tooltip","count number of waves emitted= 00 ")
      .getObject();
    // Red bar for frequencyemitted on a fixed scale of 0 to 100. The format puts the number, to
    // two decimals, inside the f = ... Hz text.
    femitted = (JProgressBarDouble) addElement(new ControlBar(),"femitted")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel8")
      .setProperty("variable","frequencyemitted")
      .setProperty("minimum","0.0")
      .setProperty("maximum","100")
      .setProperty("format"," f = 0.00 Hz")
      .setProperty("background","RED")
      .setProperty("tooltip","frequency of waves emitted= 00 ")
      .getObject();
    panel7 = (JPanel) addElement(new ControlPanel(),"panel7")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel5")
      .setProperty("layout","HBOX")
      .getObject();
    // Green bar showing eid, with its maximum given by a model method as for count.
    eid = (JProgressBarDouble) addElement(new ControlBar(),"eid")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel7")
      .setProperty("variable","eid")
      .setProperty("minimum","0.0")
      .setProperty("maximum","%_model._method_for_eid_maximum()%")
      .setProperty("format"," 00 ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","count number of waves detected= 00 ")
      .getObject();
    // Green bar for frequencydetected on the same fixed 0 to 100 scale. Its tooltip gives f' = f(c
    // + vobserver)/(c − vsource) when approaching. With f = 10, c = 340, vobserver = 0 and vsource
    // = 40, that gives 10 × 340/300 ≈ 11.33 Hz.
    fdetected = (JProgressBarDouble) addElement(new ControlBar(),"fdetected")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel7")
      .setProperty("variable","frequencydetected")
      .setProperty("minimum","0.0")
      .setProperty("maximum","100")
      .setProperty("format"," fprime = 0.00 Hz")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","perceived frequency of waves detected when towards fprime = f ( c+ vobserver)/(c-vsource) and away fprime = f ( c- vobserver)/(c+vsource) ")
      .getObject();
    panel3 = (JPanel) addElement(new ControlPanel(),"panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel7")
      .setProperty("layout","HBOX")
      .getObject();
    // Sound check box bound to sound, showing the SoundOff image when cleared and the SoundOn
    // image when selected.
    checkBox = (JCheckBox) addElement(new ControlCheckBox(),"checkBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel3")
      .setProperty("variable","sound")
      .setProperty("image","./doppler/SoundOff.gif")
      .setProperty("selectedimage","./doppler/SoundOn.gif")
      .getObject();
    // Row of controls with the source groups in panel, followed by the observer groups in Cursors.
    control2 = (JPanel) addElement(new ControlPanel(),"control2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Bottom")
      .setProperty("layout","HBOX")
      .getObject();
    panel = (JPanel) addElement(new ControlPanel(),"panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","control2")
      .setProperty("layout","HBOX")
      .getObject();
    // Source x group: a labelled number field above a slider, both bound to x, the same variable
    // that places source2.
    xs = (JPanel) addElement(new ControlPanel(),"xs")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel")
      .setProperty("layout","HBOX")
      .getObject();
    panel622223 = (JPanel) addElement(new ControlPanel(),"panel622223")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","xs")
      .setProperty("layout","VBOX")
      .getObject();
    panel5222223 = (JPanel) addElement(new ControlPanel(),"panel5222223")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel622223")
      .setProperty("layout","HBOX")
      .getObject();
    label322223 = (JLabel) addElement(new ControlLabel(),"label322223")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel5222223")
      .setProperty("text"," xs = ")
      .setProperty("background","RED")
      .setProperty("tooltip","x cordinate of Source")
      .getObject();
    // Text field named v3 that edits the variable x. Element names here do not follow the
    // variables they edit, so check the variable property rather than the name.
    v3 = (JTextField) addElement(new ControlParsedNumberField(),"v3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel5222223")
      .setProperty("variable","x")
      .setProperty("format","0.0")
      .setProperty("tooltip","x cordinate of Source")
      .getObject();
    label2222223 = (JLabel) addElement(new ControlLabel(),"label2222223")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel5222223")
      .setProperty("text"," m ")
      .setProperty("background","RED")
      .setProperty("tooltip","metre")
      .getObject();
    // Slider bound to x over xmin..xmax. Its drag action and its action name two separate model
    // methods.
    xsource2 = (JSliderDouble) addElement(new ControlSlider(),"xsource2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel622223")
      .setProperty("variable","x")
      .setProperty("minimum","xmin")
      .setProperty("maximum","xmax")
      .setProperty("dragaction","_model._method_for_xsource2_dragaction()")
      .setProperty("action","_model._method_for_xsource2_action()")
      .setProperty("background","RED")
      .setProperty("tooltip","x cordinate of Source")
      .getObject();
    // Source y group, hidden from the start. Its field v32 is not editable and its slider
    // dt2222232 is disabled, and both are bound to ysource.
    ys = (JPanel) addElement(new ControlPanel(),"ys")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel")
      .setProperty("layout","HBOX")
      .setProperty("visible","false")
      .getObject();
    panel6222232 = (JPanel) addElement(new ControlPanel(),"panel6222232")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ys")
      .setProperty("layout","VBOX")
      .getObject();
    panel52222232 = (JPanel) addElement(new ControlPanel(),"panel52222232")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel6222232")
      .setProperty("layout","HBOX")
      .getObject();
    label3222232 = (JLabel) addElement(new ControlLabel(),"label3222232")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel52222232")
      .setProperty("text"," ys = ")
      .setProperty("background","RED")
      .setProperty("tooltip","y cordinate of Source")
      .getObject();
    v32 = (JTextField) addElement(new ControlParsedNumberField(),"v32")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel52222232")
      .setProperty("variable","ysource")
      .setProperty("format","0.0")
      .setProperty("editable","false")
      .setProperty("tooltip","y cordinate of Source")
      .getObject();
    label22222232 = (JLabel) addElement(new ControlLabel(),"label22222232")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel52222232")
      .setProperty("text"," m ")
      .setProperty("background","RED")
      .setProperty("tooltip","metre")
      .getObject();
    // Disabled slider over ymin..ymax bound to ysource. The user cannot move it, so it only
    // displays the value.
    dt2222232 = (JSliderDouble) addElement(new ControlSlider(),"dt2222232")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel6222232")
      .setProperty("variable","ysource")
      .setProperty("minimum","ymin")
      .setProperty("maximum","ymax")
      .setProperty("orientation","HORIZONTAL")
      .setProperty("enabled","false")
      .setProperty("background","RED")
      .setProperty("tooltip","y cordinate of Source")
      .getObject();
    // Source velocity group: the field v and the slider vsource2, both bound to vx.
    v2 = (JPanel) addElement(new ControlPanel(),"v2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel")
      .setProperty("layout","HBOX")
      .getObject();
    panel62222 = (JPanel) addElement(new ControlPanel(),"panel62222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","v2")
      .setProperty("layout","VBOX")
      .getObject();
    panel522222 = (JPanel) addElement(new ControlPanel(),"panel522222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel62222")
      .setProperty("layout","HBOX")
      .getObject();
    label32222 = (JLabel) addElement(new ControlLabel(),"label32222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel522222")
      .setProperty("text"," v = ")
      .setProperty("background","RED")
      .setProperty("tooltip","Source velocity")
      .getObject();
    // Field named v that edits vx. An edit also triggers a model method through its action.
    v = (JTextField) addElement(new ControlParsedNumberField(),"v")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel522222")
      .setProperty("variable","vx")
      .setProperty("format","0.0")
      .setProperty("action","_model._method_for_v_action()")
      .setProperty("tooltip","Source velocity")
      .getObject();
    label222222 = (JLabel) addElement(new ControlLabel(),"label222222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel522222")
      .setProperty("text"," m/s ")
      .setProperty("background","RED")
      .setProperty("tooltip","metre per second")
      .getObject();
    // Source velocity slider on vx. Its maximum follows c, so with c = 340 it reaches 340, and its
    // minimum comes from a model method.
    vsource2 = (JSliderDouble) addElement(new ControlSlider(),"vsource2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel62222")
      .setProperty("variable","vx")
      .setProperty("minimum","%_model._method_for_vsource2_minimum()%")
      .setProperty("maximum","c")
      .setProperty("action","_model._method_for_vsource2_action()")
      .setProperty("background","RED")
      .setProperty("tooltip","Source velocity")
      .getObject();
    // The build continues in createControl50, which picks up with the hidden source vy group.
    createControl50();
  }

  /**
   * Second part of the build: the hidden source vy group, the observer group Cursors and the start
   * of the Buttons row. It ends by calling createControl100.
   */
  private void createControl50() {
    // Group for a source y velocity, hidden from the start like the ys group.
    vsy = (JPanel) addElement(new ControlPanel(),"vsy")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel")
      .setProperty("layout","HBOX")
      .setProperty("visible","false")
      .getObject();
    panel622224 = (JPanel) addElement(new ControlPanel(),"panel622224")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","vsy")
      .setProperty("layout","VBOX")
      .getObject();
    panel5222224 = (JPanel) addElement(new ControlPanel(),"panel5222224")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel622224")
      .setProperty("layout","HBOX")
      .getObject();
    label322224 = (JLabel) addElement(new ControlLabel(),"label322224")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel5222224")
      .setProperty("text"," vy = ")
      .setProperty("background","RED")
      .setProperty("tooltip","y direction of Source velocity")
      .getObject();
    // Non-editable field whose variable property is the literal 0 rather than a variable name. The
    // number it shows is therefore that constant.
    v4 = (JTextField) addElement(new ControlParsedNumberField(),"v4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel5222224")
      .setProperty("variable","0")
      .setProperty("format","0.0")
      .setProperty("editable","false")
      .setProperty("tooltip","y direction of Source velocity")
      .getObject();
    label2222224 = (JLabel) addElement(new ControlLabel(),"label2222224")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel5222224")
      .setProperty("text"," m/s ")
      .setProperty("background","RED")
      .setProperty("tooltip","metre per second")
      .getObject();
    // Disabled slider bound to vys. Its maximum is c, its minimum comes from a model method, and
    // its drag action names a model method.
    dt222224 = (JSliderDouble) addElement(new ControlSlider(),"dt222224")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel622224")
      .setProperty("variable","vys")
      .setProperty("minimum","%_model._method_for_dt222224_minimum()%")
      .setProperty("maximum","c")
      .setProperty("orientation","HORIZONTAL")
      .setProperty("enabled","false")
      .setProperty("dragaction","_model._method_for_dt222224_dragaction()")
      .setProperty("background","RED")
      .setProperty("tooltip","Source velocity")
      .getObject();
    // Observer controls: a check box followed by the x position group, the hidden y group, the x
    // velocity group and the hidden y velocity group.
    Cursors = (JPanel) addElement(new ControlPanel(),"Cursors")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","control2")
      .setProperty("layout","HBOX")
      .getObject();
    // Check box bound to observershow. Clearing it hides observer2, the ear image and the x2 and
    // ux2 groups together, because all of them use observershow as their visibility.
    show2 = (JCheckBox) addElement(new ControlCheckBox(),"show2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Cursors")
      .setProperty("variable","observershow")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","observer")
      .getObject();
    // Observer x group, visible only while observershow is true.
    x2 = (JPanel) addElement(new ControlPanel(),"x2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Cursors")
      .setProperty("layout","HBOX")
      .setProperty("visible","observershow")
      .getObject();
    panel6222222 = (JPanel) addElement(new ControlPanel(),"panel6222222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","x2")
      .setProperty("layout","VBOX")
      .getObject();
    panel52222222 = (JPanel) addElement(new ControlPanel(),"panel52222222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel6222222")
      .setProperty("layout","HBOX")
      .getObject();
    label3222222 = (JLabel) addElement(new ControlLabel(),"label3222222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel52222222")
      .setProperty("text"," x = ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","x coordinate of the detector")
      .getObject();
    // Field named x that edits xe, the observer's x coordinate, the same variable that places
    // observer2 and the ear image.
    x = (JTextField) addElement(new ControlParsedNumberField(),"x")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel52222222")
      .setProperty("variable","xe")
      .setProperty("format","0.0")
      .setProperty("tooltip","x coordinate of the detector")
      .getObject();
    label22222222 = (JLabel) addElement(new ControlLabel(),"label22222222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel52222222")
      .setProperty("text"," m ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","metre")
      .getObject();
    // Slider bound to xe over xmin..xmax. Its drag action and its action name separate model
    // methods.
    xobserver2 = (JSliderDouble) addElement(new ControlSlider(),"xobserver2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel6222222")
      .setProperty("variable","xe")
      .setProperty("minimum","xmin")
      .setProperty("maximum","xmax")
      .setProperty("dragaction","_model._method_for_xobserver2_dragaction()")
      .setProperty("action","_model._method_for_xobserver2_action()")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","x coordinate of the detector")
      .getObject();
    // Observer y group, hidden from the start. Its field and slider are bound to the variable y.
    y2 = (JPanel) addElement(new ControlPanel(),"y2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Cursors")
      .setProperty("layout","HBOX")
      .setProperty("visible","false")
      .getObject();
    panel62222222 = (JPanel) addElement(new ControlPanel(),"panel62222222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","y2")
      .setProperty("layout","VBOX")
      .getObject();
    panel522222222 = (JPanel) addElement(new ControlPanel(),"panel522222222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel62222222")
      .setProperty("layout","HBOX")
      .getObject();
    label32222222 = (JLabel) addElement(new ControlLabel(),"label32222222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel522222222")
      .setProperty("text"," y = ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","y coordinate of the detector")
      .getObject();
    // Field named y bound to the variable y, the same variable that gives the source marker its y
    // position.
    y = (JTextField) addElement(new ControlParsedNumberField(),"y")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel522222222")
      .setProperty("variable","y")
      .setProperty("format","0.0")
      .setProperty("tooltip","y coordinate of the detector")
      .getObject();
    label222222222 = (JLabel) addElement(new ControlLabel(),"label222222222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel522222222")
      .setProperty("text"," m ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","metre")
      .getObject();
    dt22222222 = (JSliderDouble) addElement(new ControlSlider(),"dt22222222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel62222222")
      .setProperty("variable","y")
      .setProperty("minimum","ymin")
      .setProperty("maximum","ymax")
      .setProperty("orientation","HORIZONTAL")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","y coordinate of the detector")
      .getObject();
    // Observer x velocity group, shown only while observershow is true.
    ux2 = (JPanel) addElement(new ControlPanel(),"ux2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Cursors")
      .setProperty("layout","HBOX")
      .setProperty("visible","observershow")
      .getObject();
    panel62222223 = (JPanel) addElement(new ControlPanel(),"panel62222223")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ux2")
      .setProperty("layout","VBOX")
      .getObject();
    panel522222223 = (JPanel) addElement(new ControlPanel(),"panel522222223")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel62222223")
      .setProperty("layout","HBOX")
      .getObject();
    label32222223 = (JLabel) addElement(new ControlLabel(),"label32222223")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel522222223")
      .setProperty("text"," dx/dt = ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","x component of the detector velocity")
      .getObject();
    // Field named ux that edits vxobserver. An edit triggers a model method through its action.
    ux = (JTextField) addElement(new ControlParsedNumberField(),"ux")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel522222223")
      .setProperty("variable","vxobserver")
      .setProperty("format","0.0")
      .setProperty("action","_model._method_for_ux_action()")
      .setProperty("foreground","0,128,0,255")
      .setProperty("tooltip","x component of the detector velocity")
      .getObject();
    label222222223 = (JLabel) addElement(new ControlLabel(),"label222222223")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel522222223")
      .setProperty("text"," m/s ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","metre per second")
      .getObject();
    // Slider on vxobserver. Its maximum follows c and its minimum comes from a model method, like
    // the source velocity slider.
    vobserver2 = (JSliderDouble) addElement(new ControlSlider(),"vobserver2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel62222223")
      .setProperty("variable","vxobserver")
      .setProperty("minimum","%_model._method_for_vobserver2_minimum()%")
      .setProperty("maximum","c")
      .setProperty("action","_model._method_for_vobserver2_action()")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","x component of the detector velocity")
      .getObject();
    // Observer y velocity group, hidden from the start. Its field and slider are bound to uy.
    uy2 = (JPanel) addElement(new ControlPanel(),"uy2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Cursors")
      .setProperty("layout","HBOX")
      .setProperty("visible","false")
      .getObject();
    panel622222232 = (JPanel) addElement(new ControlPanel(),"panel622222232")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","uy2")
      .setProperty("layout","VBOX")
      .getObject();
    panel5222222232 = (JPanel) addElement(new ControlPanel(),"panel5222222232")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel622222232")
      .setProperty("layout","HBOX")
      .getObject();
    label322222232 = (JLabel) addElement(new ControlLabel(),"label322222232")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel5222222232")
      .setProperty("text"," dy/dt = ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","y component of the detector velocity")
      .getObject();
    uy = (JTextField) addElement(new ControlParsedNumberField(),"uy")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel5222222232")
      .setProperty("variable","uy")
      .setProperty("format","0.0")
      .setProperty("action","_model._method_for_uy_action()")
      .setProperty("foreground","0,128,0,255")
      .setProperty("tooltip","y component of the detector velocity")
      .getObject();
    label2222222232 = (JLabel) addElement(new ControlLabel(),"label2222222232")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel5222222232")
      .setProperty("text"," m/s ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","metre per second")
      .getObject();
    dt222222232 = (JSliderDouble) addElement(new ControlSlider(),"dt222222232")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel622222232")
      .setProperty("variable","uy")
      .setProperty("minimum","%_model._method_for_dt222222232_minimum()%")
      .setProperty("maximum","c")
      .setProperty("orientation","HORIZONTAL")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","y component of the detector velocity")
      .getObject();
    // Bottom row with the show check box, the T, c and dt groups, the time bar and the run
    // buttons.
    Buttons = (JPanel) addElement(new ControlPanel(),"Buttons")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Bottom")
      .setProperty("layout","HBOX")
      .getObject();
    // Check box bound to show. It decides whether panel4, with the time plot and the bars, is
    // visible.
    show = (JCheckBox) addElement(new ControlCheckBox(),"show")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("variable","show")
      .setProperty("text","show")
      .getObject();
    T2 = (JPanel) addElement(new ControlPanel(),"T2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("layout","HBOX")
      .getObject();
    panel622222 = (JPanel) addElement(new ControlPanel(),"panel622222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","T2")
      .setProperty("layout","VBOX")
      .getObject();
    panel5222222 = (JPanel) addElement(new ControlPanel(),"panel5222222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel622222")
      .setProperty("layout","HBOX")
      .getObject();
    label322222 = (JLabel) addElement(new ControlLabel(),"label322222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel5222222")
      .setProperty("text"," T = ")
      .setProperty("background","BLUE")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip","Period (in the source system)")
      .getObject();
    // Field editing the period T, shown with two decimals.
    T = (JTextField) addElement(new ControlParsedNumberField(),"T")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel5222222")
      .setProperty("variable","T")
      .setProperty("format","0.00")
      .setProperty("tooltip","Period (in the source system)")
      .getObject();
    label2222222 = (JLabel) addElement(new ControlLabel(),"label2222222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel5222222")
      .setProperty("text"," s ")
      .setProperty("background","BLUE")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip","second")
      .getObject();
    // Period slider on T from 0 to 20. Whether it is enabled comes from a model method, and its
    // drag action names another model method.
    dt222222 = (JSliderDouble) addElement(new ControlSlider(),"dt222222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel622222")
      .setProperty("variable","T")
      .setProperty("minimum","0")
      .setProperty("maximum","20")
      .setProperty("orientation","HORIZONTAL")
      .setProperty("enabled","%_model._method_for_dt222222_enabled()%")
      .setProperty("dragaction","_model._method_for_dt222222_dragaction()")
      .setProperty("background","BLUE")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip","Period (in the source system)")
      .getObject();
    c2 = (JPanel) addElement(new ControlPanel(),"c2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("layout","HBOX")
      .getObject();
    panel6222 = (JPanel) addElement(new ControlPanel(),"panel6222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","c2")
      .setProperty("layout","VBOX")
      .getObject();
    panel52222 = (JPanel) addElement(new ControlPanel(),"panel52222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel6222")
      .setProperty("layout","HBOX")
      .getObject();
    label3222 = (JLabel) addElement(new ControlLabel(),"label3222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel52222")
      .setProperty("text"," c = ")
      .setProperty("background","BLUE")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip","Sound speed")
      .getObject();
    // The build continues in createControl100, starting with the field of the c group.
    createControl100();
  }

  /**
   * Final part of the build: the rest of the c group, the dt group, the time bar, the run buttons
   * and the hidden west column panel2.
   */
  private void createControl100() {
    // Text field named c that edits v0, not c, shown with the format 000.0. An edit triggers a
    // model method through its action.
    c = (JTextField) addElement(new ControlParsedNumberField(),"c")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel52222")
      .setProperty("variable","v0")
      .setProperty("format","000.0")
      .setProperty("action","_model._method_for_c_action()")
      .setProperty("tooltip","Sound speed")
      .getObject();
    label22222 = (JLabel) addElement(new ControlLabel(),"label22222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel52222")
      .setProperty("text"," m/s ")
      .setProperty("background","BLUE")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip","metre per second")
      .getObject();
    // Slider on v0 from 0 to 340. The minimum is written as 00, which gives the same value as 0.
    // Its drag action names a model method.
    dt2222 = (JSliderDouble) addElement(new ControlSlider(),"dt2222")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel6222")
      .setProperty("variable","v0")
      .setProperty("minimum","00")
      .setProperty("maximum","340")
      .setProperty("orientation","HORIZONTAL")
      .setProperty("dragaction","_model._method_for_dt2222_dragaction()")
      .setProperty("background","BLUE")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip","Sound speed")
      .getObject();
    dt3 = (JPanel) addElement(new ControlPanel(),"dt3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("layout","HBOX")
      .getObject();
    panel6 = (JPanel) addElement(new ControlPanel(),"panel6")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","dt3")
      .setProperty("layout","VBOX")
      .getObject();
    panel52 = (JPanel) addElement(new ControlPanel(),"panel52")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel6")
      .setProperty("layout","HBOX")
      .getObject();
    label3 = (JLabel) addElement(new ControlLabel(),"label3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel52")
      .setProperty("text"," $\\delta$t = ")
      .setProperty("tooltip","delta time")
      .getObject();
    // Field editing dt, the animation step, shown with three decimals.
    dt = (JTextField) addElement(new ControlParsedNumberField(),"dt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel52")
      .setProperty("variable","dt")
      .setProperty("format","0.000")
      .setProperty("tooltip","Animation step length")
      .getObject();
    label22 = (JLabel) addElement(new ControlLabel(),"label22")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel52")
      .setProperty("text"," s ")
      .setProperty("tooltip","second")
      .getObject();
    // Step slider on dt, limited to 0.005..0.500. The limits belong to the slider only, since the
    // dt field above sets none. Its drag action names a model method.
    dt2 = (JSliderDouble) addElement(new ControlSlider(),"dt2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel6")
      .setProperty("variable","dt")
      .setProperty("minimum","0.005")
      .setProperty("maximum","0.500")
      .setProperty("orientation","HORIZONTAL")
      .setProperty("dragaction","_model._method_for_dt2_dragaction()")
      .setProperty("tooltip","Animation step length")
      .getObject();
    // Time bar for t, running from 0 to a maximum given by a model method and labelled t = ... s.
    t = (JProgressBarDouble) addElement(new ControlBar(),"t")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("variable","t")
      .setProperty("minimum","0.0")
      .setProperty("maximum","%_model._method_for_t_maximum()%")
      .setProperty("format","t = 0.00 s")
      .getObject();
    control = (JPanel) addElement(new ControlPanel(),"control")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("layout","HBOX")
      .getObject();
    // Two-state button bound to _isPaused, which propagateValues refreshes on every call. It shows
    // the play image for its on state and the pause image for its off state, and each state names
    // its own model method.
    startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","control")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip","Start and stop the simulation.")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("actionOn","_model._method_for_startButton_actionOn()")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("actionOff","_model._method_for_startButton_actionOff()")
      .getObject();
    // Step button using the stepforward image. Its action names a model method.
    stepButton = (JButton) addElement(new ControlButton(),"stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","control")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
      .setProperty("action","_model._method_for_stepButton_action()")
      .setProperty("tooltip","Step the simulation.")
      .getObject();
    // Init button with mnemonic i. Its action names a model method.
    initButton = (JButton) addElement(new ControlButton(),"initButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","control")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/initial.gif")
      .setProperty("mnemonic","i")
      .setProperty("action","_model._method_for_initButton_action()")
      .setProperty("tooltip","Set t = 0 and select initial conditions")
      .getObject();
    // Reset button with mnemonic h. Its action names a model method.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","control")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("mnemonic","h")
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip","Reset initial settings")
      .getObject();
    // Column on the west side of the frame, hidden from the start. It holds an array view of vd
    // and a set of read-out fields.
    panel2 = (JPanel) addElement(new ControlPanel(),"panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","Frame")
      .setProperty("layout","VBOX")
      .setProperty("visible","false")
      .getObject();
    // Array panel whose data is linked to vd. read(String) copies vd back into the model with
    // length clipping.
    arrayPanel = (EjsArrayPanel) addElement(new ControlArrayPanel(),"arrayPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel2")
      .setProperty("data","vd")
      .getObject();
    // Read-out of count with the text count = in front of the number.
    field = (JTextField) addElement(new ControlParsedNumberField(),"field")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","count")
      .setProperty("format","count =0.00")
      .getObject();
    // Read-out field whose value comes from a model method expression rather than a variable. The
    // format puts literal text in front of the number, as in the fields that follow.
    field2 = (JTextField) addElement(new ControlParsedNumberField(),"field2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","%_model._method_for_field2_variable()%")
      .setProperty("format","(vs-vobserver)=0.00")
      .getObject();
    // Another read-out fed by a model method, shown to one decimal after its literal text.
    field3 = (JTextField) addElement(new ControlParsedNumberField(),"field3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","%_model._method_for_field3_variable()%")
      .setProperty("format","(x-xe)*(vo-vobserver)=0.0")
      .getObject();
    field4 = (JTextField) addElement(new ControlParsedNumberField(),"field4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","xe")
      .setProperty("format","xe=0.00")
      .getObject();
    field42 = (JTextField) addElement(new ControlParsedNumberField(),"field42")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","ye")
      .setProperty("format","ye=0.00")
      .getObject();
    // Read-outs field5, field6, field8 and field9 take their values from model methods, each shown
    // to two decimals after its own literal text.
    field5 = (JTextField) addElement(new ControlParsedNumberField(),"field5")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","%_model._method_for_field5_variable()%")
      .setProperty("format","question=0.00")
      .getObject();
    field6 = (JTextField) addElement(new ControlParsedNumberField(),"field6")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","%_model._method_for_field6_variable()%")
      .setProperty("format","question2=0.00")
      .getObject();
    field62 = (JTextField) addElement(new ControlParsedNumberField(),"field62")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","size")
      .setProperty("format","size=0.00")
      .getObject();
    field7 = (JTextField) addElement(new ControlParsedNumberField(),"field7")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","re")
      .setProperty("format","re=0.00")
      .getObject();
    field8 = (JTextField) addElement(new ControlParsedNumberField(),"field8")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","%_model._method_for_field8_variable()%")
      .setProperty("format","?=0.00")
      .getObject();
    field9 = (JTextField) addElement(new ControlParsedNumberField(),"field9")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","%_model._method_for_field9_variable()%")
      .setProperty("format","correct=0.00")
      .getObject();
  }

// --------------------------
// Reset
// --------------------------

  public void reset() {
    (getElement("Frame"))
      .setProperty("title","Doppler Effect Model")
      .setProperty("visible","true");
    (getElement("DrawingPanel"))
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true")
      .setProperty("title","Doppler Effect Model in 1 Dimension")
      .setProperty("titleX","x coordinates")
      .setProperty("titleY","y coordinates");
    (getElement("scalarField"))
      .setProperty("autoscaleZ","true")
      .setProperty("minimumZ","-2.0")
      .setProperty("maximumZ","2.0")
      .setProperty("symmetricZ","true")
      .setProperty("visible","false")
      .setProperty("showgrid","false");
    (getElement("source2"))
      .setProperty("sizeX","10")
      .setProperty("sizeY","10")
      .setProperty("pixelSize","true")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED");
    (getElement("velocity2"))
      .setProperty("resizesGroup","false")
      .setProperty("style","ARROW")
      .setProperty("lineColor","MAGENTA")
      .setProperty("fillColor","MAGENTA");
    (getElement("velocity3"))
      .setProperty("sizeX","20")
      .setProperty("sizeY","20")
      .setProperty("pixelSize","true")
      .setProperty("enabledPosition","false")
      .setProperty("lineColor","MAGENTA")
      .setProperty("fillColor","null");
    (getElement("observer2"))
      .setProperty("sizeX","10")
      .setProperty("sizeY","10")
      .setProperty("pixelSize","true")
      .setProperty("enabledPosition","true")
      .setProperty("style","RECTANGLE")
      .setProperty("lineColor","0,128,0,255")
      .setProperty("fillColor","0,128,0,255");
    (getElement("image"))
      .setProperty("trueSize","true")
      .setProperty("sizeX","10")
      .setProperty("sizeY","10")
      .setProperty("enabledPosition","true")
      .setProperty("imageFile","./doppler/ear.gif");
    (getElement("wavesfront"))
      .setProperty("enabledPosition","false")
      .setProperty("style","ELLIPSE")
      .setProperty("lineColor","BLUE")
      .setProperty("drawingFill","null");
    (getElement("wavemeetingobserver2"))
      .setProperty("enabledPosition","false")
      .setProperty("style","ELLIPSE")
      .setProperty("lineColor","0,0,150,255")
      .setProperty("fillColor","null");
    (getElement("Bottom"))
      .setProperty("borderType","LOWERED_ETCHED");
    (getElement("panel4"))
      .setProperty("size","0,100");
    (getElement("plottingPanel"))
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("minimumX","0")
      .setProperty("title","Emissions and detections")
      .setProperty("axesType","CARTESIAN2")
      .setProperty("titleX","time t (s)")
      .setProperty("majorTicksY","false")
      .setProperty("tooltip","Times at which emissions and detections happen");
    (getElement("tEmitted"))
      .setProperty("y","0")
      .setProperty("sizeX","0")
      .setProperty("sizeY","1")
      .setProperty("lineColor","RED")
      .setProperty("lineWidth","3");
    (getElement("tDetected"))
      .setProperty("y","0")
      .setProperty("sizeX","0")
      .setProperty("sizeY","-1")
      .setProperty("lineColor","0,128,0,255")
      .setProperty("lineWidth","3");
    (getElement("t2"))
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizeY","0")
      .setProperty("style","ARROW")
      .setProperty("lineColor","BLACK")
      .setProperty("fillColor","BLACK");
    // reset() restores only the literal properties set in createControl, such as sizes, colours,
    // formats and tooltips. Properties linked to variables or model methods, like DrawingPanel's
    // minimumX or observer2's visible, are left as they are. panel5 and panel8 have no literal
    // property to restore, so the returned element is not used.
    getElement("panel5");
    getElement("panel8");
    (getElement("count"))
      .setProperty("minimum","0.0")
      .setProperty("format"," 00 ")
      .setProperty("background","RED")
      .setProperty("tooltip","count number of waves emitted= 00 ");
    (getElement("femitted"))
      .setProperty("minimum","0.0")
      .setProperty("maximum","100")
      .setProperty("format"," f = 0.00 Hz")
      .setProperty("background","RED")
      .setProperty("tooltip","frequency of waves emitted= 00 ");
    // panel7 only lays out its children, so it is looked up with nothing to restore.
    getElement("panel7");
    (getElement("eid"))
      .setProperty("minimum","0.0")
      .setProperty("format"," 00 ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","count number of waves detected= 00 ");
    (getElement("fdetected"))
      .setProperty("minimum","0.0")
      .setProperty("maximum","100")
      .setProperty("format"," fprime = 0.00 Hz")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","perceived frequency of waves detected when towards fprime = f ( c+ vobserver)/(c-vsource) and away fprime = f ( c- vobserver)/(c+vsource) ");
    // panel3 only holds the sound check box, so nothing is restored on it.
    getElement("panel3");
    (getElement("checkBox"))
      .setProperty("image","./doppler/SoundOff.gif")
      .setProperty("selectedimage","./doppler/SoundOn.gif");
    // These panels and groups have only a parent and a layout, so their lookups restore nothing.
    getElement("control2");
    getElement("panel");
    getElement("xs");
    getElement("panel622223");
    getElement("panel5222223");
    (getElement("label322223"))
      .setProperty("text"," xs = ")
      .setProperty("background","RED")
      .setProperty("tooltip","x cordinate of Source");
    (getElement("v3"))
      .setProperty("format","0.0")
      .setProperty("tooltip","x cordinate of Source");
    (getElement("label2222223"))
      .setProperty("text"," m ")
      .setProperty("background","RED")
      .setProperty("tooltip","metre");
    (getElement("xsource2"))
      .setProperty("background","RED")
      .setProperty("tooltip","x cordinate of Source");
    (getElement("ys"))
      .setProperty("visible","false");
    // The hidden source y group's inner panels have no literal property to restore. The group
    // itself was set invisible again just above.
    getElement("panel6222232");
    getElement("panel52222232");
    (getElement("label3222232"))
      .setProperty("text"," ys = ")
      .setProperty("background","RED")
      .setProperty("tooltip","y cordinate of Source");
    (getElement("v32"))
      .setProperty("format","0.0")
      .setProperty("editable","false")
      .setProperty("tooltip","y cordinate of Source");
    (getElement("label22222232"))
      .setProperty("text"," m ")
      .setProperty("background","RED")
      .setProperty("tooltip","metre");
    (getElement("dt2222232"))
      .setProperty("orientation","HORIZONTAL")
      .setProperty("enabled","false")
      .setProperty("background","RED")
      .setProperty("tooltip","y cordinate of Source");
    getElement("v2");
    getElement("panel62222");
    getElement("panel522222");
    (getElement("label32222"))
      .setProperty("text"," v = ")
      .setProperty("background","RED")
      .setProperty("tooltip","Source velocity");
    (getElement("v"))
      .setProperty("format","0.0")
      .setProperty("tooltip","Source velocity");
    (getElement("label222222"))
      .setProperty("text"," m/s ")
      .setProperty("background","RED")
      .setProperty("tooltip","metre per second");
    (getElement("vsource2"))
      .setProperty("background","RED")
      .setProperty("tooltip","Source velocity");
    (getElement("vsy"))
      .setProperty("visible","false");
    // Inner panels of the source vy group. The group's visible false is reapplied just above, and
    // the variable 0 of v4 just below, because both are literals.
    getElement("panel622224");
    getElement("panel5222224");
    (getElement("label322224"))
      .setProperty("text"," vy = ")
      .setProperty("background","RED")
      .setProperty("tooltip","y direction of Source velocity");
    (getElement("v4"))
      .setProperty("variable","0")
      .setProperty("format","0.0")
      .setProperty("editable","false")
      .setProperty("tooltip","y direction of Source velocity");
    (getElement("label2222224"))
      .setProperty("text"," m/s ")
      .setProperty("background","RED")
      .setProperty("tooltip","metre per second");
    (getElement("dt222224"))
      .setProperty("orientation","HORIZONTAL")
      .setProperty("enabled","false")
      .setProperty("background","RED")
      .setProperty("tooltip","Source velocity");
    // Cursors only lays out its children, so nothing is restored on it.
    getElement("Cursors");
    (getElement("show2"))
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","observer");
    getElement("x2");
    getElement("panel6222222");
    getElement("panel52222222");
    (getElement("label3222222"))
      .setProperty("text"," x = ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","x coordinate of the detector");
    (getElement("x"))
      .setProperty("format","0.0")
      .setProperty("tooltip","x coordinate of the detector");
    (getElement("label22222222"))
      .setProperty("text"," m ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","metre");
    (getElement("xobserver2"))
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","x coordinate of the detector");
    (getElement("y2"))
      .setProperty("visible","false");
    getElement("panel62222222");
    getElement("panel522222222");
    (getElement("label32222222"))
      .setProperty("text"," y = ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","y coordinate of the detector");
    (getElement("y"))
      .setProperty("format","0.0")
      .setProperty("tooltip","y coordinate of the detector");
    (getElement("label222222222"))
      .setProperty("text"," m ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","metre");
    (getElement("dt22222222"))
      .setProperty("orientation","HORIZONTAL")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","y coordinate of the detector");
    // ux2's visibility is linked to observershow rather than being a literal, so only its lookup
    // appears here.
    getElement("ux2");
    getElement("panel62222223");
    getElement("panel522222223");
    (getElement("label32222223"))
      .setProperty("text"," dx/dt = ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","x component of the detector velocity");
    (getElement("ux"))
      .setProperty("format","0.0")
      .setProperty("foreground","0,128,0,255")
      .setProperty("tooltip","x component of the detector velocity");
    (getElement("label222222223"))
      .setProperty("text"," m/s ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","metre per second");
    (getElement("vobserver2"))
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","x component of the detector velocity");
    (getElement("uy2"))
      .setProperty("visible","false");
    getElement("panel622222232");
    getElement("panel5222222232");
    (getElement("label322222232"))
      .setProperty("text"," dy/dt = ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","y component of the detector velocity");
    (getElement("uy"))
      .setProperty("format","0.0")
      .setProperty("foreground","0,128,0,255")
      .setProperty("tooltip","y component of the detector velocity");
    (getElement("label2222222232"))
      .setProperty("text"," m/s ")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","metre per second");
    (getElement("dt222222232"))
      .setProperty("orientation","HORIZONTAL")
      .setProperty("background","0,128,0,255")
      .setProperty("tooltip","y component of the detector velocity");
    // Buttons only lays out its children, so nothing is restored on it.
    getElement("Buttons");
    (getElement("show"))
      .setProperty("text","show");
    getElement("T2");
    getElement("panel622222");
    getElement("panel5222222");
    (getElement("label322222"))
      .setProperty("text"," T = ")
      .setProperty("background","BLUE")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip","Period (in the source system)");
    (getElement("T"))
      .setProperty("format","0.00")
      .setProperty("tooltip","Period (in the source system)");
    (getElement("label2222222"))
      .setProperty("text"," s ")
      .setProperty("background","BLUE")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip","second");
    (getElement("dt222222"))
      .setProperty("minimum","0")
      .setProperty("maximum","20")
      .setProperty("orientation","HORIZONTAL")
      .setProperty("background","BLUE")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip","Period (in the source system)");
    getElement("c2");
    getElement("panel6222");
    getElement("panel52222");
    (getElement("label3222"))
      .setProperty("text"," c = ")
      .setProperty("background","BLUE")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip","Sound speed");
    (getElement("c"))
      .setProperty("format","000.0")
      .setProperty("tooltip","Sound speed");
    (getElement("label22222"))
      .setProperty("text"," m/s ")
      .setProperty("background","BLUE")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip","metre per second");
    (getElement("dt2222"))
      .setProperty("minimum","00")
      .setProperty("maximum","340")
      .setProperty("orientation","HORIZONTAL")
      .setProperty("background","BLUE")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip","Sound speed");
    getElement("dt3");
    getElement("panel6");
    getElement("panel52");
    (getElement("label3"))
      .setProperty("text"," $\\delta$t = ")
      .setProperty("tooltip","delta time");
    (getElement("dt"))
      .setProperty("format","0.000")
      .setProperty("tooltip","Animation step length");
    (getElement("label22"))
      .setProperty("text"," s ")
      .setProperty("tooltip","second");
    (getElement("dt2"))
      .setProperty("minimum","0.005")
      .setProperty("maximum","0.500")
      .setProperty("orientation","HORIZONTAL")
      .setProperty("tooltip","Animation step length");
    (getElement("t"))
      .setProperty("minimum","0.0")
      .setProperty("format","t = 0.00 s");
    // control only holds the four run buttons, so nothing is restored on it.
    getElement("control");
    (getElement("startButton"))
      .setProperty("tooltip","Start and stop the simulation.")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    (getElement("stepButton"))
      .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
      .setProperty("tooltip","Step the simulation.");
    (getElement("initButton"))
      .setProperty("image","/org/opensourcephysics/resources/controls/images/initial.gif")
      .setProperty("mnemonic","i")
      .setProperty("tooltip","Set t = 0 and select initial conditions");
    (getElement("resetButton"))
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("mnemonic","h")
      .setProperty("tooltip","Reset initial settings");
    (getElement("panel2"))
      .setProperty("visible","false");
    // arrayPanel's only setting is data linked to vd, so there is no literal to restore.
    getElement("arrayPanel");
    (getElement("field"))
      .setProperty("format","count =0.00");
    (getElement("field2"))
      .setProperty("format","(vs-vobserver)=0.00");
    (getElement("field3"))
      .setProperty("format","(x-xe)*(vo-vobserver)=0.0");
    (getElement("field4"))
      .setProperty("format","xe=0.00");
    (getElement("field42"))
      .setProperty("format","ye=0.00");
    (getElement("field5"))
      .setProperty("format","question=0.00");
    (getElement("field6"))
      .setProperty("format","question2=0.00");
    (getElement("field62"))
      .setProperty("format","size=0.00");
    (getElement("field7"))
      .setProperty("format","re=0.00");
    (getElement("field8"))
      .setProperty("format","?=0.00");
    (getElement("field9"))
      .setProperty("format","correct=0.00");
    // All flags return to true, so after a reset propagateValues sends every model value again,
    // whatever blockVariable had cleared before. They are set before super.reset(), so none is
    // still blocked when the base reset runs.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __vs_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __xs_canBeChanged__ = true;
    __ys_canBeChanged__ = true;
    __D_canBeChanged__ = true;
    __v0_canBeChanged__ = true;
    __vd_canBeChanged__ = true;
    __mx_canBeChanged__ = true;
    __my_canBeChanged__ = true;
    __press_canBeChanged__ = true;
    __T_canBeChanged__ = true;
    __l_play_canBeChanged__ = true;
    __l_pause_canBeChanged__ = true;
    __l_reset_canBeChanged__ = true;
    __l_init_canBeChanged__ = true;
    __label_canBeChanged__ = true;
    __l_step_canBeChanged__ = true;
    __xe_canBeChanged__ = true;
    __ye_canBeChanged__ = true;
    __sizee_canBeChanged__ = true;
    __eid_canBeChanged__ = true;
    __sound_canBeChanged__ = true;
    __ts_canBeChanged__ = true;
    __re_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __vxobserver_canBeChanged__ = true;
    __vyobserver_canBeChanged__ = true;
    __vobserver_canBeChanged__ = true;
    __count_canBeChanged__ = true;
    __text_canBeChanged__ = true;
    __tEmitted_canBeChanged__ = true;
    __tDetected_canBeChanged__ = true;
    __show_canBeChanged__ = true;
    __observershow_canBeChanged__ = true;
    __frequencyemitted_canBeChanged__ = true;
    __frequencydetected_canBeChanged__ = true;
    __number_canBeChanged__ = true;
    __A1_canBeChanged__ = true;
    __omega_canBeChanged__ = true;
    __xscalar_canBeChanged__ = true;
    __yscalar_canBeChanged__ = true;
    __i_canBeChanged__ = true;
    __j_canBeChanged__ = true;
    __lambda_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __sum_canBeChanged__ = true;
    __typeofplot_canBeChanged__ = true;
    __colormode_canBeChanged__ = true;
    // The base reset runs last, after this view's literal properties and all its flags have been
    // restored.
    super.reset();
  }

}
