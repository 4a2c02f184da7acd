/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.display;

import java.awt.BorderLayout;
import java.lang.reflect.Array;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A table of an array: one row an element
 */
public class EjsArrayPanel extends JPanel {
  private Object array = null;
  private final AbstractTableModel table = new AbstractTableModel() {
    public int getRowCount() { return array==null ? 0 : Array.getLength(array); }
    public int getColumnCount() { return 2; }
    public String getColumnName(int column) { return column==0 ? "i" : "value"; }
    public Object getValueAt(int row, int column) { return column==0 ? row : Array.get(array, row); }
  };

  public EjsArrayPanel() {
    super(new BorderLayout());
    add(new JScrollPane(new JTable(table)), BorderLayout.CENTER);
  }

  public void setArray(Object array) {
    this.array = array!=null && array.getClass().isArray() ? array : null;
    table.fireTableDataChanged();
  }
}
