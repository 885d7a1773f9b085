/*
 * Renders a line of text from a per-font bitmap glyph sheet. The constructor loads the sheet from
 * "font/<font>.png" and turns each character into a Letter, and setText rebuilds that list from
 * the same sheet. Callers place the text with setLocation and can resize it with setScale.
 * getWidth and getHeight report the size from the letter count and the first letter's scale, and
 * render draws the letters left to right, one pixel apart.
 */
package de.lanveria.framework.gui;

import de.lanveria.framework.IO.Bitmap;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class Text {
	/**
	 * One Letter per character of text, in order; the size getters and render read it directly.
	 */
	public ArrayList<Letter> letters = new ArrayList<Letter>();
	private int xPos, yPos;
	/**
	 * Glyph sheet loaded once in the constructor and reused by every later setText call.
	 */
	public BufferedImage charmap;
	private String text;
		
	public Text(String text, String font){
		this.text = text;
		charmap = new Bitmap("font/"+font+".png").get();
		// Each character is looked up on its own, so the list always has exactly text.length()
		// entries, all starting at scale 1.
		for(int i = 0; i < text.length(); i++){
			Letter l = getLetter(text.substring(i, i+1), charmap);
			l.setScale(1.);
			letters.add(l);
		}
	}
	
	public void setText(String text){
		this.text = text;
		// Removing the list from itself empties it, so the old letters are dropped before the new
		// ones are added.
		letters.removeAll(letters);
		for(int i = 0; i < text.length(); i++){
			Letter l = getLetter(text.substring(i, i+1), charmap);
			l.setScale(1.);
			letters.add(l);
		}
	}
	
	public String getText(){
		return text;
	}
	
	public void setLocation(int xPos, int yPos){
		this.xPos = xPos;
		this.yPos = yPos;
	}
	
	public int getX(){return xPos;}
	public int getY(){return yPos;}
	/**
	 * Width is the sum of the scaled letter widths plus one pixel of spacing between neighbours;
	 * with a letter width of 8, scale 2 and 5 letters this gives 5*8*2+4 = 84.
	 */
	public int getWidth(){
		// An empty text returns 0 here because the formula below reads the scale of the first
		// letter.
		if(letters.size() <= 0){
			return 0;
		}
		// Only the first letter's scale is used, which holds for the whole line as long as scales
		// are set through setScale.
		return (int)(letters.size()*Letter.width*letters.get(0).scale+(letters.size()-1));
	}
	public int getHeight(){
		if(letters.size() <= 0){
			return 0;
		}
		// Height is one scaled letter height, since the text is a single row.
		return (int)(Letter.height*letters.get(0).scale);
	}
	
	/**
	 * Sets the same scale on every current letter; letters added later by setText start at scale 1
	 * again.
	 */
	public void setScale(double scale){
		for(int i = 0; i < letters.size(); i++){
			letters.get(i).scale = scale;
		}
	}
	
	public Letter getLetter(String letter, BufferedImage bitmap){
		// Matching is case-insensitive, so upper- and lower-case letters map to the same glyph.
		if(letter.toLowerCase().equals("a")){
			return new Letter(Letter.A, charmap);
		}
		else if(letter.toLowerCase().equals("b")){
			return new Letter(Letter.B, charmap);
		}
		else if(letter.toLowerCase().equals("c")){
			return new Letter(Letter.C, charmap);
		}
		else if(letter.toLowerCase().equals("d")){
			return new Letter(Letter.D, charmap);
		}
		else if(letter.toLowerCase().equals("e")){
			return new Letter(Letter.E, charmap);
		}
		else if(letter.toLowerCase().equals("f")){
			return new Letter(Letter.F, charmap);
		}
		else if(letter.toLowerCase().equals("g")){
			return new Letter(Letter.G, charmap);
		}
		else if(letter.toLowerCase().equals("h")){
			return new Letter(Letter.H, charmap);
		}
		else if(letter.toLowerCase().equals("i")){
			return new Letter(Letter.I, charmap);
		}
		else if(letter.toLowerCase().equals("j")){
			return new Letter(Letter.J, charmap);
		}
		else if(letter.toLowerCase().equals("k")){
			return new Letter(Letter.K, charmap);
		}
		else if(letter.toLowerCase().equals("l")){
			return new Letter(Letter.L, charmap);
		}
		else if(letter.toLowerCase().equals("m")){
			return new Letter(Letter.M, charmap);
		}
		else if(letter.toLowerCase().equals("n")){
			return new Letter(Letter.N, charmap);
		}
		else if(letter.toLowerCase().equals("o")){
			return new Letter(Letter.O, charmap);
		}
		else if(letter.toLowerCase().equals("p")){
			return new Letter(Letter.P, charmap);
		}
		else if(letter.toLowerCase().equals("q")){
			return new Letter(Letter.Q, charmap);
		}
		else if(letter.toLowerCase().equals("r")){
			return new Letter(Letter.R, charmap);
		}
		else if(letter.toLowerCase().equals("s")){
			return new Letter(Letter.S, charmap);
		}
		else if(letter.toLowerCase().equals("t")){
			return new Letter(Letter.T, charmap);
		}
		else if(letter.toLowerCase().equals("u")){
			return new Letter(Letter.U, charmap);
		}
		else if(letter.toLowerCase().equals("v")){
			return new Letter(Letter.V, charmap);
		}
		else if(letter.toLowerCase().equals("w")){
			return new Letter(Letter.W, charmap);
		}
		else if(letter.toLowerCase().equals("x")){
			return new Letter(Letter.X, charmap);
		}
		else if(letter.toLowerCase().equals("y")){
			return new Letter(Letter.Y, charmap);
		}
		else if(letter.toLowerCase().equals("z")){
			return new Letter(Letter.Z, charmap);
		}
		else if(letter.toLowerCase().equals(" ")){
			return new Letter(Letter.SPACE, charmap);
		}
		else if(letter.toLowerCase().equals("?")){
			return new Letter(Letter.QUESTIONTAG, charmap);
		}
		else if(letter.toLowerCase().equals("!")){
			return new Letter(Letter.EXCLAM, charmap);
		}
		else if(letter.toLowerCase().equals(".")){
			return new Letter(Letter.POINT, charmap);
		}
		else if(letter.toLowerCase().equals(",")){
			return new Letter(Letter.COMMA, charmap);
		}
		else if(letter.toLowerCase().equals("+")){
			return new Letter(Letter.PLUS, charmap);
		}
		else if(letter.toLowerCase().equals("-")){
			return new Letter(Letter.MINUS, charmap);
		}
		else if(letter.toLowerCase().equals("*")){
			return new Letter(Letter.MULT, charmap);
		}
		else if(letter.toLowerCase().equals("/")){
			return new Letter(Letter.DIV, charmap);
		}
		else if(letter.toLowerCase().equals("0")){
			return new Letter(Letter.ZERO, charmap);
		}
		else if(letter.toLowerCase().equals("1")){
			return new Letter(Letter.ONE, charmap);
		}
		else if(letter.toLowerCase().equals("2")){
			return new Letter(Letter.TWO, charmap);
		}
		else if(letter.toLowerCase().equals("3")){
			return new Letter(Letter.THREE, charmap);
		}
		else if(letter.toLowerCase().equals("4")){
			return new Letter(Letter.FOUR, charmap);
		}
		else if(letter.toLowerCase().equals("5")){
			return new Letter(Letter.FIVE, charmap);
		}
		else if(letter.toLowerCase().equals("6")){
			return new Letter(Letter.SIX, charmap);
		}
		else if(letter.toLowerCase().equals("7")){
			return new Letter(Letter.SEVEN, charmap);
		}
		else if(letter.toLowerCase().equals("8")){
			return new Letter(Letter.EIGHT, charmap);
		}
		else if(letter.toLowerCase().equals("9")){
			return new Letter(Letter.NINE, charmap);
		}
		else if(letter.toLowerCase().equals(":")){
			return new Letter(Letter.DOUBLEPOINT, charmap);
		}
		else if(letter.toLowerCase().equals("[")){
			return new Letter(Letter.SQR_BR_L, charmap);
		}
		else if(letter.toLowerCase().equals("]")){
			return new Letter(Letter.SQR_BR_R, charmap);
		}
		else if(letter.toLowerCase().equals("(")){
			return new Letter(Letter.BR_L, charmap);
		}
		else if(letter.toLowerCase().equals(")")){
			return new Letter(Letter.BR_R, charmap);
		}
		else if(letter.toLowerCase().equals("|")){
			return new Letter(Letter.LINE, charmap);
		}
		// Any character without a branch above is drawn as a question mark.
		return new Letter(Letter.QUESTIONTAG, charmap);
	}

	public void render(Graphics2D g) {
		for(int i = 0; i < letters.size(); i++){
			try{
				// The step between letters is truncated to an int before it is multiplied by i, so
				// for fractional scales the drawn line can end a little short of getWidth. If
				// drawing one letter throws, that letter is skipped and the rest are still drawn.
				letters.get(i).render(g, xPos+i*(int)(Letter.width*letters.get(i).scale)+i, yPos);
			}catch(Exception e){}
		}
	}
}
