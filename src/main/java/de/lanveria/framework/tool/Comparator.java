package de.lanveria.framework.tool;

/**
 * <h1>Comparator</h1> <br>
 * This interface handles all objects which are comparable to others. It returns
 * a mathematical value.
 * 
 */
@SuppressWarnings("javadoc")
public interface Comparator {
	public float compare();
}
