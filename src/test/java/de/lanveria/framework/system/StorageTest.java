/*
 * Saves, lists, loads and deletes a stored value through Storage. Afterwards it removes the C:
 * folder tree, but only if the test created it.
 */
package de.lanveria.framework.system;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;

class StorageTest {

	@Test
	void savesLoadsAndDeletes() throws Exception {
		// der Speicher liegt unter C:/Users/..., ausserhalb von Windows relativ zum Arbeitsordner
		File root = new File("C:");
		// Only a folder that did not exist before the test is deleted in the finally block.
		boolean made = !root.exists();
		try {
			assertTrue(Storage.save("score", "42\nrest"));
			// load returns only the first line of what was saved.
			assertEquals("42", Storage.load("score"));
			assertTrue(Arrays.stream(Storage.files()).anyMatch(f -> f.getName().equals("score")));
			assertTrue(Storage.delete("score"));
			// A deleted key loads as an empty string, not as null.
			assertEquals("", Storage.load("score"));
		} finally {
			if (made && root.exists()) {
				try (Stream<Path> s = Files.walk(root.toPath())) {
					// Reverse order visits children before their folders, so each folder is
					// already empty when it is deleted.
					s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
				}
			}
		}
	}
}
