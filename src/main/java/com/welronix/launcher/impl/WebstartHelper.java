package com.welronix.launcher.impl;

import java.net.URL;

import javax.jnlp.BasicService;

/**
 * Вспомогательный класс для webstart приложений.
 * 
 */
public class WebstartHelper
{
	protected BasicService bs;
	
	/**
	 * Создаёт объект с помощью данного сервиса.
	 * 
	 * @param bs сервис
	 */
	public WebstartHelper(BasicService bs)
	{
		this.bs = bs;
	}
	
	/**
	 * Если сервис не null, то использует его методы для показа документа.
	 * 
	 * @param url ссылка
	 * @return true если ссылка открыта, иначе false
	 * @throws Exception ошибка
	 */
	public boolean openURL(String url) throws Exception 
	{
		// A null service means this is not running under Web Start, and the caller must fall back.
		if(bs != null)
		{
			// This throws MalformedURLException for text that is not a valid URL.
			bs.showDocument(new URL(url));
			return true;
		}
		return false;
	}
}
