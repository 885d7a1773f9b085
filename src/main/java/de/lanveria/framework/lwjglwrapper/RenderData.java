/*
 * Couples a jbox2d Body with a box size, a shape type, an RGB color and a name, and draws it by
 * reading the body's position and angle each time. The constructor takes half extents, while width
 * and height hold full extents, and x() and y() turn the body's centre into a top-left corner. For
 * RECT, render sets the rotation pivot at the body centre, draws and clears it; for CIRCLE, width
 * is passed on as the diameter. BEGIN and END form a pair around custom drawing.
 */
package de.lanveria.framework.lwjglwrapper;

import de.lanveria.framework.math.Maths;

import org.jbox2d.dynamics.Body;

public class RenderData {
	public float x, y;
	public int width, height;
	public Body body;
	public BodyType type;
	public float r = 1, g = 1, b = 1;
	public String name;

	public void name(String n) {
		name = n;
	}

	public String name() {
		return name;
	}

	public RenderData(int halfwidth, int halfheight, Body b, BodyType type, String name) {
		// Doubling keeps width even, so the int division width / 2 used below gives back halfwidth
		// exactly: halfwidth 15 with the body at x 100 makes x() return 85.
		width = halfwidth * 2;
		height = halfheight * 2;
		this.body = b;
		this.type = type;
		this.name = name;
	}

	public void setColor(float r, float g, float b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public float angle() {
		return body.getAngle();
	}

	public float x() {
		return body.getPosition().x - width / 2;
	}

	public float y() {
		return body.getPosition().y - height / 2;
	}

	public void BEGIN() {
		this.x = x();
		this.y = y();
		if (type == BodyType.CIRCLE) {
			return;
		}
		// jbox2d gives the angle in radians, while the angle Display.rotate passes on goes to
		// glRotatef, which takes degrees. Because rotate accumulates, each BEGIN needs a matching
		// END before the next one.
		Display.rotate((x() + width / 2), (y() + height / 2), Maths.degrees(body.getAngle()));
	}

	public void END() {
		if (type == BodyType.CIRCLE) {
			return;
		}
		Display.rotate();
	}

	public void render() {
		switch (type) {
		case RECT:
			Display.color(r, g, b);
			float x = body.getPosition().x - width / 2;
			float y = body.getPosition().y - height / 2;

			Display.rotate(x + width / 2, y + height / 2, Maths.degrees(body.getAngle()));
			Display.rect(x, y, width, height);
			Display.rotate();
			break;
		case CIRCLE:
			Display.color(r, g, b);
			// Display.circle halves its radius argument, so the full width serves as the diameter.
			Display.circle(body.getPosition().x, body.getPosition().y, width);
			break;
		// Any other type draws nothing.
		default:
			break;
		}
	}
}
