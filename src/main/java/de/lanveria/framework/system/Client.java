package de.lanveria.framework.system;

import de.lanveria.framework.Frapp;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * <h1>Client</h1> <br>
 * Dies ist das System welches unter dem Java Prozess angesetzt wird. Hier wird
 * zum Beispiel der Benutzername oder das Betriebssystem ausgelesen.
 * 
 */
@SuppressWarnings("deprecation")
public class Client {

	private static Desktop dt;

	/**
	 * Initialisiert die Client-Funktionen
	 */
	public static void init() {
		dt = Desktop.getDesktop();
	}
	
	/**
	 * Beendet die aktuelle JVM
	 */
	public static void EXIT() {
		System.exit(0);
	}

	/**
	 * Gibt das Verzeichnis der ausgefuehrten Jar Datei zurueck.
	 * 
	 * @return A direitory of the Jar File
	 */
	public static String jarPath() {
		String out = Frapp.class.getProtectionDomain().getCodeSource().getLocation().getPath().replace(jarName(), "")
			.replaceFirst("/", "");
		if (out.contains("workspace")) {
			out = "C:/Users/" + username() + "/Desktop/";
		}
		return out;
	}

	/**
	 * Gibt den Namen der aktuell ausgefuehrten Jar Datei wieder. 
	 * @return The name of the Jar File the program is executed from
	 */
	public static String jarName() {
		String out = Frapp.class.getProtectionDomain().getCodeSource().getLocation().getPath();
		String[] parts = out.split("/");
		return parts[parts.length - 1];
	}

	/**
	 * Waehlt die lokale Browser Ressource um eine Seite anzuzeigen.
	 * 
	 * @param url
	 *            - Website-URL
	 */
	public static void navigate(String url) {
		try {
			dt.browse(new URI(url));
		} catch (IOException | URISyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fuehrt einen Befehl in der lokalen Umgebung aus.
	 * 
	 * @param command
	 *            Der Command welcher getext werden soll.
	 * @return Process Der Prozess welcher eben durch den Befehl gestartet wird.
	 */
	public static Process exec(String command) {
		try {
			return Runtime.getRuntime().exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Gibt den Namen des Benutzers an.
	 * 
	 * @return Username
	 */
	public static String username() {
		return System.getProperty("user.name");
	}
	
	/**
	 * Gibt die Betriebssystem-Architektur an.
	 * @return architecture
	 */
	public static String OSArchitecture() {
		return System.getProperty("os.arch");
	}
	
	/**
	 * Gibt den Namen des Betriebssystems an.
	 * @return operatingsystem name
	 */
	public static String OSName() {
		return System.getProperty("os.name");
	}
	
	/**
	 * Gibt das Land des Benutzers an.
	 * @return user's country
	 */
	public static String userCountry(){
		return System.getProperty("user.country");
	}
	
	/**
	 * Gibt das Homedirectory an.
	 * @return home directory
	 */
	public static String homeDir(){
		return System.getProperty("user.home");
	}
	
	/**
	 * Gibt die Systemsprache an.
	 * @return system language
	 */
	public static String userLanguage(){
		return System.getProperty("user.language");
	}
	
	/**
	 * Gibt die Java Version des aktuellen Systems an.
	 * @return java version
	 */
	public static String javaVersion(){
		return System.getProperty("java.version");
	}
}
