/*
 * Static mouse and keyboard queries over LWJGL's Mouse and Keyboard. Mouse y is flipped so that 0
 * is the top row of the window, while dx and dy are passed through unflipped.
 */
package de.lanveria.framework.lwjglwrapper;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Input {
	
	public static int x() {
		return Mouse.getX();
	}
	
	public static int y() {
		// LWJGL counts mouse y up from the bottom, so with a height of 600 a raw y of 0 becomes
		// 599.
		return Display.height() - Mouse.getY() - 1;
	}
	
	public static int dx() {
		return Mouse.getDX();
	}
	
	public static int dy() {
		return Mouse.getDY();
	}
	
	public static boolean mouse() {
		// The non-short-circuit | queries both buttons; the result is true if either button 0 or
		// button 1 is down.
		return (Mouse.isButtonDown(0)|Mouse.isButtonDown(1));
	}
	
	public static boolean mouse(int key) {
		return Mouse.isButtonDown(key);
	}
	
	public static boolean down(int key) {
		return Keyboard.isKeyDown(key);
	}
	
	public static boolean inside() {
		return Mouse.isInsideWindow();
	}
	
}
