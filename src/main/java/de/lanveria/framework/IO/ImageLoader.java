/*
 * Reads images from the classpath or the file system and writes them with ImageIO. A failed read
 * yields a 1x1 ARGB image instead of an exception.
 */
package de.lanveria.framework.IO;

import de.lanveria.framework.system.Client;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageLoader {
	private static Class<?> loader;
	
/** Initiate image loader **/
	public ImageLoader() {
		// The static loader is set only here, so an ImageLoader must be constructed before any get
		// call.
		loader = this.getClass();
	}
	
/** Get image **/
	public static BufferedImage get(String filename){//filename: "folder/[folder]/imagename.png"
		try {
			// The classpath lookup is made absolute: "img/a.png" becomes "/img/a.png", and
			// "/img/a.png" is kept as it is.
			String slash = filename.startsWith("/") ? "" : "/";
			return ImageIO.read(loader.getResource(slash+filename));
		} 
		catch (IOException e) {
			e.printStackTrace();
			return new BufferedImage(1,1,BufferedImage.TYPE_INT_ARGB);
		}
	}
	public static BufferedImage get(String filename, int sx, int sy, int sw, int sh){//filename: "folder/[folder]/imagename.png"
		// The region must lie inside the loaded image, and the subimage shares its pixel data with
		// it.
		return get(filename).getSubimage(sx, sy, sw, sh);
	}
	public static BufferedImage external(String filename){//filename: "path/to/image/filename.png"
		 try {
			return ImageIO.read(new File(filename));
		} catch (IOException e) {
			e.printStackTrace();
			return new BufferedImage(1,1,BufferedImage.TYPE_INT_ARGB);
		}
	}
	
/** Save an Image **/
	public static void save(BufferedImage image, String filename, String assoc){
		try {
			File outputfile = new File(filename);
		    ImageIO.write(image, assoc, outputfile);
		} catch (IOException e1) {
			System.out.println(e1.toString());
		}
	}
	public static void save(BufferedImage image, String filename){
		// The format name given to ImageIO.write here also decides the encoding, whatever
		// extension the filename has.
		save(image, filename, "png");
	}
	public static void save(BufferedImage image){
		save(image, Client.jarPath()+"image.png", "png");
	}
}
