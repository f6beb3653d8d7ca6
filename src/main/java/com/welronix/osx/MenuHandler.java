package com.welronix.osx;

/**
 * Обработчик меню (About, Preferences, Quit) для OS X Application.
 * 
 */
public interface MenuHandler
{
	/**
	 * Each method returns true when the event was handled.
	 */
	public boolean handleAbout();
	public boolean handleQuit();
	public boolean handlePreferences();

}
