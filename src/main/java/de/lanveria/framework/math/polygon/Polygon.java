/*
 * Holds a drawable polygon as a fixed-size vertex array, filled in order through a write cursor
 * and drawn when logic runs. initPoints sizes the array and resets the cursor, so it must come
 * before addPoint or addPoints. create and the array constructor run both steps.
 */
package de.lanveria.framework.math.polygon;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.math.Vec2;
import de.lanveria.framework.tool.Logical;

public class Polygon implements Logical
{
	//______________________________________VARIABLES________________________________________
	public Vec2[] points;
	/**
	 * Index of the next free slot in points, so adds must not exceed the length given to
	 * initPoints.
	 */
	private int lastIndex = -1;
	//_______________________________________CONSTRUCTOR________________________________
	public Polygon()
	{
		initPoints(0);
	}
	public Polygon(final Vec2[] points)
	{
		initPoints(points.length);
		addPoints(points);
	}
	//_________________________________________METHODS____________________________________
	@Override
	public void logic()
	{
		Display.polygon(points);
	}
	
	//_________________________________________POINT-METHODS______________________________
	public final void initPoints(int length)
	{
		points = new Vec2[length];
		lastIndex = 0;
	}
	public final void addPoint(Vec2 point)
	{
		points[lastIndex] = point;
		lastIndex++;
	}
	public final void addPoints(Vec2[] points)
	{
		for (int i = 0; i < points.length; i++)
		{
			this.points[lastIndex] = points[i];
			lastIndex++;
		}
	}
	public final void create(Vec2[] points)
	{
		initPoints(points.length);
		addPoints(points);
	}
}
