/*
 * Exercises copying a file inside a nested tree, reading the copy back whole in a named charset,
 * deleting the tree recursively, and copying a file just over 2 GiB, all in a temporary folder.
 */
package com.welronix.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void copiesReadsAndDeletesATree() throws IOException {
    File tree = folder.newFolder("tree");
    File sub = new File(tree, "sub/deeper");
    assertTrue(sub.mkdirs());
    File from = new File(sub, "from.txt");
    StringBuilder text = new StringBuilder();
    // Longer than the 70000 chars readFullText reads at once.
    for (int i = 0; i < 20000; i++) {
      text.append("строка ").append(i).append('\n');
    }
    // The text is stored in windows-1251, so readFullText must decode with the named charset to
    // get the Cyrillic back intact.
    Files.write(from.toPath(), text.toString().getBytes(Charset.forName("windows-1251")));

    File to = new File(tree, "to.txt");
    FileUtil.copyFile(from, to);
    assertEquals(text.toString(), FileUtil.readFullText(to, "windows-1251"));

    // deleteFile must remove the nested directories and their files, not only an empty folder.
    FileUtil.deleteFile(tree);
    assertFalse(tree.exists());
  }

  /** One transferTo call moves at most about 2 GB; the rest must be copied too. */
  @Test
  public void copiesAFileLargerThanOneTransfer() throws IOException {
    File from = folder.newFile("large.bin");
    // 2 to the 31st plus 1 bytes, one byte more than 2 GiB.
    long size = (1L << 31) + 1;
    RandomAccessFile file = new RandomAccessFile(from, "rw");
    // setLength gives the file its size without writing any data.
    file.setLength(size);
    file.close();

    File to = new File(folder.getRoot(), "copy.bin");
    FileUtil.copyFile(from, to);
    assertEquals(size, to.length());
  }
}
