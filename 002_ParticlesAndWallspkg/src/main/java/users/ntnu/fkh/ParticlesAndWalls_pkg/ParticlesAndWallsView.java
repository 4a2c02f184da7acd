/*
 * Binds a particle-and-wall simulation model to a Swing window and keeps named view variables in
 * step with the model's public fields. The constructor resets the model and then builds every
 * widget and drawing element in createControl on the event-dispatch thread. It then registers a
 * listener for each of 57 variable names. When a view variable changes, read(String) copies its
 * value into the matching model field, and propagateValues pushes model fields back out to the
 * view. The per-variable flags are the shared state between these paths: blockVariable clears a
 * flag so propagateValues skips that variable, and read(String) or reset() sets it again.
 */
package users.ntnu.fkh.ParticlesAndWalls_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlVectorField3D;
import org.colos.ejs.library.control.drawables.ControlContourPlot;
import org.colos.ejs.library.control.drawables.ControlGridPlot;
import org.colos.ejs.library.control.drawables.ControlSurfacePlot;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTextField;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display2d.ContourPlot;
import org.opensourcephysics.display2d.GridPlot;
import org.opensourcephysics.display2d.SurfacePlot;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.VectorField3D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An interfaced view
 */
class ParticlesAndWallsView extends EjsControl implements View {

  /**
   * Owning simulation. The constructor registers it as the "_simulation" target, and
   * propagateValues asks it for its playing and paused state on every call.
   */
  private ParticlesAndWallsSimulation _simulation = null;
  /**
   * Model whose public fields are copied to and from the view. It is obtained from
   * _simulation.getModel() and registered as the "_model" target, which is the prefix used by
   * every "action" string built in createControl.
   */
  private ParticlesAndWalls _model = null;

  /**
   * Widget handles are null until createControl assigns them from the getObject() result of the
   * element with the same name. mainFrame is declared as Component because the frame object is
   * cast only to that supertype.
   */
  public Component mainFrame;
  public JPanel panel;
  public JPanel panelButtons;
  public JButton Play;
  public JButton Pause;
  public JButton Step;
  public JButton Reset;
  public JButton Freeze;
  public JButton Collapse;
  public JCheckBox Velocities;
  public JCheckBox VectorField;
  public JCheckBox Contour;
  public JCheckBox Checker;
  public JCheckBox Surface;
  public JPanel panelEast;
  public JPanel panelEastButtons;
  public JTextField fieldParticles;
  public JTextField fieldHowmany;
  public JRadioButton Positive;
  public JRadioButton Negative;
  public JRadioButton Wall;
  public JRadioButton Field;
  public JButton clearParts;
  public JButton clearWalls;
  public JButton Save;
  public JButton Read;
  public JPanel panelSouthEast;
  public JSliderDouble sliderFriction;
  public JSliderDouble sliderWallAbsortion;
  public JPanel panelEastCenter;
  public JPanel panelFilename;
  public JTextField fieldFilename;
  /**
   * Main plotting area in the centre of mainFrame. Its axis limits come from minimum and maximum,
   * and pointer coordinates go into newX and newY.
   */
  public DrawingPanel2D drawingPanel;
  /**
   * Contour, checker and surface plots all draw the same potential array over the same z range.
   */
  public ContourPlot contourPotencial;
  public GridPlot checkerField;
  public VectorField3D vectorField;
  /**
   * particleSet and arrowSet both take maxParticles as their element count and read x and y. Each
   * particle index therefore owns one circle and one velocity arrow.
   */
  public ElementSet particleSet;
  /**
   * Wall segments, one element per entry up to wallMaxPoints.
   */
  public ElementSet walls;
  public ElementSet arrowSet;
  /**
   * Single arrow drawn at the pointer position newX, newY, with components Ex and Ey.
   */
  public InteractiveArrow arrowField;
  /**
   * Separate dialog that holds drawingPanel2 and surfacePlot. Its visibility follows
   * showPotential3D.
   */
  public JDialog dialogSurface;
  public DrawingPanel2D drawingPanel2;
  public SurfacePlot surfacePlot;


  /**
   * One flag per view variable, all starting true. propagateValues writes a model field into the
   * view only while its flag is true. blockVariable clears the flag, and read(String) or reset()
   * sets it again. Example: after blockVariable("time"), model time stops reaching the view until
   * read("time") or reset() runs.
   */
  private boolean __minimum_canBeChanged__ = true;
  private boolean __maximum_canBeChanged__ = true;
  private boolean __time_canBeChanged__ = true;
  private boolean __deltaTime_canBeChanged__ = true;
  private boolean __resistance_canBeChanged__ = true;
  private boolean __K_canBeChanged__ = true;
  private boolean __threshold_canBeChanged__ = true;
  private boolean __Ex_canBeChanged__ = true;
  private boolean __Ey_canBeChanged__ = true;
  private boolean __resolution_canBeChanged__ = true;
  private boolean __field_canBeChanged__ = true;
  private boolean __potential_canBeChanged__ = true;
  private boolean __maxParticles_canBeChanged__ = true;
  private boolean __numParticles_canBeChanged__ = true;
  private boolean __speed_canBeChanged__ = true;
  private boolean __type_canBeChanged__ = true;
  private boolean __color_canBeChanged__ = true;
  private boolean __mass_canBeChanged__ = true;
  private boolean __charge_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __visible_canBeChanged__ = true;
  private boolean __showVel_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __xPrev_canBeChanged__ = true;
  private boolean __yPrev_canBeChanged__ = true;
  /**
   * Flags for the wall variables follow the same set and clear rule as the ones above.
   */
  private boolean __wallMaxPoints_canBeChanged__ = true;
  private boolean __wallNumPoints_canBeChanged__ = true;
  private boolean __wallStartNewOne_canBeChanged__ = true;
  private boolean __wallPointSelected_canBeChanged__ = true;
  private boolean __wallMinDistance_canBeChanged__ = true;
  private boolean __wallAbsortion_canBeChanged__ = true;
  private boolean __wallX_canBeChanged__ = true;
  private boolean __wallY_canBeChanged__ = true;
  private boolean __wallConnectedTo_canBeChanged__ = true;
  private boolean __wallVisible_canBeChanged__ = true;
  private boolean __wallDx_canBeChanged__ = true;
  private boolean __wallDy_canBeChanged__ = true;
  private boolean __wallC_canBeChanged__ = true;
  private boolean __wallR2_canBeChanged__ = true;
  /**
   * Flags for the placement choices and display switches, the potential range, the pointer
   * position, howMany, showSpeeds and filename.
   */
  private boolean __addPositive_canBeChanged__ = true;
  private boolean __addNegative_canBeChanged__ = true;
  private boolean __addWall_canBeChanged__ = true;
  private boolean __showField_canBeChanged__ = true;
  private boolean __showVectorField_canBeChanged__ = true;
  private boolean __showPotential_canBeChanged__ = true;
  private boolean __showPotential3D_canBeChanged__ = true;
  private boolean __showCheckerPotential_canBeChanged__ = true;
  private boolean __potentialMinimum_canBeChanged__ = true;
  private boolean __potentialMaximum_canBeChanged__ = true;
  private boolean __newX_canBeChanged__ = true;
  private boolean __newY_canBeChanged__ = true;
  private boolean __howMany_canBeChanged__ = true;
  private boolean __showSpeeds_canBeChanged__ = true;
  private boolean __filename_canBeChanged__ = true;

  /**
   * Initializes the view
   */
  public ParticlesAndWallsView(ParticlesAndWallsSimulation _simulation, String _name, Frame _frame) {
    // The superclass receives the simulation, the element name and the frame before any field of
    // this class is assigned.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The cast requires the simulation's model to be a ParticlesAndWalls. Any other model type
    // throws ClassCastException and construction stops here.
    this._model = (ParticlesAndWalls) _simulation.getModel();
    // Back-reference from the model to this view. It is set before _resetModel and initialize run,
    // so the model already holds its view during both calls.
    _model._view = this;
    // Target names registered here are the prefixes used in createControl's action strings, such
    // as "_model._method_for_Reset_action()".
    addTarget("_simulation",this._simulation);
    addTarget("_model", this._model);
    // The model is reset before initialize() and before any element exists, so the first update()
    // starts from the model's initial values.
    this._model._resetModel();
    initialize();
    // Simulation updating is switched off while the controls are built. It is switched back on
    // only after the second update() call, once every element exists.
    setUpdateSimulation(false);
    // The codebase comes from the jnlp.codebase system property. If the property is missing or is
    // not a valid URL, the exception is swallowed and no codebase is set.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) {}
    // This first update() runs before any element has been created.
    update();
    // Swing components must be created on the event-dispatch thread. createControl runs directly
    // when already on that thread; otherwise invokeAndWait blocks the caller until it has
    // finished.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else try {
      SwingUtilities.invokeAndWait(
        new Runnable() {
          public void run() { createControl(); }
        });
    } catch (InvocationTargetException e) { e.printStackTrace(); } 
    catch (InterruptedException e) { e.printStackTrace(); }
    // Menu entries are added only after createControl has returned.
    addElementsMenuEntries();
    // The second update() pushes model values into the newly built elements. Simulation updating
    // is re-enabled only after that.
    update();
    setUpdateSimulation(true);
    // Each of these 57 names has a matching flag field and a matching branch in read(String) and
    // blockVariable. Adding a variable means adding it in all four places plus propagateValues and
    // reset().
    addListener("minimum");
    addListener("maximum");
    addListener("time");
    addListener("deltaTime");
    addListener("resistance");
    addListener("K");
    addListener("threshold");
    addListener("Ex");
    addListener("Ey");
    addListener("resolution");
    addListener("field");
    addListener("potential");
    addListener("maxParticles");
    addListener("numParticles");
    addListener("speed");
    addListener("type");
    addListener("color");
    addListener("mass");
    addListener("charge");
    addListener("size");
    addListener("visible");
    addListener("showVel");
    addListener("x");
    addListener("y");
    addListener("vx");
    addListener("vy");
    addListener("xPrev");
    addListener("yPrev");
    addListener("wallMaxPoints");
    addListener("wallNumPoints");
    addListener("wallStartNewOne");
    addListener("wallPointSelected");
    addListener("wallMinDistance");
    addListener("wallAbsortion");
    addListener("wallX");
    addListener("wallY");
    addListener("wallConnectedTo");
    addListener("wallVisible");
    addListener("wallDx");
    addListener("wallDy");
    addListener("wallC");
    addListener("wallR2");
    addListener("addPositive");
    addListener("addNegative");
    addListener("addWall");
    addListener("showField");
    addListener("showVectorField");
    addListener("showPotential");
    addListener("showPotential3D");
    addListener("showCheckerPotential");
    addListener("potentialMinimum");
    addListener("potentialMaximum");
    addListener("newX");
    addListener("newY");
    addListener("howMany");
    addListener("showSpeeds");
    addListener("filename");
  }

  /**
   * The no-argument read does nothing. Values reach the model one variable at a time through
   * read(String).
   */
  public void read() {
  }

  /**
   * Copies the value of the named view variable into the model
   * @param _name String
   */
  public void read(String _name) {
    // Each test is a separate if rather than else-if, so every comparison runs, but the names are
    // distinct and at most one branch fires. A matching scalar branch reads the value with the
    // getter for its type into the model field, then sets the flag true again, undoing any earlier
    // blockVariable for that name. An unknown name changes nothing.
    if ("minimum".equals(_name))	{ _model.minimum = getDouble("minimum"); __minimum_canBeChanged__ = true; }
    if ("maximum".equals(_name))	{ _model.maximum = getDouble("maximum"); __maximum_canBeChanged__ = true; }
    if ("time".equals(_name))	{ _model.time = getDouble("time"); __time_canBeChanged__ = true; }
    if ("deltaTime".equals(_name))	{ _model.deltaTime = getDouble("deltaTime"); __deltaTime_canBeChanged__ = true; }
    if ("resistance".equals(_name))	{ _model.resistance = getDouble("resistance"); __resistance_canBeChanged__ = true; }
    if ("K".equals(_name))	{ _model.K = getDouble("K"); __K_canBeChanged__ = true; }
    if ("threshold".equals(_name))	{ _model.threshold = getDouble("threshold"); __threshold_canBeChanged__ = true; }
    if ("Ex".equals(_name))	{ _model.Ex = getDouble("Ex"); __Ex_canBeChanged__ = true; }
    if ("Ey".equals(_name))	{ _model.Ey = getDouble("Ey"); __Ey_canBeChanged__ = true; }
    // resolution is an int field, so it is read with getInt rather than getDouble.
    if ("resolution".equals(_name))	{ _model.resolution = getInt("resolution"); __resolution_canBeChanged__ = true; }
    // The 3D field array is copied element by element into the model's existing array instead of
    // replacing the reference, so the model keeps its own array object and its own dimensions.
    if ("field".equals(_name))	{
    	double[][] [] values = (double [][][]) getValue("field").getObject();
    	int i1 = values.length;
    	// Each dimension copies only as many entries as both arrays have. Example: 4 incoming rows
    	// against 3 model rows gives i1 = 3, and the fourth row is ignored. With 2 incoming rows,
    	// model row 2 keeps its old values.
    	if ( i1>_model.field.length ) i1 = _model.field.length;
    	for (int i=0; i<i1; i++) {
    		int j1 = values[i].length;
    		// Length is clipped again for every row, so rows of different length are handled one
    		// at a time. Example: a view row of 5 against a model row of 3 copies 3 entries.
    		if ( j1>_model.field[i].length ) j1 = _model.field[i].length;
    		for (int j=0; j<j1; j++) {
    			int k1 = values[i][j].length;
    			// The innermost length is clipped the same way before the values are copied.
    			if ( k1>_model.field[i][j].length ) k1 = _model.field[i][j].length;
    			for (int k=0; k<k1; k++) {
    				_model.field[i][j][k] = values[i][j][k];
    			}
    		}
    	}
    	__field_canBeChanged__ = true;
    }
    // potential uses the same element-wise copy, clipped in every dimension, as field, and ends by
    // setting its own flag.
    if ("potential".equals(_name))	{
    	double[][] [] values = (double [][][]) getValue("potential").getObject();
    	int i1 = values.length;
    	if ( i1>_model.potential.length ) i1 = _model.potential.length;
    	for (int i=0; i<i1; i++) {
    		int j1 = values[i].length;
    		if ( j1>_model.potential[i].length ) j1 = _model.potential[i].length;
    		for (int j=0; j<j1; j++) {
    			int k1 = values[i][j].length;
    			if ( k1>_model.potential[i][j].length ) k1 = _model.potential[i][j].length;
    			for (int k=0; k<k1; k++) {
    				_model.potential[i][j][k] = values[i][j][k];
    			}
    		}
    	}
    	__potential_canBeChanged__ = true;
    }
    // These assignments change only the counts. The particle arrays are not resized here and keep
    // their existing length.
    if ("maxParticles".equals(_name))	{ _model.maxParticles = getInt("maxParticles"); __maxParticles_canBeChanged__ = true; }
    if ("numParticles".equals(_name))	{ _model.numParticles = getInt("numParticles"); __numParticles_canBeChanged__ = true; }
    if ("speed".equals(_name))	{ _model.speed = getDouble("speed"); __speed_canBeChanged__ = true; }
    // Each per-particle array, from type through yPrev, is copied the same way: min(incoming
    // length, model length) entries are written and the rest of the model array is left as it was.
    // Example: a 10-element view array into a 5-element model array writes indices 0 to 4 only.
    if ("type".equals(_name))	{
    	int[] values = (int[]) getValue("type").getObject();
    	int i1 = values.length;
    	if ( i1>_model.type.length ) i1 = _model.type.length;
    	for (int i=0; i<i1; i++) {
    		_model.type[i] = values[i];
    	}
    	__type_canBeChanged__ = true;
    }
    // color holds Object entries, and each slot of the model array receives the incoming
    // reference.
    if ("color".equals(_name))	{
    	Object[] values = (Object[]) getValue("color").getObject();
    	int i1 = values.length;
    	if ( i1>_model.color.length ) i1 = _model.color.length;
    	for (int i=0; i<i1; i++) {
    		_model.color[i] = values[i];
    	}
    	__color_canBeChanged__ = true;
    }
    if ("mass".equals(_name))	{
    	double[] values = (double[]) getValue("mass").getObject();
    	int i1 = values.length;
    	if ( i1>_model.mass.length ) i1 = _model.mass.length;
    	for (int i=0; i<i1; i++) {
    		_model.mass[i] = values[i];
    	}
    	__mass_canBeChanged__ = true;
    }
    if ("charge".equals(_name))	{
    	double[] values = (double[]) getValue("charge").getObject();
    	int i1 = values.length;
    	if ( i1>_model.charge.length ) i1 = _model.charge.length;
    	for (int i=0; i<i1; i++) {
    		_model.charge[i] = values[i];
    	}
    	__charge_canBeChanged__ = true;
    }
    if ("size".equals(_name))	{
    	double[] values = (double[]) getValue("size").getObject();
    	int i1 = values.length;
    	if ( i1>_model.size.length ) i1 = _model.size.length;
    	for (int i=0; i<i1; i++) {
    		_model.size[i] = values[i];
    	}
    	__size_canBeChanged__ = true;
    }
    // visible holds one boolean per particle. createControl binds it to the visibility of each
    // circle in particleSet.
    if ("visible".equals(_name))	{
    	boolean[] values = (boolean[]) getValue("visible").getObject();
    	int i1 = values.length;
    	if ( i1>_model.visible.length ) i1 = _model.visible.length;
    	for (int i=0; i<i1; i++) {
    		_model.visible[i] = values[i];
    	}
    	__visible_canBeChanged__ = true;
    }
    // showVel holds one boolean per particle and controls each velocity arrow in arrowSet.
    if ("showVel".equals(_name))	{
    	boolean[] values = (boolean[]) getValue("showVel").getObject();
    	int i1 = values.length;
    	if ( i1>_model.showVel.length ) i1 = _model.showVel.length;
    	for (int i=0; i<i1; i++) {
    		_model.showVel[i] = values[i];
    	}
    	__showVel_canBeChanged__ = true;
    }
    // x and y give the positions of both the particle circles and the velocity arrows.
    if ("x".equals(_name))	{
    	double[] values = (double[]) getValue("x").getObject();
    	int i1 = values.length;
    	if ( i1>_model.x.length ) i1 = _model.x.length;
    	for (int i=0; i<i1; i++) {
    		_model.x[i] = values[i];
    	}
    	__x_canBeChanged__ = true;
    }
    if ("y".equals(_name))	{
    	double[] values = (double[]) getValue("y").getObject();
    	int i1 = values.length;
    	if ( i1>_model.y.length ) i1 = _model.y.length;
    	for (int i=0; i<i1; i++) {
    		_model.y[i] = values[i];
    	}
    	__y_canBeChanged__ = true;
    }
    // vx and vy are the drawn sizes of the velocity arrows, before arrowSet's 5.0 scale is
    // applied.
    if ("vx".equals(_name))	{
    	double[] values = (double[]) getValue("vx").getObject();
    	int i1 = values.length;
    	if ( i1>_model.vx.length ) i1 = _model.vx.length;
    	for (int i=0; i<i1; i++) {
    		_model.vx[i] = values[i];
    	}
    	__vx_canBeChanged__ = true;
    }
    if ("vy".equals(_name))	{
    	double[] values = (double[]) getValue("vy").getObject();
    	int i1 = values.length;
    	if ( i1>_model.vy.length ) i1 = _model.vy.length;
    	for (int i=0; i<i1; i++) {
    		_model.vy[i] = values[i];
    	}
    	__vy_canBeChanged__ = true;
    }
    // xPrev and yPrev are copied like the other per-particle arrays. No element built in
    // createControl reads them.
    if ("xPrev".equals(_name))	{
    	double[] values = (double[]) getValue("xPrev").getObject();
    	int i1 = values.length;
    	if ( i1>_model.xPrev.length ) i1 = _model.xPrev.length;
    	for (int i=0; i<i1; i++) {
    		_model.xPrev[i] = values[i];
    	}
    	__xPrev_canBeChanged__ = true;
    }
    if ("yPrev".equals(_name))	{
    	double[] values = (double[]) getValue("yPrev").getObject();
    	int i1 = values.length;
    	if ( i1>_model.yPrev.length ) i1 = _model.yPrev.length;
    	for (int i=0; i<i1; i++) {
    		_model.yPrev[i] = values[i];
    	}
    	__yPrev_canBeChanged__ = true;
    }
    // Wall scalars. The counts and the selected point are ints, wallStartNewOne is a boolean, and
    // the distance and absorption are doubles.
    if ("wallMaxPoints".equals(_name))	{ _model.wallMaxPoints = getInt("wallMaxPoints"); __wallMaxPoints_canBeChanged__ = true; }
    if ("wallNumPoints".equals(_name))	{ _model.wallNumPoints = getInt("wallNumPoints"); __wallNumPoints_canBeChanged__ = true; }
    if ("wallStartNewOne".equals(_name))	{ _model.wallStartNewOne = getBoolean("wallStartNewOne"); __wallStartNewOne_canBeChanged__ = true; }
    if ("wallPointSelected".equals(_name))	{ _model.wallPointSelected = getInt("wallPointSelected"); __wallPointSelected_canBeChanged__ = true; }
    if ("wallMinDistance".equals(_name))	{ _model.wallMinDistance = getDouble("wallMinDistance"); __wallMinDistance_canBeChanged__ = true; }
    // wallAbsortion is also the variable of the wall absorption slider, whose range runs from 0.0
    // to 1.0.
    if ("wallAbsortion".equals(_name))	{ _model.wallAbsortion = getDouble("wallAbsortion"); __wallAbsortion_canBeChanged__ = true; }
    // Wall arrays use the same clipped copy. wallX, wallY, wallDx, wallDy and wallVisible are also
    // the data of the walls arrow set.
    if ("wallX".equals(_name))	{
    	double[] values = (double[]) getValue("wallX").getObject();
    	int i1 = values.length;
    	if ( i1>_model.wallX.length ) i1 = _model.wallX.length;
    	for (int i=0; i<i1; i++) {
    		_model.wallX[i] = values[i];
    	}
    	__wallX_canBeChanged__ = true;
    }
    if ("wallY".equals(_name))	{
    	double[] values = (double[]) getValue("wallY").getObject();
    	int i1 = values.length;
    	if ( i1>_model.wallY.length ) i1 = _model.wallY.length;
    	for (int i=0; i<i1; i++) {
    		_model.wallY[i] = values[i];
    	}
    	__wallY_canBeChanged__ = true;
    }
    // wallConnectedTo is an int array copied with the same clipping as the double arrays.
    if ("wallConnectedTo".equals(_name))	{
    	int[] values = (int[]) getValue("wallConnectedTo").getObject();
    	int i1 = values.length;
    	if ( i1>_model.wallConnectedTo.length ) i1 = _model.wallConnectedTo.length;
    	for (int i=0; i<i1; i++) {
    		_model.wallConnectedTo[i] = values[i];
    	}
    	__wallConnectedTo_canBeChanged__ = true;
    }
    if ("wallVisible".equals(_name))	{
    	boolean[] values = (boolean[]) getValue("wallVisible").getObject();
    	int i1 = values.length;
    	if ( i1>_model.wallVisible.length ) i1 = _model.wallVisible.length;
    	for (int i=0; i<i1; i++) {
    		_model.wallVisible[i] = values[i];
    	}
    	__wallVisible_canBeChanged__ = true;
    }
    if ("wallDx".equals(_name))	{
    	double[] values = (double[]) getValue("wallDx").getObject();
    	int i1 = values.length;
    	if ( i1>_model.wallDx.length ) i1 = _model.wallDx.length;
    	for (int i=0; i<i1; i++) {
    		_model.wallDx[i] = values[i];
    	}
    	__wallDx_canBeChanged__ = true;
    }
    if ("wallDy".equals(_name))	{
    	double[] values = (double[]) getValue("wallDy").getObject();
    	int i1 = values.length;
    	if ( i1>_model.wallDy.length ) i1 = _model.wallDy.length;
    	for (int i=0; i<i1; i++) {
    		_model.wallDy[i] = values[i];
    	}
    	__wallDy_canBeChanged__ = true;
    }
    // wallC and wallR2 are copied like the other wall arrays. No element built in createControl
    // reads them.
    if ("wallC".equals(_name))	{
    	double[] values = (double[]) getValue("wallC").getObject();
    	int i1 = values.length;
    	if ( i1>_model.wallC.length ) i1 = _model.wallC.length;
    	for (int i=0; i<i1; i++) {
    		_model.wallC[i] = values[i];
    	}
    	__wallC_canBeChanged__ = true;
    }
    if ("wallR2".equals(_name))	{
    	double[] values = (double[]) getValue("wallR2").getObject();
    	int i1 = values.length;
    	if ( i1>_model.wallR2.length ) i1 = _model.wallR2.length;
    	for (int i=0; i<i1; i++) {
    		_model.wallR2[i] = values[i];
    	}
    	__wallR2_canBeChanged__ = true;
    }
    // addPositive, addNegative and addWall are the variables of the Positive, Negative and Wall
    // radio buttons.
    if ("addPositive".equals(_name))	{ _model.addPositive = getBoolean("addPositive"); __addPositive_canBeChanged__ = true; }
    if ("addNegative".equals(_name))	{ _model.addNegative = getBoolean("addNegative"); __addNegative_canBeChanged__ = true; }
    if ("addWall".equals(_name))	{ _model.addWall = getBoolean("addWall"); __addWall_canBeChanged__ = true; }
    // The show flags drive the "visible" property of the field arrow, vector field, contour,
    // surface dialog and checker plot.
    if ("showField".equals(_name))	{ _model.showField = getBoolean("showField"); __showField_canBeChanged__ = true; }
    if ("showVectorField".equals(_name))	{ _model.showVectorField = getBoolean("showVectorField"); __showVectorField_canBeChanged__ = true; }
    if ("showPotential".equals(_name))	{ _model.showPotential = getBoolean("showPotential"); __showPotential_canBeChanged__ = true; }
    if ("showPotential3D".equals(_name))	{ _model.showPotential3D = getBoolean("showPotential3D"); __showPotential3D_canBeChanged__ = true; }
    if ("showCheckerPotential".equals(_name))	{ _model.showCheckerPotential = getBoolean("showCheckerPotential"); __showCheckerPotential_canBeChanged__ = true; }
    // potentialMinimum and potentialMaximum set the fixed z range shared by the contour, checker
    // and surface plots.
    if ("potentialMinimum".equals(_name))	{ _model.potentialMinimum = getDouble("potentialMinimum"); __potentialMinimum_canBeChanged__ = true; }
    if ("potentialMaximum".equals(_name))	{ _model.potentialMaximum = getDouble("potentialMaximum"); __potentialMaximum_canBeChanged__ = true; }
    // newX and newY are the drawing panel's pointer coordinates and also the anchor point of
    // arrowField.
    if ("newX".equals(_name))	{ _model.newX = getDouble("newX"); __newX_canBeChanged__ = true; }
    if ("newY".equals(_name))	{ _model.newY = getDouble("newY"); __newY_canBeChanged__ = true; }
    // howMany is the editable "Add" count shown in fieldHowmany.
    if ("howMany".equals(_name))	{ _model.howMany = getInt("howMany"); __howMany_canBeChanged__ = true; }
    if ("showSpeeds".equals(_name))	{ _model.showSpeeds = getBoolean("showSpeeds"); __showSpeeds_canBeChanged__ = true; }
    // filename is the text of fieldFilename.
    if ("filename".equals(_name))	{ _model.filename = getString("filename"); __filename_canBeChanged__ = true; }
  }

  /**
  * Sets the value of simulation variables used in this view
  */
  public void propagateValues() {
    // Play state is pushed first and on every call, whatever the flags say. The "enabled"
    // properties of Play, Step and Pause name _isPaused and _isPlaying, so those buttons follow
    // these two values.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Every other variable is pushed only while its flag is true. A blocked variable keeps
    // whatever value the view last held.
    if (__minimum_canBeChanged__) setValue("minimum", _model.minimum);
    if (__maximum_canBeChanged__) setValue("maximum", _model.maximum);
    if (__time_canBeChanged__) setValue("time", _model.time);
    if (__deltaTime_canBeChanged__) setValue("deltaTime", _model.deltaTime);
    if (__resistance_canBeChanged__) setValue("resistance", _model.resistance);
    if (__K_canBeChanged__) setValue("K", _model.K);
    if (__threshold_canBeChanged__) setValue("threshold", _model.threshold);
    if (__Ex_canBeChanged__) setValue("Ex", _model.Ex);
    if (__Ey_canBeChanged__) setValue("Ey", _model.Ey);
    if (__resolution_canBeChanged__) setValue("resolution", _model.resolution);
    // field and potential are passed as the model's own 3D arrays and feed the vector field and
    // the three potential plots.
    if (__field_canBeChanged__) setValue("field", _model.field);
    if (__potential_canBeChanged__) setValue("potential", _model.potential);
    if (__maxParticles_canBeChanged__) setValue("maxParticles", _model.maxParticles);
    if (__numParticles_canBeChanged__) setValue("numParticles", _model.numParticles);
    if (__speed_canBeChanged__) setValue("speed", _model.speed);
    // Per-particle arrays are passed as the model's own array objects.
    if (__type_canBeChanged__) setValue("type", _model.type);
    if (__color_canBeChanged__) setValue("color", _model.color);
    if (__mass_canBeChanged__) setValue("mass", _model.mass);
    if (__charge_canBeChanged__) setValue("charge", _model.charge);
    if (__size_canBeChanged__) setValue("size", _model.size);
    if (__visible_canBeChanged__) setValue("visible", _model.visible);
    if (__showVel_canBeChanged__) setValue("showVel", _model.showVel);
    if (__x_canBeChanged__) setValue("x", _model.x);
    if (__y_canBeChanged__) setValue("y", _model.y);
    if (__vx_canBeChanged__) setValue("vx", _model.vx);
    if (__vy_canBeChanged__) setValue("vy", _model.vy);
    if (__xPrev_canBeChanged__) setValue("xPrev", _model.xPrev);
    if (__yPrev_canBeChanged__) setValue("yPrev", _model.yPrev);
    // Wall scalars and wall arrays follow, each guarded by its own flag.
    if (__wallMaxPoints_canBeChanged__) setValue("wallMaxPoints", _model.wallMaxPoints);
    if (__wallNumPoints_canBeChanged__) setValue("wallNumPoints", _model.wallNumPoints);
    if (__wallStartNewOne_canBeChanged__) setValue("wallStartNewOne", _model.wallStartNewOne);
    if (__wallPointSelected_canBeChanged__) setValue("wallPointSelected", _model.wallPointSelected);
    if (__wallMinDistance_canBeChanged__) setValue("wallMinDistance", _model.wallMinDistance);
    if (__wallAbsortion_canBeChanged__) setValue("wallAbsortion", _model.wallAbsortion);
    if (__wallX_canBeChanged__) setValue("wallX", _model.wallX);
    if (__wallY_canBeChanged__) setValue("wallY", _model.wallY);
    if (__wallConnectedTo_canBeChanged__) setValue("wallConnectedTo", _model.wallConnectedTo);
    if (__wallVisible_canBeChanged__) setValue("wallVisible", _model.wallVisible);
    if (__wallDx_canBeChanged__) setValue("wallDx", _model.wallDx);
    if (__wallDy_canBeChanged__) setValue("wallDy", _model.wallDy);
    if (__wallC_canBeChanged__) setValue("wallC", _model.wallC);
    if (__wallR2_canBeChanged__) setValue("wallR2", _model.wallR2);
    // Placement choices, display switches, the potential range, the pointer position, howMany,
    // showSpeeds and filename complete the set.
    if (__addPositive_canBeChanged__) setValue("addPositive", _model.addPositive);
    if (__addNegative_canBeChanged__) setValue("addNegative", _model.addNegative);
    if (__addWall_canBeChanged__) setValue("addWall", _model.addWall);
    if (__showField_canBeChanged__) setValue("showField", _model.showField);
    if (__showVectorField_canBeChanged__) setValue("showVectorField", _model.showVectorField);
    if (__showPotential_canBeChanged__) setValue("showPotential", _model.showPotential);
    if (__showPotential3D_canBeChanged__) setValue("showPotential3D", _model.showPotential3D);
    if (__showCheckerPotential_canBeChanged__) setValue("showCheckerPotential", _model.showCheckerPotential);
    if (__potentialMinimum_canBeChanged__) setValue("potentialMinimum", _model.potentialMinimum);
    if (__potentialMaximum_canBeChanged__) setValue("potentialMaximum", _model.potentialMaximum);
    if (__newX_canBeChanged__) setValue("newX", _model.newX);
    if (__newY_canBeChanged__) setValue("newY", _model.newY);
    if (__howMany_canBeChanged__) setValue("howMany", _model.howMany);
    if (__showSpeeds_canBeChanged__) setValue("showSpeeds", _model.showSpeeds);
    if (__filename_canBeChanged__) setValue("filename", _model.filename);
  }

  /**
  * Stops the named simulation variable from being propagated to the view
  */
  public void blockVariable(String _name) {
    // Clears the flag for the matching name so that propagateValues stops writing that variable
    // into the view. The flag comes back on with read(name) or reset(). Unknown names are ignored,
    // and repeating a call has no further effect.
    if ("minimum".equals(_name))	__minimum_canBeChanged__ = false;
    if ("maximum".equals(_name))	__maximum_canBeChanged__ = false;
    if ("time".equals(_name))	__time_canBeChanged__ = false;
    if ("deltaTime".equals(_name))	__deltaTime_canBeChanged__ = false;
    if ("resistance".equals(_name))	__resistance_canBeChanged__ = false;
    if ("K".equals(_name))	__K_canBeChanged__ = false;
    if ("threshold".equals(_name))	__threshold_canBeChanged__ = false;
    if ("Ex".equals(_name))	__Ex_canBeChanged__ = false;
    if ("Ey".equals(_name))	__Ey_canBeChanged__ = false;
    if ("resolution".equals(_name))	__resolution_canBeChanged__ = false;
    if ("field".equals(_name))	__field_canBeChanged__ = false;
    if ("potential".equals(_name))	__potential_canBeChanged__ = false;
    if ("maxParticles".equals(_name))	__maxParticles_canBeChanged__ = false;
    if ("numParticles".equals(_name))	__numParticles_canBeChanged__ = false;
    if ("speed".equals(_name))	__speed_canBeChanged__ = false;
    if ("type".equals(_name))	__type_canBeChanged__ = false;
    if ("color".equals(_name))	__color_canBeChanged__ = false;
    if ("mass".equals(_name))	__mass_canBeChanged__ = false;
    if ("charge".equals(_name))	__charge_canBeChanged__ = false;
    if ("size".equals(_name))	__size_canBeChanged__ = false;
    if ("visible".equals(_name))	__visible_canBeChanged__ = false;
    if ("showVel".equals(_name))	__showVel_canBeChanged__ = false;
    if ("x".equals(_name))	__x_canBeChanged__ = false;
    if ("y".equals(_name))	__y_canBeChanged__ = false;
    if ("vx".equals(_name))	__vx_canBeChanged__ = false;
    if ("vy".equals(_name))	__vy_canBeChanged__ = false;
    if ("xPrev".equals(_name))	__xPrev_canBeChanged__ = false;
    if ("yPrev".equals(_name))	__yPrev_canBeChanged__ = false;
    if ("wallMaxPoints".equals(_name))	__wallMaxPoints_canBeChanged__ = false;
    if ("wallNumPoints".equals(_name))	__wallNumPoints_canBeChanged__ = false;
    if ("wallStartNewOne".equals(_name))	__wallStartNewOne_canBeChanged__ = false;
    if ("wallPointSelected".equals(_name))	__wallPointSelected_canBeChanged__ = false;
    if ("wallMinDistance".equals(_name))	__wallMinDistance_canBeChanged__ = false;
    if ("wallAbsortion".equals(_name))	__wallAbsortion_canBeChanged__ = false;
    if ("wallX".equals(_name))	__wallX_canBeChanged__ = false;
    if ("wallY".equals(_name))	__wallY_canBeChanged__ = false;
    if ("wallConnectedTo".equals(_name))	__wallConnectedTo_canBeChanged__ = false;
    if ("wallVisible".equals(_name))	__wallVisible_canBeChanged__ = false;
    if ("wallDx".equals(_name))	__wallDx_canBeChanged__ = false;
    if ("wallDy".equals(_name))	__wallDy_canBeChanged__ = false;
    if ("wallC".equals(_name))	__wallC_canBeChanged__ = false;
    if ("wallR2".equals(_name))	__wallR2_canBeChanged__ = false;
    if ("addPositive".equals(_name))	__addPositive_canBeChanged__ = false;
    if ("addNegative".equals(_name))	__addNegative_canBeChanged__ = false;
    if ("addWall".equals(_name))	__addWall_canBeChanged__ = false;
    if ("showField".equals(_name))	__showField_canBeChanged__ = false;
    if ("showVectorField".equals(_name))	__showVectorField_canBeChanged__ = false;
    if ("showPotential".equals(_name))	__showPotential_canBeChanged__ = false;
    if ("showPotential3D".equals(_name))	__showPotential3D_canBeChanged__ = false;
    if ("showCheckerPotential".equals(_name))	__showCheckerPotential_canBeChanged__ = false;
    if ("potentialMinimum".equals(_name))	__potentialMinimum_canBeChanged__ = false;
    if ("potentialMaximum".equals(_name))	__potentialMaximum_canBeChanged__ = false;
    if ("newX".equals(_name))	__newX_canBeChanged__ = false;
    if ("newY".equals(_name))	__newY_canBeChanged__ = false;
    if ("howMany".equals(_name))	__howMany_canBeChanged__ = false;
    if ("showSpeeds".equals(_name))	__showSpeeds_canBeChanged__ = false;
    if ("filename".equals(_name))	__filename_canBeChanged__ = false;
  }

  /**
   * Builds the element tree. Each element names its parent by string, and every parent here is
   * added before any child that names it. Every element has "_ejs_SecondAction_" set to
   * updateAfterModelAction(). Actions are strings naming methods on the "_model" target registered
   * in the constructor.
   */
  private void createControl() {
    // Hidden 100x100 frame named "_TOP_SECRET_", with visible set to false. None of the elements
    // added here names it as a parent.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main 621x311 window titled "Particles and Walls", laid out with a border layout and holding
    // the west panel, the east panel and the central drawing panel.
    mainFrame = (Component) addElement(new ControlFrame(),"mainFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title","Particles and Walls").setProperty("layout","border").setProperty("visible","true").setProperty("size","621,311").getObject();
    // West side of the window. panel carries panelButtons at its north edge.
    panel = (JPanel) addElement(new ControlPanel(),"panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","mainFrame").setProperty("layout","border").getObject();
    // The layout "grid:0,1,0,0" stacks the buttons and check boxes in a single column.
    panelButtons = (JPanel) addElement(new ControlPanel(),"panelButtons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panel").setProperty("layout","grid:0,1,0,0").getObject();
    // Play and Step are enabled by _isPaused and Pause by _isPlaying, the two values
    // propagateValues sets from the simulation on every call.
    Play = (JButton) addElement(new ControlButton(),"Play").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Play").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_Play_action()").getObject();
    Pause = (JButton) addElement(new ControlButton(),"Pause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Pause").setProperty("enabled","_isPlaying").setProperty("action","_model._method_for_Pause_action()").getObject();
    Step = (JButton) addElement(new ControlButton(),"Step").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Step").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_Step_action()").getObject();
    // Reset, Freeze and Collapse carry no "enabled" binding. Each one only runs its model action
    // method.
    Reset = (JButton) addElement(new ControlButton(),"Reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Reset").setProperty("action","_model._method_for_Reset_action()").getObject();
    Freeze = (JButton) addElement(new ControlButton(),"Freeze").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Freeze").setProperty("action","_model._method_for_Freeze_action()").getObject();
    Collapse = (JButton) addElement(new ControlButton(),"Collapse").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Collapse").setProperty("action","_model._method_for_Collapse_action()").getObject();
    // Each check box binds a model boolean through "variable" and also runs a model action method
    // when it is used.
    Velocities = (JCheckBox) addElement(new ControlCheckBox(),"Velocities").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("variable","showSpeeds").setProperty("text","Velocities").setProperty("action","_model._method_for_Velocities_action()").getObject();
    VectorField = (JCheckBox) addElement(new ControlCheckBox(),"VectorField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("variable","showVectorField").setProperty("text","Vector Field").setProperty("action","_model._method_for_VectorField_action()").getObject();
    Contour = (JCheckBox) addElement(new ControlCheckBox(),"Contour").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("variable","showPotential").setProperty("text","Contour").setProperty("action","_model._method_for_Contour_action()").getObject();
    // Checker view and 3D view start with selected false. reset() sets selected false again, so
    // both boxes show unchecked after a reset.
    Checker = (JCheckBox) addElement(new ControlCheckBox(),"Checker").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("variable","showCheckerPotential").setProperty("selected","false").setProperty("text","Checker view").setProperty("action","_model._method_for_Checker_action()").getObject();
    Surface = (JCheckBox) addElement(new ControlCheckBox(),"Surface").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("variable","showPotential3D").setProperty("selected","false").setProperty("text","3D view").setProperty("action","_model._method_for_Surface_action()").getObject();
    // East side of the window: buttons at the north, sliders at the south, and the filename field
    // in the centre.
    panelEast = (JPanel) addElement(new ControlPanel(),"panelEast").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","mainFrame").setProperty("layout","border").getObject();
    // The layout "grid:0,2,0,0" places the east controls two to a row.
    panelEastButtons = (JPanel) addElement(new ControlPanel(),"panelEastButtons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panelEast").setProperty("layout","grid:0,2,0,0").getObject();
    // Read-only counter bound to numParticles. With the format "Particles = 0", a count of 42 is
    // shown as "Particles = 42".
    fieldParticles = (JTextField) addElement(new ControlNumberField(),"fieldParticles").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("variable","numParticles").setProperty("format","Particles = 0").setProperty("editable","false").getObject();
    // Editable count bound to howMany. With the format "Add 0", a value of 3 is shown as "Add 3".
    fieldHowmany = (JTextField) addElement(new ControlNumberField(),"fieldHowmany").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("variable","howMany").setProperty("format","Add 0").getObject();
    // Radio buttons bind addPositive, addNegative, addWall and showField. The letters P, N, W and
    // F are their keyboard mnemonics.
    Positive = (JRadioButton) addElement(new ControlRadioButton(),"Positive").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panelEastButtons").setProperty("variable","addPositive").setProperty("text","Positive").setProperty("mnemonic","P").getObject();
    Negative = (JRadioButton) addElement(new ControlRadioButton(),"Negative").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("variable","addNegative").setProperty("text","Negative").setProperty("mnemonic","N").getObject();
    Wall = (JRadioButton) addElement(new ControlRadioButton(),"Wall").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("variable","addWall").setProperty("text","Build Wall").setProperty("mnemonic","W").getObject();
    // Field also runs a model action method; the other three radio buttons only set their
    // variable.
    Field = (JRadioButton) addElement(new ControlRadioButton(),"Field").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("variable","showField").setProperty("text","Show Field").setProperty("mnemonic","F").setProperty("action","_model._method_for_Field_action()").getObject();
    // Buttons that run the model's clear-particles, clear-walls, save and read methods.
    clearParts = (JButton) addElement(new ControlButton(),"clearParts").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("text","No Parts").setProperty("action","_model._method_for_clearParts_action()").getObject();
    clearWalls = (JButton) addElement(new ControlButton(),"clearWalls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("text","No Walls").setProperty("action","_model._method_for_clearWalls_action()").getObject();
    Save = (JButton) addElement(new ControlButton(),"Save").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("text","Save").setProperty("action","_model._method_for_Save_action()").getObject();
    Read = (JButton) addElement(new ControlButton(),"Read").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("text","Read").setProperty("action","_model._method_for_Read_action()").getObject();
    // The two sliders are stacked in one column below the east buttons.
    panelSouthEast = (JPanel) addElement(new ControlPanel(),"panelSouthEast").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","panelEast").setProperty("layout","grid:0,1,0,0").getObject();
    // Resistance slider running from 0.0 to 0.2. Nine ticks mark 8 equal steps of 0.025. Example:
    // a resistance of 0.05 is shown as "Res = 0.050".
    sliderFriction = (JSliderDouble) addElement(new ControlSlider(),"sliderFriction").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelSouthEast").setProperty("variable","resistance").setProperty("minimum","0.0").setProperty("maximum","0.2").setProperty("format","Res = 0.000").setProperty("ticks","9").setProperty("ticksFormat","0.##").setProperty("size","150,70").getObject();
    // Wall absorption slider running from 0.0 to 1.0. Nine ticks give steps of 0.125, labelled
    // with at most one decimal, and the value is shown with two decimals, so 0.5 appears as "Wall
    // Absortion = 0.50".
    sliderWallAbsortion = (JSliderDouble) addElement(new ControlSlider(),"sliderWallAbsortion").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelSouthEast").setProperty("variable","wallAbsortion").setProperty("minimum","0.0").setProperty("maximum","1.0").setProperty("format","Wall Absortion = 0.00").setProperty("ticks","9").setProperty("ticksFormat","0.#").getObject();
    // The centre of the east panel holds only the filename row at its north.
    panelEastCenter = (JPanel) addElement(new ControlPanel(),"panelEastCenter").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panelEast").setProperty("layout","border").getObject();
    panelFilename = (JPanel) addElement(new ControlPanel(),"panelFilename").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panelEastCenter").setProperty("layout","border").getObject();
    // Filename text field bound to filename, shown in a plain 14-point Dialog font.
    fieldFilename = (JTextField) addElement(new ControlTextField(),"fieldFilename").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panelFilename").setProperty("variable","filename").setProperty("font","Dialog,PLAIN,14").getObject();
    // Autoscale is off and both axes run from minimum to maximum, so x and y cover the same world
    // range. The pointer position goes into newX and newY. Dragging runs the model's drag action
    // method, and the "action" property runs its click action method.
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","minimum").setProperty("maximumX","maximum").setProperty("minimumY","minimum").setProperty("maximumY","maximum").setProperty("x","newX").setProperty("y","newY").setProperty("dragaction","_model._method_for_drawingPanel_dragaction()").setProperty("action","_model._method_for_drawingPanel_action()").getObject();
    // Contour of potential with 21 levels over the fixed range potentialMinimum to
    // potentialMaximum, drawn in spectrum colours only while showPotential is true.
    contourPotencial = (ContourPlot) addElement(new ControlContourPlot(),"contourPotencial").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("data","potential").setProperty("autoscaleZ","false").setProperty("minimumZ","potentialMinimum").setProperty("maximumZ","potentialMaximum").setProperty("levels","21").setProperty("colormode","spectrum").setProperty("visible","showPotential").getObject();
    // Checker grid of the same potential data and range, with 21 levels. It is shown only while
    // showCheckerPotential is true.
    checkerField = (GridPlot) addElement(new ControlGridPlot(),"checkerField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("data","potential").setProperty("minimumZ","potentialMinimum").setProperty("maximumZ","potentialMaximum").setProperty("levels","21").setProperty("colormode","spectrum").setProperty("visible","showCheckerPotential").getObject();
    // Arrows taken from the 3D field array, coloured in 16 levels from blue at 0 to red at 7.
    // Autoscale is off and zoom is set to 5. The arrows are shown only while showVectorField is
    // true.
    vectorField = (VectorField3D) addElement(new ControlVectorField3D(),"vectorField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("data","field").setProperty("autoscale","false").setProperty("minimum","0").setProperty("maximum","7").setProperty("zoom","5").setProperty("visible","showVectorField").setProperty("levels","16").setProperty("mincolor","blue").setProperty("maxcolor","red").getObject();
    // One filled, centred circle per index up to maxParticles. Position comes from x and y, width
    // and height from size, and visibility and colour from visible and color.
    particleSet = (ElementSet) addElement(new ControlParticleSet(),"particleSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","maxParticles").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("visible","visible").setProperty("style","FILLED_CIRCLE").setProperty("elementposition","CENTERED").setProperty("color","color").getObject();
    // Wall segments in black, each starting at wallX, wallY and extending by wallDx, wallDy, one
    // per index up to wallMaxPoints. "enabled" is set false.
    walls = (ElementSet) addElement(new ControlArrowSet(),"walls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","wallMaxPoints").setProperty("x","wallX").setProperty("y","wallY").setProperty("sizex","wallDx").setProperty("sizey","wallDy").setProperty("visible","wallVisible").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","black").getObject();
    // Pink velocity arrows at each particle's position. The components vx and vy are multiplied by
    // 5.0, so vx = 0.4 gives an x extent of 2.0.
    arrowSet = (ElementSet) addElement(new ControlArrowSet(),"arrowSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","maxParticles").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("scalex","5.0").setProperty("scaley","5.0").setProperty("visible","showVel").setProperty("style","ARROW").setProperty("color","pink").getObject();
    // Field arrow at the pointer, with components Ex and Ey scaled by 20.0, so Ex = 0.1 gives an x
    // extent of 2.0. It is coloured RGB 64,128,0 and shown only while showField is true.
    arrowField = (InteractiveArrow) addElement(new ControlArrow(),"arrowField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","newX").setProperty("y","newY").setProperty("sizex","Ex").setProperty("sizey","Ey").setProperty("scalex","20.0").setProperty("scaley","20.0").setProperty("visible","showField").setProperty("enabled","false").setProperty("style","ARROW").setProperty("color","64,128,0").getObject();
    // Dialog placed at 100,100 with size 309x319. Its visibility follows showPotential3D, the same
    // flag as the 3D view check box.
    dialogSurface = (JDialog) addElement(new ControlDialog(),"dialogSurface").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","Potential Surface").setProperty("layout","border").setProperty("visible","showPotential3D").setProperty("location","100,100").setProperty("size","309,319").getObject();
    // Second plotting panel with both axes fixed at -1.0 to 1.0, independent of minimum and
    // maximum.
    drawingPanel2 = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","dialogSurface").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","1.0").setProperty("minimumY","-1.0").setProperty("maximumY","1.0").getObject();
    // Surface view of potential over the same fixed z range as the two 2D potential plots. It is
    // shown only while showPotential3D is true.
    surfacePlot = (SurfacePlot) addElement(new ControlSurfacePlot(),"surfacePlot").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel2").setProperty("data","potential").setProperty("autoscaleZ","false").setProperty("minimumZ","potentialMinimum").setProperty("maximumZ","potentialMaximum").setProperty("visible","showPotential3D").getObject();
  }

  /**
    * Forces the view elements to reset
    */
  public void reset() {
    // Reapplies the constant properties set in createControl; properties bound to variables are
    // not repeated here. The calls without setProperty only look an element up and change nothing.
    getElement("mainFrame").setProperty("title","Particles and Walls").setProperty("visible","true");
    getElement("panel");
    getElement("panelButtons");
    getElement("Play").setProperty("text","Play");
    getElement("Pause").setProperty("text","Pause");
    getElement("Step").setProperty("text","Step");
    getElement("Reset").setProperty("text","Reset");
    getElement("Freeze").setProperty("text","Freeze");
    getElement("Collapse").setProperty("text","Collapse");
    getElement("Velocities").setProperty("text","Velocities");
    getElement("VectorField").setProperty("text","Vector Field");
    getElement("Contour").setProperty("text","Contour");
    // Reset clears the Checker and Surface selection back to false, matching their state at
    // creation.
    getElement("Checker").setProperty("selected","false").setProperty("text","Checker view");
    getElement("Surface").setProperty("selected","false").setProperty("text","3D view");
    getElement("panelEast");
    getElement("panelEastButtons");
    getElement("fieldParticles").setProperty("format","Particles = 0").setProperty("editable","false");
    getElement("fieldHowmany").setProperty("format","Add 0");
    getElement("Positive").setProperty("text","Positive").setProperty("mnemonic","P");
    getElement("Negative").setProperty("text","Negative").setProperty("mnemonic","N");
    getElement("Wall").setProperty("text","Build Wall").setProperty("mnemonic","W");
    getElement("Field").setProperty("text","Show Field").setProperty("mnemonic","F");
    getElement("clearParts").setProperty("text","No Parts");
    getElement("clearWalls").setProperty("text","No Walls");
    getElement("Save").setProperty("text","Save");
    getElement("Read").setProperty("text","Read");
    getElement("panelSouthEast");
    // Slider ranges, formats and ticks are set again to the same constants used at creation.
    getElement("sliderFriction").setProperty("minimum","0.0").setProperty("maximum","0.2").setProperty("format","Res = 0.000").setProperty("ticks","9").setProperty("ticksFormat","0.##").setProperty("size","150,70");
    getElement("sliderWallAbsortion").setProperty("minimum","0.0").setProperty("maximum","1.0").setProperty("format","Wall Absortion = 0.00").setProperty("ticks","9").setProperty("ticksFormat","0.#");
    getElement("panelEastCenter");
    getElement("panelFilename");
    getElement("fieldFilename").setProperty("font","Dialog,PLAIN,14");
    getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false");
    getElement("contourPotencial").setProperty("autoscaleZ","false").setProperty("levels","21").setProperty("colormode","spectrum");
    getElement("checkerField").setProperty("levels","21").setProperty("colormode","spectrum");
    // Vector field colour range, zoom and levels are set again to their creation constants.
    getElement("vectorField").setProperty("autoscale","false").setProperty("minimum","0").setProperty("maximum","7").setProperty("zoom","5").setProperty("levels","16").setProperty("mincolor","blue").setProperty("maxcolor","red");
    getElement("particleSet").setProperty("style","FILLED_CIRCLE").setProperty("elementposition","CENTERED");
    getElement("walls").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","black");
    getElement("arrowSet").setProperty("scalex","5.0").setProperty("scaley","5.0").setProperty("style","ARROW").setProperty("color","pink");
    getElement("arrowField").setProperty("scalex","20.0").setProperty("scaley","20.0").setProperty("enabled","false").setProperty("style","ARROW").setProperty("color","64,128,0");
    getElement("dialogSurface").setProperty("title","Potential Surface");
    getElement("drawingPanel2").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","1.0").setProperty("minimumY","-1.0").setProperty("maximumY","1.0");
    getElement("surfacePlot").setProperty("autoscaleZ","false");
    // All 57 flags are set true before super.reset(), so every variable is eligible for
    // propagateValues again, including any that blockVariable had cleared.
    __minimum_canBeChanged__ = true;
    __maximum_canBeChanged__ = true;
    __time_canBeChanged__ = true;
    __deltaTime_canBeChanged__ = true;
    __resistance_canBeChanged__ = true;
    __K_canBeChanged__ = true;
    __threshold_canBeChanged__ = true;
    __Ex_canBeChanged__ = true;
    __Ey_canBeChanged__ = true;
    __resolution_canBeChanged__ = true;
    __field_canBeChanged__ = true;
    __potential_canBeChanged__ = true;
    __maxParticles_canBeChanged__ = true;
    __numParticles_canBeChanged__ = true;
    __speed_canBeChanged__ = true;
    __type_canBeChanged__ = true;
    __color_canBeChanged__ = true;
    __mass_canBeChanged__ = true;
    __charge_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __visible_canBeChanged__ = true;
    __showVel_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __xPrev_canBeChanged__ = true;
    __yPrev_canBeChanged__ = true;
    __wallMaxPoints_canBeChanged__ = true;
    __wallNumPoints_canBeChanged__ = true;
    __wallStartNewOne_canBeChanged__ = true;
    __wallPointSelected_canBeChanged__ = true;
    __wallMinDistance_canBeChanged__ = true;
    __wallAbsortion_canBeChanged__ = true;
    __wallX_canBeChanged__ = true;
    __wallY_canBeChanged__ = true;
    __wallConnectedTo_canBeChanged__ = true;
    __wallVisible_canBeChanged__ = true;
    __wallDx_canBeChanged__ = true;
    __wallDy_canBeChanged__ = true;
    __wallC_canBeChanged__ = true;
    __wallR2_canBeChanged__ = true;
    __addPositive_canBeChanged__ = true;
    __addNegative_canBeChanged__ = true;
    __addWall_canBeChanged__ = true;
    __showField_canBeChanged__ = true;
    __showVectorField_canBeChanged__ = true;
    __showPotential_canBeChanged__ = true;
    __showPotential3D_canBeChanged__ = true;
    __showCheckerPotential_canBeChanged__ = true;
    __potentialMinimum_canBeChanged__ = true;
    __potentialMaximum_canBeChanged__ = true;
    __newX_canBeChanged__ = true;
    __newY_canBeChanged__ = true;
    __howMany_canBeChanged__ = true;
    __showSpeeds_canBeChanged__ = true;
    __filename_canBeChanged__ = true;
    // Delegates to the superclass only after every element property and flag above has been
    // restored.
    super.reset();
  }

}
