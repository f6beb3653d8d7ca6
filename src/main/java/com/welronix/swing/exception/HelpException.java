package com.welronix.swing.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Checked Exception with useful information for user explanation of reason of problem.
 * <p>Implements WWException so that it can report its reason information for further
 * processing inside of the application (Logging, Save Squeed etc).
 * 
 */
public class HelpException extends Exception implements WWException {

  /**
   * These four are set only by the constructor and returned unchanged by the getters.
   */
  protected String where;
  protected String what;
  protected String action;
  protected String stackTrace;

  /**
   * @param where
   * Info about user interface place where problem is appeared. Ex. panel name.
   * @param what
   * Info about activity in application which was processed when the problem is appeared. Ex. Saving Project.
   * @param action
   * Info about activity which user can set to correct the problem.
   * Ex: Try to reopen the application.
   * @param e
   * Exception wich makes problem.
   * We'll take the stack trace of the exception.
   */
  public HelpException(String where, String what, String action, Throwable e) {
    this.where = where;
    this.what = what;
    this.action = action;
    // The trace of e is rendered to text once, here; a null e fails with NullPointerException.
    this.stackTrace = decodeStackTrace(e);
  }

  /**
   * @inheritDoc
   */
  public String getWhere() {
    return where;
  }

  /**
   * @inheritDoc
   */
  public String getWhat() {
    return what;
  }

  /**
   * @inheritDoc
   */
  public String getAction() {
    return action;
  }

  /**
   * @inheritDoc
   */
  public String getStackTraceAsString() {
    return stackTrace;
  }

  /**
   * Decodes StackTrace of any Throwable into String for reporting.
   * 
   * @param e
   * @return
   * String with formated StackTrace.
   */
  public static String decodeStackTrace(Throwable e) {
    // Decode StackTrace into string
    StringWriter writer = new StringWriter();
    PrintWriter printer = new PrintWriter(writer);
    // Writes the full trace, including any "Caused by" chain, into the in-memory writer.
    e.printStackTrace(printer);
    // Flush before reading the writer, since PrintWriter may still hold buffered text.
    printer.flush();

    // Save readable stack trace information
    return writer.toString();
  }

}
