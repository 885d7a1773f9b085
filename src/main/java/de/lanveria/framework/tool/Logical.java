package de.lanveria.framework.tool;

/**
 * <h1>Logical</h1> <br>
 * Alle Elemente, welche dieses Interface implementieren, sind dazu in der Lage
 * eine logische Umsetzung, welche wiederholt werden soll, darzustellen.
 * 
 */
public interface Logical {

	/**
	 * Fuehrt einen Durchlauf der wiederholten Logik aus.
	 */
	public void logic();

}
