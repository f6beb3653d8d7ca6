package com.welronix.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

/** Finds what the code under test put on the screen. */
public class SwingTestUtil {

  /** Waits up to five seconds for a showing window of the given type. */
  public static <W extends Window> W waitForWindow(Class<W> type) throws InterruptedException {
    // 100 polls of 50 ms make the five seconds.
    for (int i = 0; i < 100; i++) {
      for (Window window : Window.getWindows()) {
        // Created but hidden windows, and disposed ones still listed, are passed over.
        if (type.isInstance(window) && window.isShowing()) {
          return type.cast(window);
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no " + type.getSimpleName() + " was shown");
  }

  /**
   * Depth first over the children in order, the container itself not checked; null when nothing
   * matches.
   */
  public static <C extends Component> C find(Container container, Class<C> type) {
    for (Component c : container.getComponents()) {
      if (type.isInstance(c)) {
        return type.cast(c);
      }
      if (c instanceof Container) {
        C found = find((Container) c, type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
