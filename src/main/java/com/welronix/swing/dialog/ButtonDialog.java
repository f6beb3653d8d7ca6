/*
 * An empty JDialog subclass adding no fields or behaviour.
 */
package com.welronix.swing.dialog;

import javax.swing.JDialog;

public class ButtonDialog extends JDialog {
}
