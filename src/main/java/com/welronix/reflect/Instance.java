package com.welronix.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * Для проверки принадлежности объектов классам, заданным по имени.
 * Отсутствующие классы пропускаются.
 * 
 */
public class Instance
{
	/**
	 * Only classes that could be loaded are kept, so an empty list makes every check false.
	 */
	protected List<Class> classes = new ArrayList<Class>();
	
	/**
	 * Создаёт набор классов требуемого типа, отсутствующие классы просто рассматриваются как false.
	 * 
	 * @param classNames имена классов
	 */
	public Instance(String... classNames)
	{
		for (String name : classNames)
		{
			try
			{
				// Class.forName also initialises the class it loads.
				classes.add(Class.forName(name));
			}
			catch (ClassNotFoundException e)
			{
				//nothing
			}
		}
	}

	/**
	 * Проверяет, является ли объект экземпляром хотя бы одного из классов. Для null всегда false.
	 * 
	 * @param obj объект
	 * @return true если объект принадлежит хотя-бы одному из данных классов
	 */
	public boolean isInstance(Object obj)
	{
		for (Class cl : classes)
		{
			// Class.isInstance returns false for null, so a null object never matches.
			if (cl.isInstance(obj))
			{
				return true;
			}
		}
		return false;
	}

}
