/*
 * Chooses a Launcher for the running OS from the "os.name" property, giving it a WebstartHelper
 * built around the JNLP BasicService when Web Start supplies one.
 */
package com.welronix.launcher;

import com.welronix.launcher.impl.DummyLauncher;
import com.welronix.launcher.impl.WebstartHelper;
import com.welronix.launcher.impl.Windows95Launcher;
import com.welronix.launcher.impl.WindowsNTLauncher;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.jnlp.UnavailableServiceException;

/**
 * Фабрика объектов типа Launcher.
 * 
 */
public class LauncherFactory
{
	/**
	 * Возвращает подходящий Launcher для текущей конфигурации.
	 * 
	 * @return подходящий Launcher
	 */
	public Launcher getDefaultLauncher()
	{
		WebstartHelper wsHelper;
		try
		{
			BasicService bs = (BasicService)ServiceManager.lookup("javax.jnlp.BasicService");
			wsHelper = new WebstartHelper(bs);
		}
		catch (UnavailableServiceException ue)
		{
			// Outside Web Start the lookup fails, so the helper holds null and its openURL reports
			// false.
			wsHelper = new WebstartHelper(null);
		}
		
		Launcher launcher;
		String osName = System.getProperty("os.name");
		if(osName.startsWith("Windows"))
		{
			// A name containing "9", e.g. "Windows 98", gets the command.com launcher; other
			// Windows names get cmd.exe.
			if(osName.indexOf("9") != -1)
			{
				launcher = new Windows95Launcher(wsHelper);
			}
			else
			{
				launcher = new WindowsNTLauncher(wsHelper);
			}
		}
		else
		{
		    launcher = new DummyLauncher(wsHelper);
		}
		
		return launcher;
	}	
}
