package com.welronix.swing;

import java.util.ResourceBundle;

/**
 * Переводит некоторые общие сообщения, с данным ключом.
 * 
 */
public class CommonRB
{
	/**
	 * The bundle is loaded once, and a missing bundle makes this class fail to initialise.
	 */
	protected static ResourceBundle rb = ResourceBundle.getBundle("com.welronix.swing.common-messages");

	public static String get(String key)
	{
		if(rb.containsKey(key))
		{
			return rb.getString(key);
		}
		// An unknown key is returned unchanged, so the key itself is shown as the text.
		return key;
	}
	
}
