package de.lanveria.framework.tool;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <h1>Hook</h1> <br>
 * Methoden, welches diese Annotation enthalten, ist es erlaubt, in der
 * <code>InputManager</code> angesprochen zu werden. Das Array <code>value</code>
 * definiert die Keys, die die Methode ansprechen. Anderenfalls wird die Methode
 * immer angesprochen, wenn eine beliebige Taste im implementierten
 * <code>KeyListener</code> gedrueckt wird.
 * 
 */
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Hook {

	/**
	 * The keys by keycodes. Defines which keys will invoke the method.
	 */
	public int[] value() default {};

	/**
	 * If this is true, the key must be held in order to invoke a method.
	 * Example: in a game it is useful because the players holds the key down.
	 * Then a calculation is done until released.
	 */
	public boolean down() default false;
}
