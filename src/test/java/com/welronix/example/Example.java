/*
 * Builds a demo window on the event thread: an XHTML document with a heading, a link and a
 * picture, beside a table of planets whose columns are packed to their contents, split by a
 * divider under a toolbar holding a heap button. The picture is painted at startup, on the main
 * thread, into an image, written to a temporary PNG and referenced from the document by its file
 * URL.
 */
package com.welronix.example;

import com.welronix.swing.component.CompactToolBar;
import com.welronix.swing.component.HeapButton;
import com.welronix.swing.component.StrongSplitPane;
import com.welronix.swing.table.SimpleTableModel;
import com.welronix.swing.table.TablePacker;
import com.welronix.swing.table.TablePackerMode;
import com.welronix.swing.xhtml.XHTMLPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * The library's example: a document and a table side by side, under a toolbar showing the heap.
 */
public class Example {

  /**
   * Row item of the table; its id is what the model gets from getDataId.
   */
  static class Planet {
    final long id;
    final String name;
    final double distance;

    Planet(long id, String name, double distance) {
      this.id = id;
      this.name = name;
      this.distance = distance;
    }
  }

  static class PlanetModel extends SimpleTableModel<Planet> {
    PlanetModel() {
      super("Planet", "Distance from the Sun, AU");
    }

    public Object getValueAt(int row, int column) {
      Planet planet = getData(row);
      // Column 0 shows the name, every other column the distance as a boxed Double.
      return column == 0 ? planet.name : (Object) planet.distance;
    }

    @Override
    protected long getDataId(Planet item) {
      return item.id;
    }
  }

  public static void main(String[] args) throws IOException {
    BufferedImage image = new BufferedImage(120, 60, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.ORANGE);
    g.fillRect(0, 0, 120, 60);
    g.setColor(Color.BLUE);
    g.fillOval(40, 10, 40, 40);
    g.dispose();
    File imageFile = File.createTempFile("example", ".png");
    // The temporary file is removed when the JVM exits.
    imageFile.deleteOnExit();
    ImageIO.write(image, "png", imageFile);
    // The file URL goes into the img src so the panel can load the picture from disk.
    final String imageUrl = imageFile.toURI().toURL().toString();

    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        XHTMLPanel document = new XHTMLPanel();
        document.setXHTML("<h1>The inner planets</h1>"
            + "<p>Distances are mean distances; see <a href=\"https://www.example.org/planets\">"
            + "planets</a>.</p><p><img src=\"" + imageUrl + "\"/></p>");

        PlanetModel model = new PlanetModel();
        model.replaceAll(Arrays.asList(new Planet(1, "Mercury", 0.39), new Planet(2, "Venus", 0.72),
            new Planet(3, "Earth", 1.0), new Planet(4, "Mars", 1.52)));
        JTable table = new JTable(model);
        // Auto resizing is off so the widths the packer sets are kept instead of being stretched
        // to fill the viewport.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // All four rows are measured, since the table is not shown yet and has no visible area to
        // limit them.
        new TablePacker(TablePackerMode.ALL_ROWS).pack(table);

        StrongSplitPane split = new StrongSplitPane(JSplitPane.HORIZONTAL_SPLIT,
            new JScrollPane(document), new JScrollPane(table));

        CompactToolBar toolBar = new CompactToolBar();
        toolBar.add(new HeapButton());

        JFrame frame = new JFrame("com.welronix example");
        frame.getContentPane().add(toolBar, BorderLayout.NORTH);
        frame.getContentPane().add(split, BorderLayout.CENTER);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(900, 500);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        // The proportional divider location is set only after the frame is shown, since JSplitPane
        // computes it from its current size.
        split.setDividerLocation(0.6);
      }
    });
  }
}
