/*
 * Static immediate-mode OpenGL drawing helpers that share static drawing state: a fill-or-outline
 * flag, a segment count for circles, and a pending rotation made of a pivot (rx, ry), an angle ra
 * and an on flag. rect and circle choose their filled or outlined form from the fill flag.
 * Rectangles and lines are drawn inside a matrix push/pop and, when a rotation is pending, turned
 * about the pivot; circles ignore the rotation. Callers call rotate(x, y, angle) before drawing
 * and rotate() afterwards, because rotate adds to the stored values rather than replacing them.
 */
package de.lanveria.framework.lwjglwrapper;

import static org.lwjgl.opengl.GL11.*;

import de.lanveria.framework.math.Maths;

import org.lwjgl.opengl.GL11;

public class Display {
	public static int x() {
		return org.lwjgl.opengl.Display.getX();
	}

	public static int y() {
		return org.lwjgl.opengl.Display.getY();
	}

	public static int width() {
		return org.lwjgl.opengl.Display.getWidth();
	}

	public static int height() {
		return org.lwjgl.opengl.Display.getHeight();
	}

	private static boolean doRotation = false;
	private static float rx, ry, ra;



	private static int circleSegments = 20;

	public static void circleSegments(int i) {
		circleSegments = i;
	}

	public static void autoCircleSegments(float radius) {
		// The count grows with the square root of the radius and is truncated to an int: radius 25
		// gives 50 segments and radius 0.5 gives 7; a radius below 0.01 gives 0, and the circle
		// then emits no vertices.
		circleSegments = (int) (10 * Maths.sqrt(radius));
	}

	private static boolean fill = true;

	public static void fill(boolean flag) {
		fill = flag;
	}

	public static void fill() {
		fill(true);
	}

	public static void stroke() {
		fill(false);
	}

	public static void color(float r, float g, float b, float a) {
		glColor4f(r, g, b, a);
	}

	public static void color(float r, float g, float b) {
		color(r, g, b, 1.0f);
	}

	public static void color(float gray) {
		// The gray level goes to red, green and blue, and 255 is passed as the alpha.
		color(gray, 255.0f);
	}

	public static void color(float gray, float a) {
		color(gray, gray, gray, a);
	}

	public static void rect(float x, float y, float width, float height) {
		if(fill) {
			fillRect(x, y, width, height);
		} else {
			drawRect(x, y, width, height);
		}
	}

	public static void circle(float x, float y, float radius) {
		if(fill) {
			fillCircle(x, y, radius);
		} else {
			drawCircle(x, y, radius);
		}
	}

	private static void fillCircle(float x, float y, float radius) {
		// The argument is treated as a diameter: circle(100, 100, 40) puts the vertices 20 units
		// from (100, 100).
		radius /= 2;
		// The fan starts at the rim vertex at angle 0 rather than at the centre; this still covers
		// the convex polygon.
		glBegin(GL_TRIANGLE_FAN);
		for(int ii = 0; ii < circleSegments; ii++) {
			// Each vertex is a fraction ii/circleSegments of a full turn, so 20 segments step by
			// 18 degrees.
			float theta = (float) (2.0f * Math.PI * ii / circleSegments);//get the current angle
			float xx = radius * Maths.cos(theta);//calculate the x component
			float yy = radius * Maths.sin(theta);//calculate the y component
			glVertex2f(x + xx, y + yy);//output vertex
		}
		glEnd();
	}

	private static void drawCircle(float x, float y, float radius) {
		radius /= 2;
		// GL_LINE_LOOP joins the last vertex back to the first, so the loop needs no closing
		// vertex.
		glBegin(GL_LINE_LOOP);
		for(int ii = 0; ii < circleSegments; ii++) {
			float theta = (float) (2.0f * Math.PI * ii / circleSegments);//get the current angle
			float xx = radius * Maths.cos(theta);//calculate the x component
			float yy = radius * Maths.sin(theta);//calculate the y component
			glVertex2f(x + xx, y + yy);//output vertex
		}
		glEnd();
	}

	private static void fillRect(float x, float y, float width, float height) {
		// The push/pop pair keeps the rotation from carrying into later drawing.
		GL11.glPushMatrix();
		if(doRotation) {
			// Translating to the pivot, rotating about the z axis and translating back turns the
			// quad about (rx, ry) instead of about the origin.
			glTranslatef(rx, ry, 0.0f); 
			glRotatef(ra, 0.0f, 0.0f, 1.0f); 
			glTranslatef(-rx, -ry, 0.0f); 
		}

		glBegin(GL_QUADS);
		glVertex2f(x, y);
		glVertex2f(x + width, y);
		glVertex2f(x + width, y + height);
		glVertex2f(x, y + height);
		glEnd();
		GL11.glPopMatrix();
	}

	private static void drawRect(float x, float y, float width, float height) {
		GL11.glPushMatrix();
		if(doRotation) {
			glTranslatef(rx, ry, 0.0f); 
			glRotatef(ra, 0.0f, 0.0f, 1.0f); 
			glTranslatef(-rx, -ry, 0.0f); 
		}
		// A line strip does not close itself, so the first corner is emitted again at the end.
		glBegin(GL_LINE_STRIP);
		glVertex2f(x, y);
		glVertex2f(x + width, y);
		glVertex2f(x + width, y + height);
		glVertex2f(x, y + height);
		glVertex2f(x, y);
		glEnd();
		GL11.glPopMatrix();
	}

	public static void line(float x1, float y1, float x2, float y2) {
		line(x1, y1, x2, y2, 1.0f);
	}

	public static void line(float x1, float y1, float x2, float y2, float w) {
		GL11.glPushMatrix();
		if(doRotation) {
			glTranslatef(rx, ry, 0.0f); 
			glRotatef(ra, 0.0f, 0.0f, 1.0f); 
			glTranslatef(-rx, -ry, 0.0f); 
		}
		// The line width is not part of the matrix stack, so it stays set after the pop.
		GL11.glLineWidth(w);
		glBegin(GL_LINES);
		glVertex2f(x1, y1);
		glVertex2f(x2, y2);
		
		glEnd();
		GL11.glPopMatrix();
	}

	/**
	 * The values add to any rotation already set: rotate(10, 10, 30) followed by rotate(5, 5, 15)
	 * gives pivot (15, 15) and 45 degrees, the unit glRotatef takes.
	 */
	public static void rotate(float x, float y, float angle) {
		rx += x;
		ry += y;
		ra += angle;
		doRotation = true;
	}

	public static void rotate() {
		rx = 0;
		ry = 0;
		ra = 0;
		doRotation = false;
	}


}
