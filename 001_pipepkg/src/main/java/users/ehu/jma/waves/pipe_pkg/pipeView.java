/*
 * Builds and drives the Swing window for a pipe standing-wave simulation, moving values between a
 * pipe model and named view variables. The constructor links view and model, builds the element
 * tree on the Swing event thread in createControl, and then registers thirty variable names as
 * listeners. propagateValues pushes model fields into the view for each variable whose flag is
 * set. blockVariable clears a flag so the model stops overwriting that variable, and read(String)
 * copies a view value back into the model and sets the flag again. reset restores each element's
 * fixed properties and clears every block before handing on to the superclass.
 */
package users.ehu.jma.waves.pipe_pkg;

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
import org.colos.ejs.library.control.drawing2d.ControlPolygon2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Set;

/**
 * An interfaced view
 */
class pipeView extends EjsControl implements View {

  /**
   * Both references are set once, in the constructor. read and propagateValues access the model's
   * fields directly by name, so each variable registered with addListener needs a field of the
   * same name and type in pipe.
   */
  private pipeSimulation _simulation = null;
  private pipe _model = null;

  /**
   * Handles to the components built in createControl, each taken from its control element's
   * getObject() and cast. They stay null until createControl has run; reset finds elements by name
   * instead of through these fields.
   */
  public Component Main;
  public JPanel Controls;
  public JPanel Modes;
  public JTextField Mode;
  public JPanel Parameters;
  public JTextField step;
  public JCheckBox showNodes;
  public JCheckBox ShowWave;
  public JCheckBox ShowPressure;
  public JButton startButton;
  public JButton stepButton;
  public JButton resetButton;
  public JPanel Display;
  public JPanel Guides;
  public JPanel UpperGraph;
  public JPanel caption;
  public JLabel captionU;
  public JLabel captionP;
  public DrawingPanel2D UpperDisplay;
  /**
   * Light-gray horizontal segment at y = 0.5 across the upper plot, running from x = 0 to xmax and
   * shown only while showZero is true.
   */
  public ElementArrow zero0;
  /**
   * Node markers, 8 pixels wide, on the mid line y = 0.5. Each marker's x position and visibility
   * come from its own model method, so the model decides where each one sits and whether it
   * appears.
   */
  public ElementShape node1;
  public ElementShape node2;
  public ElementShape node3;
  public ElementShape node4;
  public ElementShape node5;
  /**
   * Red displacement curve through the points (xField[i], uField[i]) and blue pressure curve
   * through (xField[i], pField[i]). They are shown while wave and pressure, respectively, are
   * true.
   */
  public ElementPolygon ufield;
  public ElementPolygon pfield;
  /**
   * Pipe outline for the upper plot. The top wall at y = 1 and the bottom wall at y = 0 both span
   * 0 to xmax, and the end walls of height 1 at x = 0 and x = xmax show only while leftEnd or
   * rightEnd is true.
   */
  public ElementArrow upperWall1;
  public ElementArrow lowerWall1;
  public ElementArrow leftWall1;
  public ElementArrow rightWall1;
  /**
   * Lower half of the display. It holds the end check boxes above a second drawing panel with the
   * color map, node markers, displacement markers and walls.
   */
  public JPanel LowerGraph;
  public JPanel ends;
  public JCheckBox LeftEnd;
  public JCheckBox RightEnd;
  public DrawingPanel2D Values;
  /**
   * Color map of the two-dimensional space array over x from xmin to xmax and y from 0 to 1. Its
   * fixed z range runs from Imin to Imax and is split into 16 levels.
   */
  public Plot2DWrapper Colors;
  public ElementShape node1b;
  public ElementShape node2b;
  public ElementShape node3b;
  public ElementShape node4b;
  public ElementShape node5b;
  /**
   * Set of nDisp1 white markers, 6 pixels wide, on the line y = 0.5, placed at the x values held
   * in uDisp.
   */
  public Set Displacements;
  public ElementArrow upperWall2;
  public ElementArrow lowerWall2;
  public ElementArrow leftWall2;
  public ElementArrow rightWall2;


  /**
   * One flag per listened variable; true lets propagateValues copy the model value into the view.
   * blockVariable clears a flag, and read(String) or reset sets it again, so while blocked the
   * view keeps its own value for that variable.
   */
  private boolean __A_canBeChanged__ = true;
  private boolean __omega_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __leftEnd_canBeChanged__ = true;
  private boolean __rightEnd_canBeChanged__ = true;
  private boolean __nField_canBeChanged__ = true;
  private boolean __nField1_canBeChanged__ = true;
  private boolean __xField_canBeChanged__ = true;
  private boolean __uField_canBeChanged__ = true;
  private boolean __pField_canBeChanged__ = true;
  private boolean __showZero_canBeChanged__ = true;
  private boolean __showNodes_canBeChanged__ = true;
  private boolean __xnode_canBeChanged__ = true;
  private boolean __nDisp_canBeChanged__ = true;
  private boolean __nDisp1_canBeChanged__ = true;
  private boolean __xDisp_canBeChanged__ = true;
  private boolean __uDisp_canBeChanged__ = true;
  private boolean __Adisp_canBeChanged__ = true;
  private boolean __nx_canBeChanged__ = true;
  private boolean __ny_canBeChanged__ = true;
  private boolean __space_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __Imin_canBeChanged__ = true;
  private boolean __Imax_canBeChanged__ = true;
  private boolean __wave_canBeChanged__ = true;
  private boolean __pressure_canBeChanged__ = true;
  private boolean __pi_canBeChanged__ = true;

  /**
   * Initializes the view
   */
  public pipeView(pipeSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The simulation's model must be a pipe instance, or this cast throws ClassCastException. The
    // model then receives this view as its _view.
    this._model = (pipe) _simulation.getModel();
    _model._view = this;
    // The targets _simulation and _model are registered before any element is created, because the
    // action and property strings set in createControl call methods through these names, for
    // example _model._method_for_stepButton_action().
    addTarget("_simulation",this._simulation);
    addTarget("_model", this._model);
    // The model is reset before initialize() and the first update(), so the first values pushed to
    // the view come from the model as _resetModel leaves it.
    this._model._resetModel();
    initialize();
    // Simulation updating stays off from here until all elements are built and updated. It is
    // switched back on just before the listeners are added.
    setUpdateSimulation(false);
    // The user codebase is taken from the jnlp.codebase system property. When the property is
    // absent or is not a valid URL, the exception is swallowed and the codebase is left as it was.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) {}
    update();
    // Swing components must be created on the event dispatch thread. The build runs directly when
    // already on that thread; otherwise invokeAndWait blocks until createControl finishes, so the
    // component fields are filled before the next steps run.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else try {
      // Exceptions thrown inside createControl arrive wrapped in InvocationTargetException. That
      // exception and an interruption are both only printed, and construction carries on.
      SwingUtilities.invokeAndWait(
        new Runnable() {
          public void run() { createControl(); }
        });
    } catch (InvocationTargetException e) { e.printStackTrace(); } 
    catch (InterruptedException e) { e.printStackTrace(); }
    // Element menu entries are added only after createControl, once the elements they refer to
    // exist.
    addElementsMenuEntries();
    // update() runs a second time now that the elements exist, so they receive the current
    // variable values.
    update();
    setUpdateSimulation(true);
    // Listeners are attached last, after the build and both updates. Each of these thirty names
    // matches a branch in read(String), propagateValues and blockVariable, and a field of the
    // model.
    addListener("A");
    addListener("omega");
    addListener("t");
    addListener("n");
    addListener("leftEnd");
    addListener("rightEnd");
    addListener("nField");
    addListener("nField1");
    addListener("xField");
    addListener("uField");
    addListener("pField");
    addListener("showZero");
    addListener("showNodes");
    addListener("xnode");
    addListener("nDisp");
    addListener("nDisp1");
    addListener("xDisp");
    addListener("uDisp");
    addListener("Adisp");
    addListener("nx");
    addListener("ny");
    addListener("space");
    addListener("dt");
    addListener("xmin");
    addListener("xmax");
    addListener("Imin");
    addListener("Imax");
    addListener("wave");
    addListener("pressure");
    addListener("pi");
  }

  /**
   * The no-argument read does nothing; copying into the model happens only per variable, in
   * read(String).
   */
  public void read() {
  }

  /**
   * Copies the value of the named view variable into the model
   * @param _name String
   */
  public void read(String _name) {
    // Each branch compares _name with one variable; scalars are fetched with getDouble, getInt or
    // getBoolean to match the model field's type. A matching branch also sets that variable's flag
    // back to true, ending any block. An unknown name matches no branch and changes nothing.
    if ("A".equals(_name))	{ _model.A = getDouble("A"); __A_canBeChanged__ = true; }
    if ("omega".equals(_name))	{ _model.omega = getDouble("omega"); __omega_canBeChanged__ = true; }
    if ("t".equals(_name))	{ _model.t = getDouble("t"); __t_canBeChanged__ = true; }
    if ("n".equals(_name))	{ _model.n = getInt("n"); __n_canBeChanged__ = true; }
    if ("leftEnd".equals(_name))	{ _model.leftEnd = getBoolean("leftEnd"); __leftEnd_canBeChanged__ = true; }
    if ("rightEnd".equals(_name))	{ _model.rightEnd = getBoolean("rightEnd"); __rightEnd_canBeChanged__ = true; }
    if ("nField".equals(_name))	{ _model.nField = getInt("nField"); __nField_canBeChanged__ = true; }
    if ("nField1".equals(_name))	{ _model.nField1 = getInt("nField1"); __nField1_canBeChanged__ = true; }
    // Arrays are copied element by element into the model's existing array rather than replacing
    // it, and only up to the shorter of the two lengths. With 5 view values and a model array of
    // length 3, i1 becomes 3 and the last two view values are dropped. With 2 view values, the
    // model's third element keeps its old value.
    if ("xField".equals(_name))	{
    	// The view value's object is cast to double[], so this variable must hold a double array
    	// in the view.
    	double[] values = (double[]) getValue("xField").getObject();
    	// An empty view array gives i1 = 0, so nothing is copied, but the flag is still set back
    	// to true.
    	int i1 = values.length;
    	if ( i1>_model.xField.length ) i1 = _model.xField.length;
    	for (int i=0; i<i1; i++) {
    		_model.xField[i] = values[i];
    	}
    	__xField_canBeChanged__ = true;
    }
    // Same bounded copy into the model's existing uField array.
    if ("uField".equals(_name))	{
    	double[] values = (double[]) getValue("uField").getObject();
    	int i1 = values.length;
    	if ( i1>_model.uField.length ) i1 = _model.uField.length;
    	for (int i=0; i<i1; i++) {
    		_model.uField[i] = values[i];
    	}
    	__uField_canBeChanged__ = true;
    }
    // Same bounded copy into the model's existing pField array.
    if ("pField".equals(_name))	{
    	double[] values = (double[]) getValue("pField").getObject();
    	int i1 = values.length;
    	if ( i1>_model.pField.length ) i1 = _model.pField.length;
    	for (int i=0; i<i1; i++) {
    		_model.pField[i] = values[i];
    	}
    	__pField_canBeChanged__ = true;
    }
    if ("showZero".equals(_name))	{ _model.showZero = getBoolean("showZero"); __showZero_canBeChanged__ = true; }
    if ("showNodes".equals(_name))	{ _model.showNodes = getBoolean("showNodes"); __showNodes_canBeChanged__ = true; }
    // Same bounded copy into the model's existing xnode array.
    if ("xnode".equals(_name))	{
    	double[] values = (double[]) getValue("xnode").getObject();
    	int i1 = values.length;
    	if ( i1>_model.xnode.length ) i1 = _model.xnode.length;
    	for (int i=0; i<i1; i++) {
    		_model.xnode[i] = values[i];
    	}
    	__xnode_canBeChanged__ = true;
    }
    if ("nDisp".equals(_name))	{ _model.nDisp = getInt("nDisp"); __nDisp_canBeChanged__ = true; }
    if ("nDisp1".equals(_name))	{ _model.nDisp1 = getInt("nDisp1"); __nDisp1_canBeChanged__ = true; }
    // Same bounded copy into the model's existing xDisp array.
    if ("xDisp".equals(_name))	{
    	double[] values = (double[]) getValue("xDisp").getObject();
    	int i1 = values.length;
    	if ( i1>_model.xDisp.length ) i1 = _model.xDisp.length;
    	for (int i=0; i<i1; i++) {
    		_model.xDisp[i] = values[i];
    	}
    	__xDisp_canBeChanged__ = true;
    }
    // Same bounded copy into the model's existing uDisp array.
    if ("uDisp".equals(_name))	{
    	double[] values = (double[]) getValue("uDisp").getObject();
    	int i1 = values.length;
    	if ( i1>_model.uDisp.length ) i1 = _model.uDisp.length;
    	for (int i=0; i<i1; i++) {
    		_model.uDisp[i] = values[i];
    	}
    	__uDisp_canBeChanged__ = true;
    }
    if ("Adisp".equals(_name))	{ _model.Adisp = getDouble("Adisp"); __Adisp_canBeChanged__ = true; }
    if ("nx".equals(_name))	{ _model.nx = getInt("nx"); __nx_canBeChanged__ = true; }
    if ("ny".equals(_name))	{ _model.ny = getInt("ny"); __ny_canBeChanged__ = true; }
    // The two-dimensional space array is bounded per row. Rows beyond the model's row count are
    // ignored, and in row i only min(values[i].length, space[i].length) entries are copied. For
    // example, a 4 by 10 view array copied into a 3 by 8 model array fills 3 rows of 8 entries.
    if ("space".equals(_name))	{
    	double[][] values = (double[][]) getValue("space").getObject();
    	int i1 = values.length;
    	if ( i1>_model.space.length ) i1 = _model.space.length;
    	for (int i=0; i<i1; i++) {
    		int j1 = values[i].length;
    		if ( j1>_model.space[i].length ) j1 = _model.space[i].length;
    		for (int j=0; j<j1; j++) {
    			_model.space[i][j] = values[i][j];
    		}
    	}
    	__space_canBeChanged__ = true;
    }
    if ("dt".equals(_name))	{ _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
    if ("xmin".equals(_name))	{ _model.xmin = getDouble("xmin"); __xmin_canBeChanged__ = true; }
    if ("xmax".equals(_name))	{ _model.xmax = getDouble("xmax"); __xmax_canBeChanged__ = true; }
    if ("Imin".equals(_name))	{ _model.Imin = getDouble("Imin"); __Imin_canBeChanged__ = true; }
    if ("Imax".equals(_name))	{ _model.Imax = getDouble("Imax"); __Imax_canBeChanged__ = true; }
    if ("wave".equals(_name))	{ _model.wave = getBoolean("wave"); __wave_canBeChanged__ = true; }
    if ("pressure".equals(_name))	{ _model.pressure = getBoolean("pressure"); __pressure_canBeChanged__ = true; }
    if ("pi".equals(_name))	{ _model.pi = getDouble("pi"); __pi_canBeChanged__ = true; }
  }

  /**
  * Sets the value of simulation variables used in this view
  */
  public void propagateValues() {
    // _isPlaying and _isPaused are pushed on every call with no flag, so the start button, bound
    // to _isPaused, always follows the simulation's state.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Every other variable is pushed only while its flag is true. A variable blocked through
    // blockVariable keeps whatever value the view holds until read(String) or reset releases it.
    if (__A_canBeChanged__) setValue("A", _model.A);
    if (__omega_canBeChanged__) setValue("omega", _model.omega);
    if (__t_canBeChanged__) setValue("t", _model.t);
    if (__n_canBeChanged__) setValue("n", _model.n);
    if (__leftEnd_canBeChanged__) setValue("leftEnd", _model.leftEnd);
    if (__rightEnd_canBeChanged__) setValue("rightEnd", _model.rightEnd);
    if (__nField_canBeChanged__) setValue("nField", _model.nField);
    if (__nField1_canBeChanged__) setValue("nField1", _model.nField1);
    if (__xField_canBeChanged__) setValue("xField", _model.xField);
    if (__uField_canBeChanged__) setValue("uField", _model.uField);
    if (__pField_canBeChanged__) setValue("pField", _model.pField);
    if (__showZero_canBeChanged__) setValue("showZero", _model.showZero);
    if (__showNodes_canBeChanged__) setValue("showNodes", _model.showNodes);
    if (__xnode_canBeChanged__) setValue("xnode", _model.xnode);
    if (__nDisp_canBeChanged__) setValue("nDisp", _model.nDisp);
    if (__nDisp1_canBeChanged__) setValue("nDisp1", _model.nDisp1);
    if (__xDisp_canBeChanged__) setValue("xDisp", _model.xDisp);
    if (__uDisp_canBeChanged__) setValue("uDisp", _model.uDisp);
    if (__Adisp_canBeChanged__) setValue("Adisp", _model.Adisp);
    if (__nx_canBeChanged__) setValue("nx", _model.nx);
    if (__ny_canBeChanged__) setValue("ny", _model.ny);
    if (__space_canBeChanged__) setValue("space", _model.space);
    if (__dt_canBeChanged__) setValue("dt", _model.dt);
    if (__xmin_canBeChanged__) setValue("xmin", _model.xmin);
    if (__xmax_canBeChanged__) setValue("xmax", _model.xmax);
    if (__Imin_canBeChanged__) setValue("Imin", _model.Imin);
    if (__Imax_canBeChanged__) setValue("Imax", _model.Imax);
    if (__wave_canBeChanged__) setValue("wave", _model.wave);
    if (__pressure_canBeChanged__) setValue("pressure", _model.pressure);
    if (__pi_canBeChanged__) setValue("pi", _model.pi);
  }

  /**
  * Stops the named simulation variable from being propagated to the view
  */
  public void blockVariable(String _name) {
    // Only the matching flag is cleared; the model value is left untouched. The block lasts until
    // read(String) for the same name, or reset, sets the flag again. An unknown name changes
    // nothing.
    if ("A".equals(_name))	__A_canBeChanged__ = false;
    if ("omega".equals(_name))	__omega_canBeChanged__ = false;
    if ("t".equals(_name))	__t_canBeChanged__ = false;
    if ("n".equals(_name))	__n_canBeChanged__ = false;
    if ("leftEnd".equals(_name))	__leftEnd_canBeChanged__ = false;
    if ("rightEnd".equals(_name))	__rightEnd_canBeChanged__ = false;
    if ("nField".equals(_name))	__nField_canBeChanged__ = false;
    if ("nField1".equals(_name))	__nField1_canBeChanged__ = false;
    if ("xField".equals(_name))	__xField_canBeChanged__ = false;
    if ("uField".equals(_name))	__uField_canBeChanged__ = false;
    if ("pField".equals(_name))	__pField_canBeChanged__ = false;
    if ("showZero".equals(_name))	__showZero_canBeChanged__ = false;
    if ("showNodes".equals(_name))	__showNodes_canBeChanged__ = false;
    if ("xnode".equals(_name))	__xnode_canBeChanged__ = false;
    if ("nDisp".equals(_name))	__nDisp_canBeChanged__ = false;
    if ("nDisp1".equals(_name))	__nDisp1_canBeChanged__ = false;
    if ("xDisp".equals(_name))	__xDisp_canBeChanged__ = false;
    if ("uDisp".equals(_name))	__uDisp_canBeChanged__ = false;
    if ("Adisp".equals(_name))	__Adisp_canBeChanged__ = false;
    if ("nx".equals(_name))	__nx_canBeChanged__ = false;
    if ("ny".equals(_name))	__ny_canBeChanged__ = false;
    if ("space".equals(_name))	__space_canBeChanged__ = false;
    if ("dt".equals(_name))	__dt_canBeChanged__ = false;
    if ("xmin".equals(_name))	__xmin_canBeChanged__ = false;
    if ("xmax".equals(_name))	__xmax_canBeChanged__ = false;
    if ("Imin".equals(_name))	__Imin_canBeChanged__ = false;
    if ("Imax".equals(_name))	__Imax_canBeChanged__ = false;
    if ("wave".equals(_name))	__wave_canBeChanged__ = false;
    if ("pressure".equals(_name))	__pressure_canBeChanged__ = false;
    if ("pi".equals(_name))	__pi_canBeChanged__ = false;
  }

  /**
   * Every element is added after the parent it names, and each gets the same second action,
   * updateAfterModelAction(). Property values that name variables, such as xmax or leftEnd, tie
   * the element to those view variables. Values wrapped in percent signs call model methods
   * through the _model target.
   */
  private void createControl() {
    // An invisible 100 by 100 frame created before Main. Like Main it has waitForReset set, but
    // nothing else in this class refers to it.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window, 640 by 480 with a border layout and exit set to true. Controls goes to its
    // south side and Display to its center.
    Main = (Component) addElement(new ControlFrame(),"Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title","Standing waves in a pipe").setProperty("layout","border").setProperty("visible","true").setProperty("size","640,480").getObject();
    Controls = (JPanel) addElement(new ControlPanel(),"Controls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Main").setProperty("layout","border").getObject();
    // Modes holds the mode number field and the start, step and reset buttons; Parameters, in the
    // center of Controls, holds the time step field and the three display check boxes.
    Modes = (JPanel) addElement(new ControlPanel(),"Modes").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Controls").setProperty("layout","flow").getObject();
    // Number field bound to the integer variable n, so editing it changes the model's n through
    // read(String).
    Mode = (JTextField) addElement(new ControlNumberField(),"Mode").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Modes").setProperty("variable","n").setProperty("format","Mode '#'0").setProperty("tooltip","Mode").getObject();
    Parameters = (JPanel) addElement(new ControlPanel(),"Parameters").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Controls").setProperty("layout","flow").getObject();
    // Number field bound to dt, the animation step.
    step = (JTextField) addElement(new ControlNumberField(),"step").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Parameters").setProperty("variable","dt").setProperty("format","$\\Delta$t = 0.######").setProperty("tooltip","Animation step").getObject();
    showNodes = (JCheckBox) addElement(new ControlCheckBox(),"showNodes").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Parameters").setProperty("variable","showNodes").setProperty("text","Nodes").setProperty("tooltip","Show nodes?").getObject();
    // ShowWave and ShowPressure are bound to wave and pressure, the same variables that make the
    // red and blue curves visible. Their text colors match those curves.
    ShowWave = (JCheckBox) addElement(new ControlCheckBox(),"ShowWave").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Parameters").setProperty("variable","wave").setProperty("text","u(t,x)").setProperty("mnemonic","u").setProperty("foreground","RED").setProperty("tooltip","Show displacement field").getObject();
    ShowPressure = (JCheckBox) addElement(new ControlCheckBox(),"ShowPressure").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Parameters").setProperty("variable","pressure").setProperty("text","p(t,x)").setProperty("mnemonic","p").setProperty("foreground","BLUE").setProperty("tooltip","Show pressure").getObject();
    // Two-state button bound to _isPaused. The on state shows the play image and calls the model's
    // actionOn method; the off state shows the pause image and calls actionOff.
    startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Modes").setProperty("variable","_isPaused").setProperty("tooltip","Start and stop the simulation.").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
    // The step and reset buttons run model methods through the _model target and have no variable
    // of their own.
    stepButton = (JButton) addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Modes").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip","Step the simulation.").getObject();
    resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Modes").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("mnemonic","h").setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip","Reset initial settings").getObject();
    Display = (JPanel) addElement(new ControlPanel(),"Display").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("layout","border").getObject();
    // A 2 by 1 grid stacks the two graph panels, with UpperGraph on top and LowerGraph below, in
    // the order they are added.
    Guides = (JPanel) addElement(new ControlPanel(),"Guides").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Display").setProperty("layout","grid:2,1,0,0").getObject();
    UpperGraph = (JPanel) addElement(new ControlPanel(),"UpperGraph").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Guides").setProperty("layout","border").getObject();
    caption = (JPanel) addElement(new ControlPanel(),"caption").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","UpperGraph").setProperty("layout","flow").getObject();
    // Caption colors match the curves they label: red for displacement and blue for pressure.
    captionU = (JLabel) addElement(new ControlLabel(),"captionU").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","caption").setProperty("text","u(t,x) displacement").setProperty("foreground","RED").getObject();
    captionP = (JLabel) addElement(new ControlLabel(),"captionP").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","caption").setProperty("text","p(t,x) pressure").setProperty("foreground","BLUE").getObject();
    // Both axes are fixed rather than autoscaled. The y axis runs from -0.1 to 1.1, leaving a 0.1
    // margin around the pipe walls at 0 and 1, and x runs from -0.1 to a maximum supplied by a
    // model method.
    UpperDisplay = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"UpperDisplay").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","UpperGraph").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-0.1").setProperty("maximumX","%_model._method_for_UpperDisplay_maximumX()%").setProperty("minimumY","-0.1").setProperty("maximumY","1.1").getObject();
    zero0 = (ElementArrow) addElement(new ControlArrow2D(),"zero0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperDisplay").setProperty("x","0").setProperty("y","0.5").setProperty("sizeX","xmax").setProperty("sizeY","0").setProperty("visible","showZero").setProperty("style","SEGMENT").setProperty("lineColor","LIGHT_GRAY").getObject();
    // Each upper-panel node marker takes its x position and visibility from its own pair of model
    // methods, so up to five nodes can be shown at once.
    node1 = (ElementShape) addElement(new ControlShape2D(),"node1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperDisplay").setProperty("x","%_model._method_for_node1_x()%").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("visible","%_model._method_for_node1_visible()%").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK").getObject();
    node2 = (ElementShape) addElement(new ControlShape2D(),"node2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperDisplay").setProperty("x","%_model._method_for_node2_x()%").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("visible","%_model._method_for_node2_visible()%").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK").getObject();
    node3 = (ElementShape) addElement(new ControlShape2D(),"node3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperDisplay").setProperty("x","%_model._method_for_node3_x()%").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("visible","%_model._method_for_node3_visible()%").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK").getObject();
    node4 = (ElementShape) addElement(new ControlShape2D(),"node4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperDisplay").setProperty("x","%_model._method_for_node4_x()%").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("visible","%_model._method_for_node4_visible()%").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK").getObject();
    node5 = (ElementShape) addElement(new ControlShape2D(),"node5").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperDisplay").setProperty("x","%_model._method_for_node5_x()%").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("visible","%_model._method_for_node5_visible()%").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK").getObject();
    // Both curves share the xField array for x, so xField, uField and pField are read together as
    // matching point lists.
    ufield = (ElementPolygon) addElement(new ControlPolygon2D(),"ufield").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperDisplay").setProperty("x","xField").setProperty("y","uField").setProperty("visible","wave").setProperty("lineColor","RED").setProperty("lineWidth","2").getObject();
    pfield = (ElementPolygon) addElement(new ControlPolygon2D(),"pfield").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperDisplay").setProperty("x","xField").setProperty("y","pField").setProperty("visible","pressure").setProperty("lineColor","BLUE").setProperty("lineWidth","2").getObject();
    // The top and bottom walls take their length from xmax, so they stretch or shrink when xmax
    // changes.
    upperWall1 = (ElementArrow) addElement(new ControlArrow2D(),"upperWall1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperDisplay").setProperty("x","0").setProperty("y","1").setProperty("sizeX","xmax").setProperty("sizeY","0").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3").getObject();
    lowerWall1 = (ElementArrow) addElement(new ControlArrow2D(),"lowerWall1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizeX","xmax").setProperty("sizeY","0").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3").getObject();
    leftWall1 = (ElementArrow) addElement(new ControlArrow2D(),"leftWall1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizeX","0").setProperty("sizeY","1").setProperty("visible","leftEnd").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3").getObject();
    // The right end wall is placed at x = xmax, so it moves with the pipe's length.
    rightWall1 = (ElementArrow) addElement(new ControlArrow2D(),"rightWall1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","UpperDisplay").setProperty("x","xmax").setProperty("y","0").setProperty("sizeX","0").setProperty("sizeY","1").setProperty("visible","rightEnd").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3").getObject();
    LowerGraph = (JPanel) addElement(new ControlPanel(),"LowerGraph").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Guides").setProperty("layout","border").getObject();
    ends = (JPanel) addElement(new ControlPanel(),"ends").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","LowerGraph").setProperty("layout","border").getObject();
    // The two check boxes toggle leftEnd and rightEnd. These variables also set the visibility of
    // the end walls in both panels.
    LeftEnd = (JCheckBox) addElement(new ControlCheckBox(),"LeftEnd").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","ends").setProperty("variable","leftEnd").setProperty("text","closed").setProperty("mnemonic","l").setProperty("tooltip","Left end closed?").getObject();
    RightEnd = (JCheckBox) addElement(new ControlCheckBox(),"RightEnd").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","ends").setProperty("variable","rightEnd").setProperty("text","closed").setProperty("mnemonic","o").setProperty("tooltip","Right end closed?").getObject();
    // The lower panel uses the same fixed axis ranges as the upper one, with its x maximum taken
    // from its own model method.
    Values = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"Values").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","LowerGraph").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-0.1").setProperty("maximumX","%_model._method_for_Values_maximumX()%").setProperty("minimumY","-0.1").setProperty("maximumY","1.1").getObject();
    // The z range stays fixed at Imin to Imax instead of autoscaling, so colors keep the same
    // meaning from frame to frame.
    Colors = (Plot2DWrapper) addElement(new ControlScalarField(),"Colors").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("z","space").setProperty("autoscaleZ","false").setProperty("minimumZ","Imin").setProperty("maximumZ","Imax").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","0").setProperty("maximumY","1").setProperty("levels","16").getObject();
    // Lower-panel node markers mirror the upper ones on y = 0.5, each with its own model methods
    // for x position and visibility.
    node1b = (ElementShape) addElement(new ControlShape2D(),"node1b").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("x","%_model._method_for_node1b_x()%").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("visible","%_model._method_for_node1b_visible()%").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK").getObject();
    node2b = (ElementShape) addElement(new ControlShape2D(),"node2b").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("x","%_model._method_for_node2b_x()%").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("visible","%_model._method_for_node2b_visible()%").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK").getObject();
    node3b = (ElementShape) addElement(new ControlShape2D(),"node3b").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("x","%_model._method_for_node3b_x()%").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("visible","%_model._method_for_node3b_visible()%").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK").getObject();
    node4b = (ElementShape) addElement(new ControlShape2D(),"node4b").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("x","%_model._method_for_node4b_x()%").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("visible","%_model._method_for_node4b_visible()%").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK").getObject();
    node5b = (ElementShape) addElement(new ControlShape2D(),"node5b").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("x","%_model._method_for_node5b_x()%").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("visible","%_model._method_for_node5b_visible()%").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK").getObject();
    // The number of markers follows nDisp1, and their x positions come from uDisp.
    Displacements = (Set) addElement(new ControlShapeSet2D(),"Displacements").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("numberOfElements","nDisp1").setProperty("x","uDisp").setProperty("y","0.5").setProperty("sizeX","6").setProperty("sizeY","6").setProperty("pixelSize","true").setProperty("lineColor","BLACK").setProperty("fillColor","WHITE").getObject();
    // The lower panel repeats the upper panel's pipe outline, bound to the same xmax, leftEnd and
    // rightEnd variables.
    upperWall2 = (ElementArrow) addElement(new ControlArrow2D(),"upperWall2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("x","0").setProperty("y","1").setProperty("sizeX","xmax").setProperty("sizeY","0").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3").getObject();
    lowerWall2 = (ElementArrow) addElement(new ControlArrow2D(),"lowerWall2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("x","0").setProperty("y","0").setProperty("sizeX","xmax").setProperty("sizeY","0").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3").getObject();
    leftWall2 = (ElementArrow) addElement(new ControlArrow2D(),"leftWall2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("x","0").setProperty("y","0").setProperty("sizeX","0").setProperty("sizeY","1").setProperty("visible","leftEnd").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3").getObject();
    rightWall2 = (ElementArrow) addElement(new ControlArrow2D(),"rightWall2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("x","xmax").setProperty("y","0").setProperty("sizeX","0").setProperty("sizeY","1").setProperty("visible","rightEnd").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3").getObject();
  }

  /**
    * Forces the view elements to reset
    */
  public void reset() {
    // Only fixed properties are reapplied here. Properties bound to variables or model methods are
    // left out, which is why rightWall1 gets no x, and zero0 gets neither sizeX nor visible.
    // Elements with no fixed properties are only looked up.
    getElement("Main").setProperty("title","Standing waves in a pipe").setProperty("visible","true");
    getElement("Controls");
    getElement("Modes");
    // Mode and step get the same format strings as in createControl, so a change to either format
    // must be made in both places.
    getElement("Mode").setProperty("format","Mode '#'0").setProperty("tooltip","Mode");
    getElement("Parameters");
    getElement("step").setProperty("format","$\\Delta$t = 0.######").setProperty("tooltip","Animation step");
    getElement("showNodes").setProperty("text","Nodes").setProperty("tooltip","Show nodes?");
    getElement("ShowWave").setProperty("text","u(t,x)").setProperty("mnemonic","u").setProperty("foreground","RED").setProperty("tooltip","Show displacement field");
    getElement("ShowPressure").setProperty("text","p(t,x)").setProperty("mnemonic","p").setProperty("foreground","BLUE").setProperty("tooltip","Show pressure");
    // For the buttons, only images, mnemonics and tooltips are restored; their variables and
    // actions are left as they are.
    getElement("startButton").setProperty("tooltip","Start and stop the simulation.").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("tooltip","Step the simulation.");
    getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("mnemonic","h").setProperty("tooltip","Reset initial settings");
    getElement("Display");
    getElement("Guides");
    getElement("UpperGraph");
    getElement("caption");
    getElement("captionU").setProperty("text","u(t,x) displacement").setProperty("foreground","RED");
    getElement("captionP").setProperty("text","p(t,x) pressure").setProperty("foreground","BLUE");
    getElement("UpperDisplay").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-0.1").setProperty("minimumY","-0.1").setProperty("maximumY","1.1");
    getElement("zero0").setProperty("x","0").setProperty("y","0.5").setProperty("sizeY","0").setProperty("style","SEGMENT").setProperty("lineColor","LIGHT_GRAY");
    getElement("node1").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK");
    getElement("node2").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK");
    getElement("node3").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK");
    getElement("node4").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK");
    getElement("node5").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK");
    getElement("ufield").setProperty("lineColor","RED").setProperty("lineWidth","2");
    getElement("pfield").setProperty("lineColor","BLUE").setProperty("lineWidth","2");
    getElement("upperWall1").setProperty("x","0").setProperty("y","1").setProperty("sizeY","0").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3");
    getElement("lowerWall1").setProperty("x","0").setProperty("y","0").setProperty("sizeY","0").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3");
    getElement("leftWall1").setProperty("x","0").setProperty("y","0").setProperty("sizeX","0").setProperty("sizeY","1").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3");
    getElement("rightWall1").setProperty("y","0").setProperty("sizeX","0").setProperty("sizeY","1").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3");
    getElement("LowerGraph");
    getElement("ends");
    getElement("LeftEnd").setProperty("text","closed").setProperty("mnemonic","l").setProperty("tooltip","Left end closed?");
    getElement("RightEnd").setProperty("text","closed").setProperty("mnemonic","o").setProperty("tooltip","Right end closed?");
    getElement("Values").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-0.1").setProperty("minimumY","-0.1").setProperty("maximumY","1.1");
    // The color map's z and x limits are bound to Imin, Imax, xmin and xmax, so only its fixed y
    // range, level count and autoscale setting are restored.
    getElement("Colors").setProperty("autoscaleZ","false").setProperty("minimumY","0").setProperty("maximumY","1").setProperty("levels","16");
    getElement("node1b").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK");
    getElement("node2b").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK");
    getElement("node3b").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK");
    getElement("node4b").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK");
    getElement("node5b").setProperty("y","0.5").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK");
    getElement("Displacements").setProperty("y","0.5").setProperty("sizeX","6").setProperty("sizeY","6").setProperty("pixelSize","true").setProperty("lineColor","BLACK").setProperty("fillColor","WHITE");
    getElement("upperWall2").setProperty("x","0").setProperty("y","1").setProperty("sizeY","0").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3");
    getElement("lowerWall2").setProperty("x","0").setProperty("y","0").setProperty("sizeY","0").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3");
    getElement("leftWall2").setProperty("x","0").setProperty("y","0").setProperty("sizeX","0").setProperty("sizeY","1").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3");
    getElement("rightWall2").setProperty("y","0").setProperty("sizeX","0").setProperty("sizeY","1").setProperty("style","SEGMENT").setProperty("lineColor","BLACK").setProperty("lineWidth","3");
    // Every flag is set true again, so the next propagateValues copies every model variable,
    // undoing any block left from before the reset.
    __A_canBeChanged__ = true;
    __omega_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __leftEnd_canBeChanged__ = true;
    __rightEnd_canBeChanged__ = true;
    __nField_canBeChanged__ = true;
    __nField1_canBeChanged__ = true;
    __xField_canBeChanged__ = true;
    __uField_canBeChanged__ = true;
    __pField_canBeChanged__ = true;
    __showZero_canBeChanged__ = true;
    __showNodes_canBeChanged__ = true;
    __xnode_canBeChanged__ = true;
    __nDisp_canBeChanged__ = true;
    __nDisp1_canBeChanged__ = true;
    __xDisp_canBeChanged__ = true;
    __uDisp_canBeChanged__ = true;
    __Adisp_canBeChanged__ = true;
    __nx_canBeChanged__ = true;
    __ny_canBeChanged__ = true;
    __space_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __Imin_canBeChanged__ = true;
    __Imax_canBeChanged__ = true;
    __wave_canBeChanged__ = true;
    __pressure_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    // The superclass reset runs last, after the fixed properties and all flags are restored.
    super.reset();
  }

}
