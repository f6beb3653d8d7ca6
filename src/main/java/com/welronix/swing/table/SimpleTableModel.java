/*
 * Merges a freshly loaded list into the current rows by a long id that subclasses supply through
 * getDataId, instead of rebuilding the table. Rows with a known id are overwritten in place,
 * unknown ids are appended (plainly or at a comparator-chosen position), and ids no longer present
 * are removed unless processBeforeRemove refuses. Lookups by id are linear scans that return -1
 * when nothing matches.
 */
package com.welronix.swing.table;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SimpleTableModel<D> extends BaseTableModel<D> {

  protected SimpleTableModel(String firstShownTabelColumn, String... otherTableColumns) {
    super(firstShownTabelColumn, otherTableColumns);
  }

  /**
   * Example: current ids {1,2,3} and new ids {2,4}. Row 2 is replaced and row 4 is added. oldIds
   * then shrinks to {1,3}, and both of those rows are removed. oldIds is a snapshot taken before
   * any add, so a new id that appears twice in newData is added twice.
   */
  public synchronized void replaceAll(List<D> newData) {
    Set<Long> oldIds = new HashSet<Long>(data.size());

    for (D d : data) {
      oldIds.add(getDataId(d));
    }

    for (D d : newData) {
      long newId = getDataId(d);

      if (oldIds.contains(newId)) {
        replaceData(d);
      } else {
        addData(d);
      }
    }

    for (D d : newData) {
      oldIds.remove(getDataId(d));
    }

    for (Long id : oldIds) {
      // The index is looked up again for each id because every removeRow shifts the rows after it.
      int index = findData(id);

      if (index != -1) {
        D d = getData(index);

        // Returning false here keeps a stale row in the table.
        if (processBeforeRemove(d)) {
          removeRow(index);
        }
      }
    }
  }

  /**
   * Same merge as replaceAll, except that new rows go through addDataSorted with the given
   * comparator.
   */
  public synchronized void replaceAllSorted(List<D> newData, Comparator<D> comparator) {
    Set<Long> oldIds = new HashSet<Long>(data.size());

    for (D d : data) {
      oldIds.add(getDataId(d));
    }

    for (D d : newData) {
      long newId = getDataId(d);

      if (oldIds.contains(newId)) {
        replaceData(d);
      } else {
        addDataSorted(d, comparator);
      }
    }

    for (D d : newData) {
      oldIds.remove(getDataId(d));
    }

    for (Long id : oldIds) {
      int index = findData(id);

      if (index != -1) {
        D d = getData(index);

        if (processBeforeRemove(d)) {
          removeRow(index);
        }
      }
    }
  }

  /**
   * Returns false, and changes nothing, when no row has d's id.
   */
  protected boolean replaceData(D d) {
    int index = findData(d);

    if (index == -1) {
      return false;
    }

    setData(index, d);

    return true;
  }

  public synchronized int findData(long id) {
    int size = data.size();

    for (int i = 0; i < size; i++) {
      D d = data.get(i);

      if (getDataId(d) == id) {
        return i;
      }
    }

    return -1;
  }

  public synchronized int findData(D dataToFind) {
    return findData(getDataId(dataToFind));
  }

  protected abstract long getDataId(D item);

  protected boolean processBeforeRemove(D d) {
    return true;
  }
}
