package com.welronix.swing.dialog;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Sizes of dialogs, derived from the screen size.
 */
public class DialogSize {

  /**
   * @return the size of a window for viewing a document: three quarters of the screen in each
   * direction.
   */
  public static Dimension calcViewSize() {
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // Integer division: a 1920 by 1080 screen gives 1440 by 810.
    return new Dimension(screen.width * 3 / 4, screen.height * 3 / 4);
  }
}
