/*
 * Builds the font sheets used for text by loading base images and deriving colored variants with
 * Bitmap.replaceColor, which swaps their black pixels for another color. Every field stays null
 * until init runs, so init must be called before any sheet is read.
 */
package de.lanveria.framework.gui;

import de.lanveria.framework.IO.Bitmap;
import de.lanveria.framework.IO.ImageLoader;

import java.awt.Color;
import java.awt.image.BufferedImage;

public class Fonts {

	public static BufferedImage dark;
	public static BufferedImage light;
	public static BufferedImage gray;
	public static BufferedImage darkgray;
	public static BufferedImage thin_dark;
	public static BufferedImage thin_light;
	public static BufferedImage outlined_dark;
	public static BufferedImage outlined_light;
	
	public static void init(){
		dark = ImageLoader.get("font/dark.png");
		light = ImageLoader.get("font/dark.png");
		gray = ImageLoader.get("font/dark.png");
		darkgray = ImageLoader.get("font/dark.png");
		
		// The light, gray and darkgray sheets start from the dark sheet, and only their black
		// pixels change: to white, to 205 gray and to 86 gray on each channel.
		Bitmap.replaceColor(light, Color.BLACK.getRGB(), Color.WHITE.getRGB());
		Bitmap.replaceColor(gray, Color.BLACK.getRGB(), new Color(205, 205, 205).getRGB());
		Bitmap.replaceColor(darkgray, Color.BLACK.getRGB(), new Color(86, 86, 86).getRGB());
		
		thin_dark = ImageLoader.get("font/thin.png");
		thin_light = ImageLoader.get("font/thin.png");
		outlined_dark = ImageLoader.get("font/outlined.png");
		outlined_light = ImageLoader.get("font/outlined.png");
		
		// Only the light variants are recolored; the dark thin and outlined sheets keep their
		// black pixels.
		Bitmap.replaceColor(thin_light, Color.BLACK.getRGB(), Color.WHITE.getRGB());
		Bitmap.replaceColor(outlined_light, Color.BLACK.getRGB(), Color.WHITE.getRGB());
	}
}
