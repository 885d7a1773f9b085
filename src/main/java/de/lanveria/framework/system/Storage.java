package de.lanveria.framework.system;

import de.lanveria.framework.input.Config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * <h1>Storage</h1> <br>
 * Es ist der dauerhafte Speicher des Nutzers. Hier werden Dateien gespeichert,
 * welche so schnell wie moeglich abgerufen werden sollen.
 * 
 */
public class Storage {

	private static final String storeFolder = ".frappstorage";

	/**
	 * Erstellt einen Ordner, wenn der auf der Festplatte noch nicht existiert.
	 * 
	 * @param path
	 *            - Dateiname
	 * @return Bestaetigung, ob der Ordner per Operation existiert oder nicht
	 */
	public static boolean create(String path) {
		File dir;
		dir = new File(path);
		// Returns true only when the folder was absent before this call.
		if (!dir.exists()) {
			dir.mkdirs();
			if (Config.debug) {
				System.out.println("Created dir " + path);
			}
			return true;
		} else {
			if (Config.debug) {
				System.out.println("Folder already exists.");
			}
		}
		return false;
	}

	/**
	 * Gibt alle Dateien des Storages zurueck
	 * 
	 * @return Dateien in einem Array
	 */
	public static File[] files() {
		// The folder is fixed to the Windows roaming profile of Client.username(); listFiles
		// returns null when that folder is absent.
		File folder = new File("C:/Users/" + Client.username() + "/AppData/Roaming/" + storeFolder);
		return folder.listFiles();
	}

	/**
	 * Loescht Dateien im Storage
	 * 
	 * @param name
	 *            - Name der Datei
	 * @return Erfolg
	 */
	public static boolean delete(String name) {
		try {
			File file = new File("C:/Users/" + Client.username() + "/AppData/Roaming/" + storeFolder + "/" + name);
			// File.delete reports failure by returning false, so it is turned into an exception to
			// share the catch path; a missing file also ends there.
			if (!file.delete()) {
				throw new IOException(name);
			}
			if (Config.debug) {
				System.out.println("Deleted " + name + ".");
			}
			return true;
		} catch (Exception e) {
			if (Config.debug) {
				System.out.println("Not deleted " + name + ".");
			}
			return false;
		}
	}

	/**
	 * Speichert einzelne Variablen im Storage ab
	 * 
	 * @param name
	 *            - Name des Kopierten
	 * @param value
	 *            - Inhalt des KOpierten
	 * @return Erfolg
	 */
	public static boolean save(String name, String value) {
		try {
			// The folder must exist before FileWriter opens the file; the false result for an
			// existing folder is ignored.
			create("C:/Users/" + Client.username() + "/AppData/Roaming/" + storeFolder);
			// FileWriter replaces any previous content of the file.
			FileWriter fstream = new FileWriter(
				"C:/Users/" + Client.username() + "/AppData/Roaming/" + storeFolder + "/" + name);
			BufferedWriter out = new BufferedWriter(fstream);
			out.write(value);
			out.close();
			return true;
		} catch (IOException e) {
			if (Config.debug) {
				e.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Laedt den Inhalt einer Datei
	 * 
	 * @param name
	 *            Name der Datei
	 * @return Inhalt der Datei
	 */
	@SuppressWarnings("deprecation")
	public static String load(String name) {
		try {

			FileInputStream fstream = new FileInputStream(
				"C:/Users/" + Client.username() + "/AppData/Roaming/" + storeFolder + "/" + name);
			DataInputStream in = new DataInputStream(fstream);

			BufferedReader br = new BufferedReader(new InputStreamReader(in));

			// Only the first line is returned; an empty file gives null, whereas a missing or
			// unreadable file gives "".
			String out = br.readLine();
			in.close();
			return out;
		} catch (IOException e) {
			if (Config.debug) {
				e.printStackTrace();
			}
			return "";
		}
	}
}
