/*
 * Steps noc worlds of movers, attractors and solids, and checks positions, velocities and drawn
 * pixels. Drawing goes to an offscreen 800 × 600 image through the static Display fields.
 */
package de.lanveria.framework.physics.noc;

import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.math.Vector;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldTest {

	BufferedImage screen = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);

	@BeforeEach
	void display() {
		// The Display fields are static and shared, so they are set before each test.
		Display.g = screen.createGraphics();
		Display.width = 800;
		Display.height = 600;
	}

	@Test
	void ballFallsBouncesAndIsDrawn() {
		World world = new World();
		Mover ball = new Mover(100, 500, 1);
		world.add(ball);
		world.add(new Attractor(new Vector(700, 590)));
		world.add(new Solid(300, 300));
		// Steps until the ball's vertical velocity turns negative, meaning it has bounced, with at
		// most 100 steps.
		for (int i = 0; i < 100 && ball.velocity.y >= 0; i++) {
			world.logic();
		}
		// The ball is clamped to the bottom edge at y 600 when it bounces.
		assertEquals(600, ball.location.y);
		assertTrue(ball.velocity.y < 0);
		// These are the colors the attractor and the solid draw at points inside them.
		assertEquals(0xff222222, screen.getRGB(700, 590));
		assertEquals(0xffdedede, screen.getRGB(316, 300));
	}

	@Test
	void frictionAttractionAndSideEdges() {
		World world = new World();
		world.gravity = Vector.ZERO();
		Mover slide = new Mover(400, 100, 2);
		slide.velocity = new Vector(1, 0);
		Mover right = new Mover(799, 100, 1);
		right.velocity = new Vector(5, 0);
		Mover left = new Mover(new Vector(1, 100), 1);
		left.velocity = new Vector(-5, 0);
		world.add(slide);
		world.add(right);
		world.add(left);
		world.logic();
		// The friction loss is 0.025 divided by the mass: with mass 2, the velocity 1 drops to
		// 0.9875.
		assertEquals(1 - .025f / 2, slide.velocity.x, 1e-6);
		assertEquals(800, right.location.x);
		// The right mover passes x 800, is clamped to the edge and reversed. Friction takes 5 to
		// 4.975 at mass 1, and the reversal gives -4.975.
		assertEquals(-4.975f, right.velocity.x, 1e-6);
		assertEquals(0, left.location.x);
		assertEquals(4.975f, left.velocity.x, 1e-6);

		World space = new World();
		space.gravity = Vector.ZERO();
		Mover pulled = new Mover(100, 300, 2);
		space.add(pulled);
		space.add(new Attractor(new Vector(110, 300), 10));
		space.logic();
		// Pulled along the x axis only, by an attractor of strength 10 at distance 10, the mass-2
		// mover gains 0.04 in x and nothing in y.
		assertEquals(.04f, pulled.velocity.x, 1e-6);
		assertEquals(0, pulled.velocity.y);
	}

	@Test
	void gravityAcceleratesEveryMassAlike() {
		World world = new World();
		Mover light = new Mover(100, 100, 1), heavy = new Mover(200, 100, 3);
		world.add(light);
		world.add(heavy);
		world.logic();
		// Both masses gain the same 0.17 per step, so gravity does not depend on mass.
		assertEquals(.17f, light.velocity.y, 1e-6);
		assertEquals(.17f, heavy.velocity.y, 1e-6);
	}
}
