/*
 * Names methods from the current stack trace; method() usually gives its caller's name.
 */
package de.lanveria.framework.tool.api;

public class Reflect {
	
	public static String method() {
		return Thread.currentThread().getStackTrace()[2].getMethodName();
	}
	
	public static String method(int depth) {
		return Thread.currentThread().getStackTrace()[depth].getMethodName();
	}
	
}
