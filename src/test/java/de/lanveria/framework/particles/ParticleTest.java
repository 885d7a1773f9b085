/*
 * Tests particles against the running game from FrappGame.join. The statically imported helpers
 * run code on the game loop, sample screen pixels and wait for conditions.
 */
package de.lanveria.framework.particles;

import static de.lanveria.framework.FrappGame.*;
import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.FrappGame;
import de.lanveria.framework.math.Vec2;

import java.awt.Color;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ParticleTest {

	@BeforeEach
	void join() throws Exception {
		FrappGame.join();
	}

	@Test
	void loopTicksDrawsAndRemovesParticles() {
		Particle p = ParticleLoader.fire(300, 300);
		// Acceleration, rotation, growth and the image are switched off, and the color is fixed,
		// so the pixel checks do not depend on motion or on an image.
		p.acc = new Vec2(0, 0);
		p.rotate = false;
		p.size = new Vec2(40, 40);
		p.growrate = new Vec2(0, 0);
		p.useImage = false;
		p.color = Color.ORANGE;
		p.isCircle = true;
		int life = p.lifetime;
		run(() -> particles.add(p));
		// Adding the particle through run lets at least one tick pass, which lowers its lifetime.
		assertTrue(p.lifetime < life);
		see(310, 310, Color.ORANGE);
		assertEquals(Color.BLACK, pixel(265, 275));
		// The particle is removed from the list after its lifetime runs out, and the following
		// check shows it is no longer drawn.
		until(() -> !particles.contains(p));
		see(310, 310, Color.BLACK);
	}

	@Test
	void fireMovesAlongItsAngle() {
		Particle p = ParticleLoader.fire(300, 300, 0);
		p.acc = new Vec2(0, 0);
		p.tick();
		// Angle 0 moves along positive x, more than 4 pixels in a single tick.
		assertTrue(p.pos.x > 304, "x " + p.pos.x);
	}
}
