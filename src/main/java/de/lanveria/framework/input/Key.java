/*
 * Gives readable names to the integer codes that Input uses. The three mouse constants are the
 * button indexes 0 to 2 accepted by Input.mouseDown. All other constants reuse AWT KeyEvent
 * virtual key codes, so they index Input's key array directly. NMB collects the digit keys in
 * order.
 */
package de.lanveria.framework.input;

import java.awt.event.KeyEvent;

/* Types of Keys */
@SuppressWarnings("unused")
public class Key {
	
	/**
	 * Mouse constants are array indexes for Input.mouseDown, not key codes, and passing them to
	 * Input.down(int) would test unrelated keyboard slots.
	 */
	public static final int MOUSE_LEFT = 0;
	
	public static final int MOUSE_MID = 1;
	
	public static final int MOUSE_RIGHT = 2;
	
	/**
	 * Arrow keys have their own codes separate from W, A, S, D, so a movement group must list both
	 * sets in Input.define to accept either.
	 */
	public static final int LEFT = KeyEvent.VK_LEFT;
	
	public static final int RIGHT = KeyEvent.VK_RIGHT;
	
	public static final int UP = KeyEvent.VK_UP;
	
	public static final int DOWN = KeyEvent.VK_DOWN;
	
	/**
	 * AWT letter codes equal the uppercase ASCII values, so W is 87.
	 */
	public static final int W = KeyEvent.VK_W;
	
	public static final int S = KeyEvent.VK_S;
	
	public static final int A = KeyEvent.VK_A;
	
	public static final int D = KeyEvent.VK_D;
	
	public static final int Q = KeyEvent.VK_Q;
	
	public static final int E = KeyEvent.VK_E;
	
	public static final int SPACE = KeyEvent.VK_SPACE;
	
	public static final int R = KeyEvent.VK_R;
	
	public static final int T = KeyEvent.VK_T;
	
	public static final int Z = KeyEvent.VK_Z;

	public static final int U = KeyEvent.VK_U;
	
	public static final int I = KeyEvent.VK_I;
	
	public static final int O = KeyEvent.VK_O;
	
	public static final int P = KeyEvent.VK_P;
	
	public static final int F = KeyEvent.VK_F;
	
	public static final int G = KeyEvent.VK_G;
	
	public static final int H = KeyEvent.VK_H;
	
	public static final int J = KeyEvent.VK_J;
	
	public static final int K = KeyEvent.VK_K;
	
	public static final int L = KeyEvent.VK_L;
	
	public static final int Y = KeyEvent.VK_Y;
	
	public static final int X = KeyEvent.VK_X;
	
	public static final int C = KeyEvent.VK_C;
	
	public static final int V = KeyEvent.VK_V;
	
	public static final int B = KeyEvent.VK_B;
	
	public static final int N = KeyEvent.VK_N;
	
	public static final int M = KeyEvent.VK_M;
	
	public static final int ENTER = KeyEvent.VK_ENTER;
	
	public static final int BACKSPACE = KeyEvent.VK_BACK_SPACE;
	
	/**
	 * This is the key Input.shiftClick tests together with the mouse button state.
	 */
	public static final int SHIFT = KeyEvent.VK_SHIFT;
	
	public static final int ESC = KeyEvent.VK_ESCAPE;
	
	public static final int CTRL = KeyEvent.VK_CONTROL;
	
	public static final int TAB = KeyEvent.VK_TAB;
	
	public static final int CAPS = KeyEvent.VK_CAPS_LOCK;
	
	/**
	 * Digit codes equal the ASCII values of '0' to '9', so N_0 is 48 and N_9 is 57.
	 */
	public static final int N_0 = KeyEvent.VK_0;
	
	public static final int N_1 = KeyEvent.VK_1;
	
	public static final int N_2 = KeyEvent.VK_2;
	
	public static final int N_3 = KeyEvent.VK_3;
	
	public static final int N_4 = KeyEvent.VK_4;
	
	public static final int N_5 = KeyEvent.VK_5;
	
	public static final int N_6 = KeyEvent.VK_6;
	
	public static final int N_7 = KeyEvent.VK_7;
	
	public static final int N_8 = KeyEvent.VK_8;
	
	public static final int N_9 = KeyEvent.VK_9;
	
	/**
	 * NMB[n] is the code for digit n, e.g. NMB[3] equals N_3. The reference is final, but like any
	 * Java array its elements can still be reassigned by a caller.
	 */
	public static final int [] NMB = new int[]{N_0,N_1,N_2,N_3,N_4,N_5,N_6,N_7,N_8,N_9};

}
