/*
 * Writes, appends, reads and deletes text files in a temporary folder. It also loads images from
 * the class path and from disk, and checks the Assets store. A second test checks what each reader
 * returns for a missing file.
 */
package de.lanveria.framework.IO;

import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.input.Assets;
import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilesTest {

	@TempDir
	Path dir;

	@Test
	void gameReadsAndWritesFilesAndImages() {
		String save = dir.resolve("save.txt").toString(), nl = System.lineSeparator();
		FileWriter.write(save, "level 1", "gold 5");
		// The first appended string continues the last line, so gold 5 becomes gold 50.
		FileWriter.append(save, "0", "done");
		assertEquals(List.of("level 1", "gold 50", "done"), FileReader.external_array(save));
		// Each line is followed by the system line separator, the last one included.
		assertEquals("level 1" + nl + "gold 50" + nl + "done" + nl, FileReader.external(save));
		// Without external, the readers load class-path resources instead of files.
		assertEquals("// settings", FileReader.array("test/game.plugin").get(0));
		assertTrue(FileReader.string("test/game.js").endsWith("var lives = 3;\n"));

		new ImageLoader();
		BufferedImage image = ImageLoader.get("test/pixels.png");
		// A leading slash works too. The 1×1 cut at x 1, y 0 is the green top-right pixel.
		assertEquals(0xff00ff00, ImageLoader.get("/test/pixels.png", 1, 0, 1, 1).getRGB(0, 0));
		String png = dir.resolve("shot.png").toString();
		ImageLoader.save(image, png);
		assertEquals(0xff0000ff, ImageLoader.external(png).getRGB(0, 1));

		new Assets();
		Assets.load("test/pixels.png", "pixels");
		// Loaded without a name, an image is stored under its path.
		Assets.load(new String[] { "test/pixels.png" });
		assertEquals(0xffffffff, Assets.get("pixels").getRGB(1, 1));
		assertNotNull(Assets.get("test/pixels.png"));
	}

	@Test
	void missingFiles() {
		String gone = dir.resolve("gone.txt").toString();
		FileWriter.write(gone, "x");
		FileWriter.delete(gone);
		assertNull(FileReader.external_array(gone));
		assertNull(FileReader.external(gone));
		// A missing image gives a 1-pixel-wide image instead of null.
		assertEquals(1, ImageLoader.external(gone).getWidth());
		new Assets();
		// A new Assets has no entry named pixels, even if the other test loaded one.
		assertNull(Assets.get("pixels"));
	}
}
