package com.welronix.swing.tool;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PositionSizeSaverTest {

  public static class SavedFrame extends JFrame {
  }

  private static Rectangle openMoveAndClose(final Rectangle moveTo) throws Exception {
    final Rectangle[] opened = new Rectangle[1];
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        JFrame frame = new SavedFrame();
        new PositionSizeSaver(frame).install();
        frame.setVisible(true);
        opened[0] = frame.getBounds();
        frame.setBounds(moveTo);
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
    assertEquals(first, openMoveAndClose(second));
    assertEquals(second, openMoveAndClose(second));
  }
}
