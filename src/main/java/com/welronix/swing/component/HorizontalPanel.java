package com.welronix.swing.component;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Панель для горизонтального размещения данных, без равномерного распределения.
 * 
 */
public class HorizontalPanel extends JPanel
{
	/**
	 * Создаёт пустую панель, которая может отображать компоненты в ряд.
	 */
	public HorizontalPanel()
	{
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
	}

	/**
	 * Создаёт панель, параметрами которой являются компоненты, разделённые по ширине промежутком в 4 пикселя.
	 * 
	 * @param components компоненты кнопка
	 */
	public HorizontalPanel(JComponent... components)
	{
		// Unlike the no-argument constructor, this one sets no empty border.
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		boolean first = true;
		for (JComponent component : components)
		{
			if(first)
			{
				first = false;
			}
			else
			{
				add(Box.createHorizontalStrut(4));
			}
			add(component);
		}
	}
}
