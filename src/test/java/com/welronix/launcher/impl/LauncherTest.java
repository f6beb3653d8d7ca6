/*
 * Checks that LauncherFactory picks a launcher by the os.name property, that the Windows launchers
 * build quoted shell commands, and that WebstartHelper hands a URL to a BasicService when it has
 * one. The Windows tests read each launcher's params array, which holds the last command it built.
 * launcherFor sets os.name only for the duration of the factory call and restores the real value
 * in finally, so the other assertions see the host's name.
 */
package com.welronix.launcher.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welronix.launcher.Launcher;
import com.welronix.launcher.LauncherFactory;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.jnlp.BasicService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Windows launchers run stubs/bin/cmd.exe and command.com, which surefire puts on PATH. */
public class LauncherTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private static Launcher launcherFor(String osName) {
    String real = System.getProperty("os.name");
    System.setProperty("os.name", osName);
    try {
      return new LauncherFactory().getDefaultLauncher();
    } finally {
      System.setProperty("os.name", real);
    }
  }

  @Test
  public void factoryPicksByOsNameAndFindsNoWebStart() {
    // The test expects the host running it to get DummyLauncher and to find no Web Start service.
    Launcher here = new LauncherFactory().getDefaultLauncher();
    assertEquals(DummyLauncher.class, here.getClass());
    assertNull(((AbstractLauncher) here).wsHelper.bs);

    assertEquals(WindowsNTLauncher.class, launcherFor("Windows 10").getClass());
    assertEquals(Windows95Launcher.class, launcherFor("Windows 98").getClass());
    assertEquals(DummyLauncher.class, launcherFor("Mac OS X").getClass());
  }

  @Test
  public void windowsLaunchersStartQuotedTargetsThroughTheShell() throws Exception {
    File file = folder.newFile("a file.txt");

    WindowsNTLauncher nt = new WindowsNTLauncher(new WebstartHelper(null));
    nt.startFile(file);
    // The empty "" is the title argument of start, so the quoted path that follows is not taken as
    // a window title.
    assertEquals("cmd.exe /c start \"\" \"" + file.getAbsolutePath() + "\"", String.join(" ", nt.params));
    nt.openURL("http://example.invalid/a\"b\tc");
    // In params[4], the double quote and tab of the URL become %22 and %09 before the URL is
    // wrapped in quotes.
    assertEquals("\"http://example.invalid/a%22b%09c\"", nt.params[4]);

    Windows95Launcher w95 = new Windows95Launcher(new WebstartHelper(null));
    w95.openURL("http://example.invalid/");
    // The Windows 95 command has no empty title argument before the quoted URL.
    assertEquals("command.com /c start \"http://example.invalid/\"", String.join(" ", w95.params));
  }

  @Test
  public void webStartTakesTheUrlWhenThereIsAService() throws Exception {
    final List<URL> shown = new ArrayList<URL>();
    WebstartHelper helper = new WebstartHelper(new BasicService() {
      public boolean showDocument(URL url) {
        shown.add(url);
        return true;
      }
    });

    assertTrue(helper.openURL("http://example.invalid/doc"));
    assertEquals(new URL("http://example.invalid/doc"), shown.get(0));

    WindowsNTLauncher nt = new WindowsNTLauncher(helper);
    nt.openURL("http://example.invalid/other");
    // When the service shows the URL, params[4] stays null and a second URL reaches the service.
    assertNull("the shell was not run", nt.params[4]);
    assertEquals(2, shown.size());

    // With no service, openURL returns false.
    assertFalse(new WebstartHelper(null).openURL("http://example.invalid/doc"));
    assertSame(helper, new DummyLauncher(helper).wsHelper);
  }
}
