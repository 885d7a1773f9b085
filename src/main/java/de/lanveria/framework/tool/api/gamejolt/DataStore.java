package de.lanveria.framework.tool.api.gamejolt;

public class DataStore {
	
	/** Whose store: the verified user's or the game's. */
	public static enum DataStoreType {
		USER, GAME
	}
	
	/** How an update changes the stored value. */
	public static enum DataStoreOperation {
		APPEND
	}
	
}
