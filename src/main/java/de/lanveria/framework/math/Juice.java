/*
 * Moves positions toward targets in place, treating each axis separately. An axis is left
 * unchanged once it is within 1 unit of its target. ease adds a fraction of the remaining distance
 * each call, moveTo adds a fixed step, and ease2d returns the step instead of applying it.
 */
package de.lanveria.framework.math;

public class Juice {
	public static void ease(Vec2 pos, Vec2 target, float speed) {
		float d = (target.x - pos.x);
		// For example, with pos.x 0, target 10 and speed 0.1, x becomes 1. At a distance of 0.5 it
		// stops moving, so it settles near the target rather than exactly on it.
		if (Maths.abs(d) > 1) {
			pos.x += d * speed;
		}
		d = (target.y - pos.y);
		if (Maths.abs(d) > 1) {
			pos.y += d * speed;
		}

	}

	/**
	 * This works like the speed overload with a fixed fraction of 0.05.
	 */
	public static void ease(Vec2 pos, Vec2 target) {
		float d = (target.x - pos.x);
		if (Maths.abs(d) > 1) {
			pos.x += d * .05f;
		}
		d = (target.y - pos.y);
		if (Maths.abs(d) > 1) {
			pos.y += d * .05f;
		}

	}

	
	
	public static void ease(Vector pos, Vector target, float speed) {
		float d = (target.x - pos.x);
		if (Maths.abs(d) > 1) {
			pos.x += d * speed;
		}
		d = (target.y - pos.y);
		if (Maths.abs(d) > 1) {
			pos.y += d * speed;
		}

	}
	
	public static void ease(Vec3 pos, Vec3 target, float speed) {
		float d = (target.x - pos.x);
		if (Maths.abs(d) > 1) {
			pos.x += d * speed;
		}
		d = (target.y - pos.y);
		if (Maths.abs(d) > 1) {
			pos.y += d * speed;
		}
		d = (target.z - pos.z);
		if (Maths.abs(d) > 1) {
			pos.z += d * speed;
		}

	}

	/**
	 * Each step has size speed in the direction given by Maths.sign of the remaining distance,
	 * regardless of how far away the target is.
	 */
	public static void moveTo(Vec2 pos, Vec2 target, float speed) {
		float d = (target.x - pos.x);
		if (Maths.abs(d) > 1) {
			pos.x += Maths.sign(d) * speed;
		}
		d = (target.y - pos.y);
		if (Maths.abs(d) > 1) {
			pos.y += Maths.sign(d) * speed;
		}
	}

	/**
	 * Returns 0 when within 1 unit, so callers can add the result unconditionally.
	 */
	public static float ease2d(float pos, float target, float speed) {
		float d = (target - pos);
		if (Maths.abs(d) > 1) {
			return d * speed;
		}
		return 0f;
	}
	
	
	public static float squeeze(float vel, float stretch) {
		return Maths.abs(vel * stretch);
	}
}
