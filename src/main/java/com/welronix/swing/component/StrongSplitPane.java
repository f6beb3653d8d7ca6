/*
 * Split pane with no border, zero insets and a 2-pixel divider; every constructor ends in init so
 * the look is the same however it is built, and main shows two text areas side by side in a frame
 * sized by DialogSize.
 */
package com.welronix.swing.component;

import com.welronix.swing.dialog.DialogSize;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

/**
 * SplitPane без рамок и около 2 пикселей разделитель.
 * 
 */
public class StrongSplitPane extends JSplitPane
{
	public StrongSplitPane()
	{
		init();
	}

	public StrongSplitPane(int newOrientation)
	{
		super(newOrientation);
		init();
	}

	public StrongSplitPane(int newOrientation, Component newLeftComponent,
							Component newRightComponent)
	{
		super(newOrientation, newLeftComponent, newRightComponent);
		init();
	}

	protected void init()
	{
		setBorder(null);
		setDividerSize(2);
	}

	@Override
	public Insets getInsets()
	{
		// A fresh Insets each call, so callers that modify the returned object cannot change the
		// zero margins.
		return new Insets(0, 0, 0, 0);
	}

	public static void main(String[] args)
	{
		final StrongSplitPane pane = new StrongSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(
				new JTextArea("comp1")), new JScrollPane(new JTextArea("comp2")));
		JFrame frame = new JFrame();
		frame.getContentPane().add(pane);
		frame.setSize(DialogSize.calcViewSize());
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}

}
