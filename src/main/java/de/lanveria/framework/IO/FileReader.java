/*
 * Loads text from classpath resources (the name is prefixed with a slash, so it resolves from the
 * root) or from file-system paths, returning either the whole content or a list of lines. The
 * external whole-text reader is built on the external line reader.
 */
package de.lanveria.framework.IO;

import de.lanveria.framework.Frapp;
import de.lanveria.framework.tool.Array;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Scanner;

public class FileReader {
	public static String string(String filename){
		InputStream stream = Frapp.class.getResourceAsStream("/"+filename);
		Scanner sc = new Scanner(stream);
		// The \A delimiter matches only at the start of input, so the single token returned by
		// next is the entire resource.
		sc.useDelimiter("\\A");
		String out = sc.next();
		sc.close();
		return out;
	}
	
	public static Array<String> array(String filename){
		InputStream stream = Frapp.class.getResourceAsStream("/"+filename);
		Scanner sc = new Scanner(stream);
		sc.useDelimiter("\\n");
		Array<String> out = new Array<>();
		while(sc.hasNext()){
			out.add(sc.nextLine());
		}
		sc.close();
		return out;
	}
	
	public static Array<String> external_array(String filename){
		try {
			InputStream stream = new FileInputStream(filename);
			Scanner sc = new Scanner(stream);
			sc.useDelimiter(System.getProperty("line.separator"));
			Array<String> out = new Array<>();
			while(sc.hasNext()){
				out.add(sc.nextLine());
			}
			sc.close();
			return out;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A missing file is printed to the console and reported to callers as null, which
			// external passes on.
			return null;
		}
	}
	
	public static String external(String file){
		String out = "";
		Array<String> lines = external_array(file);
		if(lines == null) return null;
		for(String s : lines){
			// Every line, including the last, gets a separator, so lines "a" and "b" become
			// "a\nb\n" on Unix.
			out += s + System.getProperty("line.separator");
		}	
		return out;
	}
}
