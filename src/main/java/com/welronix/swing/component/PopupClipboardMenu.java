/*
 * Popup menu whose cut, copy, paste and select-all items forward to a
 * SelectTextMouseListener.Copyable, with the menu itself registered as each item's listener. Items
 * keep their last enabled state until refresh reads the copyable again, and actionPerformed
 * dispatches by event source.
 */
package com.welronix.swing.component;

import com.welronix.swing.CommonRB;
import com.welronix.swing.tool.SelectTextMouseListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Всплывающее меню с поддержкой функции копирования из текстовых полей.
 * Используется SelectTextMouseListener.
 * 
 */
public class PopupClipboardMenu extends JPopupMenu implements ActionListener
{

	protected SelectTextMouseListener.Copyable copyable;
	
	protected JMenuItem cut   = new JMenuItem(CommonRB.get("menu.cut"));
	protected JMenuItem copy  = new JMenuItem(CommonRB.get("menu.copy"));
	protected JMenuItem paste = new JMenuItem(CommonRB.get("menu.paste"));
	protected JMenuItem selectAll = new JMenuItem(CommonRB.get("menu.select.all"));
	
	protected void addItem(JMenuItem item)
	{
		add(item);
		item.addActionListener(this);
	}

	public PopupClipboardMenu(SelectTextMouseListener.Copyable copyable)
	{
		this.copyable = copyable;
		addItem(cut);
		addItem(copy);
		addItem(paste);
		addSeparator();
		addItem(selectAll);
	}
	
	public void refresh()
	{
		cut.setEnabled(copyable.isEditable() && copyable.isSelected());
		copy.setEnabled(copyable.isSelected());
		// Paste needs an editable target and non-null system clipboard contents; getContents is
		// passed the menu as requestor.
		paste.setEnabled(copyable.isEditable() && getToolkit().getSystemClipboard().getContents(this) != null);
		selectAll.setEnabled(copyable.isSelectAllSupported());
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		// Dispatch compares items by identity; any other source does nothing.
		Object source = event.getSource();
		if(source == cut)
		{
			copyable.cut();
		}
		else if(source == copy)
		{
			copyable.copy();
		}
		else if(source == paste)
		{
			copyable.paste();
		}
		else if(source == selectAll)
		{
			copyable.selectAll();
		}
	}
}
