package com.welronix.swing.table;

/**
 * Base modes for {@link TablePacker}.
 * 
 */
public enum TablePackerMode {
  /**
   * Use visible rows of the table to pack columns.
   */
  VISIBLE_ROWS,
  /**
   * Use all rows of the table to pack columns. 
   */
  ALL_ROWS, 
  /**
   * Don't use any row of the table to pack columns;
   * So it uses the width of the column's header.
   */
  NO_ROWS; 
}
