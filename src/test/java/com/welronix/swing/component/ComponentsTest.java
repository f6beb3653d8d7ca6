/*
 * Runs Swing components on the event thread and checks four things. A BorderedPanel lays out a
 * component set after it is shown. A PopupClipboardMenu enables its items by selection,
 * editability and clipboard contents, and acts on the text. A SmartTextField opens the menu on the
 * popup gesture. A ScrollablePopupMenu clicks the chosen item when the mouse is released and then
 * hides. Assertions run inside the Runnables, and invokeAndWait rethrows their failures wrapped in
 * InvocationTargetException, so the test still fails.
 */
package com.welronix.swing.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welronix.swing.SmartTextField;
import com.welronix.swing.SwingTestUtil;
import com.welronix.swing.tool.SelectTextMouseListener;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ComponentsTest {

  private static void onEventThread(Runnable runnable) throws Exception {
    SwingUtilities.invokeAndWait(runnable);
  }

  @Test
  public void borderedPanelLaysOutAComponentSetAfterItIsShown() throws Exception {
    final JFrame frame = new JFrame();
    final BorderedPanel panel = new BorderedPanel();
    final JLabel label = new JLabel("end");
    onEventThread(new Runnable() {
      public void run() {
        panel.setCenter(new JLabel("center"));
        frame.getContentPane().add(panel);
        frame.setSize(300, 200);
        frame.setVisible(true);
        // The label is set only after the frame is visible, so the panel has to lay it out again
        // by itself.
        panel.setPageEnd(label);
      }
    });
    // This block is queued behind any layout the first block scheduled, so the label's size is
    // already set when it is checked.
    onEventThread(new Runnable() {
      public void run() {
        frame.dispose();
        assertTrue(label.getHeight() > 0);
      }
    });
  }

  @Test
  public void clipboardMenuFollowsTheTextAndActsOnIt() throws Exception {
    final JTextField field = new JTextField("hello world");
    final PopupClipboardMenu menu =
        new PopupClipboardMenu(new SelectTextMouseListener.JTextComponentCopyable(field));
    // The clipboard gets text before the first refresh so that paste starts enabled.
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("pasted"), null);

    onEventThread(new Runnable() {
      public void run() {
        // With no selection, cut and copy are disabled, while paste and select all are enabled.
        menu.refresh();
        assertFalse(menu.cut.isEnabled());
        assertFalse(menu.copy.isEnabled());
        assertTrue(menu.paste.isEnabled());
        assertTrue(menu.selectAll.isEnabled());

        field.select(0, 5);
        menu.refresh();
        assertTrue(menu.cut.isEnabled());
        assertTrue(menu.copy.isEnabled());

        // "hello" is selected, so copy and cut both put "hello" on the clipboard, and cut leaves "
        // world"; pasting at the end then gives " worldhello".
        menu.copy.doClick();
        menu.cut.doClick();
        assertEquals(" world", field.getText());
        field.setCaretPosition(field.getText().length());
        menu.paste.doClick();
        assertEquals(" worldhello", field.getText());
        menu.selectAll.doClick();
        assertEquals(" worldhello", field.getSelectedText());

        // Read-only text turns cut and paste off, while copy stays on because select all left the
        // text selected.
        field.setEditable(false);
        menu.refresh();
        assertFalse(menu.cut.isEnabled());
        assertFalse(menu.paste.isEnabled());
        assertTrue(menu.copy.isEnabled());
      }
    });
    // Read after the event thread block: the clipboard still holds the "hello" from cut, since
    // paste does not change it.
    assertEquals("hello",
        Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
  }

  @Test
  public void smartFieldOffersTheMenuOnThePopupGesture() throws Exception {
    final JFrame frame = new JFrame();
    final SmartTextField field = new SmartTextField(10);
    onEventThread(new Runnable() {
      public void run() {
        frame.getContentPane().add(field, BorderLayout.NORTH);
        // Large enough for the menu to show inside the frame.
        frame.setSize(400, 300);
        frame.setVisible(true);
        // The true argument marks the press as the popup trigger, sent with button 3 at point (2,
        // 2) of the field.
        field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_PRESSED,
            System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK, 2, 2, 1, true,
            MouseEvent.BUTTON3));
        // The menu is looked up in the frame's layered pane, which holds the popup when it fits
        // inside the frame.
        PopupClipboardMenu menu = SwingTestUtil.find(frame.getLayeredPane(), PopupClipboardMenu.class);
        assertTrue(menu.isVisible());
        menu.setVisible(false);
        frame.dispose();
      }
    });
  }

  @Test
  public void scrollablePopupClicksTheChosenItem() throws Exception {
    final List<String> clicked = new ArrayList<String>();
    final List<JMenuItem> items = new ArrayList<JMenuItem>();
    // Fifty items give the popup more entries than fit on screen at once.
    for (int i = 0; i < 50; i++) {
      final JMenuItem item = new JMenuItem("item " + i);
      item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          clicked.add(item.getText());
        }
      });
      items.add(item);
    }
    final JFrame frame = new JFrame();
    onEventThread(new Runnable() {
      public void run() {
        frame.setSize(300, 300);
        frame.setVisible(true);
        ScrollablePopupMenu menu = ScrollablePopupMenu.getInstance(items);
        menu.show(frame.getContentPane(), 0, 0);
        JList list = menu.getList();
        // Row 7 is selected, and the release lands inside its cell, so item 7's listener runs.
        list.setSelectedIndex(7);
        Rectangle cell = list.getCellBounds(7, 7);
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_RELEASED,
            System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, cell.x + 2, cell.y + 2, 1,
            false, MouseEvent.BUTTON1));
        assertFalse(menu.isVisible());
        frame.dispose();
      }
    });
    // Exactly one click is recorded, for item 7.
    assertEquals("[item 7]", clicked.toString());
  }
}
