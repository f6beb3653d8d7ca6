package com.welronix.swing.component;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Панель для кнопок.
 * 
 */
public class ButtonPanel extends JPanel
{
	/**
	 * Создаёт панель с кнопками, равномерно распределёнными по ширине.
	 * 
	 * @param comps кнопки
	 */
	public ButtonPanel(JComponent... comps)
	{
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		// Glue on both sides centres the buttons and leaves 10 px between each pair.
		add(Box.createHorizontalGlue());
		boolean first = true;
		for (JComponent comp : comps)
		{
			if(first)
			{
				first = false;
			}
			else
			{
				add(Box.createHorizontalStrut(10));
			}
			add(comp);
		}
		add(Box.createHorizontalGlue());
		setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
	}
}
