package com.welronix.swing.component;

import javax.swing.JToolBar;

/**
 * JToolBar с элементами компактного вида.
 * 
 */
public class CompactToolBar extends JToolBar
{
	public CompactToolBar()
	{
		// The toolbar cannot be dragged off, and its buttons show their borders only on hover.
		setFloatable(false);
		setRollover(true);
	}
}
