/*
 * Writes, appends or deletes text files by path; the given lines are joined with line breaks, with
 * none after the last, and failures are printed and swallowed.
 */
package de.lanveria.framework.IO;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;

public class FileWriter {
	public static void write(String filename, String... lines){
		try {
			// Opening this way creates the file or empties an existing one.
			PrintWriter pr = new java.io.PrintWriter(filename);
			for(int i=0;i<lines.length;i++){
				pr.append(lines[i]);
				if(i < lines.length-1){
					pr.println();
				}
			}
			pr.close();
			return;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public static void append(String filename, String... lines){
		try {
			java.io.FileWriter fw = new java.io.FileWriter(filename,true);
			for(int i =0; i < lines.length;i++){
				fw.write(lines[i]);
				if(i < lines.length-1){
					// No break is written before the first line, so it continues the file's last
					// line unless that already ends in a break.
					fw.write(System.getProperty("line.separator"));
				}
			}
			fw.close();
			return;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void delete(String filename){
		File f = new File(filename);
		// The boolean result is ignored, so a failed delete passes silently.
		f.delete();
	}
}
