/*
 * Starts the stub with only a port, so no game data is set up, then pastes text and reads it back
 * through Pastebin.
 */
package de.lanveria.framework.tool.api;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class PastebinTest {
	
	static Process stub;
	
	@BeforeAll
	static void start() throws Exception {
		// Reuses GameJoltTest's setup, which also sets the HTTP proxy that Pastebin calls go
		// through.
		stub = GameJoltTest.startStub("0");
	}
	
	@AfterAll
	static void stop() {
		stub.destroy();
	}
	
	@Test
	void pasteIsReadBackAndAnEmptyKeyRefused() {
		String url = Pastebin.paste("dev", "notes", "line 1\nZeile 2: äöü & mehr", Pastebin.Privacy.UNLISTED);
		assertTrue(url.startsWith("http://pastebin.com/"), url);
		assertEquals("line 1\nZeile 2: äöü & mehr", Pastebin.raw(url.substring(20)));
		// An empty developer key gets the service's error text back as the result, not an
		// exception.
		assertEquals("Bad API request, invalid api_dev_key", Pastebin.paste("", "notes", "text"));
	}
	
}
