// Stand-in for Apple's com.apple.eawt (the macOS application menu), present only on Apple's JVM:
// only the members this library calls.
package com.apple.eawt;

public class ApplicationAdapter implements ApplicationListener
{
	public void handleAbout(ApplicationEvent event)
	{
	}

	public void handlePreferences(ApplicationEvent event)
	{
	}

	public void handleQuit(ApplicationEvent event)
	{
	}
}
