package com.welronix.swing.component;

import com.welronix.swing.CommonRB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.Timer;

/**
 * Кнопка для просмотра распределения памяти. 
 * 
 */
public class HeapButton extends JButton implements ActionListener
{
	/**
	 * Refreshes the display every 5 s while the button is in a displayable window; its events
	 * carry no "gc" command, so they never trigger a collection.
	 */
	protected Timer timer = new Timer(5000, this);

	public HeapButton()
	{
		super("-");
		setToolTipText(CommonRB.get("gc.run"));
		setActionCommand("gc");
		addActionListener(this);
		refreshMemoryStatus();
	}

	@Override
	public void addNotify()
	{
		super.addNotify();
		timer.start();
	}

	@Override
	public void removeNotify()
	{
		// A running timer would keep the removed button alive.
		timer.stop();
		super.removeNotify();
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Only a button click requests a garbage collection.
		if("gc".equals(e.getActionCommand()))
		{
			Runtime.getRuntime().gc();
		}
		refreshMemoryStatus();
	}
	
	protected void refreshMemoryStatus()
	{
		Runtime rt = Runtime.getRuntime();
		long free = rt.freeMemory();
		long total = rt.totalMemory();
		long used = total - free;
		long max = rt.maxMemory();
		String text = conv(used) + "/" + conv(total) + " (" + conv(max) + ")";
		setText(" " + text + " ");
	}
	
	/**
	 * Integer division truncates, so 1,572,864 bytes is shown as 1M.
	 */
	protected String conv(long bytes)
	{
		bytes /= 1024;
		bytes /= 1024;
		return String.valueOf(bytes) + "M";
	}
}
