/*
 * Adds a clipboard popup menu to a component. The menu opens when the platform's popup trigger
 * occurs. Copyable abstracts the component's selection and clipboard operations so that non-text
 * components can use the same menu. JTextComponentCopyable adapts any JTextComponent. install
 * attaches the listener and returns the menu, so callers can add their own items to it.
 */
package com.welronix.swing.tool;

import com.welronix.swing.component.PopupClipboardMenu;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public class SelectTextMouseListener implements MouseListener {

  protected Copyable copyable;
  protected PopupClipboardMenu menu;

  public SelectTextMouseListener(Copyable copyable) {
    this.copyable = copyable;
    menu = new PopupClipboardMenu(copyable);
  }

  public void mouseClicked(MouseEvent e) {
  }

  /**
   * Refreshes the menu just before each showing. The menu then appears at the event point, in the
   * copyable component's coordinates.
   */
  protected void popup(int x, int y) {
    menu.refresh();
    menu.show(copyable.getJComponent(), x, y);
  }

  /**
   * The trigger is checked on both press and release because platforms differ on which of these
   * mouse events is the popup trigger.
   */
  public void mousePressed(MouseEvent e) {
    if (e.isPopupTrigger()) {
      popup(e.getX(), e.getY());
    }
  }

  public void mouseReleased(MouseEvent e) {
    if (e.isPopupTrigger()) {
      popup(e.getX(), e.getY());
    }
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public static JPopupMenu install(JTextComponent textComponent) {
    return install(new JTextComponentCopyable(textComponent));
  }

  /**
   * Returns the listener's own menu instance, so items added by the caller show up in every later
   * popup.
   */
  public static JPopupMenu install(Copyable copyable) {
    SelectTextMouseListener listener = new SelectTextMouseListener(copyable);
    
    copyable.getJComponent().addMouseListener(listener);
    
    return listener.menu;
  }

  public interface Copyable {
    public JComponent getJComponent();

    public boolean isEditable();

    public boolean isSelectAllSupported();

    public boolean isSelected();
    
    public void copy();

    public void cut();

    public void paste();

    public void selectAll();
  }

  public static class JTextComponentCopyable implements Copyable {

    protected JTextComponent tc;

    public JTextComponentCopyable(JTextComponent comp) {
      tc = comp;
    }

    public JComponent getJComponent() {
      return tc;
    }

    public boolean isEditable() {
      return tc.isEditable();
    }

    public boolean isSelectAllSupported() {
      return true;
    }

    /**
     * JTextComponent returns null selected text when nothing is selected, so an empty selection
     * counts as not selected.
     */
    public boolean isSelected() {
      return tc.getSelectedText() != null;
    }

    public void copy() {
      tc.copy();
    }

    public void cut() {
      tc.cut();
    }

    public void paste() {
      tc.paste();
    }

    public void selectAll() {
      tc.selectAll();
    }
  }
}
