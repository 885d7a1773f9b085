/*
 * Keeps a static registry of classpath images in two parallel lists, where a name at one index
 * belongs to the image at the same index. The constructor must run before any load or get call,
 * since it creates both lists and sets the class used for resource lookup. Constructing again
 * empties the registry.
 */
package de.lanveria.framework.input;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * This is a class for image assets.
 * You can instantiate it and load images and put them into arrays.
 */

public class Assets {

    private static Class<?> loader;
    private static ArrayList<String> names;
    private static ArrayList<BufferedImage> images;

    public Assets(){ loader = this.getClass(); names = new ArrayList<String>(); images = new ArrayList<BufferedImage>(); }

    public static void load(String filename){ load(filename, filename); }
    public static void load(String filename, String name){
        try{
            // The leading slash resolves the path from the classpath root. A missing file makes
            // getResource return null, which ImageIO.read rejects with IllegalArgumentException,
            // so neither list is changed and they stay aligned.
            images.add(ImageIO.read(loader.getResource("/"+filename)));
            names.add(name);
        }catch(IOException | IllegalArgumentException e){ e.printStackTrace(); }
    }
    public static void load(String[] filenames){
        for(int i = 0; i < filenames.length; i++) load(filenames[i]);
    }
    public static BufferedImage get(String name){
        // The linear search returns the first match, so a name loaded twice keeps its earlier
        // image. Before the constructor has run, names is null and the catch turns that into a
        // null result.
        try{ for(int i = 0; i < names.size(); i++) if(names.get(i).equals(name)) return images.get(i); }catch(Exception e){ return null; }
        return null;
    }

}
