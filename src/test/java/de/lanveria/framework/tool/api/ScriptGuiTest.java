/*
 * Creates a script button and a text box in the running game, then clicks and types, and checks
 * that they called the script's functions with the value of an argument function.
 */
package de.lanveria.framework.tool.api;

import static de.lanveria.framework.FrappGame.*;
import static java.awt.event.InputEvent.BUTTON1_DOWN_MASK;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.lanveria.framework.FrappGame;
import de.lanveria.framework.input.Key;

import org.junit.jupiter.api.Test;

class ScriptGuiTest {

	@Test
	void buttonAndTextboxCallScriptFunctions() throws Exception {
		FrappGame.join();
		Script script = new Script();
		script.code("var log = ''; function arg() { return 'x'; } function hit(a) { log += 'b' + a; } function sent(a) { log += 't' + a; }");
		run(() -> {
			// A click calls hit with the result of arg, which appends "b" and "x" to log.
			script.button(100, 100, 100, 20, "ok", 1, "hit", "arg");
			script.textbox(100, 300, 200, 40, "sent", "arg");
		});
		click(150, 110, BUTTON1_DOWN_MASK);
		assertEquals("bx", script.svar("log"));
		// Clicking focuses the text box; Enter then calls sent with arg's value, appending "tx".
		click(150, 320, BUTTON1_DOWN_MASK);
		type(Key.ENTER);
		assertEquals("bxtx", script.svar("log"));
	}
}
