package de.lanveria.framework.tool;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.math.Timer;

import java.awt.image.BufferedImage;

/**
 * <h1>Animation</h1> <br>
 * Diese Klasse bietet die Moeglichkeit, Images, welche in einem Spritesheet
 * oder aehnliches sich befinden, in einer bestimmten Reihenfolge hintereinander
 * darzustellen. Dadurch entsteht eine Animation.
 * 
 */
@SuppressWarnings("javadoc")
public class Animation {

	private BufferedImage image;

	private int width, height;
	private int widthFrames;

	private int[] tiles;
	private int currenttile = 0;

	private boolean loop;

	private Timer animate;

	// Ist die Animation fertig?
	public boolean finished = false;

	/**
	 * 
	 * @param img
	 * @param width
	 *            - Breite der Frames
	 * @param height
	 *            - Hoehe der Frames
	 * @param tiles
	 *            - Tiles in der Reihenfolge der Animation
	 * @param speed
	 *            - Dauer eines Frames
	 */
	public Animation(BufferedImage img, int width, int height, int[] tiles, int speed) {
		this.image = img;
		this.width = width;
		this.height = height;
		// Frames per sheet row, e.g. a 256 px wide sheet with 32 px frames holds 8; a partial
		// frame at the right edge is dropped.
		this.widthFrames = img.getWidth() / width;
		this.tiles = tiles;
		this.loop = true;

		animate = new Timer(speed);
		animate.start();
	}

	/*
	 * Methode bietet nur wenig Einstellungen
	 */
	/**
	 * 
	 * @param img
	 * @param width
	 *            - Breite der Frames
	 * @param height
	 *            - Hoehe der Frames
	 * @param tiles
	 *            - Tiles in der Reihenfolge der Animation
	 */
	public Animation(BufferedImage img, int width, int height, int[] tiles) {
		this(img, width, height, tiles, 10);
	}

	/**
	 * 
	 * @param img
	 * @param width
	 *            - Breite der Frames
	 * @param height
	 *            - Hoehe der Frames
	 * @param tiles
	 *            - Tiles in der Reihenfolge der Animation
	 * @param loop
	 *            - Sagt, ob die Animation sich wiederholen soll oder nicht.
	 */
	public Animation(BufferedImage img, int width, int height, int[] tiles, boolean loop) {
		this(img, width, height, tiles, 10);
		// Set after the delegation, which always sets loop to true.
		this.loop = loop;
	}

	public void stop() {
		animate.stop();
	}

	public void start() {
		animate.start();
	}

	public void reset() {
		currenttile = 0;
		finished = false;
		animate.reset();
	}

	/**
	 * Diese Methode steuert den Ablauf des Zeitplans, um das richtige Bild zur
	 * richtigen Zeit darstellen zu koennen.
	 */
	public void play() {
		animate.tick();
		if (animate.justFinished) {
			currenttile = (currenttile + 1) % tiles.length;
			// On the last tile a non-looping animation sets finished, calls finished() and does
			// not restart the timer; a looping one restarts and wraps to tile 0 on the next
			// advance.
			if (currenttile == tiles.length - 1) {
				if (loop) { // zum NullPunkt zuruecksetzen und wiederholen.
					animate.reset();
					animate.start();
				} else {
					finished = true;
					finished();
				}
			} else {
				animate.reset();
				animate.start();
			}
		}
	}

	/**
	 * Stellt das Bild auf einem gewuenschten Punkt auf dem Bildschirm dar.
	 * 
	 * @param x
	 * @param y
	 */
	public void display(float x, float y) {
		Display.image(image, x, y, x + width, y + height, sx(), sy(), width, height);
	}

	/**
	 * Eigentliche Image-Methode, welche dafuer sorgt, dass die Animation laeuft.
	 * Dadurch wird ein Image zurueckgegeben
	 * 
	 * @return Das Image, welches gerade dargestellt werden muss
	 */
	public BufferedImage image() {
		animate.tick();
		
		// Same advance as play(); both tick the timer, so keep the two in step when changing
		// either.
		if(animate.justFinished){
			currenttile = (currenttile + 1) % tiles.length;
			if(currenttile == tiles.length - 1){
				if(loop){
					animate.reset();
					animate.start();
				} else {
					finished = true;
					finished();
				}
			} else {
				animate.reset();
				animate.start();				
			}
		}
		return image.getSubimage(sx(), sy(), width, height);
	}
	
	private int column(int tile) {
		// Tile numbers count row by row: with 8 frames per row, tile 10 is column 2, row 1, so
		// sx() is 64 and sy() is 32 for 32 px frames.
		return tiles[tile] % widthFrames;
	}

	private int row(int tile) {
		return tiles[tile] / widthFrames;
	}

	private int sx() {
		return column(currenttile) * width;
	}

	private int sy() {
		return row(currenttile) * height;
	}
	
	/**
	 * Empty hook for subclasses, called when a non-looping animation reaches its last tile.
	 */
	public void finished() {}
}
