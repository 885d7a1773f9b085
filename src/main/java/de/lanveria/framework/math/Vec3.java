/*
 * A plain holder of three public float components with no methods; the default constructor leaves
 * all three at 0.
 */
package de.lanveria.framework.math;

public class Vec3 {
	public float x, y, z;
}
