/*
 * Renders XHTML fragments in an XHTMLPanel inside a 600×400 frame. show creates the panel and the
 * frame on the event thread, then lays the document out with the panel's own Graphics in a second
 * pass, and @After disposes the frame that show stored. The test expects panel.text to hold the
 * fragment wrapped as DOCTYPE_STRICT plus html and body, while setXHTMLFull keeps the given text
 * unchanged. An image that loads adds no child components; an image that fails to load shows its
 * exception text in a JLabel child of the panel.
 */
package com.welronix.swing.xhtml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XHTMLPanelTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private JFrame frame;

  /**
   * frame is set by show, so each test has to call show before this runs.
   */
  @After
  public void dispose() throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        frame.dispose();
      }
    });
  }

  private XHTMLPanel show(final String fragment) throws Exception {
    final XHTMLPanel[] panel = new XHTMLPanel[1];
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        panel[0] = new XHTMLPanel();
        panel[0].setXHTML(fragment);
        frame = new JFrame();
        frame.getContentPane().add(panel[0]);
        frame.setSize(600, 400);
        frame.setVisible(true);
      }
    });
    // Lays out and paints on the event thread before the test looks.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        panel[0].doDocumentLayout(panel[0].getGraphics());
      }
    });
    return panel[0];
  }

  private static List<JLabel> labels(final Container container) throws Exception {
    final List<JLabel> labels = new ArrayList<JLabel>();
    // Read on the event thread: a queued paint may be laying the panel out again meanwhile.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        for (Component c : container.getComponents()) {
          if (c instanceof JLabel) {
            labels.add((JLabel) c);
          }
        }
      }
    });
    return labels;
  }

  @Test
  public void fragmentIsRenderedAndKeptWithTheDoctype() throws Exception {
    File png = folder.newFile("dot.png");
    // A 30×20 image is written as a real PNG, so both img tags load.
    ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
    String url = png.toURI().toURL().toString();

    XHTMLPanel panel = show("<h1>Заголовок</h1><img src=\"" + url + "\"/><img src=\"" + url + "\"/>");

    assertEquals(XHTMLPanel.DOCTYPE_STRICT + "<html><body><h1>Заголовок</h1><img src=\"" + url
        + "\"/><img src=\"" + url + "\"/></body></html>", panel.text);
    // The heading and the two images make the panel taller than 40 pixels.
    assertTrue(panel.getPreferredSize().height > 40);
    // Both images loaded, so the panel added no error labels.
    assertEquals(0, labels(panel).size());

    String own = "<!DOCTYPE html><html><body>x</body></html>";
    panel.setXHTMLFull(own);
    assertEquals(own, panel.text);
  }

  @Test
  public void brokenImageShowsTheErrorAsALabel() throws Exception {
    // The file is never created, so loading the image fails.
    File missing = new File(folder.getRoot(), "missing.png");
    XHTMLPanel panel = show("<p><img src=\"" + missing.toURI().toURL() + "\"/></p>");

    List<JLabel> labels = labels(panel);
    assertEquals(1, labels.size());
    assertTrue(labels.get(0).getText(), labels.get(0).getText().contains("Exception"));
    // The label must be visible on screen, not merely added to the panel.
    assertTrue(labels.get(0).isShowing());
  }
}
