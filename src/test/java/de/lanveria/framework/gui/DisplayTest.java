package de.lanveria.framework.gui;

import static de.lanveria.framework.FrappGame.*;
import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.FrappGame;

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
		paint = () -> {
			Display.color(255, 0, 0);
			Display.fill();
			Display.rect(100, 100, 40, 40);
		};
		see(120, 120, Color.RED);
		assertEquals(Color.BLACK, pixel(150, 120));

		Insets in = frame.getInsets();
		frame.setSize(400 + in.left + in.right, 300 + in.top + in.bottom);
		until(() -> Display.width == 400 && Display.height == 300);
		see(60, 60, Color.RED);
		assertEquals(Color.BLACK, pixel(75, 60));
		frame.setSize(800 + in.left + in.right, 600 + in.top + in.bottom);
		until(() -> Display.width == 800 && Display.height == 600);
	}

	@Test
	void writesInTheBitmapFonts() {
		float[] size = new float[2];
		paint = () -> {
			Display.font(Fonts.gray, 2);
			Display.text("ab");
			Display.write(100, 100);
			size[0] = Display.textWidth();
			size[1] = Display.textHeight();
		};
		see(105, 105, new Color(205, 205, 205));
		assertArrayEquals(new float[] { 2 * 18 + 1, 22 }, size);
		assertEquals(Color.BLACK, pixel(118, 105));
		assertEquals(new Color(205, 205, 205), pixel(130, 121));
		assertEquals(Color.BLACK, pixel(130, 122));
	}

	@Test
	void messageShownUntilItsTimerEnds() {
		paint = () -> {
			Display.background(255);
			Display.displayMessage();
		};
		see(10, 10, Color.WHITE);
		run(() -> Display.message("hallo", 60));
		until(() -> pixel(10, 10).getRed() < 150);
		see(10, 10, Color.WHITE);
	}
}
