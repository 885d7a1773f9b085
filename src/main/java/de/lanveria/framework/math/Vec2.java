/*
 * A mutable 2D pair whose operations change this vector component by component; dividing by a zero
 * component follows float rules and gives infinity or NaN.
 */
package de.lanveria.framework.math;

public class Vec2 {
	public float x, y;

	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void add(Vec2 v) {
		x += v.x;
		y += v.y;
	}

	public void mult(Vec2 v) {
		x *= v.x;
		y *= v.y;
	}

	public void div(Vec2 v) {
		x /= v.x;
		y /= v.y;
	}
}
