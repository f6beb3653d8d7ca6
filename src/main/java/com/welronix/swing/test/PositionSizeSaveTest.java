/*
 * Opens a frame that holds a single button, which disposes the frame when pressed, and attaches a
 * PositionSizeSaver to it through install(). This gives a manual way to try the saver.
 */
package com.welronix.swing.test;

import com.welronix.swing.tool.PositionSizeSaver;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;

public class PositionSizeSaveTest extends JFrame {

  public PositionSizeSaveTest() throws HeadlessException {
        final JFrame frame = this;
      setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      getContentPane().add(new JButton(new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
          frame.dispose();
        }
      }));
    
    // install() is called after the content is added, on the fully built frame.
    new PositionSizeSaver(frame).install();
  }

  public static void main(String[] args) {
    new PositionSizeSaveTest().setVisible(true);
  }
}
