/*
 * Fills an ItemModel with ids 1, 3 and 5, builds a JTable on it, and then records every model
 * event as "kind first-last". replaceAll walks the new list in order: it updates a row whose id
 * already exists, appends an unknown id, and then deletes the rows whose ids are missing.
 * replaceAllSorted does the same, but inserts each new row where the comparator places it.
 * processBeforeRemove can refuse a deletion, and the row then stays.
 */
package com.welronix.swing.table;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.Before;
import org.junit.Test;

public class SimpleTableModelTest {

  static class Item {
    final long id;
    final String name;

    Item(long id, String name) {
      this.id = id;
      this.name = name;
    }

    @Override
    public String toString() {
      return id + name;
    }
  }

  /** The model a caller writes: one column of names, and a row it refuses to drop. */
  static class ItemModel extends SimpleTableModel<Item> {
    /**
     * -1 matches no id used here, so by default every removal is allowed.
     */
    long kept = -1;

    ItemModel() {
      super("Id", "Name");
    }

    public Object getValueAt(int row, int column) {
      Item item = getData(row);
      return column == 0 ? (Object) item.id : item.name;
    }

    @Override
    protected long getDataId(Item item) {
      return item.id;
    }

    @Override
    protected boolean processBeforeRemove(Item d) {
      return d.id != kept;
    }
  }

  private static final Comparator<Item> BY_ID = new Comparator<Item>() {
    public int compare(Item a, Item b) {
      return Long.compare(a.id, b.id);
    }
  };

  private ItemModel model;
  private JTable table;
  private final List<String> events = new ArrayList<String>();

  @Before
  public void fill() {
    model = new ItemModel();
    model.addData(new Item(1, "a"));
    model.addData(new Item(3, "c"));
    model.addData(new Item(5, "e"));
    // The listener is added after the three addData calls, so only the events caused by each test
    // are recorded.
    table = new JTable(model);
    model.addTableModelListener(new TableModelListener() {
      public void tableChanged(TableModelEvent e) {
        // TableModelEvent types are DELETE -1, UPDATE 0 and INSERT 1, so adding 1 indexes this
        // array.
        String[] kinds = {"delete", "update", "insert"};
        events.add(kinds[e.getType() + 1] + " " + e.getFirstRow() + "-" + e.getLastRow());
      }
    });
  }

  private String rows() {
    StringBuilder sb = new StringBuilder();
    for (int row = 0; row < table.getRowCount(); row++) {
      sb.append(table.getValueAt(row, 0)).append(table.getValueAt(row, 1)).append(' ');
    }
    return sb.toString().trim();
  }

  @Test
  public void replaceAllReplacesInPlaceAppendsAndRemoves() {
    model.replaceAll(Arrays.asList(new Item(5, "E"), new Item(7, "g"), new Item(1, "A")));

    assertEquals("1A 5E 7g", rows());
    // Traced on rows 1,3,5: 5 updates row 2, 7 is appended at row 3, 1 updates row 0, and then 3
    // is deleted from row 1.
    assertEquals(Arrays.asList("update 2-2", "insert 3-3", "update 0-0", "delete 1-1"), events);
    assertEquals("Name", table.getColumnName(1));
  }

  @Test
  public void replaceAllSortedInsertsWhereTheComparatorPutsThem() {
    model.replaceAllSorted(Arrays.asList(new Item(4, "d"), new Item(0, "z"), new Item(3, "C"),
        new Item(9, "i")), BY_ID);

    assertEquals("0z 3C 4d 9i", rows());
    // Rows 1,3,5: 4 goes to row 2, 0 to row 0, 3 updates row 2, and 9 goes to row 5. Then 1 is
    // deleted at row 1 and 5 at row 3, leaving 0,3,4,9.
    assertEquals(Arrays.asList("insert 2-2", "insert 0-0", "update 2-2", "insert 5-5",
        "delete 1-1", "delete 3-3"), events);
  }

  @Test
  public void aRefusedRemovalKeepsTheRow() {
    model.kept = 3;
    model.replaceAll(Arrays.asList(new Item(5, "e")));

    assertEquals("3c 5e", rows());
    // findData takes an id and returns its row: id 5 is row 1, and the deleted id 1 gives -1.
    assertEquals(1, model.findData(5));
    assertEquals(-1, model.findData(1));
  }
}
