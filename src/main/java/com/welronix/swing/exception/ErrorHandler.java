package com.welronix.swing.exception;

import com.welronix.swing.CommonRB;

import javax.swing.SwingUtilities;

/**
 * Shows every exception that no code catches, on the event thread or on another thread, in an
 * ErrorMessageDialog.
 */
public class ErrorHandler implements Thread.UncaughtExceptionHandler {

  /**
   * The handler is also set on the event thread itself, since a thread group of the host (a
   * launcher's, say) may otherwise take the exception before the default handler sees it.
   */
  public static void installYourself() {
    final ErrorHandler handler = new ErrorHandler();
    Thread.setDefaultUncaughtExceptionHandler(handler);
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        Thread.currentThread().setUncaughtExceptionHandler(handler);
      }
    });
  }

  public void uncaughtException(Thread t, final Throwable e) {
    // The trace is printed first, so it is kept even if showing the dialog fails.
    e.printStackTrace();
    Runnable show = new Runnable() {
      public void run() {
        // With no owner, the dialog is centred on the screen.
        new ErrorMessageDialog(null, CommonRB.get("error.title"), e).setVisible(true);
      }
    };

    // Swing components are made only on the event thread, so an exception from any other thread is
    // queued there.
    if (SwingUtilities.isEventDispatchThread()) {
      show.run();
    } else {
      SwingUtilities.invokeLater(show);
    }
  }
}
