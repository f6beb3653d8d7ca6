package com.welronix.swing.tool;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * Show a small passive window for long time computing with in UI thread.
 * Simple use only busy cursor sets manually and displays some information to user
 * to get information why ur application is so long idle.
 * The window is hidden as soon as any other window is opened.
 * 
 */
public class Splasher {

  /**
   * At most one splash window exists; it is shared across all calls.
   */
  protected static SplashWindow splashWindow;
  /**
   * Ensures the global window listener is registered only once per JVM.
   */
  protected static boolean eventInstalled = false;

  public static void showSplash(String text) {
    // An existing splash keeps its first text; the new text is ignored until it has been closed.
    if (splashWindow == null) {
      splashWindow = new SplashWindow(text);
    }

    if (!eventInstalled) {

      Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
        public void eventDispatched(AWTEvent event) {
          if (event instanceof WindowEvent) {
            WindowEvent w = (WindowEvent) event;

            // Any window opening other than the splash itself disposes and drops the splash; the
            // next showSplash then builds a new one.
            if (w.getWindow() != splashWindow && w.getID() == WindowEvent.WINDOW_OPENED) {
              if (splashWindow != null) {
                splashWindow.close();
                splashWindow = null;
              }
            }
          }
        }
      }, AWTEvent.WINDOW_EVENT_MASK);

      eventInstalled = true;
    }

    splashWindow.setVisible(true);
  }

  protected static class SplashWindow extends JWindow {

    public SplashWindow(String text) {
      JLabel l = new JLabel(text);
      Font font = l.getFont();
      // Text is shown at one and a half times the default label font size.
      l.setFont(font.deriveFont(Font.PLAIN, font.getSize2D() * 1.5f));

      l.setBorder(BorderFactory.createCompoundBorder(
          BorderFactory.createLineBorder(Color.BLACK), BorderFactory
              .createEmptyBorder(8, 8, 8, 8)));
      l.setBackground(Color.WHITE);
      l.setForeground(Color.BLACK);

      setContentPane(l);

      setBackground(Color.WHITE);

      pack();

      // A null parent centres the window on the screen.
      setLocationRelativeTo(null);
    }

    /**
     * Hides the window and releases its native resources.
     */
    public void close() {
      dispose();
    }
  }
}
