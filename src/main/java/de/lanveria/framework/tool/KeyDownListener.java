package de.lanveria.framework.tool;

/**
 * <h1>KeyDownListener</h1> <br>
 * Listens for a Key Input. It tells, if the key is still holded, which does not
 * happen instantly as KeyTyped.
 * 
 */
public interface KeyDownListener {
	/**
	 * Invoked while a key is held down
	 */
	public void keyDown();
}
