/*
 * Checks the shared JavaScript engine, separate Script instances and Plugin key-value files. Files
 * are read relative to the working directory.
 */
package de.lanveria.framework.tool.api;

import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.IO.FileWriter;
import de.lanveria.framework.math.Vector;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScriptTest {

	@Test
	void gameRunsScriptsAndPlugins() {
		Vector pos = new Vector(1, 2);
		// The Java object is bound by reference, so the script's change to pos.x shows in Java.
		JavaScript.bind("pos", pos);
		JavaScript.require("test/game.js");
		JavaScript.define("move", "dx", "pos.x += dx; return pos.x;");
		// pos.x goes from 1 to 6 with dx 5.
		assertEquals(6, JavaScript.icall("move();", 5));
		assertEquals(6, pos.x);
		assertEquals("hi bob", JavaScript.scall("greet", "bob"));
		assertEquals(3, JavaScript.vari("lives"));

		Script script = new Script("test/game.js", Script.RHINO);
		// The module is bound under the alias m for later expressions.
		script.require("math as m");
		script.require("self");
		assertEquals(9, script.ivar("m.pow(3)"));
		assertEquals("hi x", script.scall("greet", "x"));
		assertEquals(4f, script.fvar("self.vector(4, 5).x"));

		Plugin plugin = new Plugin("test/game.plugin");
		assertEquals(1600, plugin.value_int("area"));
		assertEquals(3, JavaScript.vari("speed"));
	}

	@Test
	void pluginValueRules() {
		Plugin plugin = new Plugin("test/game.plugin");
		// Only the first = separates key from value, so the value keeps "=2".
		assertEquals("My Game=2", plugin.value("title"));
		assertEquals("http://example.com", plugin.value("site"));
		assertTrue(plugin.value_boolean("fullscreen"));
		assertFalse(plugin.value_boolean("windowed"));
		assertEquals(800, plugin.value_int("width"));
		assertArrayEquals(new int[] { 1, 2, 3 }, plugin.value_array_int("levels"));
		// List items are split without being read as key-value pairs, so "a=b" stays whole.
		assertArrayEquals(new String[] { "a=b", "true" }, plugin.value_array("words"));
		// A missing key gives the default when one is given, otherwise null.
		assertEquals("none", plugin.value("height", "none"));
		assertNull(plugin.value("height"));
	}

	@Test
	void scriptFallbacks(@TempDir Path dir) {
		JavaScript.require("var fromCode = 7;");
		assertEquals(7, JavaScript.vari("fromCode"));
		// A missing function and a syntax error both yield null instead of throwing.
		assertNull(JavaScript.call("noSuchFunction"));
		assertNull(JavaScript.code("syntax error ("));
		String file = dir.resolve("mod.js").toString();
		FileWriter.write(file, "var a = 2;", "var b = a * 21;");
		Script script = new Script();
		// The included file defines a = 2 and then b = a × 21 = 42.
		script.include_external(file);
		assertEquals(42, script.ivar("b"));
		script.define("half", "n", "return n / 2;");
		// Script division is not integer division, so half of 5 is 2.5.
		assertEquals(2.5f, script.fcall("half", 5));
	}
}
