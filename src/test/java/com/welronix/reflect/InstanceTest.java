/*
 * Instance skips a class name that does not load and checks the rest; null never matches, and with
 * no loadable name nothing matches.
 */
package com.welronix.reflect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InstanceTest {

  @Test
  public void classNamesThatDoNotLoadAreSkipped() {
    Instance instance = new Instance("no.such.Clazz", "java.lang.CharSequence");
    assertTrue(instance.isInstance("text"));
    assertFalse(instance.isInstance(1));
    assertFalse(instance.isInstance(null));
    assertFalse(new Instance("no.such.Clazz").isInstance("text"));
  }
}
