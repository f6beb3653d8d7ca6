package com.welronix.swing.tool;

import com.welronix.swing.dialog.DialogSize;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

/**
 * Restores the position and size of a frame, saved for its class in the user preferences, and
 * saves them when the frame is moved, resized or closed.
 */
public class PositionSizeSaver {

  protected JFrame frame;
  protected Preferences prefs;

  public PositionSizeSaver(JFrame frame) {
    this.frame = frame;
    // There is one node per frame class: frames of different classes keep separate bounds, and
    // frames of the same class share theirs.
    prefs = Preferences.userNodeForPackage(PositionSizeSaver.class).node(frame.getClass().getName());
  }

  /**
   * Restores the saved bounds (when none is saved yet: the view size, centred) and starts saving
   * them.
   */
  public void install() {
    // A default of -1 means nothing has been saved yet; a stored width of 0 is also treated as
    // unsaved.
    int width = prefs.getInt("width", -1);

    if (width > 0) {
      // Any of x, y and height that is missing falls back to 0.
      frame.setBounds(prefs.getInt("x", 0), prefs.getInt("y", 0), width, prefs.getInt("height", 0));
    } else {
      frame.setSize(DialogSize.calcViewSize());
      frame.setLocationRelativeTo(null);
    }

    frame.addComponentListener(new ComponentAdapter() {
      @Override
      public void componentMoved(ComponentEvent e) {
        save();
      }

      @Override
      public void componentResized(ComponentEvent e) {
        save();
      }
    });
    // Both events save the bounds. windowClosing comes only when the user asks to close, and
    // windowClosed comes only when the frame is disposed.
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        saveAndFlush();
      }

      @Override
      public void windowClosed(WindowEvent e) {
        saveAndFlush();
      }
    });
  }

  /**
   * Keeps the bounds of the frame unless it is maximized or iconified; they reach the backing store
   * when the frame is closed, or at the latest when the JVM exits.
   */
  protected void save() {
    // Maximized or iconified bounds are skipped, so the last normal bounds are the ones restored.
    if (frame.getExtendedState() != JFrame.NORMAL) {
      return;
    }

    Rectangle bounds = frame.getBounds();
    prefs.putInt("x", bounds.x);
    prefs.putInt("y", bounds.y);
    prefs.putInt("width", bounds.width);
    prefs.putInt("height", bounds.height);
  }

  protected void saveAndFlush() {
    save();
    try {
      prefs.flush();
    } catch (BackingStoreException e) {
      // A failed flush is only printed; the values stay in the preferences node.
      e.printStackTrace();
    }
  }
}
