package de.lanveria.framework.tool;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * <h1>AnnotationReader</h1> <br>
 * Mit dieser Klasse gibt es die Moeglichkeit Annotationsueberpruefungen
 * durchzufuehren.
 * 
 */
public class AnnotationReader {

	/**
	 * Ueberprueft, ob eine Klasse ein Annotation besitzt
	 * 
	 * @param clazz
	 *            - Klasse, welche ueberprueft wird
	 * @return Bestaetigung.
	 */
	public boolean hasAnnotation_Class(Class<?> clazz) {
		// Counts only annotations declared directly on the class, not inherited ones; unlike the
		// other methods this one needs an instance.
		if (clazz.getDeclaredAnnotations().length > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Ueberprueft, ob eine Methode eine Annotation besitzt
	 * 
	 * @param clazz
	 *            - Klasse, welche die Methode besitzt
	 * @param method
	 *            - Methodenname
	 * @return Bestaetigung
	 */
	public static boolean hasAnnotation_Method(Class<?> clazz, String method) {
		try {
			// Looks up a method with no parameters declared in clazz itself; overloads taking
			// arguments and inherited methods are not found, giving false. Only annotations with
			// runtime retention, such as Hook and Start, are visible.
			Method m = clazz.getDeclaredMethod(method);
			if (m.getDeclaredAnnotations().length > 0) {
				return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Ueberprueft, ob ein Feld eine Annotation besitzt
	 * 
	 * @param clazz
	 *            - Klasse, welche das Feld besitzt
	 * @param field
	 *            - Feldname
	 * @return Bestaetigung
	 */
	public static boolean hasAnnotation_Field(Class<?> clazz, String field) {
		try {
			// Only a missing field or a security refusal is caught; a null field name throws
			// instead of returning false.
			Field f = clazz.getDeclaredField(field);
			if (f.getDeclaredAnnotations().length > 0) {
				return true;
			}
			return false;
		} catch (NoSuchFieldException | SecurityException e) {
			return false;
		}
	}

	/**
	 * Gibt alle Annotation einer Klasse zurueck
	 * 
	 * @param clazz
	 *            - Klasse, welche (ggf.) Annotation besitzt
	 * @return Array mit Annotations
	 */
	public static Annotation[] getAnnotations_Class(Class<?> clazz) {
		return clazz.getDeclaredAnnotations();
	}

	/**
	 * Gibt alle Annotation einer Methode zurueck
	 * 
	 * @param clazz
	 *            - Klasse, welche die Methode besitzt
	 * @param method
	 *            - Methode
	 * @return Annotations-Array
	 */
	public static Annotation[] getAnnotations_Method(Class<?> clazz, String method) {
		try {
			// null means the method was not found; an existing but unannotated method yields an
			// empty array.
			Method m = clazz.getDeclaredMethod(method);
			return m.getDeclaredAnnotations();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Gibt alle Annotation eines Feldes zurueck
	 * 
	 * @param clazz
	 *            - Klasse, welche das Feld besitzt
	 * @param field
	 *            - Feldname
	 * @return Array mit Annotations
	 */
	public static Annotation[] getAnnotations_Field(Class<?> clazz, String field) {
		try {
			Field m = clazz.getDeclaredField(field);
			return m.getDeclaredAnnotations();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Gibt die erste Annotation einer Klasse zurueck
	 * 
	 * @param clazz
	 *            - Klasse, welche (ggf.) eine Annotation besitzt
	 * @return die Annotation an sich, oder null
	 */
	public static Annotation getAnnotation_Class(Class<?> clazz) {
		return first(getAnnotations_Class(clazz));
	}

	/**
	 * Gibt die erste Annotation einer Methode zurueck
	 * 
	 * @param clazz
	 *            - Klasse, welche die Methode besitzt
	 * @param method
	 *            - Methodenname
	 * @return Annotation der Methode, oder null
	 */
	public static Annotation getAnnotation_Method(Class<?> clazz, String method) {
		return first(getAnnotations_Method(clazz, method));
	}

	/**
	 * Gibt die erste Annotation eines Feldes zurueck
	 * 
	 * @param clazz
	 *            - Klasse, welche das Feld besitzt
	 * @param field
	 *            - Feldname
	 * @return Annotation des Feldes, oder null
	 */
	public static Annotation getAnnotation_Field(Class<?> clazz, String field) {
		return first(getAnnotations_Field(clazz, field));
	}

	private static Annotation first(Annotation[] annotations) {
		// Both null (member not found) and an empty array map to null, so a null result cannot
		// tell the two apart.
		return annotations == null || annotations.length == 0 ? null : annotations[0];
	}
}
