/*
 * Talks to a game web API through signed GET requests. Each call goes through request, which adds
 * game_id and the pairs given. It signs the URL with the MD5 of the URL plus the private key and
 * fetches it with Network.GET. verifyUser stores the username and token and sets verified. After
 * that, userRequest adds those credentials to user calls; before it, userRequest sends nothing.
 * Answers are lines of key:"value". success looks for a success line, and entries groups the lines
 * into one map per listed item.
 */
package de.lanveria.framework.tool.api.gamejolt;

import de.lanveria.framework.network.Network;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * GameJolt's game API, version 1.
 */
public class GameJoltAPI {
	
	/**
	 * Each endpoint is added after this base, so it ends with a slash.
	 */
	private static final String	URL	= "https://gamejolt.com/api/game/v1/";
	
	private final int			gameId;
	private final String		privateKey;
	
	/**
	 * verifyUser sets these even when the check fails; userRequest only sends them while verified
	 * is true.
	 */
	private String				username, userToken;
	private boolean				verified;
	
	public GameJoltAPI(int gameId, String privateKey) {
		this.gameId = gameId;
		this.privateKey = privateKey;
	}
	
	public boolean verifyUser(String username, String userToken) {
		this.username = username;
		this.userToken = userToken;
		// A failed later attempt sets verified back to false, which switches all user calls off.
		verified = success(request("users/auth/", "username", username, "user_token", userToken));
		return verified;
	}
	
	public boolean isVerified() {
		return verified;
	}
	
	public ArrayList<Trophy> getTrophies() {
		ArrayList<Trophy> trophies = new ArrayList<Trophy>();
		// Each trophy begins at its id line. Without verification userRequest returns null, so the
		// list comes back empty.
		for( HashMap<String, String> entry : entries(userRequest("trophies/"), "id") )
			trophies.add(new Trophy(entry));
		return trophies;
	}
	
	public boolean achieveTrophy(int id) {
		return success(userRequest("trophies/add-achieved/", "trophy_id", id + ""));
	}
	
	public boolean addHighscore(int tableId, String score, int sort) {
		return success(userRequest("scores/add/", "score", score, "sort", sort + "", "table_id", tableId + ""));
	}
	
	public boolean addHighscore(String guestName, String score, int sort) {
		// The guest's name goes in place of user credentials, so this works without verifyUser.
		return success(request("scores/add/", "score", score, "sort", sort + "", "guest", guestName));
	}
	
	public ArrayList<Highscore> getHighscores(int tableId) {
		return highscores(request("scores/", "table_id", tableId + ""));
	}
	
	/** The scores of the game's primary table. */
	public ArrayList<Highscore> getHighscores() {
		return highscores(request("scores/"));
	}
	
	public ArrayList<String> getDataStoreKeys(DataStore.DataStoreType type) {
		ArrayList<String> keys = new ArrayList<String>();
		// Each key line begins a new entry, so every stored key becomes one item.
		for( HashMap<String, String> entry : entries(storeRequest(type, "data-store/get-keys/"), "key") )
			keys.add(entry.get("key"));
		return keys;
	}
	
	public boolean setDataStore(DataStore.DataStoreType type, String key, String value) {
		return success(storeRequest(type, "data-store/set/", "key", key, "data", value));
	}
	
	/** Returns the value stored after the update, or null if it failed. */
	public String updateDataStore(DataStore.DataStoreType type, String key, DataStore.DataStoreOperation operation, String value) {
		// The enum name is lower-cased for the request, so APPEND is sent as append.
		String answer = storeRequest(type, "data-store/update/", "key", key, "operation", operation.name().toLowerCase(), "value", value);
		// On success, the first entry's data line holds the value after the update.
		return success(answer) ? entries(answer, "data").get(0).get("data") : null;
	}
	
	public boolean sessionOpen() {
		return success(userRequest("sessions/open/"));
	}
	
	public boolean sessionUpdate() {
		return success(userRequest("sessions/ping/", "status", "active"));
	}
	
	public boolean sessionClose() {
		return success(userRequest("sessions/close/"));
	}
	
	private ArrayList<Highscore> highscores(String answer) {
		ArrayList<Highscore> scores = new ArrayList<Highscore>();
		for( HashMap<String, String> entry : entries(answer, "score") )
			scores.add(new Highscore(entry));
		return scores;
	}
	
	private String storeRequest(DataStore.DataStoreType type, String endpoint, String... parameters) {
		// GAME store requests carry no user credentials and need no verification.
		return type == DataStore.DataStoreType.USER ? userRequest(endpoint, parameters) : request(endpoint, parameters);
	}
	
	/** Asks for the verified user; without one, asks nothing and answers null. */
	private String userRequest(String endpoint, String... parameters) {
		if( !verified ) return null;
		// The credentials go in front, so a call given status, active sends username, u,
		// user_token, t, status, active.
		String[] all = new String[parameters.length + 4];
		all[0] = "username";
		all[1] = username;
		all[2] = "user_token";
		all[3] = userToken;
		System.arraycopy(parameters, 0, all, 4, parameters.length);
		return request(endpoint, all);
	}
	
	/** Sends the pairs of names and values, signed; returns the answer or null. */
	private String request(String endpoint, String... parameters) {
		// Only values are URL-encoded; names are sent as given. Parameters come in name/value
		// pairs read two at a time.
		String url = URL + endpoint + "?game_id=" + gameId;
		for( int i = 0; i < parameters.length; i += 2 )
			url += "&" + parameters[i] + "=" + URLEncoder.encode(parameters[i + 1], StandardCharsets.UTF_8);
		// The signature is taken over the whole URL built so far plus the key, and goes last. For
		// game 7, scores/ and table_id 5, that is the MD5 of .../scores/?game_id=7&table_id=5
		// followed by the key.
		return Network.GET(url + "&signature=" + md5(url + privateKey));
	}
	
	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			// Signum 1 keeps the digest positive, and %032x restores leading zeros, so the hex is
			// always 32 characters.
			return String.format("%032x", new BigInteger(1, digest));
		} catch( NoSuchAlgorithmException e ) {
			// Every Java platform must provide MD5, so this is not expected to be reached.
			throw new IllegalStateException(e);
		}
	}
	
	private static boolean success(String answer) {
		return answer != null && answer.contains("success:\"true\"");
	}
	
	/**
	 * Parses lines of key:"value". A list repeats its keys: each entry begins
	 * with the key first; lines before the first entry are left out.
	 */
	private static ArrayList<HashMap<String, String>> entries(String answer, String first) {
		ArrayList<HashMap<String, String>> entries = new ArrayList<HashMap<String, String>>();
		// A null or failed answer gives an empty list.
		if( !success(answer) ) return entries;
		HashMap<String, String> entry = null;
		for( String line : answer.split("\r?\n") ) {
			int colon = line.indexOf(':');
			if( colon < 0 ) continue;
			String key = line.substring(0, colon);
			// Each line with the first key starts a new map, so lines before the first entry are
			// skipped.
			if( key.equals(first) ) entries.add(entry = new HashMap<String, String>());
			// The value runs from two characters after the colon to one before the end, which
			// drops the quotes: score:"12 pts" gives 12 pts.
			if( entry != null ) entry.put(key, line.substring(colon + 2, line.length() - 1));
		}
		return entries;
	}
	
}
