/*
 * Static immediate-mode drawing layer over one shared Graphics2D g and the application frame in
 * Frapp. Drawing methods multiply logical coordinates by STRETCH_WIDTH()/STRETCH_HEIGHT(), the
 * ratio of the current width and height to NORMAL_WIDTH/NORMAL_HEIGHT, so code written for the
 * size given to size() scales when stretchTo() changes the window. State is shared between calls:
 * fill or stroke mode, rect mode, font scale and one Text instance, translation and rotation to
 * undo, the last shape for outline(), and a timed message overlay. Every drawing call dereferences
 * g, so g must be set first.
 */
package de.lanveria.framework.gui;

import de.lanveria.framework.Frapp;
import de.lanveria.framework.input.Input;
import de.lanveria.framework.math.Coordinate;
import de.lanveria.framework.math.Maths;
import de.lanveria.framework.math.Timer;
import de.lanveria.framework.math.Vec2;
import de.lanveria.framework.math.Vector;
import de.lanveria.framework.tool.Array;
import de.lanveria.framework.tool.Logical;
import de.lanveria.framework.tool.LogicalArray;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.image.BufferedImage;

public class Display {
	
	/**
	 * Stroke, colour, rendering hints, translation and rotation are set directly on this context,
	 * so each lasts until it is changed again or g is replaced.
	 */
	public static Graphics2D g;
	/**
	 * Only the latest rotate(angle, x, y) is kept, in logical units, so rotate() undoes just that
	 * one rotation.
	 */
	private static float rotation, rx, ry;
	
	/**
	 * Copied into t only by text() or write(String, ...), so font(scale) alone does not change
	 * text that is already set.
	 */
	private static float fontscale = 1;
	/**
	 * One Text object is shared, so text() must come before textWidth(), textHeight() or write(x,
	 * y), which all read what it holds.
	 */
	private static Text t = new Text("", "dark");
	/**
	 * Drawable size in device pixels without frame insets, set by size() and stretchTo().
	 */
	public static int width, height;
	/**
	 * Never reassigned in this class, so whole circles always pass their radius through
	 * Maths.nearest with step 1.
	 */
	private static boolean circleForceCenter = true;
	private static boolean fill = false;
	
	/**
	 * Reused by stroke(float) for widths 1, 2 and 4; any other width allocates a new BasicStroke
	 * on each call.
	 */
	private static final BasicStroke stroke_one = new BasicStroke(1);
	private static final BasicStroke stroke_two = new BasicStroke(2);
	private static final BasicStroke stroke_four = new BasicStroke(4);
	
	/**
	 * Reference size for scaling: size(800, 600) sets these, and a later stretchTo(1600, 1200)
	 * leaves them, giving factors of 2.
	 */
	public static int NORMAL_WIDTH = 800, NORMAL_HEIGHT = 600;
	
	private static boolean stretch = true;
	
	public static final int RECTMODE_TOPLEFT = 0, RECTMODE_CENTER = 1;
	/**
	 * Only rect() reads this; RECTMODE_CENTER treats x and y as the centre.
	 */
	private static int RECTMODE = Display.RECTMODE_TOPLEFT;
	
	/**
	 * -1 means no filter; left at the last value passed to GUI(int) after that call returns.
	 */
	public static int group = -1;

	private static final int NONE = -1;
	private static final int CIRCLE = 0;
	private static final int RECT = 1;
	private static final int ELLIPSE = 2;
	
	/**
	 * The last circle, rect or ellipse is kept as truncated ints for outline(); lines, points via
	 * drawLine, polygons and images leave it alone, and NONE makes outline() draw nothing.
	 */
	private static int last_type = NONE;
	private static int lt_x = -1;
	private static int lt_y = -1;
	private static int lt_w = -1;
	private static int lt_h = -1;
	
	/**
	 * Leaves the font at Fonts.thin_dark scale 1 for later writes. With textWidth 40 and the mouse
	 * at (100, 50) the text goes to (96, 82): centred on the mouse, then 16 right and 32 down.
	 */
	public static void tooltip(String text) {
		font(Fonts.thin_dark, 1);
		text(text);
		write(Input.mouse.x - Display.textWidth() / 2 + 16, Input.mouse.y + 32);
	}
	
	public static void mode(int MODE) {
		RECTMODE = MODE; 	
	}
	
	public static void stretch(boolean doStretch) {
		stretch = doStretch;
	}
	
	/**
	 * Multiplies the current size, so calls compound: 800x600 becomes 1600x1200, then 3200x2400.
	 * NORMAL size is kept, so the factor grows.
	 */
	public static void stretch(int stretch) {
		stretchTo(width * stretch, height * stretch);
	}
	
	/**
	 * Example: width 1200 and NORMAL_WIDTH 800 give 1.5. NORMAL_WIDTH must not be 0.
	 */
	public static float STRETCH_WIDTH() {
		if(!stretch) return 1;
		return (float)width / NORMAL_WIDTH;
	}
	
	public static float STRETCH_HEIGHT() {
		if(!stretch) return 1;
		return (float)height / NORMAL_HEIGHT;
	}
	
	/**
	 * With stretching on this gives back NORMAL_WIDTH, up to float rounding; with it off it is
	 * width itself.
	 */
	public static float original_width() {		
		return width / STRETCH_WIDTH();
	}
	
	public static float original_height() {
		return height / STRETCH_HEIGHT();
	}
	
	public static final Vector center() {
		return new Vector(original_width() / 2, original_height() / 2);
	}
		
	public static void stroke() {
		fill = false;
		g.setStroke(stroke_one);
	}
	
	/**
	 * The false branch goes through stroke(), so it also resets the stroke width to 1.
	 */
	public static void fill(boolean fill) {
		if(fill)
			Display.fill = true;
		else 
			stroke();
	}
	
	public static void fill() {
		fill = true;
	}
	
	public static boolean isFill() {
		return fill;
	}
	
	/**
	 * Exact float comparison, so 1.5 or 2.0001 allocates a new stroke. The width is not multiplied
	 * by the stretch factors.
	 */
	public static void stroke(float stroke) {
		fill = false;
		if(stroke == 1)
			g.setStroke(stroke_one);
		else if(stroke == 2)
			g.setStroke(stroke_two);
		else if(stroke == 4)
			g.setStroke(stroke_four);
		else
			g.setStroke(new BasicStroke(stroke));
	}
	
	public static void stroke(Stroke stroke) {
		fill = false;
		g.setStroke(stroke);
	}
	
	public static void smooth() {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	}
	
	public static void harden() {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	}
	
	/**
	 * Sum of logical offsets since the last translate(); that call undoes it with the factors
	 * current at undo time, so they must not change in between.
	 */
	private static Vector translation = new Vector(0, 0);
	
	
	public static void translate(float x, float y) {
		g.translate(x * STRETCH_WIDTH(), y * STRETCH_HEIGHT());
		translation.add(new Vector(x, y));
	}
	
	public static void translate(Vector p) {
		g.translate(p.x * STRETCH_WIDTH(), p.y * STRETCH_HEIGHT());
		translation.add(p);
	}
	
	public static void translate() {
		g.translate(-translation.x * STRETCH_WIDTH(), -translation.y * STRETCH_HEIGHT());
		translation.set(0);
	}
	
	/**
	 * The +1 lets rounding after scaling cover the last edge: width 1000 and NORMAL 800 give 800 +
	 * 1 = 801 logical, 1001.25 device. Translation and rotation still apply.
	 */
	public static void background(BufferedImage img) {
		image(img, 0, 0, width / STRETCH_WIDTH() + 1, height / STRETCH_HEIGHT() + 1);
	}
	
	public static void background(float e) {
		color(e);									
		fillRect(0, 0, width / STRETCH_WIDTH() + 1, height / STRETCH_HEIGHT() + 1);
	}
	
	/**
	 * Grey level e with alpha a, truncated to int as in color(float, float).
	 */
	public static void background(int e, int a) {
		color(e, a);									
		fillRect(0, 0,  width / STRETCH_WIDTH() + 1,  height / STRETCH_HEIGHT() + 1);
	}
	
	public static void background(Color c) {
		color(c);									
		fillRect(0, 0,  width / STRETCH_WIDTH() + 1,  height / STRETCH_HEIGHT() + 1);
	}
	
	/**
	 * The parameter g hides the Graphics2D field; color() is called through Display.g, so the fill
	 * still reaches the context.
	 */
	public static void background(float r, float g, float b) {
		color((int)r, (int)g, (int)b);									
		fillRect(0, 0,  width / STRETCH_WIDTH() + 1,  height / STRETCH_HEIGHT() + 1);
	}
	
	public static void background(float r, float g, float b, float a) {
		color((int)r, (int)g, (int)b, (int)a);									
		fillRect(0, 0,  width / STRETCH_WIDTH() + 1,  height / STRETCH_HEIGHT() + 1);
	}
	
	public static void title(String title) {
		Frapp.frame.setTitle(title);
	}
	
	/**
	 * Insets are added so the content area, not the outer frame, is width x height. The frame is
	 * centred on screen, and NORMAL size is reset so both factors return to 1.
	 */
	public static void size(int width, int height) {
		int top = Frapp.frame.getInsets().top;
		int bot = Frapp.frame.getInsets().bottom;
		int left = Frapp.frame.getInsets().left;
		int right = Frapp.frame.getInsets().right;
		Display.width = width;
		Display.height = height;
		Frapp.frame.setSize(width + left + right, height + top + bot);
		Frapp.frame.setLocationRelativeTo(null);
		NORMAL_WIDTH = width;
		NORMAL_HEIGHT = height;
	}
	
	/**
	 * Like size(), but NORMAL size is kept, so drawing scales to the new size.
	 */
	public static void stretchTo(int width, int height) {
		int top = Frapp.frame.getInsets().top;
		int bot = Frapp.frame.getInsets().bottom;
		int left = Frapp.frame.getInsets().left;
		int right = Frapp.frame.getInsets().right;
		Display.width = width;
		Display.height = height;
		Frapp.frame.setSize(width + left + right, height + top + bot);
		Frapp.frame.setLocationRelativeTo(null);
	}

	public static void minSize(int width, int height) {
		int top = Frapp.frame.getInsets().top;
		int bot = Frapp.frame.getInsets().bottom;
		int left = Frapp.frame.getInsets().left;
		int right = Frapp.frame.getInsets().right;
		Frapp.frame.setMinimumSize(new Dimension(width + left + right, height + top + bot));
	}
	
	/**
	 * Uses the current drawable size as the minimum, so the window cannot be made smaller than it
	 * is now.
	 */
	public static void limit() {
		int top = Frapp.frame.getInsets().top;
		int bot = Frapp.frame.getInsets().bottom;
		int left = Frapp.frame.getInsets().left;
		int right = Frapp.frame.getInsets().right;
		Frapp.frame.setMinimumSize(new Dimension(width + left + right, height + top + bot));
	}
	
	public static void maxSize(int width, int height) {
		int top = Frapp.frame.getInsets().top;
		int bot = Frapp.frame.getInsets().bottom;
		int left = Frapp.frame.getInsets().left;
		int right = Frapp.frame.getInsets().right;
		Frapp.frame.setMaximumSize(new Dimension(width + left + right, height + top + bot));
	}
	
	public static void stayOnTop(boolean alwaysOnTop) {
		Frapp.frame.setAlwaysOnTop(alwaysOnTop);
	}
	
	public static void icon(BufferedImage img) {
		Frapp.frame.setIconImage(img);
	}
	
	public static void cursor(CCursor cursor) {
		Frapp.frame.getContentPane().setCursor(cursor.getCursor());
	}
	
	public static void cursor(Cursor cursor) {
		Frapp.frame.getContentPane().setCursor(cursor);
	}
		
	public static void color(Color c) {
		g.setColor(c);
	}
	
	/**
	 * Parameters hide the field g, hence Display.g. Values are truncated to int, and
	 * java.awt.Color throws IllegalArgumentException outside 0..255.
	 */
	public static void color(float r, float g, float b) {
		Display.g.setColor(new Color((int)r, (int)g, (int)b));
	}
	
	public static void color(float r, float g, float b, float a) {
		Display.g.setColor(new Color((int)r, (int)g, (int)b, (int)a));
	}
	
	public static void color(float e) {
		g.setColor(new Color((int)e, (int)e, (int)e));
	}
	
	public static void color(float e, float a) {
		g.setColor(new Color((int)e, (int)e, (int)e, (int)a));
	}
	
	/**
	 * A zero-length line through drawLine, so the point is scaled and drawn with the current
	 * stroke.
	 */
	public static void point(float x, float y) {
		drawLine((int)x, (int)y, (int)x, (int)y);
	}
	
	/**
	 * Draws a circle of radius p.z, or 6 when z is 0; it follows fill mode and updates the record
	 * kept for outline().
	 */
	public static void point(Vector p) {
		circle(p.x, p.y, p.z == 0 ? 6 : p.z);
	}
			
	public static void font(float scale) {
		fontscale = scale;
	}
	
	public static void font(BufferedImage font) {
		t.charmap = font;
	}
	
	public static void font(BufferedImage font, float scale) {
		t.charmap = font;
		fontscale = scale;
	}
	
	public static float textWidth() {
		return t.getWidth();
	}
	
	public static float textHeight() {
		return t.getHeight();
	}
	
	public static void text(String text) {
		t.setText(text);
		t.setScale(fontscale);
	}
	
	/**
	 * Coordinates are only truncated to int; unlike shapes, this code does not multiply them by
	 * the stretch factors.
	 */
	public static void write(float x, float y) {
		t.setLocation((int)x, (int)y);
		t.render(g);
	}
	
	public static void write(String text, float x, float y) {
		t.setText(text);
		t.setScale(fontscale);
		t.setLocation((int)x, (int)y);
		t.render(g);
	}
	
	/**
	 * Centres on the logical screen: 800x600 with text 100x20 puts it at (350, 290).
	 */
	public static void write(String text) {
		t.setText(text);
		t.setScale(fontscale);
		t.setLocation((int)(original_width() / 2 - t.getWidth() / 2), (int)(original_height() / 2 - t.getHeight() / 2));
		t.render(g);
	}
	
	/**
	 * If toCenter is neither X nor Y, or is null, t keeps its previous location.
	 */
	public static void write(String text, float a, Coordinate toCenter) {
		t.setText(text);
		t.setScale(fontscale);
		if(toCenter == Coordinate.X)
			t.setLocation((int)(original_width() / 2 - t.getWidth() / 2), (int)a);
		else if(toCenter == Coordinate.Y)
			t.setLocation((int)a, (int)(original_height() / 2 - t.getHeight() / 2));
		t.render(g);
	}
	
	/**
	 * Truncates each value, while fillRect rounds up: x = 10 at factor 1.25 outlines at 12 but
	 * fills from 13.
	 */
	private static void drawRect(float x, float y, float width, float height) {
		g.drawRect((int)(x * STRETCH_WIDTH()), (int)(y * STRETCH_HEIGHT()), (int)(width * STRETCH_WIDTH()), (int)(height * STRETCH_HEIGHT()));
	}
	
	private static void fillRect(float x, float y, float width, float height) {
		g.fillRect((int)Maths.ceil(x * STRETCH_WIDTH()), (int)Maths.ceil(y * STRETCH_HEIGHT()), (int)Maths.ceil(width * STRETCH_WIDTH()), (int)Maths.ceil(height * STRETCH_HEIGHT()));
	}
	
	/**
	 * The shape is recorded before centring, so outline() centres again with whatever mode is set
	 * by then. Under CENTER, rect(100, 100, 40, 20) draws from (80, 90).
	 */
	public static void rect(float x, float y, float width, float height) {
		setLastType(RECT, (int)x, (int)y, (int)width, (int)height);
		if(RECTMODE == RECTMODE_CENTER) {
			x -= width / 2;
			y -= height / 2;
		}
		if(fill)
			fillRect(x, y, width, height);
		else
			drawRect(x, y, width, height);
	}
	
	public static void rect(float x, float y, float size) {
		rect(x, y, size, size);
	}
	
	/**
	 * Box is centre minus radius: x = 50 with radius 10.4 rounds to 10, giving a box from 40 with
	 * width 20 before scaling.
	 */
	private static void drawCircle(float x, float y, float radius) {
		if(circleForceCenter)
			radius = Maths.nearest(radius, 1f);
		g.drawOval((int)((x - radius) * STRETCH_WIDTH()),(int)((y - radius) * STRETCH_HEIGHT()), (int)(radius * 2 * STRETCH_WIDTH()), (int)(radius * 2 * STRETCH_HEIGHT()));
	}
	
	private static void fillCircle(float x, float y, float radius) {
		if(circleForceCenter)
			radius = Maths.nearest(radius, 1f);
		g.fillOval((int)((x - radius) * STRETCH_WIDTH()),(int)((y - radius) * STRETCH_HEIGHT()), (int)(radius * 2 * STRETCH_WIDTH()), (int)(radius * 2 * STRETCH_HEIGHT()));
	}
	
	/**
	 * Arcs skip the radius rounding; angles are truncated to whole degrees, as java.awt.Graphics
	 * arcs take ints.
	 */
	private static void drawCircle(float x, float y, float radius, float startAngle, float angle) {
		g.drawArc((int)((x - radius) * STRETCH_WIDTH()),(int)((y - radius) * STRETCH_HEIGHT()), (int)(radius * 2 * STRETCH_WIDTH()), (int)(radius * 2 * STRETCH_HEIGHT()), (int)startAngle, (int)angle);
	}
	
	private static void fillCircle(float x, float y, float radius, float startAngle, float angle) {
		g.fillArc((int)((x - radius) * STRETCH_WIDTH()),(int)((y - radius) * STRETCH_HEIGHT()), (int)(radius * 2 * STRETCH_WIDTH()), (int)(radius * 2 * STRETCH_HEIGHT()), (int)startAngle, (int)angle);
	}
	
	public static void circle(float x, float y, float radius) {
		if(fill)
			fillCircle(x, y, radius);
		else
			drawCircle(x, y, radius);
		// The radius is stored as both w and h, and arcs are recorded as CIRCLE too, so outline()
		// after an arc draws the full circle.
		setLastType(CIRCLE, (int)x, (int)y, (int)radius, (int)radius);
	}
	
	private static final void setLastType(int type, int x, int y, int w, int h) {
		last_type = type;
		lt_x = x;
		lt_y = y;
		lt_w = w;
		lt_h = h;
	}
	
	public static void circle(float x, float y, float radius, float startAngle, float angle) {
		if(fill)
			fillCircle(x, y, radius, startAngle, angle);
		else
			drawCircle(x, y, radius, startAngle, angle);
		setLastType(CIRCLE, (int)x, (int)y, (int)radius, (int)radius);
	}
	
	/**
	 * wradius and hradius are half-axes, so the box is twice each, centred on x, y.
	 */
	private static void drawEllipse(float x, float y, float wradius, float hradius) {
		g.drawOval((int)((x - wradius) * STRETCH_WIDTH()),(int)((y - hradius) * STRETCH_HEIGHT()), (int)(wradius * 2 * STRETCH_WIDTH()), (int)(hradius * 2 * STRETCH_HEIGHT()));
	}
	
	private static void fillEllipse(float x, float y, float wradius, float hradius) {
		g.fillOval((int)((x - wradius) * STRETCH_WIDTH()),(int)((y - hradius) * STRETCH_HEIGHT()), (int)(wradius * 2 * STRETCH_WIDTH()), (int)(hradius * 2 * STRETCH_HEIGHT()));
	}
	
	public static void ellipse(float x, float y, float wradius, float hradius) {
		if(fill)
			fillEllipse(x, y, wradius, hradius);
		else
			drawEllipse(x, y, wradius, hradius);
		setLastType(ELLIPSE, (int)x, (int)y, (int)wradius, (int)hradius);
	}
	
	private static void drawLine(float x, float y, float xx, float yy) {
		g.drawLine((int)(x * STRETCH_WIDTH()), (int)(y * STRETCH_HEIGHT()), (int)((xx) * STRETCH_WIDTH()), (int)((yy) * STRETCH_HEIGHT()));
	}
	
	public static void line(float x, float y, float xx, float yy) {
		drawLine(x, y, xx, yy);
	}
	
	public static void line(Vec2 a, Vec2 b) {
		drawLine(a.x, a.y, b.x, b.y);
	}
	
	public static void line(Vector a, Vec2 b) {
		drawLine(a.x, a.y, b.x, b.y);
	}

	public static void line(Vec2 a, Vector b) {
		drawLine(a.x, a.y, b.x, b.y);
	}
	
	public static void line(Vector a, Vector b) {
		drawLine(a.x, a.y, b.x, b.y);
	}
	
	/**
	 * Each vertex is scaled and then truncated. Polygons do not update the record kept for
	 * outline().
	 */
	private static void drawPolygon(Vec2[] points) {
		int[] xs = new int[points.length];
		int[] ys = new int[points.length];
		for(int i = 0; i < xs.length; i++) {
			xs[i] = (int)(points[i].x * STRETCH_WIDTH());
			ys[i] = (int)(points[i].y * STRETCH_HEIGHT());
		}
		g.drawPolygon(xs, ys, xs.length);
	}
	
	private static void fillPolygon(Vec2[] points) {
		int[] xs = new int[points.length];
		int[] ys = new int[points.length];
		for(int i = 0; i < xs.length; i++) {
			xs[i] = (int)(points[i].x * STRETCH_WIDTH());
			ys[i] = (int)(points[i].y * STRETCH_HEIGHT());
		}
		g.fillPolygon(xs, ys, xs.length);
	}
	
	private static void fillPolygon(Array<Vector> points) {
		int[] xs = new int[points.size()];
		int[] ys = new int[points.size()];
		for(int i = 0; i < xs.length; i++) {
			xs[i] = (int)(points.get(i).x * STRETCH_WIDTH());
			ys[i] = (int)(points.get(i).y * STRETCH_HEIGHT());
		}
		g.fillPolygon(xs, ys, xs.length);
	}
	
	private static void drawPolygon(Array<Vector> points) {
		int[] xs = new int[points.size()];
		int[] ys = new int[points.size()];
		for(int i = 0; i < xs.length; i++) {
			xs[i] = (int)(points.get(i).x * STRETCH_WIDTH());
			ys[i] = (int)(points.get(i).y * STRETCH_HEIGHT());
		}
		g.drawPolygon(xs, ys, xs.length);
	}
	
	public static void polygon(Vec2[] points) {
		if(fill)
			fillPolygon(points);
		else
			drawPolygon(points);
	}
	
	public static void polygon(Array<Vector> points) {
		if(fill)
			fillPolygon(points);
		else
			drawPolygon(points);
	}
		
	/**
	 * Pivot is scaled to device pixels and the angle is passed to Graphics2D.rotate unchanged. A
	 * second call overwrites the stored angle, so rotate() undoes only the latest.
	 */
	public static void rotate(float angle, float x, float y) {
		g.rotate(angle, x * STRETCH_WIDTH(), y * STRETCH_HEIGHT());
		
		rotation = angle;
		rx = x;
		ry = y;
	}
	
	public static void rotate() {
		g.rotate(-rotation, rx * STRETCH_WIDTH(), ry * STRETCH_HEIGHT());
	}
	
	/**
	 * The texture is split into a 3x3 grid of sx by sy cells, and xx/yy in each call are corners.
	 * With sx = sy = 8, width 100, height 50: columns 0-8, 8-92, 92-100 and rows 0-8, 8-50, 42-50.
	 * The middle row reaches the bottom edge and the bottom row is drawn over its last 8 pixels.
	 */
	public static void patch9(BufferedImage texture, float x, float y, float width, float height, int sx, int sy) {
		width -= (sx * 3);
		height -= sy;
		image(texture, x, y, x + sx, y + sy, 0, 0, sx, sy);
		image(texture, x, y + sy, x + sx, y + height + sy, 0, sy, sx, sy);
		image(texture, x, y + height, x + sx, y + height + sy, 0, sy * 2, sx, sy);
		image(texture, x + sx, y, x + sx * 2 + width, y + sy,sx, 0, sx, sy);
		image(texture, x + sx, y + sy, x + sx * 2 + width, y + height + sy, sx, sy, sx, sy);
		image(texture, x + sx, y + height, x + sx * 2 + width, y + height + sy, sx, sy * 2, sx, sy);
		image(texture, x + sx * 2 + width, y, x + width + sx * 3, y + sy, sx * 2, 0, sx, sy);
		image(texture, x + sx * 2 + width, y + sy, x + width + sx * 3, y + height + sy, sx * 2, sy, sx, sy);
		image(texture, x + sx * 2 + width, y + height, x + width + sx * 3, y + height + sy, sx * 2, sy * 2, sx, sy);
	}
	
	/**
	 * Natural image size, scaled by the stretch factors.
	 */
	public static void image(BufferedImage img, float x, float y) {
		g.drawImage(img, (int)(x * STRETCH_WIDTH()), (int)(y * STRETCH_HEIGHT()), (int)(img.getWidth() * STRETCH_WIDTH()), (int)(img.getHeight() * STRETCH_HEIGHT()), null);
	}
	
	public static void image(BufferedImage img, float x, float y, float s) {
		g.drawImage(img, (int)(x * STRETCH_WIDTH()), (int)(y * STRETCH_HEIGHT()), (int)(img.getWidth() * s * STRETCH_WIDTH()), (int)(img.getHeight() * s * STRETCH_HEIGHT()), null);
	}
	
	/**
	 * xx and yy are the opposite corner, not a size; they equal the size only when x and y are 0,
	 * as in background().
	 */
	public static void image(BufferedImage img, float x, float y, float xx, float yy) {
		g.drawImage(img, (int)(x * STRETCH_WIDTH()), (int)(y * STRETCH_HEIGHT()), (int)(xx * STRETCH_WIDTH()), (int)(yy * STRETCH_HEIGHT()), 0, 0, img.getWidth(), img.getHeight(), null);
	}
	
	/**
	 * Copies source rectangle sx, sy, swidth, sheight into the destination box between the corners
	 * (x, y) and (xx, yy).
	 */
	public static void image(BufferedImage img, float x, float y, float xx, float yy, int sx, int sy, int swidth, int sheight) {
		g.drawImage(img, (int)(x * STRETCH_WIDTH()), (int)(y * STRETCH_HEIGHT()), (int)(xx * STRETCH_WIDTH()), (int)(yy * STRETCH_HEIGHT()), sx, sy, sx + swidth, sy + sheight, null);
	}
	
	public static void image(BufferedImage img, float x, float y, float xx, float yy, int sx, int sy, int size) {
		g.drawImage(img, (int)(x * STRETCH_WIDTH()), (int)(y * STRETCH_HEIGHT()), (int)(xx * STRETCH_WIDTH()), (int)(yy * STRETCH_HEIGHT()), sx, sy, sx + size, sy + size, null);
	}
	
	/**
	 * Destination is a square of side size at (x, y); the source square uses size truncated to
	 * int.
	 */
	public static void image(BufferedImage img, float x, float y, float size, int sx, int sy) {
		g.drawImage(img, (int)(x * STRETCH_WIDTH()), (int)(y * STRETCH_HEIGHT()), (int)((x + size) * STRETCH_WIDTH()), (int)((y + size) * STRETCH_HEIGHT()), sx, sy, sx + (int)size, sy + (int)size, null);
	}
		
	public static void logic(Logical logical) {
		logical.logic();
	}
	
	public static void logic(LogicalArray<?> logical) {
		logical.logic();
	}
	
	/**
	 * Renders in list order; size() is read again on each pass.
	 */
	public static void particles() {
		for(int i = 0; i < Frapp.particles.size(); i++)
			Frapp.particles.get(i).render();
	}
	
	/**
	 * Resets the filter to -1 and renders every element whose doRender() is true, whatever its
	 * group.
	 */
	public static void GUI() {
		group = -1;
		for(int i = 0; i < Frapp.GUI.size(); i++)
			if(Frapp.GUI.get(i).doRender())
				Frapp.GUI.get(i).render();
	}

	/**
	 * Stores the group before the loop, so the filter stays in Display.group while elements
	 * render.
	 */
	public static void GUI(int group) {
		Display.group = group;
		for(int i = 0; i < Frapp.GUI.size(); i++)
			if(Frapp.GUI.get(i).group() == Display.group && Frapp.GUI.get(i).doRender())
				Frapp.GUI.get(i).render();
	}
	
	private static boolean messageVisible = false;
	private static String message = "";
	private static Timer messageTimer = new Timer(0);
	
	/**
	 * Duration 1 in the Timer's units; reset and start restart any message still showing.
	 */
	public static void message(String message) {
		Display.message = message;
		messageVisible = true;
		messageTimer.reset(1);
		messageTimer.start();
	}
	
	public static void message(String message, int duration) {
		Display.message = message;
		messageVisible = true;
		messageTimer.reset(duration);
		messageTimer.start();
	}
	
	/**
	 * Called once per frame: dims the whole logical screen with black at alpha 150 and scales the
	 * font by length. Up to 13 chars gives scale 5, 14-17 gives 4, 18-22 gives 3, 23-32 gives 2,
	 * and longer gives 1; a 20-char message uses 3. The timer ticks only here, and the font and
	 * colour stay changed.
	 */
	public static void displayMessage() {
		if(messageVisible) {
			color(new Color(0, 0, 0, 150));
			fillRect(0, 0, Display.original_width(), Display.original_height());
			int fontsize = 5;
			if(message.length() > 32)
				fontsize = 1;
			else if(message.length() > 22)
				fontsize = 2;
			else if(message.length() > 17)
				fontsize = 3;
			else if(message.length() > 13)
				fontsize = 4;
			font(Fonts.thin_light, fontsize);
			Display.write(message);
			messageTimer.tick();
			if(messageTimer.justFinished)
				messageVisible = false;
		}
	}
	
	/**
	 * clearRect fills with the context's background colour, not the current colour; values are
	 * scaled and truncated.
	 */
	public static void clear(float x, float y, float width, float height) {
		g.clearRect((int)(x * STRETCH_WIDTH()), (int)(y * STRETCH_HEIGHT()), (int)(width * STRETCH_WIDTH()), (int)(height * STRETCH_HEIGHT()));
	}
	
	/**
	 * clipRect intersects with the existing clip, so repeated calls only narrow it.
	 */
	public static void clip(float x, float y, float width, float height) {
		g.clipRect((int)(x * STRETCH_WIDTH()), (int)(y * STRETCH_HEIGHT()), (int)(width * STRETCH_WIDTH()), (int)(height * STRETCH_HEIGHT()));
	}
	
	/**
	 * Frame screen position converted to logical units by the stretch factor.
	 */
	public static float x() {
		return Frapp.frame.getX() / STRETCH_WIDTH();
	}
	
	public static float y() {
		return Frapp.frame.getY() / STRETCH_HEIGHT();
	}
	
	public static void log(String s) {
		System.out.println(s);
	}
	
	public static void performance(boolean high) {
		Frapp.lockFPS = Maths.swap(high);
	}

	public static void pausable(boolean pausable) {
		Frapp.config.darkenWhenUnfocused = pausable;
	}
	
	/**
	 * Redraws the recorded shape as a black 1-pixel outline, leaving stroke mode and black set.
	 * For RECT, going through rect() applies RECTMODE again and records the shape again.
	 */
	public static void outline() {
		switch(last_type) {
			case CIRCLE:
				color(0);
				Display.stroke();
				Display.circle(lt_x, lt_y, lt_w);
				break;
			case RECT:
				color(0);
				Display.stroke();
				Display.rect(lt_x, lt_y, lt_w, lt_h);
				break;
			case ELLIPSE:
				color(0);
				Display.stroke();
				Display.ellipse(lt_x, lt_y, lt_w, lt_h);
				break;
		}
	}
	
}
