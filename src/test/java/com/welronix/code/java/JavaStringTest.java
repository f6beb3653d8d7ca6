package com.welronix.code.java;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JavaStringTest {

  @Test
  public void textBecomesAJavaStringLiteral() {
    assertEquals("\"AElig\"", JavaString.javaString("AElig"));
    assertEquals("\"a\\\\b\\\"c\\n\\r\\t\\u0001Ж\"", JavaString.javaString("a\\b\"c\n\r\t\u0001Ж"));
  }
}
