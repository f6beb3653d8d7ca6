/*
 * showSplash sets the static Splasher.splashWindow, and opening another frame is expected to hide
 * the splash and clear that field. The loop polls every 50 ms for up to five seconds; a slower
 * splash fails the null check.
 */
package com.welronix.swing.tool;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SplasherTest {

  @Test
  public void splashIsHiddenWhenAnotherWindowOpens() throws Exception {
    final JFrame frame = new JFrame();
    // A one-element array lets the Runnable hand the splash window back to the test.
    final Splasher.SplashWindow[] splash = new Splasher.SplashWindow[1];
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        Splasher.showSplash("Loading...");
        splash[0] = Splasher.splashWindow;
        assertTrue(splash[0].isShowing());
        frame.setSize(200, 100);
        frame.setVisible(true);
      }
    });
    for (int i = 0; i < 100 && Splasher.splashWindow != null; i++) {
      Thread.sleep(50);
    }
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        frame.dispose();
      }
    });
    assertNull(Splasher.splashWindow);
    assertTrue(!splash[0].isShowing());
  }
}
