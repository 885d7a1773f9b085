/*
 * Wraps one shared GameJoltAPI instance behind static calls for trophies, highscores, data stores
 * and sessions. initialize must run before anything else, because every method goes through the
 * api field. verify records the user name, checks the user, and loads the trophy list only when
 * the check succeeds. User data store reads are refused until the user is verified.
 */
package de.lanveria.framework.tool.api;

import de.lanveria.framework.tool.api.gamejolt.DataStore;
import de.lanveria.framework.tool.api.gamejolt.GameJoltAPI;
import de.lanveria.framework.tool.api.gamejolt.Highscore;
import de.lanveria.framework.tool.api.gamejolt.Trophy;

import java.util.ArrayList;

public class GameJolt {
	
	/**
	 * Null until initialize is called, so any other method called first throws
	 * NullPointerException.
	 */
	private static GameJoltAPI		api;
	
	/**
	 * Set by verify before the check runs, so it holds the last name tried even if verification
	 * failed; empty before any verify.
	 */
	private static String			USER_NAME	= "";
	
	/**
	 * Filled only by a successful verify; otherwise it keeps an earlier list or stays null.
	 */
	public static ArrayList<Trophy>	trophies;
	
	public static void initialize(int GAME_ID, String PRIVATE_SECRET) {
		api = new GameJoltAPI(GAME_ID, PRIVATE_SECRET);
	}
	
	public static void verify(String USER_NAME, String USER_TOKEN) {
		GameJolt.USER_NAME = USER_NAME;
		api.verifyUser(USER_NAME, USER_TOKEN);
		// Skips the trophy fetch for an unverified user, leaving trophies unchanged.
		if( !verified() ) return;
		trophies = getTrophies();
	}
	
	public static ArrayList<Trophy> getTrophies() {
		return api.getTrophies();
	}
	
	public static void achieveTrophy(int id) {
		api.achieveTrophy(id);
	}
	
	public static void addScore(int TABLE_ID, String SCORE_NAME, int score) {
		api.addHighscore(TABLE_ID, SCORE_NAME, score);
	}
	
	public static void addScore(String GUEST_NAME, String SCORE_NAME, int score) {
		api.addHighscore(GUEST_NAME, SCORE_NAME, score);
	}
	
	public static ArrayList<Highscore> getHighscores(int TABLE_ID) {
		return api.getHighscores(TABLE_ID);
	}
	
	public static ArrayList<Highscore> getHighscores() {
		return api.getHighscores();
	}
	
	public static ArrayList<String> getUserDataStore() {
		// Returns null instead of a key list while unverified; the game store has no such check.
		if( !verified() ) return null;
		return api.getDataStoreKeys(DataStore.DataStoreType.USER);
	}
	
	public static ArrayList<String> getGameDataStore() {
		return api.getDataStoreKeys(DataStore.DataStoreType.GAME);
	}
	
	public static void setUserDataStore(String key, String value) {
		api.setDataStore(DataStore.DataStoreType.USER, key, value);
	}
	
	public static void setGameDataStore(String key, String value) {
		api.setDataStore(DataStore.DataStoreType.GAME, key, value);
	}
	
	public static void updateUserDataStore(String key, String value) {
		// Uses the APPEND operation, so value is added to the stored value rather than replacing
		// it.
		api.updateDataStore(DataStore.DataStoreType.USER, key, DataStore.DataStoreOperation.APPEND, value);
	}
	
	public static void updateGameDataStore(String key, String value) {
		api.updateDataStore(DataStore.DataStoreType.GAME, key, DataStore.DataStoreOperation.APPEND, value);
	}
	
	public static void sessionOpen() {
		api.sessionOpen();
	}
	
	public static void sessionUpdate() {
		api.sessionUpdate();
	}
	
	public static void sessionClose() {
		api.sessionClose();
	}
	
	/**
	 * Runs open, update and close in that order as a single session.
	 */
	public static void sessionCycle() {
		sessionOpen();
		sessionUpdate();
		sessionClose();
	}
	
	public static boolean verified() {
		return api.isVerified();
	}
	
	public static String username() {
		return USER_NAME;
	}
	
}
