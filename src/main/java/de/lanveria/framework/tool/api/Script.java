/*
 * Gives each instance its own JavaScript engine and engine-scope bindings, so scripts loaded into
 * different instances do not share globals. The one- and two-argument constructors evaluate a
 * script file at once. The script can then pull framework classes into its scope through require,
 * while Java code reads its variables or calls its functions by name. The button and textbox
 * helpers register widgets with Frapp.GUI whose events call back into this same engine, and the
 * vector helpers let scripts build Vector objects.
 */
package de.lanveria.framework.tool.api;

import de.lanveria.framework.Frapp;
import de.lanveria.framework.IO.FileReader;
import de.lanveria.framework.IO.FileWriter;
import de.lanveria.framework.IO.ImageLoader;
import de.lanveria.framework.gui.Display;
import de.lanveria.framework.gui.Fonts;
import de.lanveria.framework.gui.elements.Button;
import de.lanveria.framework.gui.elements.Textbox;
import de.lanveria.framework.input.Input;
import de.lanveria.framework.input.Key;
import de.lanveria.framework.math.Maths;
import de.lanveria.framework.math.Vector;
import de.lanveria.framework.network.Connection;
import de.lanveria.framework.system.Client;
import de.lanveria.framework.system.Storage;

import javax.script.Bindings;
import javax.script.Invocable;
import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.mozilla.javascript.Context;

public class Script {
	
	public static final String	JAVASCRIPT	= "JavaScript";
	public static final String	RHINO		= "rhino";
	public static final String	NASHORN		= "nashorn";
	public static final String	ECMASCRIPT	= "ECMAScript";
	
	private ScriptEngineManager factory = new ScriptEngineManager();
	private ScriptEngine		jsengine;
	private Invocable invocable;
	private Bindings bindings;
	
	public Script(String script) {
		this(script, JAVASCRIPT);
	}
	
	/**
	 * The bindings are set as engine scope before include runs, so the script's top-level code
	 * already runs against them.
	 */
	public Script(String script, String engine) {
		jsengine = factory.getEngineByName(engine);
		invocable = (Invocable) jsengine;
		bindings = jsengine.createBindings();
		jsengine.setBindings(bindings, ScriptContext.ENGINE_SCOPE);
		include(script);
	}
	
	public void optimize() {
		try {
			Context cx = Context.enter();
			cx.setOptimizationLevel(9);
			cx.setLanguageVersion(180);
		} catch( Exception e ) {
			System.err.println("No JavaScript optimization available!");
		}
	}
	
	/**
	 * Sets up the engine like the other constructors but evaluates nothing, leaving code to be
	 * added through include, code or define.
	 */
	public Script() {
		jsengine = factory.getEngineByName(JAVASCRIPT);
		invocable = (Invocable) jsengine;
		bindings = jsengine.createBindings();
		jsengine.setBindings(bindings, ScriptContext.ENGINE_SCOPE);
	}
	
	public void bind(String api_name, Object instance) {
		bindings.put(api_name, instance);
	}
	
	/**
	 * Creates an instance through the class's no-argument constructor and binds that instance; a
	 * class that cannot be instantiated is only printed and stays unbound. bind_class binds the
	 * Class object itself instead.
	 */
	public void bind(String api_name, Class<?> instance_as_class) {
		try {
			bindings.put(api_name, instance_as_class.newInstance());
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}
	
	public void bind_class(String api_name, Class<?> _class) {
		try {
			bindings.put(api_name, _class);
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}
	
	public Object code(String code) {
		try {
			return jsengine.eval(code);
		} catch( Exception e ) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Accepts "name" or "name as alias": require("math as m") binds under m, otherwise the name
	 * itself is the key; unknown names do nothing.
	 */
	public void require(String name) {
		String importas = name;
		if( name.contains(" as ") ) {
			importas = name.split(" as ")[1];
			name = name.split(" as ")[0];
		}
		
		// A Class argument selects the bind overload that instantiates, so each entry except self
		// binds a fresh instance of the listed class, and optimization binds nothing but calls
		// optimize.
		if( name.equals("self") ) bind(importas, this);
		else if( name.equals("gl") ) bind(importas, Display.class);
		else if( name.equals("math") ) bind(importas, Maths.class);
		else if( name.equals("input") ) bind(importas, Input.class);
		else if( name.equals("KEY") ) bind(importas, Key.class);
		else if( name.equals("network") ) bind(importas, Connection.class);
		else if( name.equals("cookie") ) bind(importas, Storage.class);
		else if( name.equals("fonts") ) bind(importas, Fonts.class);
		else if( name.equals("ioread") ) bind(importas, FileReader.class);
		else if( name.equals("iowrite") ) bind(importas, FileWriter.class);
		else if( name.equals("sys") ) bind(importas, Client.class);
		else if( name.equals("imageloader") ) bind(importas, ImageLoader.class);
		else if( name.equals("pastebin") ) bind(importas, Pastebin.class);
		else if( name.equals("optimization") ) optimize();
	}
	
	public void define(String function, String params, String code) {
		code("function " + function + "(" + params + "){" + code + "}");
	}
	
	public void include(String file) {
		try {
			jsengine.eval(FileReader.string(file));
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}
	
	public void include_external(String file) {
		try {
			// FileReader.external supplies the source here instead of FileReader.string; a failure
			// is printed and nothing is evaluated.
			jsengine.eval(FileReader.external(file));
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}
	
	public Object var(String name) {
		// The name is evaluated as an expression, so ivar and fvar throw when the result is null
		// or not a Number.
		return code(name);
	}
	
	public int ivar(String name) {
		return ((Number) var(name)).intValue();
	}
	
	public float fvar(String name) {
		return ((Number) var(name)).floatValue();
	}
	
	public String svar(String name) {
		return (String) var(name);
	}
	
	public void define(String name, Object value) {
		code("var " + name + " = " + value + ";");
	}
	
	public Object call(String method, Object... params) {
		try {
			// Strips "();" so "init();" calls init. A missing function or script error prints and
			// returns null, on which icall and fcall throw and scall returns "null".
			method = method.replace("();", "");
			return invocable.invokeFunction(method, params);
		} catch( NoSuchMethodException | ScriptException e ) {
			e.printStackTrace();
		}
		return null;
	}
	
	public int icall(String method, Object... params) {
		return ((Number) call(method, params)).intValue();
	}
	
	public float fcall(String method, Object... params) {
		return ((Number) call(method, params)).floatValue();
	}
	
	public String scall(String method, Object... params) {
		return String.valueOf(call(method, params));
	}
	
	public Button button(int x, int y, int w, int h, String text, float scale, String action, String arg) {
		Button b = new Button(x, y, w, h, text, scale) {
			@Override
			public void onClick() {
				// On each click the function named arg is called with no arguments and its result
				// is passed as the single argument to the function named action: action "onPress"
				// with arg "getId" runs onPress(getId()).
				Script.this.call(action, Script.this.call(arg));
			}
		};
		Frapp.GUI.add(b);
		return b;
	}
	
	public Textbox textbox(int x, int y, int w, int h, String action, String arg) {
		Textbox t = new Textbox(x, y, w, h, "") {
			@Override
			public void onAction() {
				// A null action makes the textbox ignore the event; otherwise it chains the calls
				// like the button's click handler.
				if( action != null ) Script.this.call(action, Script.this.call(arg));
			}
		};
		Frapp.GUI.add(t);
		return t;
	}
	
	public Vector vector() {
		return new Vector(0, 0);
	}
	
	public Vector vector(float x, float y) {
		return new Vector(x, y);
	}
	
	public Vector vector(float x, float y, float z) {
		return new Vector(x, y, z);
	}
	
}
