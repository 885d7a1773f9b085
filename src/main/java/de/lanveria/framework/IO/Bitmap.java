/*
 * Loads an image from the classpath, draws it through Display at integer coordinates, and offers
 * static helpers for any BufferedImage. The flip helpers return new ARGB images, while
 * replaceColor and setRGB change the given image in place.
 */
package de.lanveria.framework.IO;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.math.Coordinate;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Bitmap{
	public BufferedImage bitmap;
	public int width;
	public int height;
	
	/**
	 * The name is resolved from the classpath root by prefixing a slash; on IOException the trace
	 * is printed, bitmap is null and width and height keep 0.
	 */
	public Bitmap(String filename){
		try {
			this.bitmap = ImageIO.read(getClass().getResource("/"+filename));
			this.width = bitmap.getWidth();
			this.height = bitmap.getHeight();
		} catch (IOException e) {
			e.printStackTrace();
			this.bitmap = null;
		}
	}
	
	public BufferedImage get(){
		return bitmap;
	}
	
	public void render(float x, float y){
		// The casts truncate toward zero, so 3.9 draws at 3 and -0.5 at 0.
		int xx = (int) x;
		int yy = (int) y;
		Display.image(bitmap, xx, yy);
	}
	
	/**
	 * Any value other than X or Y, including null, yields null.
	 */
	public static BufferedImage mirror(BufferedImage img, Coordinate c){
		if(c == Coordinate.X){
			return mirrx(img);
		}
		else if(c == Coordinate.Y){
			return mirry(img);
		}
		else{
			return null;
		}
	}
	
	private static BufferedImage mirrx(BufferedImage i){
		BufferedImage out = new BufferedImage(i.getWidth(),i.getHeight(),BufferedImage.TYPE_INT_ARGB);
		for(int x=0;x<out.getWidth();x++){
			for(int y=0;y<out.getHeight();y++){
				// Column x reads column width-1-x, since x is always below the width and the
				// modulo leaves it as is; with width 4, x=0 reads column 3.
				out.setRGB(x, y, i.getRGB(out.getWidth()-x%out.getWidth()-1, y));
			}
		}
		return out;
	}
	private static BufferedImage mirry(BufferedImage i){
		BufferedImage out = new BufferedImage(i.getWidth(),i.getHeight(),BufferedImage.TYPE_INT_ARGB);
		for(int x=0;x<out.getWidth();x++){
			for(int y=0;y<out.getHeight();y++){
				// Row y reads row height-1-y, so with height 4 row 0 takes row 3.
				out.setRGB(x, y, i.getRGB(x, out.getHeight()-y-1));
			}
		}
		return out;
	} 
	
	public static void replaceColor(BufferedImage image, int argbColor, int toargb) {
	       int width = image.getWidth();
	       int height = image.getHeight();

	       for(int x = 0; x < width; x++) {
	           for(int y = 0; y < height; y++) {
	               // The match is on the full ARGB int, so a pixel that differs only in alpha is
	               // left alone.
	               if(image.getRGB(x, y) == argbColor)
	                   image.setRGB(x, y, toargb);
	           }
	       }
	}
	
	public static void setRGB(BufferedImage image, int x, int y, int argbAsHex){
		image.setRGB(x, y, argbAsHex);
	}
	
	public static int getRGB(BufferedImage image, int x, int y){
		return image.getRGB(x, y);
	}
}
