/*
 * Extends the Flying Saucer XHTML panel so it can show XHTML fragments or full documents. It adds
 * cached network image loading, smoothed text, links that open in the desktop browser, and text
 * selection. The constructor wires a read-only Copyable into SelectTextMouseListener and adds a
 * menu item to that popup which shows the last loaded source. setXHTML wraps a fragment and passes
 * it to setXHTMLFull. setXHTMLFull adds a strict doctype when none is present, stores the result
 * in text for the source view, and then renders it.
 */
package com.welronix.swing.xhtml;

import com.welronix.swing.component.PreviewArea;
import com.welronix.swing.dialog.CloseButtonDialog;
import com.welronix.swing.dialog.DialogSize;
import com.welronix.swing.tool.SelectTextMouseListener;

import java.awt.Container;
import java.awt.Desktop;
import java.awt.Image;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.w3c.dom.Element;
import org.w3c.dom.ranges.Range;
import org.xhtmlrenderer.extend.ReplacedElement;
import org.xhtmlrenderer.extend.UserAgentCallback;
import org.xhtmlrenderer.layout.LayoutContext;
import org.xhtmlrenderer.render.BlockBox;
import org.xhtmlrenderer.render.Box;
import org.xhtmlrenderer.simple.extend.XhtmlNamespaceHandler;
import org.xhtmlrenderer.swing.BasicPanel;
import org.xhtmlrenderer.swing.FSMouseListener;
import org.xhtmlrenderer.swing.ImageReplacedElement;
import org.xhtmlrenderer.swing.LinkListener;
import org.xhtmlrenderer.swing.SelectionHighlighter;
import org.xhtmlrenderer.swing.SwingReplacedElement;
import org.xhtmlrenderer.swing.SwingReplacedElementFactory;

public class XHTMLPanel extends org.xhtmlrenderer.simple.XHTMLPanel {

  /**
   * Holds the last document given to setXHTMLFull, including any doctype that was added. It is
   * null until a document is loaded.
   */
  protected String text;

  public XHTMLPanel() {
    getSharedContext().setReplacedElementFactory(new ImageFactory());
    getSharedContext().getTextRenderer().setSmoothingLevel(3);
    getSharedContext().getTextRenderer().setSmoothingThreshold(6); // smooth
                                                                    // everything
                                                                    // at size of
                                                                    // 6 and
                                                                    // above :)

    setLinkListener(new HrefLinkListener());

    // The caret's selection range drives both isSelected and copy below.
    SelectionHighlighter caret = new SelectionHighlighter();
    caret.install(this);

    // Read-only adapter: it reports not editable and no select-all support. Only copy does
    // anything; cut, paste and selectAll throw UnsupportedOperationException.
    SelectTextMouseListener.Copyable copyable = new SelectTextMouseListener.Copyable() {

      public JComponent getJComponent() {
        return XHTMLPanel.this;
      }

      public boolean isEditable() {
        return false;
      }

      public boolean isSelectAllSupported() {
        return false;
      }

      public boolean isSelected() {
        return caret.getSelectionRange() != null;
      }

      public void copy() {
        Range range = caret.getSelectionRange();

        if (range == null) {
          return;
        }

        // A DOM Range's toString gives only the text content of the selection, without markup.
        String selectedText = range.toString();

        Clipboard clip = getToolkit().getSystemClipboard();

        if (clip != null) {
          try {
            clip.setContents(new StringSelection(selectedText), null);
          } catch (IllegalStateException ise) {
            // clipboard is busy, ignore
          }
        }
      }

      public void cut() {
        throw new UnsupportedOperationException();
      }

      public void paste() {
        throw new UnsupportedOperationException();
      }

      public void selectAll() {
        throw new UnsupportedOperationException();
      }
    };

    // The view-source item is appended after a separator, below the clipboard entries.
    JPopupMenu popupMenu = SelectTextMouseListener.install(copyable);

    JMenuItem viewSource = new JMenuItem("Показать исходный текст");
    viewSource.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The dialog has no owner and reads text when the item is clicked, so it shows whichever
        // document was loaded most recently.
        CloseButtonDialog dia = new CloseButtonDialog(null, "Исходный текст",
            new JScrollPane(new PreviewArea(text)));
        dia.setSize(DialogSize.calcViewSize());
        dia.setLocationRelativeTo(null);
        dia.setVisible(true);
      }
    });
    popupMenu.addSeparator();
    popupMenu.add(viewSource);
  }

  /**
   * Removes every registered LinkListener before adding the new one, so only one link handler is
   * active. This includes any handler the base panel registered.
   */
  public void setLinkListener(LinkListener linkListener) {
    List trackingListeners = getMouseTrackingListeners();

    for (Object o : trackingListeners) {
      if (o instanceof LinkListener) {
        removeMouseTrackingListener((FSMouseListener) o);
      }
    }

    addMouseTrackingListener(linkListener);
  }

  /**
   * Example: "<p>Hi</p>" becomes "<html><body><p>Hi</p></body></html>", and setXHTMLFull then
   * prefixes the strict doctype.
   */
  public void setXHTML(String xhtml) {
    xhtml = "<html><body>" + xhtml + "</body></html>";

    setXHTMLFull(xhtml);
  }

  protected static final String DOCTYPE = "<!DOCTYPE";
  protected static final String DOCTYPE_STRICT = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n";

  public void setXHTMLFull(String xhtml) {
    // This is an exact, case-sensitive substring test anywhere in the text.
    if (!xhtml.contains(DOCTYPE)) {
      xhtml = DOCTYPE_STRICT + xhtml;
    }

    text = xhtml;
    // The document is parsed with the XHTML namespace handler and an empty base URL.
    setDocumentFromString(xhtml, "", new XhtmlNamespaceHandler());
    // Resetting before incrementing shows each document one step above the default size, so
    // repeated loads do not keep enlarging the text.
    resetFontSize();
    incrementFontSize();
  }

  protected static class ImageFactory extends SwingReplacedElementFactory {

    /**
     * Created lazily and keyed by the raw src string. It only ever stores images that were read
     * successfully, so a failed src is retried on the next layout.
     */
    protected Map<String, Image> url2image;

    /**
     * {@inheritDoc}
     */
    @Override
    public ReplacedElement createReplacedElement(LayoutContext layoutContext, BlockBox blockBox,
        UserAgentCallback userAgentCallback, int cssWidth, int cssHeight) {
      Element el = blockBox.getElement();

      if ("img".equalsIgnoreCase(el.getLocalName())) {
        String src = el.getAttribute("src");

        // DOM returns an empty string for a missing src. new URL("") then throws, and the error
        // label is shown.
        if (src != null) {
          if (url2image == null) {
            url2image = new HashMap<String, Image>();
          }

          Image image = url2image.get(src);

          if (image == null) {
            try {
              // ImageIO.read returns null when no registered reader can decode the stream. That
              // case is turned into an exception so it takes the same label path.
              image = ImageIO.read(new URL(src));
              if (image == null) {
                throw new Exception("404: " + src);
              }

              url2image.put(src, image);
            } catch (Exception e) {
              // Example label text: "java.lang.Exception: 404: " followed by the src.
              String message = e.toString();
              JLabel label = new JLabel(message);
              label.setSize(label.getPreferredSize());
              SwingReplacedElement element = new SwingReplacedElement(label);
              // The label gets its preferred size as its bounds, and it is added to the canvas
              // only during interactive layout.
              if (layoutContext.isInteractive()) {
                ((Container) layoutContext.getCanvas()).add(label);
              }
              return element;
            }
          }

          // cssWidth and cssHeight are not used; -1 is passed for both dimensions.
          return new ImageReplacedElement(image, -1, -1);
        }
      }

      // Elements other than img go to the default Swing factory.
      return super.createReplacedElement(layoutContext, blockBox, userAgentCallback, cssWidth,
          cssHeight);
    }

    /**
     * This only delegates to the superclass, so url2image is kept across resets and images stay
     * cached between documents.
     */
    @Override
    public void reset() {
      super.reset();
    }

    @Override
    public void remove(Element element) {
      super.remove(element);
    }
  }

  protected static class HrefLinkListener extends LinkListener {
    @Override
    public void onMouseUp(BasicPanel basicPanel, Box box) {
      // Mouse-up events on boxes other than anchors are ignored.
      Element el = box.getElement();
      if ("a".equalsIgnoreCase(el.getLocalName())) {
        String href = el.getAttribute("href");
        // a missing attribute comes back as an empty string
        if (href != null && !href.isEmpty()) {
          try {
            // Failures such as a malformed URI or missing desktop browse support are rethrown
            // unchecked from the mouse handler.
            Desktop.getDesktop().browse(new URI(href));
          } catch (Exception ex) {
            throw new RuntimeException(ex);
          }
        } else {
          // Anchors with an empty or missing href get this message instead of navigation.
          JOptionPane.showMessageDialog(null, "Неизвестная ссылка");
        }
      }
    }
  }
}
