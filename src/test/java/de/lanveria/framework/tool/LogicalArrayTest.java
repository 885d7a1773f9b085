/*
 * LogicalArray.logic runs each element once. Removing index 1 drops the middle element, so its
 * counter stays at zero.
 */
package de.lanveria.framework.tool;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class LogicalArrayTest {

	@Test
	void logicRunsEachElement() {
		int[] runs = new int[3];
		LogicalArray<Logical> all = new LogicalArray<>();
		for (int i = 0; i < runs.length; i++) {
			final int n = i;
			all.add(() -> runs[n]++);
		}
		all.remove(1);
		all.logic();
		assertArrayEquals(new int[] { 1, 0, 1 }, runs);
	}
}
