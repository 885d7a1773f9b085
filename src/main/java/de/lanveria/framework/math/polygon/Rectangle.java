/*
 * Builds four-vertex shapes from two opposite corners or four given corners, drawn via
 * Display.polygon.
 */
package de.lanveria.framework.math.polygon;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.math.Vec2;

public class Rectangle extends Shape
{
	public Rectangle(Vec2 a, Vec2 b)
	{
		// Corners go a, (b.x,a.y), b, (a.x,b.y), tracing the outline.
		super(new Vec2[] { a, new Vec2(b.x, a.y), b, new Vec2(a.x, b.y) });
	}
	public Rectangle(Vec2 a, Vec2 b, Vec2 c, Vec2 d)
	{
		super(new Vec2[] { a, b, c, d });
	}
	@Override
	public void logic()
	{
		Display.polygon(points);
	}
}
