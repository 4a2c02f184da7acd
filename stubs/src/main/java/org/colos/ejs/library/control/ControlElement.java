/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * An element of a view: a visual object whose properties are constants, variables of the table,
 * or "%_model.method()%" calls, applied again at every update of the view.
 */
public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "dragaction", "dragAction", "pressaction",
      "actionOn", "actionOff", "_ejs_SecondAction_");
  private static final Set<String> TEXTS = Set.of("text", "title", "titleX", "titleY", "tooltip", "format",
      "ticksFormat", "style", "image", "imageOn", "imageOff", "selectedimage", "imageFile", "mnemonic",
      "layout", "position", "font", "borderType", "TRmessage");

  protected EjsControl control;
  protected String name;
  private Object visual;
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private boolean applying = false;

  void setControl(EjsControl control, String name) {
    this.control = control;
    this.name = name;
    visual = createVisual();
  }

  protected abstract Object createVisual();

  public Object getObject() { return visual; }

  public String getName() { return name; }

  public EjsControl getControl() { return control; }

  /**
   * Sets a property: bound to a variable of the table or to a method call, or a constant
   */
  public ControlElement setProperty(String property, String value) {
    if (value==null) return this;
    bindings.remove(property);
    String source = null;
    if (value.length()>2 && value.startsWith("%") && value.endsWith("%")) source = value.substring(1, value.length()-1);
    else if (!ACTIONS.contains(property) && !TEXTS.contains(property) && !"parent".equals(property)) {
      if (control.hasVariable(value)) source = value;
      else if ("variable".equals(property) && !isNumber(value)) {
        control.setValue(value, (Object) null);
        source = value;
      }
    }
    if (source!=null) {
      bindings.put(property, source);
      set(property, valueOf(source));
    }
    else set(property, value);
    if ("parent".equals(property)) control.getElement(value).addChild(this);
    return this;
  }

  private static boolean isNumber(String value) {
    try { Double.parseDouble(value); return true; } catch (NumberFormatException exc) { return false; }
  }

  private Object valueOf(String source) {
    return source.contains("(") ? control.invoke(source) : control.getObject(source);
  }

  private void set(String property, Object value) {
    boolean known = values.containsKey(property);
    Object old = values.put(property, value);
    if (known && Objects.equals(old, value) && (value==null || !value.getClass().isArray())) return;
    EjsControl.onSwingThread(() -> {
      applying = true;
      try { apply(property, value); } finally { applying = false; }
    });
  }

  /**
   * Applies a property's value to the visual. Values read at paint time need nothing here.
   */
  protected void apply(String property, Object value) { }

  /**
   * Adds the element that names this one as its parent
   */
  protected void addChild(ControlElement child) { }

  /**
   * Re-reads the bound properties
   */
  void refresh() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) set(binding.getKey(), valueOf(binding.getValue()));
  }

  /**
   * What the element does when its view is reset
   */
  protected void reset() { }

  // The user's changes

  /**
   * A user's change: the new values go to the table and the model, then the actions run.
   */
  protected void userChange(String[] properties, Object[] newValues, String... actions) {
    if (applying || !control.isUpdateSimulation()) return;
    for (int i=0; i<properties.length; i++) {
      values.put(properties[i], newValues[i]);
      if (variableOf(properties[i])!=null) control.setValue(variableOf(properties[i]), newValues[i]);
    }
    for (String property : properties) {
      if (variableOf(property)!=null) control.read(variableOf(property));
    }
    runActions(actions);
  }

  protected void userChange(String property, Object newValue, String... actions) {
    userChange(new String[] { property }, new Object[] { newValue }, actions);
  }

  /**
   * Runs the named actions of this element, then its second action
   */
  protected void runActions(String... actions) {
    if (applying || !control.isUpdateSimulation()) return;
    for (String action : actions) {
      Object call = values.get(action);
      if (call!=null) control.invoke(call.toString());
    }
    Object second = values.get("_ejs_SecondAction_");
    control.invoke(second==null ? "updateAfterModelAction()" : second.toString());
  }

  /**
   * The variable of the table that a property is bound to, or null
   */
  protected String variableOf(String property) {
    String variable = bindings.get(property);
    return variable==null || variable.contains("(") ? null : variable;
  }

  // Reading the properties

  public Object get(String property) { return values.get(property); }
  public boolean isSet(String property) { return values.get(property)!=null; }
  public double getDouble(String property, double def) { return toDouble(values.get(property), def); }
  public boolean getBoolean(String property, boolean def) { return toBoolean(values.get(property), def); }
  public Color getColor(String property, Color def) { return toColor(values.get(property), def); }

  public String getString(String property, String def) {
    Object value = values.get(property);
    return value==null ? def : value.toString();
  }

  /**
   * Element i of an array property, or the property itself when it is a single value
   */
  public Object at(String property, int i) {
    Object value = values.get(property);
    if (value==null || !value.getClass().isArray()) return value;
    if (i>=java.lang.reflect.Array.getLength(value)) return null;
    return java.lang.reflect.Array.get(value, i);
  }

  public double doubleAt(String property, int i, double def) { return toDouble(at(property, i), def); }
  public boolean booleanAt(String property, int i, boolean def) { return toBoolean(at(property, i), def); }
  public Color colorAt(String property, int i, Color def) { return toColor(at(property, i), def); }

  public static double toDouble(Object value, double def) {
    if (value instanceof Number) return ((Number) value).doubleValue();
    if (value instanceof String) try { return Double.parseDouble(((String) value).trim()); } catch (NumberFormatException exc) { }
    return def;
  }

  public static boolean toBoolean(Object value, boolean def) {
    if (value instanceof Boolean) return (Boolean) value;
    if (value instanceof String) return Boolean.parseBoolean(((String) value).trim());
    return def;
  }

  /**
   * A colour from a Color, a name such as RED, "r,g,b[,a]", or "null" for none
   */
  public static Color toColor(Object value, Color def) {
    if (value instanceof Color) return (Color) value;
    if (!(value instanceof String)) return def;
    String text = ((String) value).trim();
    if (text.equals("null")) return null;
    String[] parts = text.split(",");
    try {
      if (parts.length>=3) return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
          Integer.parseInt(parts[2].trim()), parts.length>3 ? Integer.parseInt(parts[3].trim()) : 255);
      try { return (Color) Color.class.getField(text).get(null); }
      catch (NoSuchFieldException exc) { return (Color) Color.class.getField(text.toUpperCase()).get(null); }
    } catch (Exception exc) {
      return def;
    }
  }
}
