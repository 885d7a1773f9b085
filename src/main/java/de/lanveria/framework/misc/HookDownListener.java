/*
 * On each key-down event, runs the app's hooked methods whose keys are held. The keys and methods
 * arrays are matched by index.
 */
package de.lanveria.framework.misc;

import de.lanveria.framework.Frapp;
import de.lanveria.framework.input.Input;
import de.lanveria.framework.tool.Array;
import de.lanveria.framework.tool.KeyDownListener;

import java.lang.reflect.Method;

public class HookDownListener implements KeyDownListener
{
	private Frapp app;
	private Array<int[]> keys;
	private Array<Method> methods;
	
	public HookDownListener(Frapp app, Array<int[]> keys, Array<Method> methods)
	{
		this.app = app;
		this.keys = keys;
		this.methods = methods;
	}

	public void keyDown()
	{
		for (int i = 0; i < methods.size(); i++)
		{
			// A method runs once for each of its keys that is held, so two held keys make it run
			// twice.
			for (int j = 0; j < keys.get(i).length; j++)
			{
				if (Input.down(keys.get(i)[j]))
				{
					try
					{
						// It is invoked with no arguments. A failure is printed, and the loop goes
						// on.
						methods.get(i).invoke(app);
					}
					catch (Exception e){ e.printStackTrace(); }
				}
			}
		}
	}
}
