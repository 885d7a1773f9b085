/*
 * Draws a square checkbox from one of two frames in a texture and writes its label to the right.
 * The checked flag is its state: the constructors, setActive and swapActive change it, and render,
 * isActive and value read it, with value giving 1 when checked and 0 otherwise. The set field is
 * stored but render does not read it, and the callback methods are empty.
 */
package de.lanveria.framework.gui.elements;

import de.lanveria.framework.IO.ImageLoader;
import de.lanveria.framework.gui.Display;
import de.lanveria.framework.gui.Fonts;
import de.lanveria.framework.math.Maths;
import de.lanveria.framework.math.Vec2;

import java.awt.image.BufferedImage;

public class Checkbox implements GUIElement {
	public int x, y, size;
	public boolean toDelete = false;
	private boolean checked = false;
	private int set = 0;
	public String text = "";
	public BufferedImage texture, font;
	public float fontScale = 2;
	/**
	 * textureFrameSize is the edge of one square frame in the texture. The unchecked frame is read
	 * from row offset 0 and the checked frame from row offset textureFrameSize, and either is
	 * drawn stretched to size by size.
	 */
	public int textureFrameSize = 36;
	public boolean toDisplay = true;
	public String name = ""; // Standart-Name der Checkbox; GUIElement Interface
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

	@Override
	public boolean doRender() {
		return this.toDisplay;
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
	public void hide() {
		this.toDisplay = false;
	}

	@Override
	public void show() {
		this.toDisplay = true;
	}

	@Override
	public void onRender() {
	}

	@Override
	public int getX() {
		return this.x;
	}

	@Override
	public int getY() {
		return this.y;
	}

	/**
	 * Width and height cover only the box, so the reported bounds and getCenter leave out the
	 * label drawn beside it.
	 */
	@Override
	public int getWidth() {
		return this.size;
	}

	@Override
	public int getHeight() {
		return this.size;
	}

	@Override
	public Vec2 getCenter() {
		return new Vec2(this.x + this.size / 2, this.y + this.size / 2);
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
	public void activated() {
	}

	@Override
	public void deactivated() {
	}

	@Override
	public void onAction() {
	}

	@Override
	public boolean toDelete() {
		return this.toDelete;
	}

	@Override
	public void swapActive() {
		this.checked = Maths.swap(this.checked);
	}

	@Override
	public void setActive(boolean set) {
		this.checked = set;
	}

	@Override
	public boolean isActive() {
		return this.checked;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String getText() {
		return this.text;
	}

	/**
	 * The shorter constructors delegate to the five-argument one, defaulting to unchecked and an
	 * empty label. onCreate runs there after texture and font are loaded.
	 */
	public Checkbox(int x, int y, int size) {
		this(x, y, size, false);
	}

	public Checkbox(int x, int y, int size, boolean checked) {
		this(x, y, size, checked, "");
	}

	public Checkbox(int x, int y, int size, boolean checked, String text) {
		this.x = x;
		this.y = y;
		this.size = size;
		this.checked = checked;
		this.text = text;
		this.texture = ImageLoader.get("gui/checkbox/standart.png");
		this.font = Fonts.thin_light;
		this.onCreate();
	}

	@Override
	public int getSet() {
		return this.set;
	}

	@Override
	public void setSet(int set) {
		this.set = set;
	}

	@Override
	public void tick() {
	}

	@Override
	public void render() {
		Display.color(121);
		if(this.checked)
			Display.image(this.texture, this.x, this.y, this.x + this.size, this.y + this.size, 0, this.textureFrameSize, this.textureFrameSize, this.textureFrameSize);
		else
			Display.image(this.texture, this.x, this.y, this.x + this.size, this.y + this.size, 0, 0, this.textureFrameSize, this.textureFrameSize);
		Display.font(this.font, this.fontScale);
		Display.text(this.text);
		// The label starts ten pixels right of the box and is vertically centred on it, then
		// raised two more pixels. Example: y 100, size 20 and text height 12 give 100+10-6-2 =
		// 102.
		Display.write(this.x + this.size + 10, this.y + this.size / 2 - Display.textHeight() / 2 - 2);
		this.onRender();
	}

	@Override
	public String ID() {
		return GUIElement.id_checkbox;
	}

	@Override
	public void keyTyped(String keychar) {
	}

	@Override
	public float value() {
		return this.isActive() ? 1 : 0;
	}
}
