/*
 * Wraps one JavaScript engine held in static members, so code evaluated, functions defined and
 * objects bound from any caller all land in one global scope for the whole program. Callers bind
 * Java objects, load files or code strings, then read variables back by evaluating their names or
 * invoke script functions by name. Typed helpers cast the results to Number or String. Script
 * failures are printed and become a null result instead of an exception.
 */
package de.lanveria.framework.tool.api;

import de.lanveria.framework.IO.FileReader;

import javax.script.Bindings;
import javax.script.Invocable;
import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.mozilla.javascript.Context;

public class JavaScript {
	
	private static ScriptEngineManager factory	= new ScriptEngineManager();
	
	private static ScriptEngine jsengine		= factory.getEngineByName("JavaScript");
	
	private static Invocable	invocable		= (Invocable) jsengine;
	
	private static Bindings bindings = jsengine.createBindings();
	static {
		// Installing the bindings as engine scope makes every later bind() entry visible to
		// scripts as a global name.
		jsengine.setBindings(bindings, ScriptContext.ENGINE_SCOPE);
	}
	
	public static void optimize() {
		try {
			// Context.enter ties a Rhino context to the current thread before the level and
			// version are set; any exception only prints a notice.
			Context cx = Context.enter();
			cx.setOptimizationLevel(9);
			cx.setLanguageVersion(180);
		} catch( Exception e ) {
			System.err.println("No JavaScript optimization available!");
		}
	}
	
	public static void bind(String api_name, Object instance) {
		bindings.put(api_name, instance);
	}
	
	public static void bind(String api_name, Class<?> instance_as_class) {
		try {
			bindings.put(api_name, instance_as_class.newInstance());
		} catch( InstantiationException | IllegalAccessException e ) {
			e.printStackTrace();
		}
	}
	
	public static Object code(String js) {
		try {
			return jsengine.eval(js);
		} catch( Exception e ) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void define(String function, String params, String code) {
		code("function " + function + "(" + params + "){" + code + "}");
	}
	
	public static void require(String file_or_code) {
		try {
			// The argument is tried first as a file name. A ScriptException from that file's code
			// is only printed, while any other exception, such as failing to read the file, falls
			// through to evaluating the argument itself as code.
			jsengine.eval(FileReader.string(file_or_code));
		} catch( ScriptException e ) {
			e.printStackTrace();
		} catch( Exception e ) {
			try {
				jsengine.eval(file_or_code);
			} catch( ScriptException e1 ) {
				e1.printStackTrace();
			}
		}
	}
	
	public static Object var(String name) {
		return code(name);
	}
	
	public static int vari(String name) {
		return ((Number) var(name)).intValue();
	}
	
	public static float varf(String name) {
		return ((Number) var(name)).floatValue();
	}
	
	public static double vard(String name) {
		return ((Number) var(name)).doubleValue();
	}
	
	public static String vars(String name) {
		return (String) var(name);
	}
	
	public static void define(String name, Object value) {
		// The value is joined through its toString, so define("n", 5) yields var n = 5; while a
		// string value needs its own quotes.
		code("var " + name + " = " + value + ";");
	}
	
	public static Object call(String method, Object... params) {
		try {
			// A trailing "();" is dropped, so "tick();" and "tick" both call function tick. A
			// missing function or script error returns null, on which the icall, fcall and dcall
			// casts throw.
			method = method.replace("();", "");
			return invocable.invokeFunction(method, params);
		} catch( NoSuchMethodException | ScriptException e ) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static int icall(String method, Object... params) {
		return ((Number) call(method, params)).intValue();
	}
	
	public static float fcall(String method, Object... params) {
		return ((Number) call(method, params)).floatValue();
	}
	
	public static double dcall(String method, Object... params) {
		return ((Number) call(method, params)).doubleValue();
	}
	
	public static String scall(String method, Object... params) {
		return String.valueOf(call(method, params));
	}
	
}
