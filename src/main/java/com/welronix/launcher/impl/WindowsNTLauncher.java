package com.welronix.launcher.impl;

/**
 * Реализация Launcher для Windows NT (no 9 version).<br>
 * Осуществляет вызов для ссылок и файлов: cmd.exe /c start "" файл или ссылка<br>
 * 
 */
public class WindowsNTLauncher extends ExecLauncher
{
	/**
	 * Создаёт Launcher с хелпером wsHelper.
	 * 
	 * @param wsHelper Webstart хелпер
	 */
    public WindowsNTLauncher(WebstartHelper wsHelper)
    {
        // The empty quoted string is taken by start as the window title, so a quoted path that
        // follows is not mistaken for a title.
        super(wsHelper, "cmd.exe", "/c", "start", "\"\"");
    }

}
