package com.welronix.swing.exception;

import com.welronix.swing.CommonRB;
import com.welronix.swing.component.PreviewArea;
import com.welronix.swing.dialog.CloseButtonDialog;
import com.welronix.swing.dialog.DialogSize;

import java.awt.Window;

import javax.swing.JScrollPane;

/**
 * Shows an exception: its message and stack trace, and for a WWException also its where, what and
 * action, in a text that can be selected and copied.
 */
public class ErrorMessageDialog extends CloseButtonDialog {

  public ErrorMessageDialog(Window owner, String title, Throwable e) {
    super(owner, title, new JScrollPane(new PreviewArea(describe(e))));
    // The view size replaces the packed size, so the dialog is centred again for the new size.
    setSize(DialogSize.calcViewSize());
    setLocationRelativeTo(owner);
  }

  protected static String describe(Throwable e) {
    StringBuilder sb = new StringBuilder();
    // A null message appears as the text "null".
    sb.append(CommonRB.get("error.message")).append(": ").append(e.getMessage()).append("\n");

    String stackTrace;
    // A WWException supplies its own trace text; the trace of any other throwable comes from
    // HelpException.
    if (e instanceof WWException) {
      WWException ww = (WWException) e;
      sb.append(CommonRB.get("error.where")).append(": ").append(ww.getWhere()).append("\n");
      sb.append(CommonRB.get("error.what")).append(": ").append(ww.getWhat()).append("\n");
      sb.append(CommonRB.get("error.action")).append(": ").append(ww.getAction()).append("\n");
      stackTrace = ww.getStackTraceAsString();
    } else {
      stackTrace = HelpException.decodeStackTrace(e);
    }

    // A blank line separates the fields from the trace.
    return sb.append("\n").append(stackTrace).toString();
  }
}
