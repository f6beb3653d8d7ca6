package com.welronix.swing.exception;

import com.welronix.swing.CommonRB;

import javax.swing.SwingUtilities;

/**
 * Shows every exception that no code catches, on the event thread or on another thread, in an
 * ErrorMessageDialog.
 */
public class ErrorHandler implements Thread.UncaughtExceptionHandler {

  public static void installYourself() {
    Thread.setDefaultUncaughtExceptionHandler(new ErrorHandler());
  }

  public void uncaughtException(Thread t, final Throwable e) {
    e.printStackTrace();
    Runnable show = new Runnable() {
      public void run() {
        new ErrorMessageDialog(null, CommonRB.get("error.title"), e).setVisible(true);
      }
    };

    if (SwingUtilities.isEventDispatchThread()) {
      show.run();
    } else {
      SwingUtilities.invokeLater(show);
    }
  }
}
