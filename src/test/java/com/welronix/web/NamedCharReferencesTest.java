/*
 * Tests the named-character decoder in two ways: by calling process on sample strings, and by
 * running main in a child JVM and comparing what it prints. The decoding cases show which
 * references are replaced and which stay exactly as written. The main case first writes a list
 * into a temporary directory, which then becomes the child's working directory so that main finds
 * its input there.
 */
package com.welronix.web;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NamedCharReferencesTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void knownNamesAreDecodedAndEverythingElseIsKept() {
    assertEquals("a\u00a0b\u00c1\u00e1", NamedCharReferences.process("a&nbsp;b&Aacute;&aacute;"));
    // A name in the wrong case, a numeric reference and lt are all left untouched.
    assertEquals("&AACUTE; &#169; &lt; x;y", NamedCharReferences.process("&AACUTE; &#169; &lt; x;y"));
    assertEquals("&nvlt;b&nvgt;", NamedCharReferences.process("&nvlt;b&nvgt;"));
    // After an ampersand with no semicolon, even the later nbsp is kept, so the whole input comes
    // back unchanged.
    assertEquals("&x &nbsp; tail", NamedCharReferences.process("&x &nbsp; tail"));
    // NewLine decodes to a line feed, and a lone ampersand followed by a space stays literal.
    assertEquals("a\n\u00a0 & b", NamedCharReferences.process("a&NewLine;&nbsp; & b"));
    assertEquals("", NamedCharReferences.process(""));
  }

  /** main reads d:\ch.txt; on Linux that is a file of that very name in the working directory. */
  @Test
  public void mainPrintsTheTableLinesOfAList() throws IOException, InterruptedException {
    File dir = folder.newFolder();
    List<String> lines = Arrays.asList("nbsp; U+000A0 x", "quot; U+00022 x", "Bsol; U+0005C x",
        "NewLine; U+0000A x", "fopf; U+1D557 x", "junk");
    Files.write(new File(dir, "d:\\ch.txt").toPath(), lines, StandardCharsets.UTF_8);

    // The child gets the same classpath, and its error output is merged, so the Skipped notices
    // appear in the output along with the table lines.
    Process process = new ProcessBuilder(
        new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
        System.getProperty("java.class.path"), NamedCharReferences.class.getName())
        .directory(dir).redirectErrorStream(true).start();
    // Reading to the end before waitFor keeps the child from blocking on a full output pipe.
    String out = new String(readAll(process), StandardCharsets.UTF_8);
    assertEquals(0, process.waitFor());

    // The quot line produces nothing, and the r lines come out ordered by name with case ignored.
    assertEquals("Skipped (>ffff): fopf; U+1D557 x\n"
        + "Skipped (not matched): junk\n"
        + "\n\n"
        + "r(\"Bsol\", '\\\\');\n"
        + "r(\"nbsp\", '\\u00A0');\n"
        + "r(\"NewLine\", '\\n');\n", out);
  }

  private static byte[] readAll(Process process) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    for (int n; (n = process.getInputStream().read(buf)) != -1; ) {
      out.write(buf, 0, n);
    }
    return out.toByteArray();
  }
}
