package com.welronix.swing.dialog;

import com.welronix.swing.CommonRB;
import com.welronix.swing.component.ButtonPanel;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Modal dialog that shows the content with a Close button under it.
 */
public class CloseButtonDialog extends ButtonDialog {

  /**
   * @param owner the window the dialog is placed over; null centres it on the screen.
   */
  public CloseButtonDialog(Window owner, String title, JComponent content) {
    setTitle(title);
    setModal(true);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

    // The action disposes the dialog, the same as closing it from the title bar.
    JButton close = new JButton(new AbstractAction(CommonRB.get("button.close")) {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    // Enter closes the dialog, unless the focused component takes the key itself.
    getRootPane().setDefaultButton(close);

    getContentPane().add(content, BorderLayout.CENTER);
    getContentPane().add(new ButtonPanel(close), BorderLayout.SOUTH);
    // The dialog is packed before it is placed, so it is centred using its final size.
    pack();
    setLocationRelativeTo(owner);
  }
}
