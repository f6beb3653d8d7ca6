package com.welronix.swing.component;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Панель с компоновкой BorderLayout, позволяет устанавливать компоненты через set методы.
 * 
 */
public class BorderedPanel extends JPanel
{
	/**
	 * The map tracks one component per constraint so that it can be replaced later.
	 */
	protected Map<Object, JComponent> constraints = new HashMap<Object, JComponent>();
	
	/**
	 * Создаёт новую пустую панель с компоновкой BorderLayout.
	 */
	public BorderedPanel()
	{
		super(new BorderLayout());
	}
	
	/**
	 * Добавляет компонент comp к указанным границам constraint.
	 * 
	 * @param comp компонент
	 * @param constraint границы
	 */
	public void setComponent(JComponent comp, Object constraint)
	{
		// Each constraint holds at most one component, and the old one is removed first.
		JComponent oldComp = constraints.get(constraint);
		if(oldComp != null)
		{
			remove(oldComp);
		}
		add(comp, constraint);
		constraints.put(constraint, comp);
		
		// A new layout is needed for a replacement and for a first placement alike, since the
		// panel may already be shown.
		refresh();
	}
	
	/**
	 * Заставляет панель обновить компоненты.
	 */
	public void refresh()
	{
		// revalidate does not repaint, so repaint clears leftovers of a removed component.
		revalidate();
		repaint();
	}
	
	/**
	 * Устанавливает центральный компонент.
	 * 
	 * @param comp комопнент
	 */
	public void setCenter(JComponent comp)
	{
		setComponent(comp, BorderLayout.CENTER);
	}

	/**
	 * Устанавливает компонент в начале страницы.
	 * 
	 * @param comp комопнент
	 */
	public void setPageStart(JComponent comp)
	{
		setComponent(comp, BorderLayout.PAGE_START);
	}

	/**
	 * Устанавливает компонент в конце страницы.
	 * 
	 * @param comp комопнент
	 */
	public void setPageEnd(JComponent comp)
	{
		setComponent(comp, BorderLayout.PAGE_END);
	}

	/**
	 * Устанавливает компонент в начале линии.
	 * 
	 * @param comp комопнент
	 */
	public void setLineStart(JComponent comp)
	{
		setComponent(comp, BorderLayout.LINE_START);
	}

	/**
	 * Устанавливает компонент в конце линии.
	 * 
	 * @param comp комопнент
	 */
	public void setLineEnd(JComponent comp)
	{
		setComponent(comp, BorderLayout.LINE_END);
	}

	public static void main(String[] args)
	{
		JFrame frame = new JFrame();
		final BorderedPanel p = new BorderedPanel();
		p.setCenter(new JLabel("old center"));
		{
			JButton btn = new JButton("do!");
			btn.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					// Each click replaces the centre label to demonstrate component replacement.
					p.setCenter(new JLabel("new center - " + new Date()));
				}
			});
			p.setPageStart(btn);
		}
		frame.getContentPane().add(p);
		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		
	}
}
