/*
 * Checks the maths helpers with worked numbers: easing and stepping positions, collision of
 * circles, boxes, points and polygon lines, colour parts, rounding, clamping and random ranges. It
 * also covers vector results and whether static vector operations change their inputs. The last
 * test covers timers running once, looping, and reset to a new length.
 */
package de.lanveria.framework.math;

import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.math.polygon.Line;
import de.lanveria.framework.math.polygon.Shape;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

class MathsTest {

	@Test
	void gameMathsJoinUp() {
		Vec2 pos = new Vec2(0, 0);
		// Easing by 0.5 moves halfway, so 0 towards 100 gives 50.
		Juice.ease(pos, new Vec2(100, 10), .5f);
		assertEquals(50, pos.x, 1e-4);
		// moveTo steps at most 2 towards the target, so x goes from 50 to 48.
		Juice.moveTo(pos, new Vec2(0, 5), 2);
		assertEquals(48, pos.x, 1e-4);
		Vec3 at = new Vec3(), to = new Vec3();
		to.z = 100;
		Juice.ease(at, to, .5f);
		assertEquals(50, at.z, 1e-4);
		// Radii 5 and 3 with centres 8 apart touch, which counts as a hit.
		assertTrue(new Circle(new Vec2(0, 0), 5).collides(new Circle(new Vec2(8, 0), 3)));
		// The point 4|4 is about 5.66 from the centre, outside radius 5.
		assertFalse(new Circle(new Vec2(0, 0), 5).collides(new Vec2(4, 4)));
		// Boxes that meet only at the corner 10|10 count as colliding.
		assertTrue(new AABB(0, 0, 10, 10).collides(new AABB(10, 10, 5, 5)));
		assertEquals(0x80, HEX.getR(HEX.getHEX(255, 0x80, 1, 2)));
		Shape triangle = new Shape(new Vec2[] { new Vec2(0, 0), new Vec2(10, 0), new Vec2(0, 10) });
		assertTrue(triangle.collides(new Line(new Vec2(-5, 5), new Vec2(5, 5))));
		assertFalse(triangle.collides(new Line(new Vec2(20, 20), new Vec2(30, 20))));
		// An empty shape has no edges, so it hits nothing.
		assertFalse(new Shape().collides(triangle));
	}

	@Test
	void randomIncludesBothEnds() {
		Set<Integer> seen = new HashSet<>();
		// With 2000 draws, each of -1, 0 and 1 should appear if both ends are included.
		for (int i = 0; i < 2000; i++) {
			int r = Maths.random(-1, 1);
			assertTrue(r >= -1 && r <= 1);
			seen.add(r);
		}
		assertEquals(3, seen.size());
	}

	@Test
	void roundingRules() {
		assertEquals(4f, Maths.nearest(3.6f, 1f));
		// nearest rounds to a multiple of the step: 11 with step 5 gives 10.
		assertEquals(10f, Maths.nearest(11f, 5f));
		assertEquals(0.33f, Maths.round(1 / 3f, 2), 1e-6);
		assertEquals(5f, Maths.constrain(9, 1, 5));
		assertEquals(1f, Maths.constrain(-3, 1, 5));
		assertEquals(-1f, Maths.sign(-0.2f));
		assertEquals(16f, Maths.pow(4));
		assertTrue(Maths.isInt(3f) && !Maths.isInt(3.5f));
		assertTrue(Maths.isBetween(2, 3, 1));
	}

	@Test
	void vectorRules() {
		Vector v = new Vector(3, 4);
		assertEquals(5, v.mag(), 1e-6);
		v.normalize();
		assertEquals(0.6f, v.x, 1e-6);
		assertEquals(1, v.mag(), 1e-6);
		Vector zero = Vector.ZERO();
		// A zero vector stays zero when normalized.
		zero.normalize();
		assertEquals(0, zero.mag());
		Vector a = new Vector(5, 5);
		Vector d = Vector.sub(a, new Vector(1, 2));
		assertEquals(4, d.x);
		assertEquals(3, d.y);
		Vector half = Vector.div(a, 2);
		assertEquals(2.5f, half.x);
		// The static div returns a new vector and leaves a unchanged.
		assertEquals(5, a.x);
		Vector copy = a.copy();
		copy.add(new Vector(1, 1));
		assertEquals(5, a.x);
	}

	@Test
	void timerFinishesOnceLoopsAndResets() {
		int[] finished = { 0 };
		Timer once = new Timer(2) {
			@Override
			public void onFinish() {
				finished[0]++;
			}
		};
		// Before start, tick does nothing.
		once.tick();
		assertEquals(0, finished[0]);
		once.start().tick();
		assertFalse(once.justFinished);
		once.tick();
		// With length 2, the second tick after start finishes. justFinished is true for that tick
		// only, and onFinish runs once.
		assertTrue(once.justFinished);
		once.tick();
		assertFalse(once.justFinished);
		once.tick();
		assertEquals(1, finished[0]);

		Timer loop = new Timer(2).enableLoop().start();
		int loops = 0;
		for (int i = 0; i < 6; i++) {
			loop.tick();
			if (loop.justFinished) loops++;
		}
		// A loop of 2 finishes on every second tick: 6 ticks give 3.
		assertEquals(3, loops);

		loop.tick();
		// reset(3) sets a new length, so the loop now finishes only on the third tick after it.
		loop.reset(3);
		loop.tick();
		loop.tick();
		assertFalse(loop.justFinished);
		loop.tick();
		assertTrue(loop.justFinished);
	}
}
