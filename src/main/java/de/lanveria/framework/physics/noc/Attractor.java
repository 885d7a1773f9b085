package de.lanveria.framework.physics.noc;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.math.Maths;
import de.lanveria.framework.math.Vector;
import de.lanveria.framework.tool.Logical;

public class Attractor implements Logical {
	public float mass; // Mass, tied to size
	// size: if size=-1 Attractor size is given by his mass;
	// else size is size of Attractor circle
	public float size = -1;

	Vector location; // Location

	// GRAVITATIONAL CONSTANT
	public float GRAVITY;
	// Below are two arbitrary ranges for demo purposes
	public float nearest = 5; // -> Limit of nearest distance
	public float farest = 25;

	public Attractor(Vector location) { // CONSTRUCTOR with default mass 20
		this.location = location;
		mass = 20;
		GRAVITY = 0.4f;
	}

	public Attractor(Vector location, float mass) {
		this.location = location;
		this.mass = mass;
		GRAVITY = 0.4f;
	}

	// Helper Method: returns attraction-Vector for specific Mover m
	public Vector attract(Mover m) {
		Vector force = Vector.sub(location, m.location);
		// Calculate Distance Value: limited with min and max Values
		// to forbid unreal acceleration
		float distance = force.mag();
		// The raw distance is clamped to nearest..farest (5..25 by default), so a mover closer
		// than 5 is pulled as if 5 away and one beyond 25 as if 25 away.
		distance = Maths.constrain(distance, nearest, farest);
		// Normalize only after the magnitude is read; from here on force holds just the direction
		// toward the attractor.
		force.normalize();
		// Newton law of gravity
		float strength = (GRAVITY * mass * m.mass) / Maths.pow(distance);
		force.mult(strength);

		return force;
	}

	@Override
	public void logic() {
		Display.fill();
		Display.color(34);
		// With size left at -1 the circle follows the mass, e.g. 40 for the default mass 20.
		Display.circle(location.x, location.y, size == -1 ? mass * 2 : size);
		Display.color(222);
		Display.stroke(4);
		Display.circle(location.x, location.y, (size == -1 ? mass * 2 : size) - 2);
	}

}
