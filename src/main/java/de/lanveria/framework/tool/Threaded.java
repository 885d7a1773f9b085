package de.lanveria.framework.tool;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <h1>Threaded</h1> <br>
 * Annotation, welche es ermoeglicht, etwas parallel laufen zu lassen.
 * 
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface Threaded {
	public String[] value() default { "" };
}
