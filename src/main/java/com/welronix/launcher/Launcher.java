package com.welronix.launcher;

import java.io.File;

/**
 * Открывает разные файлы и URL.
 * 
 */
public interface Launcher
{
	/**
	 * Исполняемый файл.
	 * 
	 * @param file файл
	 * @throws Exception ошибка
	 */
    public abstract void startFile(File file) throws Exception;
	
	/**
	 * Открывает ссылку в браузере.
	 * 
	 * @param url ссылка
	 * @throws Exception ошибка
	 */
    public abstract void openURL(String url) throws Exception;
}
