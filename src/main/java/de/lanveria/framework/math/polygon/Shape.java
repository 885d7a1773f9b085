/*
 * A closed polygon with one Line edge per point, each joining a point to the next. Two shapes
 * collide, or a shape and a line collide, when any pair of their edges intersects.
 */
package de.lanveria.framework.math.polygon;

import de.lanveria.framework.math.Vec2;

public class Shape extends Polygon
{
	private Line[] lines;
	
	//----------------------------------------CONSTRUCTORS--------------------------
	public Shape()
	{
		initPoints(0);
		lines = new Line[0];
	}
	public Shape(final Vec2[] vecs)
	{
		create(vecs);
		lines = new Line[vecs.length];
		for (int i = 0; i < lines.length; i++)
		{
			// The modulo closes the outline: with three points, edge 2 joins points[2] back to
			// points[0].
			lines[i] = new Line(this.points[i], this.points[(i + 1) % this.points.length]);
		}
	}
	//----------------------------------------METHODS--------------------------------
	public boolean collides(Shape s)
	{
		// Returns on the first crossing edge pair. A shape made with the empty constructor has no
		// edges, so it never collides.
		for (int i = 0; i < lines.length; i++)
		{
			for (int j = 0; j < s.lines.length; j++)
			{
				if (lines[i].collides(s.lines[j])) return true;
			}
		}
		return false;
	}
	public boolean collides(Line l)
	{
		for (int i = 0; i < lines.length; i++)
		{
			if (l.collides(lines[i])) return true;
		}
		return false;
	}
}
