/*
 * Round-trips objects through XStreamWorker's XML writer and reader, checking both a fragment of
 * the written text and what is read back. In the default mode the shared child is written as a
 * reference and comes back as one object. With NO_REFERENCES it becomes two objects. A map round
 * trip covers ID_REFERENCES mode.
 */
package com.welronix.xstream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.thoughtworks.xstream.XStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class XStreamWorkerTest {

  /** A caller's own class, as a program would store it. */
  public static class Note {
    String title;
    List<Note> children;

    Note(String title, Note... children) {
      this.title = title;
      // Copies the fixed-size list from Arrays.asList into an ArrayList, which is what gets
      // serialized.
      this.children = new ArrayList<Note>(Arrays.asList(children));
    }
  }

  /**
   * A null mode calls the two-argument toXML, so that the worker's default mode is what gets
   * tested.
   */
  private static Object roundTrip(Object object, Integer mode, String expectedInXml)
      throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    if (mode == null) {
      XStreamWorker.toXML(object, out);
    } else {
      XStreamWorker.toXML(object, out, mode);
    }
    // Decodes the output as UTF-8 so the non-ASCII title can be matched.
    String xml = out.toString("UTF-8");
    assertTrue(xml, xml.contains(expectedInXml));
    return XStreamWorker.fromXML(new ByteArrayInputStream(out.toByteArray()));
  }

  @Test
  public void callersClassAndMapsComeBack() throws IOException {
    Note shared = new Note("общий");
    Note root = new Note("root", shared, shared);

    Note loaded = (Note) roundTrip(root, null, "reference=");
    assertEquals("root", loaded.title);
    assertEquals("общий", loaded.children.get(0).title);
    // Both entries must be the same instance, which shows the reference was restored.
    assertTrue(loaded.children.get(0) == loaded.children.get(1));

    // Without references the shared child is written twice and read back as two objects.
    loaded = (Note) roundTrip(root, XStream.NO_REFERENCES, "общий</title>");
    assertFalse(loaded.children.get(0) == loaded.children.get(1));

    Map<String, Integer> map = new HashMap<String, Integer>();
    map.put("one", 1);
    map.put("two", 2);
    assertEquals(map, roundTrip(map, XStream.ID_REFERENCES, "<map"));
  }
}
