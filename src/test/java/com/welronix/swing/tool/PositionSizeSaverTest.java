/*
 * The test expects PositionSizeSaver to save a frame's bounds in Preferences under a node named
 * after the frame's class, and a later frame of that class to open with those bounds. The node is
 * removed first, so the run starts with nothing saved. openMoveAndClose returns the bounds a frame
 * opened with after installing the saver, then moves the frame and closes it.
 */
package com.welronix.swing.tool;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.Robot;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PositionSizeSaverTest {

  public static class SavedFrame extends JFrame {
  }

  private static void onEventThread(Runnable runnable) throws Exception {
    // waitForIdle waits until the event queue has been drained.
    SwingUtilities.invokeAndWait(runnable);
    // Lets the window system answer, as it does between a user's moves.
    new Robot().waitForIdle();
  }

  private static Rectangle openMoveAndClose(final Rectangle moveTo) throws Exception {
    final JFrame frame = new SavedFrame();
    final Rectangle[] opened = new Rectangle[1];
    onEventThread(new Runnable() {
      public void run() {
        new PositionSizeSaver(frame).install();
        frame.setVisible(true);
        opened[0] = frame.getBounds();
      }
    });
    onEventThread(new Runnable() {
      public void run() {
        frame.setBounds(moveTo);
      }
    });
    onEventThread(new Runnable() {
      public void run() {
        frame.dispose();
      }
    });
    return opened[0];
  }

  @Test
  public void aNewFrameOfTheKindOpensWhereTheLastWasClosed() throws Exception {
    Preferences.userNodeForPackage(PositionSizeSaver.class).node(SavedFrame.class.getName())
        .removeNode();
    Rectangle first = new Rectangle(40, 30, 320, 240);
    Rectangle second = new Rectangle(60, 50, 400, 300);

    openMoveAndClose(first);
    // The second frame opens where the first was closed, at first's bounds.
    assertEquals(first, openMoveAndClose(second));
    // The third frame opens at second's bounds, which the second frame saved when it closed.
    assertEquals(second, openMoveAndClose(second));
  }
}
