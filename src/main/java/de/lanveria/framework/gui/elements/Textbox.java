/*
 * A text input field for the GUI: it stores editable text, draws itself as a white box with a
 * black border, and places the text inside it. While it has focus, a blinking "|" cursor is drawn
 * after the text. keyTyped changes the text only while the field has focus, then calls the onInput
 * hook. render draws the box first and then the text through onRender and renderText.
 */
package de.lanveria.framework.gui.elements;

import de.lanveria.framework.Logic;
import de.lanveria.framework.gui.Display;
import de.lanveria.framework.gui.Fonts;
import de.lanveria.framework.input.Input;
import de.lanveria.framework.math.Maths;
import de.lanveria.framework.math.Vec2;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

public class Textbox implements GUIElement {
	public int x, y, width, height;
	public boolean toDelete = false, renderCenter = false, hasFocus = false;
	public String text = "";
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

	public BufferedImage font;
	public float fontScale = 3;
	public boolean numbersOnly = false;
	public boolean isPassword = false;
	/**
	 * Any value of zero or below turns the length limit off, because keyTyped only enforces a
	 * limit when maxLength > 0.
	 */
	public int maxLength = -1;
	public String name = ""; // Standart-Name der Textbox; GUIElement Interface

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

	@Override
	public void onRender() {
		this.renderText();
	}

	public void renderText() {
		String ntext = "";
		// A single space counts as empty here, so the field shows only the cursor or a blank.
		if(this.text.equals("") || this.text.equals(" ")) { // Leere Textbox
			Display.font(this.font, this.fontScale);
			Display.text((Logic.isBlinkShown && this.isActive() ? "|" : " "));
		}
		else { // Nicht Leere Textbox
			if(this.isPassword) { // Versteckter Text
				// Password mode shows one asterisk per character, so "abc" is drawn as "***".
				for(int i = 0; i < this.text.length(); i++) {
					ntext += "*";
				}
			}
			else { // Normaler Text
				ntext = this.text;
			}
			Display.font(this.font, this.fontScale);
			Display.text(ntext + (Logic.isBlinkShown && this.isActive() ? "|" : ""));
		}
		// The text is centred vertically either way. Left-aligned text sits 3 pixels inside the
		// left edge. Centred text uses the width of the string just set, so width 100 with a text
		// width of 40 starts at x+30.
		if(!this.renderCenter) {
			Display.write(this.x + 3, this.y + this.height / 2 - Display.textHeight() / 2);
		}
		else {
			Display.write(this.x + this.width / 2 - Display.textWidth() / 2, this.y + this.height / 2 - Display.textHeight() / 2);
		}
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
	public String ID() {
		return GUIElement.id_textbox;
	}

	@Override
	public int getX() {
		return this.x;
	}

	@Override
	public int getY() {
		return this.y;
	}

	@Override
	public int getWidth() {
		return this.width;
	}

	@Override
	public int getHeight() {
		return this.height;
	}

	@Override
	public Vec2 getCenter() {
		return new Vec2(this.x + this.width / 2, this.y + this.height / 2);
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
	public boolean isActive() {
		return this.hasFocus;
	}

	@Override
	public void setActive(boolean set) {
		this.hasFocus = set;
	}

	@Override
	public void swapActive() {
		this.hasFocus = Maths.swap(this.hasFocus);
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String getText() {
		return this.text;
	}

	@Override
	public int getSet() {
		return 0;
	}

	@Override
	public void setSet(int set) {
	}

	@Override
	public void tick() {
	}

	/**
	 * Delegates with empty text, so the default font is set in one place.
	 */
	public Textbox(int x, int y, int width, int height) {
		this(x, y, width, height, "");
	}

	public Textbox(int x, int y, int width, int height, String text) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text;
		this.font = Fonts.thin_dark;
		this.onCreate();
	}

	@Override
	public void render() {
		// The fill and the border are drawn over the same rectangle. onRender runs last so the
		// text lands on top of the white background.
		Display.color(Color.white);
		Display.fill();
		Display.rect(this.x, this.y, this.width, this.height);
		Display.color(Color.black);
		Display.stroke();
		Display.rect(this.x, this.y, this.width, this.height);
		this.onRender();
	}

	/**
	 * This returns true only when the string parses to an integer from 0 to 9, so a single digit
	 * passes. "12" parses but matches no i, and a non-numeric string throws and falls back to -1.
	 */
	private boolean isNumber(String s) {
		int n = -1;
		for(int i = 0; i < 10; i++) {
			try {
				n = Integer.valueOf(s);
			}
			catch(Exception e) {
				n = -1;
			}
			if(n == i)
				return true;
		}
		return false;
	}

	@Override
	public void keyTyped(String keychar) {
		// Prüfen, ob das Textfeld Fokus besitzt
		if(!this.isActive())
			return;
		// Backspace on empty text changes nothing, yet onInput is still called below.
		if(keychar.equals("\b")) {
			if(!this.text.equals(""))
				this.text = this.text.substring(0, this.text.length() - 1);
		}
		else {
			// When Enter is held, onAction runs and the method returns early, so nothing is
			// appended and onInput is skipped.
			if(Input.down(KeyEvent.VK_ENTER)) {
				this.onAction();
				return;
			}
			if(this.maxLength > 0) {
				// The length is checked before appending, so the text can reach maxLength but
				// never exceed it.
				if(this.getText().length() < this.maxLength) {
					if(this.numbersOnly) {
						if(this.isNumber(keychar))
							this.text += keychar;
					}
					else {
						this.text += keychar;
					}
				}
			}
			else {
				if(this.numbersOnly) {
					if(this.isNumber(keychar))
						this.text += keychar;
				}
				else {
					this.text += keychar;
				}
			}
		}
		this.onInput();
	}

	public void onInput() {
	}

	@Override
	public float value() {
		// The value reported is the number of characters, not any parsed number.
		return this.text.length();
	}

	// Gruppenvariable
	private int group = -1;

	/**
	 * The group stays -1 until it is assigned here.
	 */
	@Override
	public void group(int g) {
		this.group = g;
	}

	@Override
	public int group() {
		return this.group;
	}
}
