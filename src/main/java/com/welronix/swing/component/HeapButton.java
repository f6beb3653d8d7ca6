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
	public HeapButton()
	{
		super("-");
		setToolTipText(CommonRB.get("gc.run"));
		setActionCommand("gc");
		addActionListener(this);
		refreshMemoryStatus();
		
		// The timer refreshes the display every 5 s; its events carry no "gc" command, so they
		// never trigger a collection.
		Timer timer = new Timer(5000, this);
		timer.start();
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
	protected String conv(long total)
	{
		total /= 1024;
		total /= 1024;
		return String.valueOf(total) + "M";
	}
}
