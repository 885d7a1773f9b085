package de.lanveria.framework.physics.noc;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.math.Vector;
import de.lanveria.framework.tool.Logical;

public class Mover implements Logical {
	// Mass and size
	public float mass;
	public float size = -1;

	// Location of mover
	public Vector location; // Location
	public Vector velocity; // Velocity
	public Vector acceleration; // Acceleration

	public Mover(float x, float y, float mass1) { // CONSTRUCTOR (location
													// x,y, mass)
		mass = mass1;
		location = new Vector(x, y);
		velocity = Vector.ZERO();
		acceleration = Vector.ZERO();
	}

	public Mover(Vector pos, float mass1) { // CONSTRUCTOR
		mass = mass1;
		location = pos.copy();
		velocity = Vector.ZERO();
		acceleration = Vector.ZERO();
	}

	// Newton 2 (Force = Mass * Acceleration)
	// Vector.div returns a Vector divided by a scalar; leaves the original
	// unchanged.
	public void applyForce(Vector force) {
		// Forces add up in acceleration until logic() clears it, so all forces for a frame must be
		// applied before logic() runs.
		Vector f = Vector.div(force, mass); // Acceleration = Force / Mass
		acceleration.add(f);
	}

	// operate EVERYTHING in ONE method
	@Override
	public void logic() { // General METHOD: update(), display(), checkEdges()
		// Velocity is updated before location, and acceleration is zeroed last so each frame's
		// forces are used exactly once.
		velocity.add(acceleration); // velocity.add(acceleration) -> speed up
		location.add(velocity); // move location by velocity
		acceleration.mult(0); // to avoid acceleration to increase in
								// every loop
		checkEdges();
		display();
	}

	public void display() {
		Display.stroke(3);
		Display.color(222);
		// Drawn at mass * 16 when size is -1, a different scale from Attractor's mass * 2.
		Display.circle(location.x, location.y, size == -1 ? mass * 16 : size);
		velocity.display(location);
	}

	// BOUNCE ON EDGE
	// Rechecks display window edges and switches velocity at the position
	// the
	// edge direction
	public void checkEdges() {
		if (location.x > Display.original_width()) {
			// The position is pulled back onto the edge before the flip, so the mover cannot stay
			// outside and reverse again next frame.
			location.x = Display.original_width();
			velocity.x *= -1; // switch direction
		} else if (location.x < 0) {
			location.x = 0;
			velocity.x *= -1;
		}
		if (location.y > Display.original_height()) {
			velocity.y *= -1;
			location.y = Display.original_height();
		}
	}
}
