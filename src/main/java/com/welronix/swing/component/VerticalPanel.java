package com.welronix.swing.component;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Панель для вертикального размещения данных, без равномерного распределения.
 * 
 */
public class VerticalPanel extends JPanel
{
	/**
	 * Создаёт пустую панель, которая отображает компоненты в столбец.
	 */
	public VerticalPanel()
	{
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
	}

	/**
	 * Создаёт панель, параметрами которой являются компоненты, разделённые по высоте промежутком в 4 пикселя.
	 * 
	 * @param components компоненты кнопка
	 */
	public VerticalPanel(JComponent... components)
	{
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		boolean first = true;
		for (JComponent component : components)
		{
			if(first)
			{
				first = false;
			}
			else
			{
				// A 4 px strut goes between neighbours only, not at the edges.
				add(Box.createVerticalStrut(4));
			}
			add(component);
		}
	}
}
