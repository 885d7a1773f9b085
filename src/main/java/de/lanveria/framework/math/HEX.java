/*
 * Splits an int ARGB color into its 8-bit channels and builds one from them.
 */
package de.lanveria.framework.math;

import java.awt.Color;

public class HEX {
	public static int getA(int hexARGB) {
		// Masking after the shift strips the sign bits: 0x80FF0000 gives 128.
		return hexARGB >> 24 & 0xFF;
	}

	public static int getR(int hexARGB) {
		return (hexARGB & 0x00FF0000) >> 16;
	}

	public static int getG(int hexARGB) {
		return (hexARGB & 0x0000FF00) >> 8;
	}

	public static int getB(int hexARGB) {
		return hexARGB & 0x000000FF;
	}

	public static int getHEX(int a, int r, int g, int b) {
		// java.awt.Color throws IllegalArgumentException for any component outside 0 to 255.
		return new Color(r, g, b, a).getRGB();
	}

}
