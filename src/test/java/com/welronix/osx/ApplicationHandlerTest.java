/*
 * Installs a MenuHandler through ApplicationHandler.installMenu and then drives the About,
 * Preferences and Quit items through Application.deliver. The test expects each item to reach its
 * handler method and deliver to return that method's result: true for About and Preferences, false
 * for Quit.
 */
package com.welronix.osx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.apple.eawt.Application;
import com.apple.eawt.Application.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ApplicationHandlerTest {

  @Test
  public void menuItemsReachTheHandlerAndAreHandledWhenItSaysSo() {
    final List<String> calls = new ArrayList<String>();
    assertTrue(ApplicationHandler.installMenu(new MenuHandler() {
      public boolean handleAbout() {
        calls.add("about");
        return true;
      }

      public boolean handleQuit() {
        calls.add("quit");
        return false;
      }

      public boolean handlePreferences() {
        calls.add("preferences");
        return true;
      }
    }));

    Application application = Application.getApplication();
    assertTrue(application.isAboutMenuItemPresent());
    assertTrue(application.deliver(MenuItem.ABOUT));
    assertTrue(application.deliver(MenuItem.PREFERENCES));
    assertFalse(application.deliver(MenuItem.QUIT));
    assertEquals("[about, preferences, quit]", calls.toString());
  }
}
