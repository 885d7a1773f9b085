/*
 * Reads a plain key = value configuration file into memory and answers lookups by key, turning the
 * matching line's text into strings, numbers or booleans. Lines starting with define run once, at
 * construction, as globals in the shared JavaScript engine, so bracketed values can use them in
 * expressions. Every lookup rescans the stored lines from the top and stops at the first matching
 * name, falling back to a caller-supplied not-found value.
 */
package de.lanveria.framework.tool.api;

import de.lanveria.framework.IO.FileReader;
import de.lanveria.framework.math.Maths;
import de.lanveria.framework.tool.Array;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Plugin {
	
	private Array<String>	lines	= new Array<String>();
	
	public Plugin(String filename) {
		lines = FileReader.array(filename);
		for (String line : lines) {
			if( line.startsWith("define ") ) {
				// For define base=3 the engine runs var base=3; only the text between the first
				// and second = becomes the value.
				String name = line.split("=")[0];
				String value = line.split("=")[1];
				name = name.replace("define ", "");
				JavaScript.code("var " + name + "=" + value + ";");
			}
		}
	}
	
	public String value(String id) {
		return value(id, null);
	}
	
	public String value(String id, String notfound) {
		return value_array(id, notfound)[0];
	}
	
	public int[] value_array_int(String id) {
		String[] strings = value_array(id);
		int[] ints = new int[strings.length];
		for (int i = 0; i < strings.length; i++) {
			ints[i] = Integer.valueOf(strings[i]);
		}
		return ints;
	}
	
	public String[] value_array(String id) {
		return value_array(id, "");
	}
	
	public String[] value_array(String id, String notfound) {
		// Lines are scanned in file order, so with a duplicate key the first one wins.
		for (String line : lines) {
			if( line.isEmpty() ) continue;
			if( line.contains("//") ) line = line.replaceFirst("//(?=([^\"]*\"[^\"]*\")*[^\"]*$).*", ""); // a comment starts outside quotes
			if( !line.contains("=") ) {
				// A line with no = acts as a flag: a line reading exactly id yields {"true", id}.
				if( id.equals(line) ) {
					return new String[] { "true", line };
				}
				continue;
			}
			String name = line.split("=")[0];
			// Only the text between the first and second = is taken, which is why a literal =
			// inside a value is written as \e and restored below.
			String value = line.split("=")[1];
			name = name.replace(" ", "");
			if( value.startsWith(" ") ) value = value.replaceFirst(" ", "");
			if( name.equals(id) ) {
				// Quoted values lose every quote character, so title = "Hi\e1" yields Hi=1; spaces
				// inside them are kept.
				if( value.startsWith("\"") ) {
					value = value.replace("\"", "");
					value = value.replace("\\e", "=");
				} else {
					// Unquoted values lose all spaces, list elements included; true, false, yes
					// and no return unchanged, before the letter stripping at the end.
					value = value.replace(" ", "");
					if( value.equals("true") || value.equals("false") || value.equals("yes") || value.equals("no") ) return new String[] { value };
					if( value.startsWith("{") ) {
						// A brace list splits on commas: {1, yes, "a\eb"} yields 1, true and a=b,
						// with yes and no mapped only in unquoted elements.
						value = value.replace("{", "");
						value = value.replace("}", "");
						String[] out = value.split(",");
						for (int i = 0; i < out.length; i++) {
							while( out[i].startsWith(" ") ) {
								out[i] = out[i].replaceFirst(" ", "");
							}
							if( !out[i].startsWith("\"") ) {
								out[i] = out[i].replaceAll("^yes$", "true");
								out[i] = out[i].replaceAll("^no$", "false");
							} else {
								out[i] = out[i].replace("\"", "");
								out[i] = out[i].replace("\\e", "=");
							}
						}
						return out;
					} else if( value.startsWith("[") && value.endsWith("]") ) {
						value = value.replace("[", "");
						value = value.replace("]", "");
						// Each other key found in the expression is replaced, on word boundaries,
						// by its own looked-up value; define lines are skipped since those names
						// already exist as script globals. With speed = [base*2] and base = 3 the
						// engine evaluates 3*2.
						for (String l : lines) {
							if( l.isEmpty() || l.startsWith("define ") ) continue;
							String _name = l.split("=")[0];
							_name = _name.replace(" ", "");
							if( value.contains(_name) ) value = value.replaceAll("\\b" + Pattern.quote(_name) + "\\b", Matcher.quoteReplacement(value(_name)));
						}
						value = String.valueOf(JavaScript.code(value));
						// The evaluated text must parse as a float or Float.valueOf throws;
						// results that Maths.isInt accepts are rewritten through Maths.integer.
						if( Maths.isInt(Float.valueOf(value)) ) value = String.valueOf(Maths.integer(Float.valueOf(value)));
					}
					// Any letters left in an unquoted, non-list value are removed, so 10px yields
					// 10.
					value = value.replaceAll("[a-zA-Z]", "");
				}
				return new String[] { value };
			}
		}
		return new String[] { notfound };
	}
	
	public float value_float(String id) {
		return Float.valueOf(value(id));
	}
	
	public float value_float(String id, String notfound) {
		return Float.valueOf(value(id, notfound));
	}
	
	public int value_int(String id) {
		// With no not-found value a missing id yields null, which Integer.valueOf rejects with a
		// NumberFormatException.
		return Integer.valueOf(value(id));
	}
	
	public int value_int(String id, String notfound) {
		return Integer.valueOf(value(id, notfound));
	}
	
	public boolean value_boolean(String id) {
		return value_boolean(id, "false");
	}
	
	public boolean value_boolean(String id, String notfound) {
		// The lookup runs up to three times. true, yes and 1 count as true; anything else,
		// including a missing key with the default "false", counts as false.
		if( value(id, notfound).equals("true") || value(id, notfound).equals("yes") || value(id, notfound).equals("1") ) return true;
		return false;
	}
	
}
