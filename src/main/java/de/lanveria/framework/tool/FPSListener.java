package de.lanveria.framework.tool;

/**
 * <h1>FPSListener</h1> <br>
 * This interface is a listener which listens up for changes in the Frapp engine
 * regarding to the frames per second.
 * 
 */
public interface FPSListener {

	/**
	 * If FPS are obviously changed, this method is invoked to prevent further
	 * problems. It can be interpreted as sort of performance issues.
	 */
	public void changedFPS();
}
