package com.welronix.swing;

import com.welronix.swing.tool.SelectTextMouseListener;

import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * Поле для текста с которого можно копировать с помощью SelectTextMouseListener, кроме того поддерживается
 * выделение всего поля.
 * 
 */
public class SmartTextField extends JTextField
{
	
	/**
	 * This field is never assigned here; the popup comes from SelectTextMouseListener.
	 */
	protected JPopupMenu menu;
	
	public SmartTextField(int len)
	{
		super(len);
		
		SelectTextMouseListener.install(this);
	}
	
}
