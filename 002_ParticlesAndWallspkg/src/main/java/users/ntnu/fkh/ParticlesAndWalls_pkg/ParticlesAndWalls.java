package users.ntnu.fkh.ParticlesAndWalls_pkg;

import java.awt.Color;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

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
public class ParticlesAndWalls extends org.colos.ejs.library.Model {

  /**
   * The simulation that handles this model
   */
  public ParticlesAndWallsSimulation _simulation = null;

  /**
   * The view of the simulation
   */
  public ParticlesAndWallsView _view = null;

  public ParticlesAndWalls _model = this; // Access to the model from inner classes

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
  static public String _getModelDirectory () { return "users/ntnu/fkh/"; }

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
    new ParticlesAndWalls(args);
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
    _addHtmlPageInfo("Particles and Walls", "_default_", "Particles and Walls", "./ParticlesAndWalls_Intro_1.html");
    _addHtmlPageInfo("Activities", "_default_", "Activities", "./ParticlesAndWalls_Intro_2.html");
    _addHtmlPageInfo("Author", "_default_", "Author", "./ParticlesAndWalls_Intro_3.html");

    return true;
  }

  //------------------------------------------------------------------------------------
  // The constructors
  //------------------------------------------------------------------------------------

  /**
   * Constructs, resets, and shows the model, paused
   */
  public ParticlesAndWalls(String[] args) {
    this(null,null,null,null,args,true); // VISIBLE
  }

  /**
   * Constructs a visible or invisible model
   * @param frame a Frame
   * @param applet a LauncherApplet
   */
  public ParticlesAndWalls(String _windowCaption, Frame _theframe, java.net.URL _codebase, LauncherApplet _applet, String[] args, boolean _isStandAlone) {
    __theArguments = args;
    __theApplet = _applet;
    _simulation = new ParticlesAndWallsSimulation (this, _windowCaption, _theframe, _codebase, _isStandAlone);
    _view = (ParticlesAndWallsView) _simulation.getView();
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
    minimum = -1.0;
    maximum = 1.0;
    time = 0.0;
    deltaTime = 0.1;
    resistance = 0.05;
    K = 0.001;
    threshold = 0.05;
    Ex = 0.0;
    Ey = 0.0;
    resolution = 20;
    field = new double[resolution][resolution][4]; // reset the size
    potential = new double[resolution][resolution][3]; // reset the size
    maxParticles = 100;
    numParticles = 0;
    speed = 0.0;
    type = new int[maxParticles]; // reset the size
    color = new Object[maxParticles]; // reset the size
    mass = new double[maxParticles]; // reset the size
    charge = new double[maxParticles]; // reset the size
    size = new double[maxParticles]; // reset the size
    visible = new boolean[maxParticles]; // reset the size
    showVel = new boolean[maxParticles]; // reset the size
    x = new double[maxParticles]; // reset the size
    y = new double[maxParticles]; // reset the size
    vx = new double[maxParticles]; // reset the size
    vy = new double[maxParticles]; // reset the size
    xPrev = new double[maxParticles]; // reset the size
    yPrev = new double[maxParticles]; // reset the size
    wallMaxPoints = 500;
    wallNumPoints = 0;
    wallStartNewOne = true;
    wallPointSelected = -1;
    wallMinDistance = 0.05;
    wallAbsortion = 0.2;
    wallX = new double[wallMaxPoints]; // reset the size
    wallY = new double[wallMaxPoints]; // reset the size
    wallConnectedTo = new int[wallMaxPoints]; // reset the size
    wallVisible = new boolean[wallMaxPoints]; // reset the size
    wallDx = new double[wallMaxPoints]; // reset the size
    wallDy = new double[wallMaxPoints]; // reset the size
    wallC = new double[wallMaxPoints]; // reset the size
    wallR2 = new double[wallMaxPoints]; // reset the size
    addPositive = true;
    addNegative = false;
    addWall = false;
    showField = false;
    showVectorField = false;
    showPotential = false;
    showPotential3D = false;
    showCheckerPotential = false;
    potentialMinimum = -0.02;
    potentialMaximum = 0.02;
    newX = 0.0;
    newY = 0.0;
    howMany = 1;
    showSpeeds = false;
    filename = "particles.txt";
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
    field = null;
    potential = null;
    type = null;
    color = null;
    mass = null;
    charge = null;
    size = null;
    visible = null;
    showVel = null;
    x = null;
    y = null;
    vx = null;
    vy = null;
    xPrev = null;
    yPrev = null;
    wallX = null;
    wallY = null;
    wallConnectedTo = null;
    wallVisible = null;
    wallDx = null;
    wallDy = null;
    wallC = null;
    wallR2 = null;
    System.gc();
  }

  //------------------------------------------------------------------------------------
  // Variable declarations
  //------------------------------------------------------------------------------------

  /**
   * Declaration of variable minimum
   */
  public double minimum = -1.0;

  /**
   * Declaration of variable maximum
   */
  public double maximum = 1.0;

  /**
   * Declaration of variable time
   */
  public double time = 0.0;

  /**
   * Declaration of variable deltaTime
   */
  public double deltaTime = 0.1;

  /**
   * Declaration of variable resistance
   */
  public double resistance = 0.05;

  /**
   * Declaration of variable K
   */
  public double K = 0.001;

  /**
   * Declaration of variable threshold
   */
  public double threshold = 0.05;

  /**
   * Declaration of variable Ex
   */
  public double Ex = 0.0;

  /**
   * Declaration of variable Ey
   */
  public double Ey = 0.0;

  /**
   * Declaration of variable resolution
   */
  public int resolution = 20;

  /**
   * Declaration of variable field[][][]
   */
  public double field[][][];

  /**
   * Declaration of variable potential[][][]
   */
  public double potential[][][];

  /**
   * Declaration of variable maxParticles
   */
  public int maxParticles = 100;

  /**
   * Declaration of variable numParticles
   */
  public int numParticles = 0;

  /**
   * Declaration of variable speed
   */
  public double speed = 0.0;

  /**
   * Declaration of variable type[]
   */
  public int type[];

  /**
   * Declaration of variable color[]
   */
  public Object color[];

  /**
   * Declaration of variable mass[]
   */
  public double mass[];

  /**
   * Declaration of variable charge[]
   */
  public double charge[];

  /**
   * Declaration of variable size[]
   */
  public double size[];

  /**
   * Declaration of variable visible[]
   */
  public boolean visible[];

  /**
   * Declaration of variable showVel[]
   */
  public boolean showVel[];

  /**
   * Declaration of variable x[]
   */
  public double x[];

  /**
   * Declaration of variable y[]
   */
  public double y[];

  /**
   * Declaration of variable vx[]
   */
  public double vx[];

  /**
   * Declaration of variable vy[]
   */
  public double vy[];

  /**
   * Declaration of variable xPrev[]
   */
  public double xPrev[];

  /**
   * Declaration of variable yPrev[]
   */
  public double yPrev[];

  /**
   * Declaration of variable wallMaxPoints
   */
  public int wallMaxPoints = 500;

  /**
   * Declaration of variable wallNumPoints
   */
  public int wallNumPoints = 0;

  /**
   * Declaration of variable wallStartNewOne
   */
  public boolean wallStartNewOne = true;

  /**
   * Declaration of variable wallPointSelected
   */
  public int wallPointSelected = -1;

  /**
   * Declaration of variable wallMinDistance
   */
  public double wallMinDistance = 0.05;

  /**
   * Declaration of variable wallAbsortion
   */
  public double wallAbsortion = 0.2;

  /**
   * Declaration of variable wallX[]
   */
  public double wallX[];

  /**
   * Declaration of variable wallY[]
   */
  public double wallY[];

  /**
   * Declaration of variable wallConnectedTo[]
   */
  public int wallConnectedTo[];

  /**
   * Declaration of variable wallVisible[]
   */
  public boolean wallVisible[];

  /**
   * Declaration of variable wallDx[]
   */
  public double wallDx[];

  /**
   * Declaration of variable wallDy[]
   */
  public double wallDy[];

  /**
   * Declaration of variable wallC[]
   */
  public double wallC[];

  /**
   * Declaration of variable wallR2[]
   */
  public double wallR2[];

  /**
   * Declaration of variable addPositive
   */
  public boolean addPositive = true;

  /**
   * Declaration of variable addNegative
   */
  public boolean addNegative = false;

  /**
   * Declaration of variable addWall
   */
  public boolean addWall = false;

  /**
   * Declaration of variable showField
   */
  public boolean showField = false;

  /**
   * Declaration of variable showVectorField
   */
  public boolean showVectorField = false;

  /**
   * Declaration of variable showPotential
   */
  public boolean showPotential = false;

  /**
   * Declaration of variable showPotential3D
   */
  public boolean showPotential3D = false;

  /**
   * Declaration of variable showCheckerPotential
   */
  public boolean showCheckerPotential = false;

  /**
   * Declaration of variable potentialMinimum
   */
  public double potentialMinimum = -0.02;

  /**
   * Declaration of variable potentialMaximum
   */
  public double potentialMaximum = 0.02;

  /**
   * Declaration of variable newX
   */
  public double newX = 0.0;

  /**
   * Declaration of variable newY
   */
  public double newY = 0.0;

  /**
   * Declaration of variable howMany
   */
  public int howMany = 1;

  /**
   * Declaration of variable showSpeeds
   */
  public boolean showSpeeds = false;

  /**
   * Declaration of variable filename
   */
  public String filename = "particles.txt";

  //------------------------------------------------------------------------------------
  // Various utilities
  //------------------------------------------------------------------------------------

  static {
    __translatorUtil = new TranslatorUtil();
  }

  public void _initialization1() {
    time = 0.0;
    for (int i=0; i<maxParticles; i++) {
      mass[i] = 1.0;
      size[i] = 0.05;
    }
    for (int i=0; i<wallMaxPoints; i++) wallConnectedTo[i] = -1;
  }

  public void _evolution1() {
    // Coulomb forces K q q / r², with r never below threshold, and a friction -resistance·v
    for (int i=0; i<numParticles; i++) {
      double ax = -resistance*vx[i], ay = -resistance*vy[i];
      for (int j=0; j<numParticles; j++) {
        if (j==i) continue;
        double dx = x[i]-x[j], dy = y[i]-y[j];
        double r = Math.max(Math.sqrt(dx*dx+dy*dy), threshold);
        double f = K*charge[i]*charge[j]/(r*r*r);
        ax += f*dx;
        ay += f*dy;
      }
      vx[i] += ax/mass[i]*deltaTime;
      vy[i] += ay/mass[i]*deltaTime;
    }
    for (int i=0; i<numParticles; i++) {
      xPrev[i] = x[i];
      yPrev[i] = y[i];
      x[i] += vx[i]*deltaTime;
      y[i] += vy[i]*deltaTime;
      bounceOffWalls(i);
      bounceOffEdges(i);
    }
    time += deltaTime;
  }

  /**
   * A particle whose last move crossed a wall goes back to where it was, its velocity mirrored
   * in the wall and scaled by 1 - wallAbsortion
   */
  public void bounceOffWalls(int i) {
    for (int w=0; w<wallNumPoints; w++) {
      if (wallConnectedTo[w]<0) continue;
      // side of the wall's line: the cross product of the wall with the point, less wallC
      double sPrev = wallDx[w]*yPrev[i]-wallDy[w]*xPrev[i]-wallC[w];
      double sNow = wallDx[w]*y[i]-wallDy[w]*x[i]-wallC[w];
      if (sPrev*sNow>0 || sPrev==sNow) continue;
      double u = sPrev/(sPrev-sNow);
      double cx = xPrev[i]+u*(x[i]-xPrev[i]), cy = yPrev[i]+u*(y[i]-yPrev[i]);
      double along = ((cx-wallX[w])*wallDx[w]+(cy-wallY[w])*wallDy[w])/wallR2[w];
      if (along<0 || along>1) continue;
      double parallel = (vx[i]*wallDx[w]+vy[i]*wallDy[w])/wallR2[w];
      double px = parallel*wallDx[w], py = parallel*wallDy[w];
      vx[i] = (2*px-vx[i])*(1-wallAbsortion);
      vy[i] = (2*py-vy[i])*(1-wallAbsortion);
      x[i] = xPrev[i];
      y[i] = yPrev[i];
      return;
    }
  }

  /**
   * A particle past an edge of the panel is mirrored back inside, its velocity turned inwards
   */
  public void bounceOffEdges(int i) {
    if (x[i]<minimum) { x[i] = 2*minimum-x[i]; vx[i] = Math.abs(vx[i]); }
    if (x[i]>maximum) { x[i] = 2*maximum-x[i]; vx[i] = -Math.abs(vx[i]); }
    if (y[i]<minimum) { y[i] = 2*minimum-y[i]; vy[i] = Math.abs(vy[i]); }
    if (y[i]>maximum) { y[i] = 2*maximum-y[i]; vy[i] = -Math.abs(vy[i]); }
  }

  public void _constraints1() {
    for (int i=0; i<maxParticles; i++) {
      visible[i] = i<numParticles;
      showVel[i] = showSpeeds && i<numParticles;
    }
    for (int w=0; w<wallMaxPoints; w++) wallVisible[w] = w<wallNumPoints && wallConnectedTo[w]>=0;
    if (showField) computeFieldAtPoint();
    if (showVectorField || showPotential || showCheckerPotential || showPotential3D) computeFieldAndPotential();
  }

  /**
   * The field (Ex, Ey) of all particles at the point (newX, newY)
   */
  public void computeFieldAtPoint() {
    double[] e = fieldAt(newX, newY);
    Ex = e[0];
    Ey = e[1];
  }

  /**
   * The field K q (r - ri) / |r - ri|³ and potential K q / |r - ri| of all particles at (px, py),
   * with distances never below threshold, as {Ex, Ey, V}
   */
  public double[] fieldAt(double px, double py) {
    double[] e = new double[3];
    for (int i=0; i<numParticles; i++) {
      double dx = px-x[i], dy = py-y[i];
      double r = Math.max(Math.sqrt(dx*dx+dy*dy), threshold);
      e[0] += K*charge[i]*dx/(r*r*r);
      e[1] += K*charge[i]*dy/(r*r*r);
      e[2] += K*charge[i]/r;
    }
    return e;
  }

  /**
   * The field and the potential on the resolution × resolution grid that covers the panel:
   * field[i][j] = {x, y, Ex, Ey}, potential[i][j] = {x, y, V}
   */
  public void computeFieldAndPotential() {
    double step = (maximum-minimum)/resolution;
    for (int i=0; i<resolution; i++) {
      for (int j=0; j<resolution; j++) {
        double px = minimum+(i+0.5)*step, py = minimum+(j+0.5)*step;
        double[] e = fieldAt(px, py);
        field[i][j][0] = potential[i][j][0] = px;
        field[i][j][1] = potential[i][j][1] = py;
        field[i][j][2] = e[0];
        field[i][j][3] = e[1];
        potential[i][j][2] = e[2];
      }
    }
  }

  /**
   * Adds howMany particles of the chosen charge a little around (px, py), at rest, never more
   * than maxParticles in all
   */
  public void addParticles(double px, double py, double q) {
    for (int k=0; k<howMany && numParticles<maxParticles; k++) {
      int i = numParticles++;
      x[i] = xPrev[i] = px+(Math.random()-0.5)*0.1;
      y[i] = yPrev[i] = py+(Math.random()-0.5)*0.1;
      vx[i] = vy[i] = 0.0;
      setCharge(i, q);
    }
  }

  private void setCharge(int i, double q) {
    charge[i] = q;
    type[i] = q>0 ? 1 : -1;
    color[i] = q>0 ? Color.RED : Color.BLUE;
  }

  /**
   * Adds a point of the wall being drawn at (px, py): the first one starts a new wall, the next
   * ones join the last point when at least wallMinDistance away from it
   */
  public void addWallPoint(double px, double py) {
    if (wallNumPoints>=wallMaxPoints) return;
    int last = wallNumPoints-1;
    if (!wallStartNewOne && Math.hypot(px-wallX[last], py-wallY[last])<wallMinDistance) return;
    int w = wallNumPoints++;
    wallX[w] = px;
    wallY[w] = py;
    wallConnectedTo[w] = wallStartNewOne ? -1 : last;
    wallStartNewOne = false;
    joinWall(w);
  }

  /**
   * The segment from wall point w to the point it is connected to
   */
  private void joinWall(int w) {
    int to = wallConnectedTo[w];
    if (to<0) return;
    wallDx[w] = wallX[to]-wallX[w];
    wallDy[w] = wallY[to]-wallY[w];
    wallC[w] = wallDx[w]*wallY[w]-wallDy[w]*wallX[w];
    wallR2[w] = wallDx[w]*wallDx[w]+wallDy[w]*wallDy[w];
  }

  /**
   * Writes the particles and the walls to the file named filename
   */
  public void save() {
    try (PrintWriter out = new PrintWriter(new FileWriter(filename))) {
      out.println(numParticles);
      for (int i=0; i<numParticles; i++) out.println(charge[i]+" "+x[i]+" "+y[i]+" "+vx[i]+" "+vy[i]);
      out.println(wallNumPoints);
      for (int w=0; w<wallNumPoints; w++) out.println(wallX[w]+" "+wallY[w]+" "+wallConnectedTo[w]);
    } catch (IOException | SecurityException exc) {
      message("Cannot save to "+filename+": "+exc.getMessage());
    }
  }

  /**
   * Reads the particles and the walls from the file named filename. A file that can't be read
   * changes nothing.
   */
  public void read() {
    double[][] parts, walls;
    try (BufferedReader in = new BufferedReader(new FileReader(filename))) {
      parts = new double[Integer.parseInt(in.readLine().trim())][];
      for (int i=0; i<parts.length; i++) parts[i] = numbers(in.readLine());
      walls = new double[Integer.parseInt(in.readLine().trim())][];
      for (int w=0; w<walls.length; w++) walls[w] = numbers(in.readLine());
      for (double[] part : parts) if (part.length!=5) throw new IOException("a particle line needs 5 numbers");
      for (double[] wall : walls) if (wall.length!=3 || wall[2]>=walls.length) throw new IOException("a wall line needs 3 numbers, the last a point of the file");
    } catch (IOException | RuntimeException exc) {
      message("Cannot read "+filename+": "+exc.getMessage());
      return;
    }
    numParticles = Math.min(parts.length, maxParticles);
    for (int i=0; i<numParticles; i++) {
      setCharge(i, parts[i][0]);
      x[i] = xPrev[i] = parts[i][1];
      y[i] = yPrev[i] = parts[i][2];
      vx[i] = parts[i][3];
      vy[i] = parts[i][4];
    }
    wallNumPoints = Math.min(walls.length, wallMaxPoints);
    for (int w=0; w<wallNumPoints; w++) {
      wallX[w] = walls[w][0];
      wallY[w] = walls[w][1];
      wallConnectedTo[w] = (int) walls[w][2];
    }
    for (int w=0; w<wallNumPoints; w++) joinWall(w);
    wallStartNewOne = true;
  }

  private static double[] numbers(String line) {
    String[] words = line.trim().split("\\s+");
    double[] values = new double[words.length];
    for (int k=0; k<words.length; k++) values[k] = Double.parseDouble(words[k]);
    return values;
  }

  /**
   * Shows a message to the user, without blocking the simulation
   */
  public void message(String text) {
    JDialog dialog = new JOptionPane(text, JOptionPane.WARNING_MESSAGE).createDialog(null, "Particles and Walls");
    dialog.setModal(false);
    dialog.setVisible(true);
  }

  public void _method_for_Play_action() {
    _play();
  }

  public void _method_for_Pause_action() {
    _pause();
  }

  public void _method_for_Step_action() {
    _step();
  }

  public void _method_for_Reset_action() {
    _reset();
  }

  public void _method_for_Freeze_action() {
    for (int i=0; i<numParticles; i++) vx[i] = vy[i] = 0.0;
  }

  public void _method_for_Collapse_action() {
    // Gathers every particle at the last point clicked, at rest and a little apart, so that they
    // push one another away again when played
    for (int i=0; i<numParticles; i++) {
      double angle = 2*Math.PI*i/numParticles;
      x[i] = xPrev[i] = newX+threshold*Math.cos(angle);
      y[i] = yPrev[i] = newY+threshold*Math.sin(angle);
      vx[i] = vy[i] = 0.0;
    }
  }

  public void _method_for_Velocities_action() {
    _constraints1();
  }

  public void _method_for_VectorField_action() {
    _constraints1();
  }

  public void _method_for_Contour_action() {
    _constraints1();
  }

  public void _method_for_Checker_action() {
    _constraints1();
  }

  public void _method_for_Surface_action() {
    _constraints1();
  }

  public void _method_for_Field_action() {
    computeFieldAtPoint();
  }

  public void _method_for_clearParts_action() {
    numParticles = 0;
  }

  public void _method_for_clearWalls_action() {
    wallNumPoints = 0;
    wallStartNewOne = true;
  }

  public void _method_for_Save_action() {
    save();
  }

  public void _method_for_Read_action() {
    read();
  }

  /**
   * A click in the panel: adds particles, ends the wall being drawn, or shows the field there
   */
  public void _method_for_drawingPanel_action() {
    if (addPositive) addParticles(newX, newY, 1.0);
    else if (addNegative) addParticles(newX, newY, -1.0);
    else if (addWall) wallStartNewOne = true;
    else if (showField) computeFieldAtPoint();
  }

  /**
   * A drag in the panel: draws the wall, or shows the field at the mouse
   */
  public void _method_for_drawingPanel_dragaction() {
    if (addWall) addWallPoint(newX, newY);
    else if (showField) computeFieldAtPoint();
  }

}
