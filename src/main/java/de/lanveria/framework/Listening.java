/*
 * Holds static lists of FPS, key-typed and key-down listeners; callers register with add, and the
 * tick methods call each registered listener of one kind.
 */
package de.lanveria.framework;

import de.lanveria.framework.tool.Array;
import de.lanveria.framework.tool.FPSListener;
import de.lanveria.framework.tool.KeyDownListener;
import de.lanveria.framework.tool.KeyTypeListener;

public class Listening{
	private static Array<FPSListener> fpslistener;
	private static Array<KeyTypeListener> typelistener;
	private static Array<KeyDownListener> downlistener;
	
	//* GENERATOR
	protected static void init(){
		// The lists are null until this runs, so add or a tick before init throws
		// NullPointerException; calling it again drops every registered listener.
		fpslistener = new Array<>();
		typelistener = new Array<>();
		downlistener = new Array<>();
	}
	
	//* EVENT TICKER; tick all tasks
	protected static void FPSListenerTick(){
		// Each call notifies every FPS listener, so the caller decides when a change has happened.
		for(FPSListener f : fpslistener){
			f.changedFPS();
		}
	}
	protected static void keyTypeListenerTick(){
		for(KeyTypeListener ktl : typelistener){
			ktl.keyTyped();
		}
	}
	protected static void keyDownListenerTick(){
		for(KeyDownListener kdl : downlistener){
			kdl.keyDown();
		}
	}
	
	//* SETTERS; add new task
	public static void add(FPSListener fpsl){
		fpslistener.add(fpsl);
	}
	public static void add(KeyTypeListener ktl){
		typelistener.add(ktl);
	}
	public static void add(KeyDownListener kdl){
		downlistener.add(kdl);
	}
}
