package com.welronix.swing.exception;

/**
 * WWException means "Where What Action".
 * <p> Implementation of the this interface means the comlex structured exception
 * with detailed answers about:
 * <ul>
 * <li>Where the problem is appeared;
 * <li>What was happened (which activity of user caused the problem?);
 * <li>What action can be activated to correct the problem.
 * </ul>
 * 
 */
public interface WWException {

  /**
   * This information can contain location of problem in UI, ex. panel name.
   * 
   * @return
   */
  public String getWhere();

  /**
   * This information is about what was happened when problem occured.
   * <p> Ex. "Activation just finished." The information can be used for
   * messages of logging, save squeed etc.
   * 
   * @return
   */
  public String getWhat();

  /**
   * This information is about action which could be invoked to eliminate consequences of problem.
   * <p> Ex. retry, confirm etc.
   * 
   * @return
   */
  public String getAction();

  /**
   * @return
   * Stack trace of the root Throwable which caused this Throwable wrapped into WWException.
   */
  public String getStackTraceAsString();

}
