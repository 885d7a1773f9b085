/*
 * Draws one glyph cut from a font sheet laid out as a grid of 9 by 11 pixel cells, where each int
 * pair names a glyph's column and row in that grid. A Letter is built from one pair and a sheet,
 * and render then copies that cell to the screen at a scaled size, with every coordinate
 * multiplied by the display stretch factors.
 */
package de.lanveria.framework.gui;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class Letter {
	public int x = -1;
	public int y = -1;
	public int xPos, yPos;
	public static int width = 9;
	public static int height = 11;
	public double scale;
	public BufferedImage bitmap;
	/**
	 * Each pair is {column, row}: letters fill row 0 and start row 1, symbols end row 1 at column
	 * 17, and digits and brackets sit in row 2.
	 */
	public static final int[] A = new int[] {0,0}, B = new int[] {1,0}, C = new int[] {2,0}, D = new int[] {3,0}, E = new int[] {4,0}, F = new int[] {5,0}, G = new int[] {6,0}, H = new int[] {7,0}, I = new int[] {8,0}, J = new int[] {9,0},
								K = new int[] {10,0}, L = new int[] {11,0}, M = new int[] {12,0}, N = new int[] {13,0}, O = new int[] {14,0}, P = new int[] {15,0}, Q = new int[] {16,0}, R = new int[] {17,0}, S = new int[] {0,1}, T = new int[] {1,1}, U = new int[] {2,1},
								V = new int[] {3,1}, W = new int[] {4,1}, X = new int[] {5,1}, Y = new int[] {6,1}, Z = new int[] {7,1}, SPACE = new int[] {8,1}, QUESTIONTAG = new int[] {9,1}, EXCLAM = new int[] {10,1}, POINT = new int[] {11,1}, COMMA = new int[] {12,1},
								DOUBLEPOINT = new int[] {17,1}, PLUS = new int[] {13,1}, MINUS = new int[] {14,1}, MULT = new int[] {15,1}, DIV = new int[] { 16,1 }, ZERO = new int[] {0,2}, ONE = new int[] { 1,2 }, TWO = new int[] {2,2}, THREE = new int[] {3,2},
								FOUR = new int[] {4,2}, FIVE = new int[] {5,2}, SIX = new int[] {6,2}, SEVEN = new int[] {7,2}, EIGHT = new int[] {8,2}, NINE = new int[] {9,2}, SQR_BR_L = new int[]{10,2}, SQR_BR_R = new int[] {11,2}, BR_L = new int[]{12,2}, BR_R = new int[] {13,2}, LINE = new int[] {14,2};
	
	public Letter(int[] pos, BufferedImage bitmap){
		x = pos[0];
		y = pos[1];

		this.bitmap = bitmap;
		scale = 1;
	}
	
	public void setScale(double scale){
		this.scale = scale;
	}
	
	public void render(Graphics g, int xPos, int yPos){
		// For x=2, y=0 and scale 2, the source cell spans pixels 18 to 27 across and 0 to 11 down,
		// and the target is 18 by 22 units from xPos, yPos before stretching.
		g.drawImage(bitmap, (int)(xPos*Display.STRETCH_WIDTH()), (int)(yPos*Display.STRETCH_HEIGHT()), (int)((xPos+(int)(width*scale))*Display.STRETCH_WIDTH()), (int)((yPos+(int)(Letter.height*scale))*Display.STRETCH_HEIGHT()), (int)(x*width), y*height, (int)(width+(x*width)), (int)((height*y)+(height)), null);
	}
}
