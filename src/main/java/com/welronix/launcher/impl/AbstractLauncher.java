package com.welronix.launcher.impl;

import com.welronix.launcher.Launcher;

/**
 * Базовый класс реализации Launcher.
 * 
 */
public abstract class AbstractLauncher implements Launcher
{
	/**
	 * This is never null as set by LauncherFactory, though it may wrap a null service.
	 */
	protected WebstartHelper wsHelper;
	
	/**
	 * Создаёт Launcher с хелпером wsHelper.
	 * 
	 * @param wsHelper Webstart хелпер
	 */
	public AbstractLauncher(WebstartHelper wsHelper)
	{
		this.wsHelper = wsHelper;
	}
}
