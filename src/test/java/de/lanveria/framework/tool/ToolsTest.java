/*
 * Checks the annotation readers, RegEx building blocks, Reflect's call-stack lookup and the
 * Benchmark timer against a small annotated fixture class.
 */
package de.lanveria.framework.tool;

import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.misc.Benchmark;
import de.lanveria.framework.tool.api.Reflect;
import org.junit.jupiter.api.Test;

class ToolsTest {

	/**
	 * The fixture has a class annotation, a deprecated field, a method annotated with Start(2),
	 * and one method with no annotation.
	 */
	@Threaded("loop")
	static class Game {
		@Deprecated
		int old;

		@Start(2)
		void load() {
		}

		void plain() {
		}
	}

	/**
	 * Inside caller, Reflect.method() names caller itself, while method(3) reaches further up the
	 * stack to the calling test method.
	 */
	static String caller() {
		assertEquals("toolsJoinUp", Reflect.method(3));
		return Reflect.method();
	}

	@Test
	void toolsJoinUp() throws Exception {
		assertTrue(new AnnotationReader().hasAnnotation_Class(Game.class));
		assertArrayEquals(new String[] { "loop" }, ((Threaded) AnnotationReader.getAnnotation_Class(Game.class)).value());
		assertEquals(2, ((Start) AnnotationReader.getAnnotation_Method(Game.class, "load")).value());
		assertTrue(AnnotationReader.hasAnnotation_Field(Game.class, "old"));
		assertTrue("a1234".matches(RegEx.WORD + RegEx.DIGIT + RegEx.QUANTIFIERS(2, 4)));
		assertEquals("caller", caller());
		// The expected values alternate: a call with no timer running returns -1, and the next
		// call returns the elapsed time. The order of these four calls therefore matters.
		assertEquals(-1, Benchmark.nanos());
		Thread.sleep(20);
		double s = Benchmark.silent_seconds();
		assertTrue(s >= 0.019 && s < 5, "" + s);
		assertEquals(-1, Benchmark.seconds());
		assertTrue(Benchmark.nanos() >= 0);
	}

	@Test
	void missingAnnotationsAndQuantifiers() {
		assertFalse(AnnotationReader.hasAnnotation_Method(Game.class, "plain"));
		assertFalse(AnnotationReader.hasAnnotation_Method(Game.class, "none"));
		assertFalse(AnnotationReader.hasAnnotation_Field(Game.class, "none"));
		// For an unknown method the has-check gives false, but getAnnotations_Method gives null.
		assertNull(AnnotationReader.getAnnotations_Method(Game.class, "none"));
		// A minimum of 0 becomes *, 1 becomes +, and 3 requires at least three repeats, so "aa"
		// fails.
		assertEquals("*", RegEx.MIN_QUANTIFIER(0));
		assertEquals("+", RegEx.MIN_QUANTIFIER(1));
		assertTrue("aaa".matches("a" + RegEx.MIN_QUANTIFIER(3)));
		assertFalse("aa".matches("a" + RegEx.MIN_QUANTIFIER(3)));
		assertTrue("abc".matches(RegEx.ANYTHING + RegEx.QUANTIFIER(3)));
	}
}
