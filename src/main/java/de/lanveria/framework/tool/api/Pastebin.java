/*
 * Calls Pastebin through Network: raw fetches a paste by key with GET, and paste POSTs content
 * with a developer key, name and privacy level.
 */
package de.lanveria.framework.tool.api;

import de.lanveria.framework.network.Network;

public class Pastebin {
	
	public static enum Privacy {
		PUBLIC, UNLISTED, PRIVATE
	}
	
	/**
	 * Maps the privacy level to the numeric codes 0, 1 and 2; a null argument throws
	 * NullPointerException at the switch.
	 */
	private static int privacyAsInt(Privacy p) {
		switch( p ) {
		case PUBLIC:
			return 0;
		case UNLISTED:
			return 1;
		case PRIVATE:
			return 2;
		default:
			return 1;
		}
	}
	
	public static String raw(String paste_key) {
		return Network.GET("http://pastebin.com/raw.php?i=" + paste_key);
	}
	
	public static String paste(String developer_key, String name, String content, Privacy privacy) {
		return Network.POST("http://pastebin.com/api/api_post.php", new String[] { "api_dev_key", "api_option", "api_paste_code", "api_paste_name", "api_paste_private" }, new String[] { developer_key, "paste", content, name, privacyAsInt(privacy) + "" });
	}
	
	public static String paste(String developer_key, String name, String content) {
		return paste(developer_key, name, content, Privacy.PUBLIC);
	}
	
}
