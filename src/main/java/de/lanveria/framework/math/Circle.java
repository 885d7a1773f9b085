/*
 * Circle from a Vec2 centre and a radius; the overlap tests use the centre distance, with <= so
 * that touching counts.
 */
package de.lanveria.framework.math;

public class Circle {
	public Vec2 pos;
	public float r;

	public Circle(Vec2 pos, float r) {
		this.pos = pos;
		this.r = r;
	}

	public boolean collides(Circle b) {
		if (Maths.distance(pos, b.pos) <= r + b.r) {
			return true;
		}
		return false;
	}

	public boolean collides(Vec2 b) {
		// Point test: true when the point lies on or inside the circle.
		if (Maths.distance(pos, b) <= r) {
			return true;
		}
		return false;
	}

}
