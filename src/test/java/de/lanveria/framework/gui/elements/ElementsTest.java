/*
 * Adds buttons, checkboxes, scroll bars and text boxes to the shared game's GUI and uses them
 * through real mouse and key input. It checks the callbacks and states of each element. It also
 * checks that hidden elements, elements of another group and elements marked for deletion take no
 * clicks.
 */
package de.lanveria.framework.gui.elements;

import static de.lanveria.framework.FrappGame.*;
import static java.awt.event.InputEvent.BUTTON1_DOWN_MASK;
import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.FrappGame;
import de.lanveria.framework.input.Key;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ElementsTest {

	@BeforeEach
	void join() throws Exception {
		FrappGame.join();
	}

	@Test
	void buttonCheckboxAndScrollTakeTheMouse() {
		int[] calls = new int[2];
		Button b = new Button(100, 100, 100, 20, "ok") {
			public void onClick() {
				calls[0]++;
			}

			public void onRelease() {
				calls[1]++;
			}
		};
		Checkbox c = new Checkbox(100, 200, 36);
		Scroll s = new Scroll(700, 100, 20, 400);
		int[] set = new int[1];
		// The button's state is read every frame, so set always holds the latest value.
		paint = () -> set[0] = b.getSet();
		run(() -> GUI.addAll(List.of(b, c, s)));
		assertEquals(0, set[0]);

		press(150, 120, BUTTON1_DOWN_MASK);
		// The state is 0 when idle, 2 while pressed, and 1 after release with the pointer still on
		// the button.
		assertEquals(2, set[0]);
		// onClick runs on the press and onRelease on the release.
		assertArrayEquals(new int[] { 1, 0 }, calls);
		release(150, 120, BUTTON1_DOWN_MASK);
		assertEquals(1, set[0]);
		assertArrayEquals(new int[] { 1, 1 }, calls);

		click(110, 210, BUTTON1_DOWN_MASK);
		assertTrue(c.isActive());
		// Each click toggles the checkbox.
		click(110, 210, BUTTON1_DOWN_MASK);
		assertFalse(c.isActive());

		press(710, 110, BUTTON1_DOWN_MASK);
		release(710, 290, BUTTON1_DOWN_MASK);
		// Dragging the handle 180 pixels down the 400-high bar must give exactly half.
		assertEquals(0.5f, s.value());
	}

	@Test
	void hiddenOtherGroupAndDeletedElementsTakeNoClicks() {
		Checkbox hidden = new Checkbox(100, 100, 36), grouped = new Checkbox(200, 100, 36), deleted = new Checkbox(300, 100, 36);
		hidden.hide();
		// Group 2 differs from the group the GUI is showing, so this box takes no clicks.
		grouped.group(2);
		run(() -> GUI.addAll(List.of(hidden, grouped, deleted)));
		click(110, 110, BUTTON1_DOWN_MASK);
		click(210, 110, BUTTON1_DOWN_MASK);
		assertFalse(hidden.isActive() || grouped.isActive());
		deleted.toDelete = true;
		frames(2);
		// Within two frames the GUI drops an element marked toDelete.
		assertFalse(GUI.contains(deleted));
	}

	@Test
	void textboxTakesTypedKeysWhileFocused() {
		int[] actions = new int[1];
		Textbox t = new Textbox(100, 300, 200, 40) {
			public void onAction() {
				actions[0]++;
			}
		};
		t.numbersOnly = true;
		t.maxLength = 3;
		run(() -> GUI.add(t));
		type(Key.N_1);
		// Keys typed before the box has focus are ignored.
		assertEquals("", t.text);

		click(150, 320, BUTTON1_DOWN_MASK);
		assertTrue(t.isActive());
		type(Key.N_1, Key.A, Key.N_2, Key.N_3, Key.N_4);
		// A is not a number and 4 would go past three characters, so both are dropped.
		assertEquals("123", t.text);
		type(Key.BACKSPACE);
		assertEquals("12", t.text);
		type(Key.ENTER);
		assertEquals(1, actions[0]);
		// ENTER runs onAction once and leaves the text as it was.
		assertEquals("12", t.text);

		click(500, 500, BUTTON1_DOWN_MASK);
		// A click elsewhere takes the focus away, so later keys are ignored.
		assertFalse(t.isActive());
		type(Key.N_5);
		assertEquals("12", t.text);
	}
}
