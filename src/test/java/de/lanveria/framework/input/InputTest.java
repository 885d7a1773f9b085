/*
 * Sends real key, mouse and wheel events to the shared game and checks what Input reports. It
 * covers named key groups, held buttons and dragging, the one-frame click and release flags, and
 * scrolling.
 */
package de.lanveria.framework.input;

import static de.lanveria.framework.FrappGame.*;
import static java.awt.event.InputEvent.BUTTON3_DOWN_MASK;
import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.FrappGame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InputTest {

	@BeforeEach
	void join() throws Exception {
		FrappGame.join();
	}

	@Test
	void keysMouseAndWheelReachInput() {
		// WASD names a group that counts as down when any one of its keys is.
		Input.define("WASD", Key.W, Key.A, Key.S, Key.D);
		key(Key.D, true);
		assertArrayEquals(new int[] { Key.D }, Input.keys());
		assertTrue(Input.down("WASD"));
		key(Key.D, false);
		assertFalse(Input.down("WASD") || Input.down());

		int[] edges = new int[2];
		paint = () -> {
			// clicked and released are true for one frame only, so the press and release add 1
			// each.
			edges[0] += Input.clicked ? 1 : 0;
			edges[1] += Input.released ? 1 : 0;
		};
		press(200, 200, BUTTON3_DOWN_MASK);
		assertTrue(Input.down && Input.mouseDown(Key.MOUSE_RIGHT) && !Input.mouseDown(Key.MOUSE_LEFT));
		move(260, 240);
		// Moving with a button held counts as dragging.
		assertTrue(Input.dragging && Input.in());
		assertEquals(260, Input.mouse.x);
		release(260, 240, BUTTON3_DOWN_MASK);
		assertFalse(Input.down || Input.dragging);
		assertArrayEquals(new int[] { 1, 1 }, edges);

		paint = null;
		robot().mouseWheel(2);
		until(() -> Input.scrolling && Input.wheelRotation > 0);
		// scrolling clears again once the wheel stops.
		until(() -> !Input.scrolling);
	}
}
