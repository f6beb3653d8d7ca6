package com.welronix.osx;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

/**
 * Вспомогательный класс для OS X Application.
 * 
 */
public class ApplicationHandler
{
	/**
	 * Установка обработчиков пунктов меню для OSX.
	 * 
	 * @param handler обрабочики пунктов меню
	 * @return true если успешно
	 */
	public static boolean installMenu(final MenuHandler handler)
	{
		// This needs the com.apple.eawt classes at runtime, and it never returns false.
		Application application = Application.getApplication();
		// The About item is added before the listener is attached.
		application.addAboutMenuItem();
		application.addApplicationListener(new ApplicationAdapter()
		{

			@Override
			public void handleAbout(ApplicationEvent event)
			{
				// Events that are left unhandled keep the platform's default behaviour.
				if (handler.handleAbout())
				{
					event.setHandled(true);
				}
			}

			@Override
			public void handleQuit(ApplicationEvent event)
			{
				// Returning true lets the quit proceed; returning false leaves it unhandled.
				if (handler.handleQuit())
				{
					event.setHandled(true);
				}
			}

			@Override
			public void handlePreferences(ApplicationEvent event)
			{
				if (handler.handlePreferences())
				{
					event.setHandled(true);
				}
			}

		});
		return true;
	}
	
}
