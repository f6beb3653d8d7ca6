/*
 * Shows a list of menu items as a BasicComboPopup built on a JComboBox, with scrollbars added as
 * needed; choosing an entry clicks the underlying JMenuItem and hides the popup. getInstance wraps
 * each item in ComboItem so the combo shows the item text through toString.
 */
package com.welronix.swing.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Поддержка больших всплывающих меню (короткое окно со скролбаром).
 * 
 */
public class ScrollablePopupMenu extends BasicComboPopup {

	private JComboBox combo;

	private ScrollablePopupMenu(JComboBox combo) {
		super(combo);
		this.combo = combo;
	}

	@Override
	protected JScrollPane createScroller() {
		// Unlike the default combo scroller, this allows a horizontal scrollbar for long item
		// texts.
		return new JScrollPane(list, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	}

	public static ScrollablePopupMenu getInstance(List<JMenuItem> items) {
		Vector<ComboItem> v = new Vector<ComboItem>(items.size());
		for (JMenuItem item : items)
		{
			v.add(new ComboItem(item));
		}
		final JComboBox combo = new JComboBox(v);
		final ScrollablePopupMenu menu = new ScrollablePopupMenu(combo);
		combo.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// The instanceof check also skips a null selection, when nothing is selected.
				Object obj = combo.getSelectedItem();
				if(obj instanceof ComboItem)
				{
					((ComboItem)obj).execute();
				}
				menu.hide();
			}
		});
		return menu;
	}
	
	private static class ComboItem
	{
		final JMenuItem item;

		private ComboItem(JMenuItem item)
		{
			this.item = item;
		}

		public void execute()
		{
			item.doClick();
		}

		@Override
		public String toString()
		{
			return item.getText();
		}
	}
}
