package de.lanveria.framework.tool;

/**
 * <h1>LogicalArray</h1> <br>
 * Eine Liste logischer Elemente, deren Logik sie gemeinsam ausfuehrt.
 * 
 */
public class LogicalArray<T extends Logical> extends Array<T> implements Logical {
	private static final long serialVersionUID = 1L;

	@Override
	public void logic() {
		for (T t : this) {
			t.logic();
		}
	}
}
