package com.welronix.swing.tango;

import java.net.URL;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

public class TangoManager {

  private static Logger logger = Logger.getLogger(TangoManager.class.getName());

  public static URL getIconURL(String path) {
    // Icons are looked up in the 16x16 folder relative to this class's package.
    return TangoManager.class.getResource("16x16/" + path);
  }

  /**
   * Returns an ImageIcon, or null if the path was invalid.
   * 
   * @param path
   * @return
   */
  public static ImageIcon getIcon(String path) {
    // A missing icon is logged and gives null, so callers must check the result.
    URL imgURL = getIconURL(path);

    if (imgURL != null) {
      return new ImageIcon(imgURL);
    } else {
      logger.warning("Couldn't find resource: " + path);

      return null;
    }
  }
}
