/*
 * Measures each column's header through its renderer, then widens that to the widest prepared cell
 * in the row range the mode picks, plus the intercell spacing, and stores it as the column's
 * preferred width. The range starts empty (0 to -1), so a mode other than ALL_ROWS or VISIBLE_ROWS
 * measures headers only.
 */
package com.welronix.swing.table;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Sets the preferred width of each column of a table to fit its header and, as the
 * {@link TablePackerMode} says, the visible rows, all rows or no rows.
 */
public class TablePacker {

  protected TablePackerMode mode;

  public TablePacker(TablePackerMode mode) {
    this.mode = mode;
  }

  public void pack(JTable table) {
    int firstRow = 0;
    int lastRow = -1;

    if (mode == TablePackerMode.ALL_ROWS) {
      lastRow = table.getRowCount() - 1;
    } else if (mode == TablePackerMode.VISIBLE_ROWS) {
      // The rows under the top and bottom edges of the visible area bound the range; with rows 16
      // pixels high and a view at y 40, height 100, that is rows 2 to 8.
      Rectangle rect = table.getVisibleRect();
      firstRow = table.rowAtPoint(rect.getLocation());
      lastRow = table.rowAtPoint(new Point(rect.x, rect.y + rect.height - 1));
      // No row at the top edge means no row is shown, so the range is emptied; no row at the
      // bottom edge means the rows end inside the view, so the range runs to the last row.
      if (firstRow == -1) {
        lastRow = -1;
      } else if (lastRow == -1) {
        lastRow = table.getRowCount() - 1;
      }
    }

    for (int column = 0; column < table.getColumnCount(); column++) {
      TableColumn tableColumn = table.getColumnModel().getColumn(column);
      int width = headerWidth(table, tableColumn, column);

      for (int row = firstRow; row <= lastRow; row++) {
        TableCellRenderer renderer = table.getCellRenderer(row, column);
        Component comp = table.prepareRenderer(renderer, row, column);
        width = Math.max(width, comp.getPreferredSize().width);
      }

      width += table.getIntercellSpacing().width;
      tableColumn.setPreferredWidth(width);
    }
  }

  protected int headerWidth(JTable table, TableColumn tableColumn, int column) {
    TableCellRenderer renderer = tableColumn.getHeaderRenderer();

    if (renderer == null) {
      if (table.getTableHeader() == null) {
        return 0;
      }
      renderer = table.getTableHeader().getDefaultRenderer();
    }

    // Row -1 tells the renderer it is drawing a header, not a cell.
    Component comp = renderer.getTableCellRendererComponent(table, tableColumn.getHeaderValue(),
        false, false, -1, column);
    return comp.getPreferredSize().width;
  }
}
