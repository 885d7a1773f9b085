/*
 * A mutable 3D vector. The static methods return new vectors, and the instance methods change this
 * one.
 */
package de.lanveria.framework.math;

import de.lanveria.framework.gui.Display;

public class Vector {
	public float x, y, z;

	public Vector(float x, float y) {
		this(x, y, 0);
	}

	public Vector(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Returns a new vector on each call, so callers may change it freely.
	 */
	public static Vector ZERO() {
		return new Vector(0, 0, 0);
	}

	public static Vector sub(Vector a, Vector b) {
		return new Vector(a.x - b.x, a.y - b.y, a.z - b.z);
	}

	public static Vector div(Vector v, float n) {
		return new Vector(v.x / n, v.y / n, v.z / n);
	}

	public void add(Vector v) {
		x += v.x;
		y += v.y;
		z += v.z;
	}

	public void mult(float n) {
		x *= n;
		y *= n;
		z *= n;
	}

	public void set(float n) {
		x = y = z = n;
	}

	/**
	 * Changes only x and y and returns this for chaining; z is untouched.
	 */
	public Vector div(float nx, float ny) {
		x /= nx;
		y /= ny;
		return this;
	}

	public float mag() {
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	/**
	 * A zero-length vector is left as it is. Example: (3,4,0) has magnitude 5 and becomes
	 * (0.6,0.8,0).
	 */
	public void normalize() {
		float m = mag();
		if (m != 0) {
			mult(1 / m);
		}
	}

	public Vector copy() {
		return new Vector(x, y, z);
	}

	/**
	 * Draws from at to at plus this vector, ignoring z.
	 */
	public void display(Vector at) {
		Display.line(at.x, at.y, at.x + x, at.y + y);
	}
}
