package com.welronix.swing;

import com.welronix.swing.tool.SelectTextMouseListener;

import javax.swing.JTextArea;

/**
 * Текст, с которого можно копировать текст, например - ошибки.
 * 
 */
public class SmartTextArea extends JTextArea
{
	public SmartTextArea(String text)
	{
		super(text);
		
		// The listener provides copying from the area, including when it is read-only.
		SelectTextMouseListener.install(this);
	}

}
