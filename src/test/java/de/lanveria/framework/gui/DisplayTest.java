/*
 * Draws into the shared game through the paint hook and reads the pixels back on screen. It checks
 * filled shapes, scaling when the window is resized, centred rectangles, bitmap-font text and
 * sizes, the fonts of separate texts, and a timed message.
 */
package de.lanveria.framework.gui;

import static de.lanveria.framework.FrappGame.*;
import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.FrappGame;
import de.lanveria.framework.gui.elements.Button;
import de.lanveria.framework.math.Vec2;
import de.lanveria.framework.math.Vector;

import java.awt.Color;
import java.awt.Insets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DisplayTest {

	@BeforeEach
	void join() throws Exception {
		FrappGame.join();
	}

	@Test
	void drawsAndStretchesToTheWindow() {
		// paint runs every frame after the background is cleared, so these shapes are redrawn
		// until a later test replaces paint.
		paint = () -> {
			Display.color(255, 0, 0);
			Display.fill();
			Display.rect(100, 100, 40, 40);
			Display.polygon(new Vec2[] { new Vec2(600, 400), new Vec2(700, 400), new Vec2(600, 500) });
			Vector c = Display.center();
			Display.rect(c.x - 5, c.y - 5, 10, 10);
		};
		see(120, 120, Color.RED);
		// The square spans 100 to 140, so x 150 is still background.
		assertEquals(Color.BLACK, pixel(150, 120));
		see(610, 410, Color.RED);

		Insets in = frame.getInsets();
		// The insets are added so the drawing area itself becomes 400×300.
		frame.setSize(400 + in.left + in.right, 300 + in.top + in.bottom);
		until(() -> Display.width == 400 && Display.height == 300);
		// At half size the square spans 50 to 70, so 60 is red and 75 is not.
		see(60, 60, Color.RED);
		assertEquals(Color.BLACK, pixel(75, 60));
		see(305, 205, Color.RED);
		// The triangle scales to corners 300|200, 350|200 and 300|250; 345|245 lies past its long
		// edge.
		assertEquals(Color.BLACK, pixel(345, 245));
		see(200, 150, Color.RED);
		// The full size is restored for the later tests.
		frame.setSize(800 + in.left + in.right, 600 + in.top + in.bottom);
		until(() -> Display.width == 800 && Display.height == 600);
	}

	@Test
	void outlinesACentredRectWhereItIs() {
		paint = () -> {
			Display.background(255);
			Display.mode(Display.RECTMODE_CENTER);
			Display.color(255, 0, 0);
			Display.fill();
			// In centre mode the square spans 680 to 720 and 100 to 140.
			Display.rect(700, 120, 40, 40);
			Display.outline();
			Display.mode(Display.RECTMODE_TOPLEFT);
		};
		see(700, 120, Color.RED);
		// The outline lies on the right edge at x 720, while 660 is outside and keeps the white
		// background.
		assertEquals(Color.BLACK, pixel(720, 110));
		assertEquals(Color.WHITE, pixel(660, 110));
	}

	@Test
	void writesInTheBitmapFonts() {
		float[] size = new float[2];
		Button button = new Button(0, 0, 10, 10, "");
		paint = () -> {
			Display.font(Fonts.gray, 2);
			// Setting the button's text inside the frame must not change the font picked just
			// before it.
			button.setText("c");
			Display.text("ab");
			Display.write(100, 100);
			size[0] = Display.textWidth();
			size[1] = Display.textHeight();
		};
		see(105, 105, new Color(205, 205, 205));
		// Two letters at scale 2 measure 2·18+1 wide and 22 high.
		assertArrayEquals(new float[] { 2 * 18 + 1, 22 }, size);
		assertEquals(Color.BLACK, pixel(118, 105));
		assertEquals(new Color(205, 205, 205), pixel(130, 121));
		// Text written at y 100 and 22 high fills rows 100 to 121, so row 122 is background.
		assertEquals(Color.BLACK, pixel(130, 122));
	}

	@Test
	void eachTextKeepsItsFont() {
		Text dark = new Text("a", "dark"), thin = new Text("a", "thin");
		dark.setText("b");
		// Each text keeps the letter images of its own font.
		assertNotSame(thin.letters.get(0).bitmap, dark.letters.get(0).bitmap);
	}

	@Test
	void messageShownUntilItsTimerEnds() {
		paint = () -> {
			Display.background(255);
			Display.displayMessage();
		};
		see(10, 10, Color.WHITE);
		// run queues the call into the game loop. The message then darkens the corner until its
		// timer of 60 runs out.
		run(() -> Display.message("hallo", 60));
		until(() -> pixel(10, 10).getRed() < 150);
		see(10, 10, Color.WHITE);
	}
}
