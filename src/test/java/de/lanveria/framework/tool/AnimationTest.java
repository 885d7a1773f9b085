/*
 * Plays two-frame animations from a sprite sheet inside the running game's paint callback. It
 * checks the drawn frame, the end of a play-once animation, and that a looping one never finishes.
 */
package de.lanveria.framework.tool;

import static de.lanveria.framework.FrappGame.*;
import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.FrappGame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AnimationTest {

	@BeforeEach
	void join() throws Exception {
		FrappGame.join();
	}

	@Test
	void playsOnceOrLoops() {
		// The sheet holds two 10 × 10 frames side by side, red at index 0 and green at index 1.
		BufferedImage sheet = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
		Graphics g = sheet.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 10, 10);
		g.setColor(Color.GREEN);
		g.fillRect(10, 0, 10, 10);
		int[] ended = new int[1];
		// The false argument makes the animation play once. The overridden finished() counts how
		// often the end is reported.
		Animation once = new Animation(sheet, 10, 10, new int[] { 0, 1 }, false) {
			public void finished() {
				ended[0]++;
			}
		};
		Animation loop = new Animation(sheet, 10, 10, new int[] { 0, 1 });
		AtomicBoolean play = new AtomicBoolean();
		// paint runs every frame. Until play is set, display shows the first frame without
		// advancing.
		paint = () -> {
			if (play.get()) {
				once.play();
				loop.play();
			}
			once.display(100, 100);
		};
		see(105, 105, Color.RED);
		play.set(true);
		until(() -> once.finished);
		see(105, 105, Color.GREEN);
		// After 25 more frames, the loop is still not finished and the one-shot end was reported
		// exactly once.
		frames(25);
		assertFalse(loop.finished);
		assertEquals(1, ended[0]);
	}
}
