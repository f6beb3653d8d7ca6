package com.welronix.launcher.winword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Word is stubs/bin/cmd.exe here, which surefire puts on PATH: it leaves the document as it was. */
public class HTMLWinWordTest {

  @Test
  public void editedDocumentIsReadBackInWindows1251() throws Exception {
    // The Cyrillic text must survive being written and read back in windows-1251.
    String html = "<html><body><h1>Суперзаголовок</h1>\n<p>текст</p></body></html>";
    // Reading back adds a line end after the last line.
    assertEquals(html + "\n", HTMLWinWord.editHTML(html));
  }

  @Test
  public void textThatDoesNotStartWithHtmlGivesNull() throws Exception {
    // Only a lowercase "<html" start is accepted; anything else gives null.
    assertNull(HTMLWinWord.editHTML("<HTML><body></body></HTML>"));
  }

  @Test
  public void openStartsWithoutWaiting() throws Exception {
    // Passes if it returns; nothing waits for the program it starts.
    HTMLWinWord.openHTML("<html></html>");
  }
}
