/*
 * Shows an ErrorMessageDialog for a caught exception, calls ErrorHandler.installYourself, then
 * queues a task that throws on the event thread after that call.
 */
package com.welronix.swing;

import com.welronix.swing.exception.ErrorHandler;
import com.welronix.swing.exception.ErrorMessageDialog;

import javax.swing.SwingUtilities;

public class MainTest
{
	public static void main(String[] args)
	{
		try
		{
			throw new Exception("123");
		}
		catch (final Exception e)
		{
			new ErrorMessageDialog(null, "test", e).setVisible(true);
			ErrorHandler.installYourself();
			SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					throw new RuntimeException("4544");
				}
			});
		}
	}
}
