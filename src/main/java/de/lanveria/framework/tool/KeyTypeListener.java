package de.lanveria.framework.tool;

/**
 * <h1>KeyTypeListener</h1> <br>
 * Listens to a Key Input. It ends up with a key was pressed immediatly.
 * 
 */
public interface KeyTypeListener {
	/**
	 * Invoked when a key was typed
	 */
	public void keyTyped();
}
