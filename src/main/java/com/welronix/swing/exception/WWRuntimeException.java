package com.welronix.swing.exception;

/**
 * Unchecked Exception which detailed description of problem.
 * <p> Implements WWException to provide the bean information for further processing
 * of problem.
 * 
 */
public class WWRuntimeException extends RuntimeException implements WWException {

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
   * We'll take the message of the exception.
   */
  public WWRuntimeException(String where, String what, String action, Throwable e) {
    // The message joins the cause message with where, what and action on separate lines; e is also
    // kept as the cause, so a null e throws here.
    super(e.getMessage() + "\nWHERE: " + where + "\nWHAT: " + what + "\n" + action, e);
    this.where = where;
    this.what = what;
    this.action = action;
    // Reuses the same text rendering as HelpException, so both exception types report traces
    // alike.
    this.stackTrace = HelpException.decodeStackTrace(e);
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

  /* (non-Javadoc)
   * @see com.welronix.swing.exception.WWException#getStackTraceAsString()
   */
  public String getStackTraceAsString() {
    // Every call also prints the trace to standard output as a side effect.
    System.out.println(stackTrace);
    return stackTrace;
  }

}
