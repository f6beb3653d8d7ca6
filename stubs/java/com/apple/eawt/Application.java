// Stand-in for Apple's com.apple.eawt (the macOS application menu), present only on Apple's JVM:
// only the members this library calls, plus deliver(), with which a test plays a menu item.
package com.apple.eawt;

import java.util.ArrayList;
import java.util.List;

public class Application
{
	public enum MenuItem
	{
		ABOUT, PREFERENCES, QUIT
	}

	private static final Application APPLICATION = new Application();

	private final List<ApplicationListener> listeners = new ArrayList<ApplicationListener>();

	private boolean aboutMenuItemPresent;

	public static Application getApplication()
	{
		return APPLICATION;
	}

	public void addAboutMenuItem()
	{
		// This only sets a flag; Apple's version adds About to the application menu.
		aboutMenuItemPresent = true;
	}

	public boolean isAboutMenuItemPresent()
	{
		return aboutMenuItemPresent;
	}

	public void addApplicationListener(ApplicationListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * Plays the menu item as the user would choose it: the event goes to every added listener.
	 *
	 * @return whether a listener marked the event handled
	 */
	public boolean deliver(MenuItem item)
	{
		ApplicationEvent event = new ApplicationEvent(this);
		for (ApplicationListener listener : listeners)
		{
			switch (item)
			{
				case ABOUT:
					listener.handleAbout(event);
					break;
				case PREFERENCES:
					listener.handlePreferences(event);
					break;
				default:
					listener.handleQuit(event);
			}
		}
		return event.isHandled();
	}
}
