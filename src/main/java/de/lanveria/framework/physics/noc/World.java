package de.lanveria.framework.physics.noc;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.math.Vector;
import de.lanveria.framework.tool.Logical;
import de.lanveria.framework.tool.LogicalArray;

public class World implements Logical {
	// ALL Objects in here
	LogicalArray<Mover> movers;
	LogicalArray<Attractor> attractors;
	LogicalArray<Solid> solids;

	public Vector gravity = new Vector(0, .17f);

	public World() {
		// CONSTRUCTOR
		movers = new LogicalArray<Mover>(); // construct LogicalArrays Objects
		attractors = new LogicalArray<Attractor>(); // (...)
		solids = new LogicalArray<Solid>(); // (...)
	}

	public void add(Mover mover) {
		// add is an overloaded method
		movers.add(mover);
	}

	public void add(Attractor attractor) {
		attractors.add(attractor);
	}

	public void add(Solid solid) {
		solids.add(solid);
	}

	private Vector tempGravity = gravity.copy();

	// RUN: Process all Objects!
	@Override
	public void logic() {
		// from back -> erste Schicht
		// operate all Movers
		for (int i = 0; i < movers.size(); i++) {
			// A fresh copy each pass keeps the shared gravity vector from being scaled
			// cumulatively.
			tempGravity = gravity.copy();
			// Gravity is multiplied by mass here and divided by it again in applyForce, so every
			// mover gains 0.17 downward velocity per frame whatever its mass.
			tempGravity.y *= movers.get(i).mass;

			float c = .025f;
			// Friction points against the velocity with fixed length c, i.e. 0.025 before
			// applyForce divides it by mass.
			Vector friction = movers.get(i).velocity.copy();
			friction.mult(-1);
			friction.normalize();
			friction.mult(c);
			// Friction Values can be changed
			// reducitable by a factor

			movers.get(i).applyForce(friction);

			movers.get(i).applyForce(tempGravity); // General Gravity

			// Every Particel is influenced by all Attractors
			for (Attractor a : attractors) {
				// Attractor pulls one Mover
				Vector attraction = a.attract(movers.get(i));
				movers.get(i).applyForce(attraction);
			}
		}
		Display.logic(attractors);
		Display.logic(movers);
		Display.logic(solids);
	}
}
