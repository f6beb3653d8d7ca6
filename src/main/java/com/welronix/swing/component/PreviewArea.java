package com.welronix.swing.component;

import com.welronix.swing.SmartTextArea;

import java.awt.Font;

/**
 * Простое текстовое поле, в которое можно копировать текст, не подлежит редактированию вручную,
 * с более крупным шрифтом.
 * 
 */
public class PreviewArea extends SmartTextArea
{
	/**
	 * Создаёт новый объект с заданным текстом по умолчанию.
	 * 
	 * @param text текст.
	 */
	public PreviewArea(String text)
	{
		super(text);
		setEditable(false);
		
		setFont(new Font(Font.MONOSPACED, Font.PLAIN, 14));
		
		// The caret is moved to the start so that long text is shown from its top.
		setCaretPosition(0);
	}

}
