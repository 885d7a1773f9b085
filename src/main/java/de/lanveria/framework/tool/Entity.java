package de.lanveria.framework.tool;

/**
 * <h1>Entity</h1> <br>
 * Entity bietet die Moeglichkeit, einen Punkt auf einer Grafik zu beobachten
 * und wenn noetig, den Punkt zu loeschen.
 * 
 */
public interface Entity {
	public void logic();

	public boolean remove();
}
