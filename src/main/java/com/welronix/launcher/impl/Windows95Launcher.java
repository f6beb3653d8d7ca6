package com.welronix.launcher.impl;

/**
 * Реализация Launcher для Windows 95 (любой).<br>
 * Осуществляет вызов для ссылок и файлов: command.com /c start файл или ссылка
 * 
 */
public class Windows95Launcher extends ExecLauncher
{
	/**
	 * Создаёт Launcher с хелпером wsHelper.
	 * 
	 * @param wsHelper Webstart хелпер
	 */
    public Windows95Launcher(WebstartHelper wsHelper)
    {
        // Every target is appended after "start" as the final argument.
        super(wsHelper, "command.com", "/c", "start");
    }

}
