/*
 * Draws a resizable button by stretching nine elementSize-square pieces of a texture sheet around
 * a width by height centre, then writes its caption centred over them. The set field selects which
 * block of rows of the sheet is read and moves the caption down for set 2. hitboxWidth and
 * hitboxHeight are fixed in the constructors; they are both the size reported to callers and the
 * area the caption is centred in. onCreate runs at the end of each constructor and onRender at the
 * end of render, and these and the other callbacks are empty.
 */
package de.lanveria.framework.gui.elements;

import de.lanveria.framework.IO.ImageLoader;
import de.lanveria.framework.gui.Display;
import de.lanveria.framework.gui.Fonts;
import de.lanveria.framework.math.Vec2;

import java.awt.image.BufferedImage;

public class Button implements GUIElement {
	/**
	 * hitboxWidth and hitboxHeight span the whole drawn frame: width plus three elementSize, and
	 * height plus two. getWidth and getHeight return these values.
	 */
	public int x, y, width, height, hitboxWidth, hitboxHeight;
	public String caption = "";
	/**
	 * imgSize is the height of one set's block in the texture, which is three rows of the default
	 * elementSize. render multiplies it by set, so set 2 reads from row offset 72.
	 */
	private int imgSize = 36, set = 0;
	public int elementSize = 12;
	public BufferedImage texture, font;
	/**
	 * scale goes to Display.font before the caption is measured, so it resizes and re-centres the
	 * text but not the frame.
	 */
	private float scale = 1;
	public boolean toDelete = false, pushDown = true;
	public String name = ""; // Standart-Name des Buttons; GUIElement Interface
	public boolean toDisplay = true;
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
	public boolean doRender() {
		return this.toDisplay;
	}

	@Override
	public void hide() {
		this.toDisplay = false;
	}

	@Override
	public void show() {
		this.toDisplay = true;
	}

	public void onRender() {
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	public Button(int x, int y, int width, int height, String text) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.scale = 1;
		// Computed once from the elementSize initialiser, so later changes to width, height or
		// elementSize leave these values unchanged. Example: width 100 and height 20 give a 136 by
		// 44 hitbox.
		this.hitboxWidth = width + this.elementSize * 3;
		this.hitboxHeight = height + this.elementSize * 2;
		this.caption = text;
		this.texture = ImageLoader.get("gui/button/standart_scale9.png");
		this.font = Fonts.thin_dark;
		// Runs last, so an override sees position, caption, texture and font already set, although
		// a subclass's own field initialisers have not run yet.
		this.onCreate();
	}

	public Button(int x, int y, int width, int height, String text, float scale) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.scale = scale;
		this.hitboxWidth = width + this.elementSize * 3;
		this.hitboxHeight = height + this.elementSize * 2;
		this.caption = text;
		this.texture = ImageLoader.get("gui/button/standart_scale9.png");
		this.font = Fonts.thin_dark;
		this.onCreate();
	}

	public Button(int x, int y, int width, int height, String text, float scale, BufferedImage font) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.scale = scale;
		this.hitboxWidth = width + this.elementSize * 3;
		this.hitboxHeight = height + this.elementSize * 2;
		this.caption = text;
		this.texture = ImageLoader.get("gui/button/standart_scale9.png");
		this.font = font;
		this.onCreate();
	}

	public void onClick() {
	}

	public void onRelease() {
	}

	public void onHoldDown() {
	}

	public void onHover() {
	}

	public void onCreate() {
	}

	public void onAction() {
	}

	public void tick() {
	}

	public void render() {
		// Destination columns start at x, x+elementSize and x+elementSize*2+width, and rows start
		// at y, y+elementSize and y+height+elementSize, so only the middle column and row stretch.
		// Each source square is elementSize wide, at column 0, elementSize or 2*elementSize, and
		// at row set*imgSize plus the same three offsets.
		Display.image(this.texture, this.x, this.y, this.x + this.elementSize, this.y + this.elementSize, 0, this.set * this.imgSize, this.elementSize, this.elementSize); // 1
		Display.image(this.texture, this.x, this.y + this.elementSize, this.x + this.elementSize, this.y + this.height + this.elementSize, 0, this.elementSize + this.set * this.imgSize, this.elementSize, this.elementSize); // 4
		Display.image(this.texture, this.x, this.y + this.height + this.elementSize, this.x + this.elementSize, this.y + this.height + this.elementSize * 2, 0, this.elementSize * 2 + this.set * this.imgSize, this.elementSize, this.elementSize); // 7
		Display.image(this.texture, this.x + this.elementSize, this.y, this.x + this.elementSize * 2 + this.width, this.y + this.elementSize, this.elementSize, this.set * this.imgSize, this.elementSize, this.elementSize); // 2
		Display.image(this.texture, this.x + this.elementSize, this.y + this.elementSize, this.x + this.elementSize * 2 + this.width, this.y + this.height + this.elementSize, this.elementSize, this.elementSize + this.set * this.imgSize, this.elementSize, this.elementSize); // 5
		Display.image(this.texture, this.x + this.elementSize, this.y + this.height + this.elementSize, this.x + this.elementSize * 2 + this.width, this.y + this.height + this.elementSize * 2, this.elementSize, this.elementSize * 2 + this.set * this.imgSize, this.elementSize, this.elementSize); // 8
		Display.image(this.texture, this.x + this.elementSize * 2 + this.width, this.y, this.x + this.width + this.elementSize * 3, this.y + this.elementSize, this.elementSize * 2, this.set * this.imgSize, this.elementSize, this.elementSize); // 3
		Display.image(this.texture, this.x + this.elementSize * 2 + this.width, this.y + this.elementSize, this.x + this.width + this.elementSize * 3, this.y + this.height + this.elementSize, this.elementSize * 2, this.elementSize + this.set * this.imgSize, this.elementSize, this.elementSize); // 6
		Display.image(this.texture, this.x + this.elementSize * 2 + this.width, this.y + this.height + this.elementSize, this.x + this.width + this.elementSize * 3, this.y + this.height + this.elementSize * 2, this.elementSize * 2, this.elementSize * 2 + this.set * this.imgSize, this.elementSize, this.elementSize); // 9
		// Schriftanzeige
		Display.font(this.font, this.scale);
		Display.text(this.caption);
		// Centres the caption in the hitbox from the measured text size: with hitboxWidth 136 and
		// text 40 wide, it starts at x+48. In set 2 with pushDown, it drops two pixels.
		Display.write(this.x + this.hitboxWidth / 2 - Display.textWidth() / 2, this.y + this.hitboxHeight / 2 - Display.textHeight() / 2 + (this.set == 2 && this.pushDown ? 2 : 0));
		this.onRender();
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

	public int getWidth() {
		return this.hitboxWidth;
	}

	public int getHeight() {
		return this.hitboxHeight;
	}

	/**
	 * Ignores x and y. It returns the top-left position at which the hitbox would be centred
	 * within Display.original_width() by Display.original_height(), for example 332 across for
	 * width 800 and hitbox 136.
	 */
	public Vec2 getCenter() {
		return new Vec2(Display.original_width() / 2 - this.hitboxWidth / 2, Display.original_height() / 2 - this.hitboxHeight / 2);
	}

	public int getSet() {
		return this.set;
	}

	@Override
	public void setSet(int set) {
		this.set = set;
	}

	@Override
	public void setText(String text) {
		this.caption = text;
	}

	@Override
	public String getText() {
		return this.caption;
	}

	@Override
	public boolean toDelete() {
		return this.toDelete;
	}

	@Override
	public void setActive(boolean set) {
	}

	@Override
	public void swapActive() {
	}

	/**
	 * Always true, and setActive and swapActive do nothing, so value always returns 1.
	 */
	@Override
	public boolean isActive() {
		return true;
	}

	@Override
	public String ID() {
		return GUIElement.id_button;
	}

	@Override
	public void activated() {
	}

	@Override
	public void deactivated() {
	}

	@Override
	public void keyTyped(String keychar) {
	}

	@Override
	public float value() {
		return this.isActive() ? 1 : 0;
	}
}
