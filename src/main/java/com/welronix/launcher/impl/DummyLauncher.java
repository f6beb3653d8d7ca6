package com.welronix.launcher.impl;

import java.io.File;

import javax.swing.JOptionPane;

/**
 * Dummy реализация Launcher.
 *  
 */
public class DummyLauncher extends AbstractLauncher
{
	/**
	 * Создаёт Launcher с хелпером wsHelper.
	 * 
	 * @param wsHelper Webstart хелпер
	 */
    public DummyLauncher(WebstartHelper wsHelper)
    {
        super(wsHelper);
    }

	/**
	 * Уведомлет пользователя о неподдерживаемой операции.
	 */
    protected void unsupported()
    {
        // The dialog has no parent, so it is centred on the screen.
        JOptionPane.showMessageDialog(null, "Unknown OS (" + System.getProperty("os.name") + "), unsupported launcher");
    }

    @Override
    public void startFile(File file) throws Exception
    {
		unsupported();
	}

    @Override
    public void openURL(String url) throws Exception
    {
		// A URL is only reported as unsupported when Web Start could not take it.
		if(!wsHelper.openURL(url))
		{
			unsupported();
		}
	}

}
