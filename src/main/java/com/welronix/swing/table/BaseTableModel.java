package com.welronix.swing.table;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model whose rows are the data items; each change fires the matching table event. The
 * values of the cells are left to subclasses.
 */
public abstract class BaseTableModel<D> extends AbstractTableModel {

  /**
   * Every access to data is synchronized on the model, and the table events fire while that lock
   * is held.
   */
  protected List<D> data = new ArrayList<D>();

  protected String[] columnNames;

  /**
   * The first column name is a separate argument, so a model always has at least one column.
   */
  protected BaseTableModel(String firstShownTabelColumn, String... otherTableColumns) {
    columnNames = new String[otherTableColumns.length + 1];
    columnNames[0] = firstShownTabelColumn;
    System.arraycopy(otherTableColumns, 0, columnNames, 1, otherTableColumns.length);
  }

  public int getColumnCount() {
    return columnNames.length;
  }

  @Override
  public String getColumnName(int column) {
    return columnNames[column];
  }

  public synchronized int getRowCount() {
    return data.size();
  }

  public synchronized D getData(int row) {
    return data.get(row);
  }

  public synchronized void setData(int row, D d) {
    data.set(row, d);
    fireTableRowsUpdated(row, row);
  }

  public synchronized void addData(D d) {
    // The new row index is the size before the add.
    int row = data.size();
    data.add(d);
    fireTableRowsInserted(row, row);
  }

  /**
   * Inserts d before the first item that the comparator puts after it.
   */
  public synchronized void addDataSorted(D d, Comparator<D> comparator) {
    int row = 0;
    // Using <= 0 places d after the items equal to it, so equal items keep the order they were
    // added in. The scan is linear in the number of rows.
    while (row < data.size() && comparator.compare(data.get(row), d) <= 0) {
      row++;
    }
    data.add(row, d);
    fireTableRowsInserted(row, row);
  }

  public synchronized void removeRow(int row) {
    data.remove(row);
    fireTableRowsDeleted(row, row);
  }
}
