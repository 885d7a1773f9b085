/*
 * Float wrappers around Math and Random, so that callers get float results without casts. Timing
 * comes from the system clock in milliseconds and from System.nanoTime.
 */
package de.lanveria.framework.math;

import java.util.Random;

public class Maths {
	private static final Random random = new Random();

	public static long millis() {
		return System.currentTimeMillis();
	}

	public static long nanos() {
		return System.nanoTime();
	}

	public static boolean swap(boolean b) {
		return !b;
	}

	public static float abs(float f) {
		return Math.abs(f);
	}

	public static float sign(float f) {
		return Math.signum(f);
	}

	public static float sqrt(float f) {
		return (float) Math.sqrt(f);
	}

	public static float sin(float f) {
		return (float) Math.sin(f);
	}

	public static float cos(float f) {
		return (float) Math.cos(f);
	}

	public static float ceil(float f) {
		return (float) Math.ceil(f);
	}

	public static float floor(float f) {
		return (float) Math.floor(f);
	}

	/**
	 * Squares its argument, for example 3 gives 9.
	 */
	public static float pow(float f) {
		return f * f;
	}

	public static float pow(float a, float b) {
		return (float) Math.pow(a, b);
	}

	public static float degrees(float radians) {
		return (float) Math.toDegrees(radians);
	}

	public static float radians(double degrees) {
		return (float) Math.toRadians(degrees);
	}

	public static float constrain(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * Snaps to the closest multiple of step. For 7 with step 5, 7/5 = 1.4 rounds to 1, giving 5.
	 */
	public static float nearest(float value, float step) {
		return Math.round(value / step) * step;
	}

	/**
	 * For 3.14159 with 2 decimals, the factor 100 gives 314.159, which rounds to 314 and divides
	 * back to 3.14.
	 */
	public static float round(float value, int decimals) {
		float factor = (float) Math.pow(10, decimals);
		return Math.round(value * factor) / factor;
	}

	/**
	 * a whole number between min and max, both included
	 */
	public static int random(int min, int max) {
		// With min 1 and max 6, nextInt(6) gives 0 to 5, so the result is 1 to 6. If max is less
		// than min, nextInt throws.
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * The bounds may be given in either order, and the ends count as inside.
	 */
	public static boolean isBetween(float value, float a, float b) {
		return value >= Math.min(a, b) && value <= Math.max(a, b);
	}

	public static float distance(Vec2 a, Vec2 b) {
		return (float) Math.hypot(b.x - a.x, b.y - a.y);
	}

	public static boolean isInt(float f) {
		// 2.0 gives true and 2.5 gives false.
		return f == (int) f;
	}

	public static int integer(float f) {
		return (int) f;
	}
}
