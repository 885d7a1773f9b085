/*
 * Checks collision tests between rectangles built from two corners or from four, in both
 * directions, and between a rectangle and a line segment.
 */
package de.lanveria.framework.math.polygon;

import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.math.Vec2;
import org.junit.jupiter.api.Test;

class RectangleTest {

	@Test
	void rectanglesCollide() {
		Rectangle a = new Rectangle(new Vec2(0, 0), new Vec2(10, 10));
		Rectangle b = new Rectangle(new Vec2(5, 5), new Vec2(20, 5), new Vec2(20, 20), new Vec2(5, 20));
		Rectangle far = new Rectangle(new Vec2(30, 30), new Vec2(40, 40));
		assertTrue(a.collides(b));
		assertTrue(b.collides(a));
		assertFalse(a.collides(far));
		// The segment runs from x -5 to 5 at height 5, so it crosses the left edge of a but stays
		// well clear of far.
		assertTrue(a.collides(new Line(new Vec2(-5, 5), new Vec2(5, 5))));
		assertFalse(far.collides(new Line(new Vec2(-5, 5), new Vec2(5, 5))));
	}
}
