/*
 * Packs one column of 40 rows, where only the last cell is long. NO_ROWS fits only the header,
 * ALL_ROWS also fits every cell, and VISIBLE_ROWS fits only the rows inside the viewport. So the
 * long cell counts only once it has been scrolled into view.
 */
package com.welronix.swing.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class TablePackerTest {

  private static JTable table() {
    Object[][] rows = new Object[40][];
    for (int i = 0; i < rows.length; i++) {
      rows[i] = new Object[] {"x"};
    }
    rows[39][0] = "a cell far longer than the header of its column";
    return new JTable(new DefaultTableModel(rows, new Object[] {"Head"}));
  }

  private static int packedWidth(JTable table, TablePackerMode mode) {
    new TablePacker(mode).pack(table);
    return table.getColumnModel().getColumn(0).getPreferredWidth();
  }

  @Test
  public void columnsFitTheHeaderAndTheRowsTheModeSays() {
    JTable table = table();
    int header = packedWidth(table, TablePackerMode.NO_ROWS);
    assertTrue(header < 100);
    assertTrue(packedWidth(table, TablePackerMode.ALL_ROWS) > header + 100);

    // Only the first rows are in view, so the long last cell is not measured.
    JTable visible = table();
    JScrollPane scroll = new JScrollPane(visible);
    // A viewport 100 pixels high holds only the first rows; the doLayout calls size it without
    // showing a window.
    scroll.setSize(300, 100);
    scroll.doLayout();
    scroll.getViewport().doLayout();
    assertEquals(header, packedWidth(visible, TablePackerMode.VISIBLE_ROWS));
    // Scrolling brings row 39 into the viewport, so the next pack measures the long cell.
    visible.scrollRectToVisible(visible.getCellRect(39, 0, true));
    assertTrue(packedWidth(visible, TablePackerMode.VISIBLE_ROWS) > header + 100);
  }
}
