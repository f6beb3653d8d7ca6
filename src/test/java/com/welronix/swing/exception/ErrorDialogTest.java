/*
 * Shows errors through ErrorMessageDialog and reads the dialog's text from the PreviewArea in its
 * content pane. The first test installs ErrorHandler and throws on the event thread, then waits
 * for the dialog to appear. Its finally block clears both the default handler and the event
 * thread's own handler, so neither stays in place for later tests. The second test builds a dialog
 * directly from a WWRuntimeException and checks that where, what, action and cause all appear in
 * its text.
 */
package com.welronix.swing.exception;

import static org.junit.Assert.assertTrue;

import com.welronix.swing.SwingTestUtil;
import com.welronix.swing.component.PreviewArea;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ErrorDialogTest {

  private static String text(ErrorMessageDialog dialog) {
    return SwingTestUtil.find(dialog.getContentPane(), PreviewArea.class).getText();
  }

  @Test
  public void anUncaughtEventThreadExceptionIsShown() throws Exception {
    ErrorHandler.installYourself();
    try {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          throw new IllegalStateException("thrown on the event thread");
        }
      });

      // Polls every 50 ms, for up to five seconds, for a dialog that is showing.
      final ErrorMessageDialog dialog = SwingTestUtil.waitForWindow(ErrorMessageDialog.class);
      String text = text(dialog);
      assertTrue(text, text.contains("thrown on the event thread"));
      assertTrue(text, text.contains("IllegalStateException"));
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          dialog.dispose();
        }
      });
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(null);
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          Thread.currentThread().setUncaughtExceptionHandler(null);
        }
      });
    }
  }

  @Test
  public void whereWhatAndActionAreShown() {
    // The arguments are where, what, the action to take, and the cause; the test expects each one,
    // and the cause's class name, in the text.
    WWRuntimeException e = new WWRuntimeException("the panel", "saving", "try again",
        new java.io.IOException("disk full"));
    ErrorMessageDialog dialog = new ErrorMessageDialog(null, "title", e);
    try {
      String text = text(dialog);
      for (String part : new String[] {"the panel", "saving", "try again", "disk full",
          "IOException"}) {
        assertTrue(part + " in " + text, text.contains(part));
      }
    } finally {
      dialog.dispose();
    }
  }
}
