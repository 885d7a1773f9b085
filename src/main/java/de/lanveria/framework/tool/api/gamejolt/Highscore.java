package de.lanveria.framework.tool.api.gamejolt;

import java.util.Map;

public class Highscore {
	
	/** The text shown, and the number it is sorted by. */
	public final String	score;
	public final int	sort;
	
	/** user and userId for a user's score, guest for a guest's. */
	public final String	extraData, user, userId, guest, stored;
	
	Highscore(Map<String, String> values) {
		score = values.get("score");
		sort = Integer.parseInt(values.get("sort"));
		extraData = values.get("extra_data");
		user = values.get("user");
		userId = values.get("user_id");
		guest = values.get("guest");
		stored = values.get("stored");
	}
	
}
