/*
 * A trophy built from a map of response fields. Missing keys give null strings.
 */
package de.lanveria.framework.tool.api.gamejolt;

import java.util.Map;

public class Trophy {
	
	public final int	id;
	public final String	title, description, difficulty, imageUrl;
	
	/** "false", or when the user achieved it. */
	public final String	achieved;
	
	Trophy(Map<String, String> values) {
		// A missing or non-numeric id makes parseInt throw NumberFormatException, so no Trophy is
		// built.
		id = Integer.parseInt(values.get("id"));
		title = values.get("title");
		description = values.get("description");
		difficulty = values.get("difficulty");
		imageUrl = values.get("image_url");
		achieved = values.get("achieved");
	}
	
}
