/*
 * Loads a 2×2 test image and checks its pixels after mirroring on each axis and after one colour
 * is replaced.
 */
package de.lanveria.framework.IO;

import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.math.Coordinate;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class BitmapTest {

	/**
	 * Opaque red, green, blue and white as ARGB ints.
	 */
	static final int R = 0xffff0000, G = 0xff00ff00, B = 0xff0000ff, W = 0xffffffff;

	static int[] pixels(BufferedImage i) {
		// Reads the 2×2 pixels row by row: top-left, top-right, bottom-left, bottom-right.
		return i.getRGB(0, 0, 2, 2, null, 0, 2);
	}

	@Test
	void loadsMirrorsAndRecolours() {
		Bitmap bitmap = new Bitmap("test/pixels.png");
		assertEquals(2, bitmap.width);
		assertArrayEquals(new int[] { R, G, B, W }, pixels(bitmap.get()));
		// Mirroring on X swaps the columns, and on Y it swaps the rows; Z has no 2D meaning and
		// gives null.
		assertArrayEquals(new int[] { G, R, W, B }, pixels(Bitmap.mirror(bitmap.get(), Coordinate.X)));
		assertArrayEquals(new int[] { B, W, R, G }, pixels(Bitmap.mirror(bitmap.get(), Coordinate.Y)));
		assertNull(Bitmap.mirror(bitmap.get(), Coordinate.Z));
		Bitmap.replaceColor(bitmap.get(), W, R);
		assertArrayEquals(new int[] { R, G, B, R }, pixels(bitmap.get()));
	}
}
