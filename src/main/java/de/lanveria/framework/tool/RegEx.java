/*
 * Supplies regex fragment strings and builders for quantifiers, meant to be concatenated into
 * patterns; nothing is compiled here.
 */
package de.lanveria.framework.tool;

/**
 * <h1>RegEx</h1> <br>
 * Konstanten und Hilfsmethoden fuer Regulaere Ausdruecke.
 * 
 */
public class RegEx {

	public final static String ANYTHING = ".";
	
	public final static String DIGIT = "\\d";
	public final static String NONDIGIT = "\\D";
	
	public final static String WHITESPACE = "\\s";
	public final static String NONWHITESPACE = "\\S";
	
	public final static String	WORD = "\\w";
	public final static String	NONWORD = "\\W";
	
	public final static String	ZEROplus = "*";
	public final static String	ONEplus = "+";
	public final static String	ZEROorONE = "?";
	
	/**
	 * Puts the count into a template, so QUANTIFIER(3) gives "{3}".
	 */
	public final static String	QUANTIFIER(int exact){return "{n}".replace("n", exact + "");}
	/**
	 * QUANTIFIERS(2, 5) gives "{2,5}"; replacing n first is harmless because digits never contain
	 * m.
	 */
	public final static String	QUANTIFIERS(int min, int max){return "{n,m}".replace("n", min + "").replace("m", max + "");}
	
	/**
	 * Picks the shortest form, so 0 gives "*", 1 gives "+" and 4 gives "{4,}".
	 */
	public final static String	MIN_QUANTIFIER(int min) {
		if(min == 0){
			return ZEROplus;
		}
		if(min == 1){
			return ONEplus;
		}
		return "{n,}".replace("n", min + "");
	}
}
