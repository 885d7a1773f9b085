/*
 * Holds a rectangle's position and size, and on each logic() call draws it through the static
 * Display methods after setting stroke and color.
 */
package de.lanveria.framework.physics.noc;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.tool.Logical;

public class Solid implements Logical {

	public float x;
	public float y;
	public float width;
	public float height;

	public Solid(float x, float y) {
		// Defaults the size to 32 by 32.
		this(x, y, 32, 32);
	}

	public Solid(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public void logic() {
		Display.stroke(2);
		Display.color(222);
		Display.rect(x, y, width, height);
	}

}
