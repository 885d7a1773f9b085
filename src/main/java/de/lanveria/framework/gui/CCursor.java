package de.lanveria.framework.gui;

import de.lanveria.framework.IO.Bitmap;
import de.lanveria.framework.math.Vec2;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

/**
 * The cursor is built once in the constructor; casting the Vec2 hotspot to int drops any
 * fractional part of its coordinates.
 */
public class CCursor {
	private Cursor ccursor;
	/**
	 * define a custom cursor by a specific png bitmap and a {@link Vec2} for hotspot.
	 * @param filename: png image for the cursor
	 * @param hotspot: specific image location for clicking
	 */
	public CCursor(String filename, Vec2 hotspot) {
		// get the image of the cursor
		BufferedImage cursor = new Bitmap(filename).get();
		// define the hotspot for the cursor
		Point hotspot_p = new Point((int)hotspot.x, (int)hotspot.y);
		// create the cursor
		ccursor = Toolkit.getDefaultToolkit().createCustomCursor(cursor, hotspot_p, filename);
	}
	/**
	 * getter for cursor-object
	 * @return the cursor
	 */
	public Cursor getCursor(){
		return ccursor;
	}
	/**
	 * simply return a cursor with the hotspot in the upper left corner
	 * @param filename: file to the cursor
	 * @return cursor
	 */
	public static Cursor getCursor(String filename){
		// hotspot is always the upper left corner
		BufferedImage cursor = new Bitmap(filename).get();
		// The hotspot is pinned to (0, 0), the image's top-left pixel, and the file name also
		// serves as the cursor's name.
		Cursor cr = Toolkit.getDefaultToolkit().createCustomCursor(cursor, new Point(0, 0), filename);
		return cr;
	}
}
