/*
 * An axis-aligned box stored as its top-left corner plus width and height. The overlap tests
 * compare the distance between the two centres on each axis with the sum of the half sizes. If
 * either box has hasCollision cleared, every test returns false. render draws the box as an
 * outline through the gui package's Display.
 */
package de.lanveria.framework.math;

import de.lanveria.framework.gui.Display;

public class AABB {
	public float x, y, width, height;
	public boolean hasCollision = true;

	public AABB(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void update(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void move(float x, float y) {
		this.x += x;
		this.y += y;
	}

	public void resize(float w, float h) {
		width = w;
		height = h;
	}

	public boolean collides(AABB a) {
		if (!(hasCollision && a.hasCollision)) {
			return false;
		}
		// The comparison uses <=, so boxes that share only an edge count: (0, 0, 10, 10) and (10,
		// 0, 10, 10) have centres 10 apart, which equals 5 + 5.
		if (Math.abs((this.x + this.width / 2) - ((a.x + a.width / 2))) <= this.width / 2 + a.width / 2) {
			if (Math.abs((this.y + this.height / 2) - ((a.y + a.height / 2))) <= this.height / 2 + a.height / 2) {
				return true;
			}
		}
		return false;
	}

	public static boolean collides(AABB a, AABB b) {
		if (!(a.hasCollision && b.hasCollision)) {
			return false;
		}
		if (Math.abs((a.x + a.width / 2) - ((b.x + b.width / 2))) <= a.width / 2 + b.width / 2) {

			if (Math.abs((a.y + a.height / 2) - ((b.y + b.height / 2))) <= a.height / 2 + b.height / 2) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean touches(AABB a, AABB b) {
		if (!(a.hasCollision && b.hasCollision)) {
			return false;
		}
		// The +1 on both centres cancels out, so only the +1 on each half size counts; the boxes
		// match when the gap on each axis is under 2. A 10-wide box at x 0 and another at x 11: 11
		// < 12 is true, while at x 12 the strict < fails.
		if (Math.abs((a.x + a.width / 2 + 1) - ((b.x + b.width / 2 + 1))) < a.width / 2 + 1 + b.width / 2 + 1) {

			if (Math.abs((a.y + a.height / 2 + 1) - ((b.y + b.height / 2 + 1))) < a.height / 2 + 1 + b.height / 2 + 1) {
				return true;
			}
		}
		return false;
	}

	public void render() {
		Display.color(255, 100, 100);
		Display.stroke();
		Display.rect(x, y, width, height);
	}
}
