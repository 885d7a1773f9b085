/*
 * Provides a vertical scrollbar whose handle is a float y-coordinate on a track from y to
 * y+height. handle(dy) moves it and clamps it to the range y to y+height-handleSize. While active,
 * tick adds Input.velocity.y and passes the result to Maths.constrain with those same limits.
 * value turns the position into a fraction of the free track, rounded by Maths.round with
 * precision. The reported position and size describe the handle, not the track.
 */
package de.lanveria.framework.gui.elements;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.input.Input;
import de.lanveria.framework.math.Maths;
import de.lanveria.framework.math.Vec2;

public class Scroll implements GUIElement {
	public int x, y, width, height;
	public float handle, handleSize;
	public int precision = 2;
	public String name = ""; // Standart-Name der Scrollbar; GUIElement Interface
	public boolean toDelete = false;
	public boolean active = false;
	public boolean visible = true;
	// Tooltip
	private String tooltip = "";

	@Override
	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	@Override
	public String tooltip() {
		return this.tooltip;
	}

	public Scroll(int x, int y, int width, int height) {
		// The default handle is a tenth of the height using integer division, so a height of 205
		// gives 20.
		this(x, y, width, height, height / 10);
	}

	public Scroll(int x, int y, int width, int height, float handleSize) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		// The handle starts at the top of the track.
		this.handle = y;
		this.handleSize = handleSize;
		this.onCreate();
	}

	public void handle(float dy) {
		this.handle += dy;
		if(this.handle < this.y)
			this.handle = this.y;
		else if(this.handle > this.y + this.height - this.handleSize)
			this.handle = this.y + this.height - this.handleSize;
	}

	// Gruppenvariable
	private int group = -1;

	@Override
	public void group(int g) {
		this.group = g;
	}

	@Override
	public int group() {
		return this.group;
	}

	@Override
	public String ID() {
		return GUIElement.id_scrollbar;
	}

	@Override
	public int getX() {
		return this.x;
	}

	/**
	 * getY and getHeight describe the handle, truncated to int, so getCenter is the centre of the
	 * handle rather than of the track.
	 */
	@Override
	public int getY() {
		return (int)this.handle;
	}

	@Override
	public int getWidth() {
		return this.width;
	}

	@Override
	public int getHeight() {
		return (int)this.handleSize;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public Vec2 getCenter() {
		return new Vec2(this.getX() + this.getWidth() / 2, this.getY() + this.getHeight() / 2);
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onHover() {
	}

	@Override
	public void onClick() {
	}

	@Override
	public void onRelease() {
	}

	@Override
	public void onHoldDown() {
	}

	@Override
	public void onAction() {
	}

	@Override
	public boolean toDelete() {
		return this.toDelete;
	}

	@Override
	public boolean isActive() {
		return this.active;
	}

	@Override
	public void setActive(boolean set) {
		this.active = set;
	}

	@Override
	public void swapActive() {
		this.active = Maths.swap(this.active);
	}

	@Override
	public void activated() {
	}

	@Override
	public void deactivated() {
	}

	@Override
	public void setText(String text) {
	}

	@Override
	public String getText() {
		return "";
	}

	@Override
	public int getSet() {
		return 0;
	}

	@Override
	public void setSet(int set) {
	}

	@Override
	public void keyTyped(String keychar) {
	}

	@Override
	public void tick() {
		// The handle only moves here while active, which this class changes only through setActive
		// and swapActive.
		if(this.active) {
			this.handle += Input.velocity.y;
			this.handle = Maths.constrain(this.handle, this.y, this.y + this.height - this.handleSize);
		}
	}

	@Override
	public void render() {
		Display.color(31);
		Display.fill();
		Display.rect(this.x, this.y, this.width, this.height);
		Display.color(11);
		Display.stroke(2);
		Display.rect(this.x, this.y, this.width, this.height);
		// The handle colour depends on active. The track and the handle are each filled first,
		// then drawn again after Display.stroke(2).
		Display.color(this.active ? 141 : 91);
		Display.fill();
		Display.rect(this.x, this.handle, this.width, this.handleSize);
		Display.color(11);
		Display.stroke(2);
		Display.rect(this.x, this.handle, this.width, this.handleSize);
		this.onRender();
	}

	@Override
	public boolean doRender() {
		return this.visible;
	}

	@Override
	public void hide() {
		this.visible = false;
	}

	@Override
	public void show() {
		this.visible = true;
	}

	@Override
	public void onRender() {
	}

	@Override
	public float value() {
		// Fraction of the free track travelled: y 100, height 200, handleSize 20 and handle 190
		// give 90/180 = 0.5 before rounding. When handleSize equals height, the float division is
		// 0/0 and the quotient is NaN.
		return Maths.round((this.handle - this.y) / (float)(this.height - this.handleSize), this.precision);
	}
}
