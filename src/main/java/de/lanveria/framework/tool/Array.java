package de.lanveria.framework.tool;

import java.util.ArrayList;

/**
 * <h1>Array</h1> <br>
 * Die Liste des Frameworks.
 * 
 */
public class Array<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;
}
