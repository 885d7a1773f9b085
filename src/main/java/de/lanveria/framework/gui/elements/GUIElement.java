package de.lanveria.framework.gui.elements;

import de.lanveria.framework.math.Vec2;

/**
 * Schnittstelle für jegliche GUI-Elemente wie Buttons, Checkboxen oder
 * Scrollbars.
 */
public interface GUIElement {
	// IDs welche über die Methode ID() zurückgegeben werden können um ein Element
	// zu identifizieren
	public static final String id_button = "button";
	public static final String id_checkbox = "check";
	public static final String id_textbox = "textbox";
	public static final String id_scrollbar = "scroll";

	/**
	 * Zurückgabe einer ID, welche das GUI-Element identifiziert <br>
	 * Beispiel: <code>if(guiElement.ID().equals(GUIElement.id_button))</code>
	 * 
	 * @return Identifizierungs-String des Elements
	 */
	public String ID();

	/**
	 * Zurückgabe der X-Position des GUIElements.
	 * 
	 * @return X Position des Elements
	 */
	public int getX();

	/**
	 * Zurückgabe der Y-Position des GUIElements
	 * 
	 * @return Y Position des Elements
	 */
	public int getY();

	/**
	 * Zurückgabe der Breite des Elements.
	 * 
	 * @return Breite des Elements
	 */
	public int getWidth();

	/**
	 * Zurückgabe der Höhe des Elements.
	 * 
	 * @return Höhe des Elements
	 */
	public int getHeight();

	/**
	 * Setzt den Namen, welcher für die Zurückgabe im GUIBatch verwendet wird.
	 * 
	 * @param name
	 *        neuer Name
	 */
	public void setName(String name);

	/**
	 * Zurückgabe des Namens des Elements
	 * 
	 * @return Name des Elements
	 */
	public String getName();
	
	/**
	 * Setzt einen Tooltip für das Element, welcher bei Hover angezeigt wird. Für kein Tooltip wird ein leerer String übergeben.
	 * @param tooltip übergebener String
	 */
	public void setTooltip(String tooltip);
	
	/**
	 * Gibt den Tooltip des Elements aus oder einen leeren String, wenn kein Tooltip hinterlegt ist.
	 * @return Tooltip des Elements
	 */
	public String tooltip();

	/**
	 * Zurückgabe des Mittelpunktes des Elements.
	 * 
	 * @return Mittelpunkt des Elements
	 */
	public Vec2 getCenter();

	/**
	 * Wird ausgeführt, wenn das Element erstellt wird.
	 */
	public void onCreate();

	/**
	 * Wird ausgeführt, wenn die Maus über dem Element liegt.
	 */
	public void onHover();

	/**
	 * Wird ausgeführt, wenn das Element angeklickt wird.
	 */
	public void onClick();

	/**
	 * Wird ausgeführt, wenn die Maustaste über dem Element losgelassen wird.
	 */
	public void onRelease();

	/**
	 * Wird ausgeführt, wenn die Maustaste über dem Element gedrückt gehalten wird.
	 */
	public void onHoldDown();

	/**
	 * Wird ausgeführt, wenn das Element aktiviert wird und sollte einen Vorgang
	 * starten.
	 */
	public void onAction();
	
	/**
	 * Wird ausgeführt, wenn das GUI-Element Fokus erhält.
	 */
	public void activated();
	
	/**
	 * Wird ausgeführt, wenn das GUI-Element Fokus verliert.
	 */
	public void deactivated();

	/**
	 * Zurückgabe des "aktiv"-Wertes des GUIElements.
	 * 
	 * @return <code>true</code>, wenn das Element aktiv ist. <p>
	 *         Bei Buttons kann es z.B. die Entscheidung treffen, ob eine
	 *         onAction() Methode ausgeführt werden soll oder nicht.
	 */
	public boolean isActive();

	/**
	 * Zurückgabe ob das Element zum Löschen freigegeben wurde.
	 * 
	 * @return <code>true</code>, wenn Element gelöscht werden sollte.
	 */
	public boolean toDelete();

	/**
	 * Setzt den aktiv Wert des Elements zum Übergebenen Wert.
	 * 
	 * @param set
	 *        neuer aktiv Wert.
	 */
	public void setActive(boolean set);

	/**
	 * Toggled den aktiv-Wert des Elements.
	 */
	public void swapActive();

	/**
	 * Setzt einen Text für das Element.
	 * 
	 * @param text
	 *        neuer Text
	 */
	public void setText(String text);

	/**
	 * Zurückgabe des aktuellen Textes. Elemente, welche keinen Text
	 * besitzen, geben einen leeren String zurück.
	 * 
	 * @return String des Textes.
	 */
	public String getText();

	/**
	 * Setzt das Set des GUIElementes (Animation/Aussehen/Interaktion). <br>
	 * <b>Nicht alle Elemente unterstützen jedes Set!</b><br><br>
	 * "Set" 0: Ruhestellung/Idle<br>
	 * "Set" 1: Hovering (Cursor ist auf dem Element)<br>
	 * "Set 2: Is Clicked (Cursor wurde resettet, ist aber noch angeklickt)
	 * 
	 * @param set
	 *        neues Set
	 */
	public void setSet(int set);

	/**
	 * Zurückgabe des aktuellen Set des Elements.
	 * 
	 * @return Aktueller Set
	 */
	public int getSet();

	/**
	 * Verarbeitet ein getipptes Zeichen.
	 * 
	 * @param keychar
	 *        getipptes Zeichen
	 */
	public void keyTyped(String keychar);

	/**
	 * Wird in jedem Durchlauf der Spielschleife aufgerufen. Eignet sich zum
	 * überprüfen von Interaktionen, wie zum Beispiel der Mausposition, hoovering,
	 * oder interaktion mit der Maus.
	 */
	public void tick();

	/**
	 * Wird in jedem Durchlauf der Spielschleife aufgerufen. Zeichnet alle
	 * sichtbaren Bilder, Texte und Formen.
	 */
	public void render();

	/**
	 * Wird genutzt, um zu entscheiden, ob das GUIElement angezeigt werden soll
	 * oder nicht.
	 * 
	 * @return <code>true</code>, wenn das Element gerendert werden soll.
	 */
	public boolean doRender();

	/**
	 * Zeigt das GUIElement an.
	 */
	public void show();

	/**
	 * Versteckt das GUIElement.
	 */
	public void hide();

	/**
	 * Eignet sich zum darstellen zusätzlicher Formen am Ende des Renderings.
	 */
	public void onRender();
	
	/**
	 * Zurückgabe eines Werten zum Arbeiten in Verknüpfung mit verschiedenen GUI-Elementen.
	 * Bei Checkboxen z.B. 1 für gecheckt und 0 sonst.
	 * @return Wert des GUI-Elements
	 */
	public float value();
	
	/**
	 * Weisst das GUIElement einer Gruppe zu. Mehrere Elemente können die gleiche ID haben.
	 * @param g Gruppen-ID
	 */
	public void group(int g);
	
	/**
	 * Zurückgeben der Gruppen-ID des Elements.
	 * @return Gruppen-ID
	 */
	public int group();
}
