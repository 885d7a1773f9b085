package de.lanveria.framework.tool;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <h1>Start</h1> <br>
 * Wird beim Start des Programms geladen.
 */
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Start {

	/**
	 * Defines the Level to initialize a method. Thus you can define the main
	 * method with an initializer so that the auto-choosing would know which
	 * method must be called first.
	 * 
	 * @return The Level of initialization.
	 */
	public int value() default 1;
}
