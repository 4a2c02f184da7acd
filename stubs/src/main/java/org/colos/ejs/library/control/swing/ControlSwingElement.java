/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The base of the Swing elements: the properties that every component takes, and the children
 * that containers hold.
 */
public abstract class ControlSwingElement extends ControlElement {

  public Component getComponent() { return (Component) getObject(); }

  /**
   * The container that children are added to
   */
  public Container getContainer() { return (Container) getObject(); }

  protected void apply(String property, Object value) {
    Component component = getComponent();
    switch (property) {
      case "visible": component.setVisible(toBoolean(value, true)); break;
      case "enabled": component.setEnabled(toBoolean(value, true)); break;
      case "foreground": component.setForeground(toColor(value, component.getForeground())); break;
      case "background":
        component.setBackground(toColor(value, component.getBackground()));
        if (component instanceof JComponent && !(component instanceof JPanel)) ((JComponent) component).setOpaque(true);
        break;
      case "tooltip": if (component instanceof JComponent) ((JComponent) component).setToolTipText(String.valueOf(value)); break;
      case "font": {
        String[] parts = String.valueOf(value).split(",");
        int style = parts[1].contains("BOLD") ? Font.BOLD : parts[1].contains("ITALIC") ? Font.ITALIC : Font.PLAIN;
        component.setFont(new Font(parts[0], style, Integer.parseInt(parts[2].trim())));
        break;
      }
      case "size": {
        String[] parts = String.valueOf(value).split(",");
        Dimension size = new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        if (component instanceof JComponent) ((JComponent) component).setPreferredSize(size);
        else component.setSize(size);
        break;
      }
      case "layout": setLayout(getContainer(), String.valueOf(value)); break;
      // This stub ignores the value of borderType and always gives an etched border, whereas EJS
      // builds the border that the named type selects.
      case "borderType": if (component instanceof JComponent) ((JComponent) component).setBorder(BorderFactory.createEtchedBorder()); break;
      case "text": if (component instanceof AbstractButton) ((AbstractButton) component).setText(String.valueOf(value)); break;
      case "mnemonic": if (component instanceof AbstractButton) ((AbstractButton) component).setMnemonic(String.valueOf(value).charAt(0)); break;
      default:
    }
    if (component.getParent()!=null) component.getParent().revalidate();
  }

  /**
   * border, grid:rows,cols,hgap,vgap, HBOX, VBOX, and flow by default
   */
  static void setLayout(Container container, String layout) {
    if (layout.equals("border")) container.setLayout(new BorderLayout());
    else if (layout.equals("HBOX")) container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
    else if (layout.equals("VBOX")) container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
    else if (layout.startsWith("grid:")) {
      String[] n = layout.substring(5).split(",");
      container.setLayout(new GridLayout(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]), Integer.parseInt(n[3])));
    }
  }

  protected void addChild(ControlElement child) {
    Container container = getContainer();
    Component component = ((ControlSwingElement) child).getComponent();
    if (container.getLayout() instanceof BorderLayout) {
      String position = child.getString("position", "center");
      container.add(component, Character.toUpperCase(position.charAt(0))+position.substring(1).toLowerCase());
    }
    else container.add(component);
    container.revalidate();
  }

  /**
   * The image at the path, or null when it isn't found
   */
  static ImageIcon icon(Object path) {
    java.net.URL url = path==null ? null : ResourceLoader.getURL(path.toString());
    return url==null ? null : new ImageIcon(url);
  }

  /**
   * The base name of an image path: "play" for ".../play.gif"
   */
  static String baseName(Object path) {
    String text = String.valueOf(path);
    text = text.substring(text.lastIndexOf('/')+1);
    return text.contains(".") ? text.substring(0, text.lastIndexOf('.')) : text;
  }

  /**
   * Shows the image at the path on the button, or its base name when there is no such image
   */
  static void setImage(AbstractButton button, Object path) {
    if (path==null) return;
    ImageIcon icon = icon(path);
    button.setIcon(icon);
    button.setText(icon==null ? baseName(path) : null);
  }

  static DecimalFormat format(Object pattern) {
    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
    try {
      return new DecimalFormat(String.valueOf(pattern), symbols);
    } catch (IllegalArgumentException exc) {
      return new DecimalFormat("0.###", symbols);
    }
  }
}
