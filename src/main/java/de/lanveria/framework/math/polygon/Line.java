/*
 * A two-point polygon whose constructors fill the inherited point storage with both endpoints.
 * logic draws a segment between each consecutive pair of points, and collides tests whether this
 * segment and another cross, using cross products of their direction vectors.
 */
package de.lanveria.framework.math.polygon;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.math.Vec2;
import de.lanveria.framework.math.Vector;

public class Line extends Polygon
{
	//_______________________________________CONSTRUCTORS____________________________________
	public Line(Vec2 a, Vec2 b)
	{
		initPoints(2);
		addPoints(new Vec2[]{a, b});
	}
	public Line(Vector a, Vector b)
	{
		initPoints(2);
		addPoints(new Vec2[]{new Vec2(a.x, a.y), new Vec2(b.x, b.y)});
	}
	//_______________________________________METHODS________________________________________
	public void update(Vec2 a, Vec2 b)
	{
		points[0] = a;
		points[1] = b;
	}
	public Vec2 at(int index)
	{
		return points[index];
	}
	//_________________________________________OVERRIDES______________________________________
	public void update() {}
	@Override public void logic()
	{
		for (int i = 0; i < points.length - 1; i++)
		{
			Display.line(points[i], points[i + 1]);
		}
	}
	//_______________________________________LINE COLLISION___________________________________
	public boolean collides(Line b)
	{
		float denominator, numerator1, numerator2, r, s;
		// The denominator is the cross product of the two direction vectors; it is zero exactly
		// when the segments are parallel.
		denominator = ((points[1].x - points[0].x) * (b.points[1].y - b.points[0].y)) - ((points[1].y - points[0].y) * (b.points[1].x - b.points[0].x));
		numerator1 = ((points[0].y - b.points[0].y) * (b.points[1].x - b.points[0].x)) - ((points[0].x - b.points[0].x) * (b.points[1].y - b.points[0].y));
		numerator2 = ((points[0].y - b.points[0].y) * (points[1].x - points[0].x)) - ((points[0].x - b.points[0].x) * (points[1].y - points[0].y));
		
		// Parallel segments count as colliding only when both numerators are also zero, which
		// means they lie on one line.
		if (denominator == 0) return (numerator1 == 0 && numerator2 == 0);
		
		r = numerator1 / denominator;
		s = numerator2 / denominator;
		
		// r and s are the fractions along each segment where the infinite lines meet, so both must
		// lie in [0,1]. For (0,0)-(2,2) against (0,2)-(2,0), the denominator is -8 and both
		// numerators are -4, giving r = s = 0.5, so the segments cross.
		return ((r >= 0 && r <= 1) && (s >= 0 && s <= 1));
	}
}
