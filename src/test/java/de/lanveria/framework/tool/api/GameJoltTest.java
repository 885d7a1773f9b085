/*
 * Starts one stub process per class that answers GameJolt's game API over HTTPS through the JVM's
 * proxy settings. It then checks login, trophies, scores, data stores and sessions through the
 * static GameJolt facade and a GameJoltAPI instance. The stub keeps its state across both tests in
 * this class.
 */
package de.lanveria.framework.tool.api;

import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.tool.api.gamejolt.DataStore.DataStoreOperation;
import de.lanveria.framework.tool.api.gamejolt.DataStore.DataStoreType;
import de.lanveria.framework.tool.api.gamejolt.GameJoltAPI;
import de.lanveria.framework.tool.api.gamejolt.Highscore;
import de.lanveria.framework.tool.api.gamejolt.Trophy;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class GameJoltTest {
	
	/**
	 * Shared by both tests and destroyed after all of them have run.
	 */
	static Process stub;
	
	/** Starts the stand-in for gamejolt.com and pastebin.com, points Java's HTTP and HTTPS proxies at it and trusts its certificate. */
	static Process startStub(String... args) throws Exception {
		// Runs the stub's source file with this JDK's own java launcher, relative to the working
		// directory.
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "stubs/GameJoltStub.java"));
		command.addAll(List.of(args));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
		// The first line ends with the listening port and the second names the trust store.
		// readLine blocks until they are printed, so the proxy is set only after the stub listens.
		String line = out.readLine(), store = out.readLine();
		for( String scheme : List.of("http", "https") ) {
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			// The port is the text after the last space of the first line.
			System.setProperty(scheme + ".proxyPort", line.substring(line.lastIndexOf(' ') + 1));
		}
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(KeyStore.getInstance(new File(store.substring("trust store ".length())), "changeit".toCharArray()));
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, trust.getTrustManagers(), null);
		// This replaces the default socket factory for every HttpsURLConnection in the JVM, and
		// its trust manager knows only the stub's certificate. The proxy properties also stay set
		// for later tests.
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
		return process;
	}
	
	@BeforeAll
	static void start() throws Exception {
		// The arguments are port 0, game ID 7, the private key, two user:token pairs and two
		// trophy titles, which get IDs 1 and 2.
		stub = startStub("0", "7", "secret", "ann:t1,bob:t2", "First Steps", "Winner");
	}
	
	@AfterAll
	static void stop() {
		stub.destroy();
	}
	
	@Test
	void verifyTrophiesAndScores() {
		GameJolt.initialize(7, "secret");
		// A wrong token leaves the user unverified. The correct one then loads the trophy list.
		GameJolt.verify("ann", "t2");
		assertFalse(GameJolt.verified());
		GameJolt.verify("ann", "t1");
		assertTrue(GameJolt.verified());
		assertEquals("First Steps", GameJolt.trophies.get(0).title);
		// A trophy not yet achieved reports "false"; once achieved, it reports when it was
		// achieved.
		assertEquals("false", GameJolt.trophies.get(1).achieved);
		
		GameJolt.achieveTrophy(GameJolt.trophies.get(1).id);
		// getTrophies fetches the list again, so the achievement just made shows up.
		ArrayList<Trophy> trophies = GameJolt.getTrophies();
		assertEquals("false", trophies.get(0).achieved);
		assertNotEquals("false", trophies.get(1).achieved);
		
		// The score with table ID 3 is stored under the verified user. The guest score goes to the
		// primary table, which getHighscores() with no argument reads.
		GameJolt.addScore(3, "120 points", 120);
		GameJolt.addScore("Guest", "300 points", 300);
		Highscore user = GameJolt.getHighscores(3).get(0), guest = GameJolt.getHighscores().get(0);
		// Each table is sorted by sort value, highest first, so index 0 is the top score.
		assertEquals("120 points 120 ann", user.score + " " + user.sort + " " + user.user);
		assertEquals("300 points 300 Guest", guest.score + " " + guest.sort + " " + guest.guest);
	}
	
	@Test
	void dataStoresAndSession() {
		GameJolt.initialize(7, "secret");
		// Data stores are kept per user, so bob's keys are separate from those of the game store.
		GameJolt.verify("bob", "t2");
		GameJolt.setUserDataStore("save", "level 1");
		GameJolt.setGameDataStore("motd", "Hi");
		GameJolt.updateUserDataStore("save", ", level 2");
		// Only keys are returned, and the update did not add a second key.
		assertEquals(List.of("save"), GameJolt.getUserDataStore());
		assertEquals(List.of("motd"), GameJolt.getGameDataStore());
		
		// A second client against the same stub must verify on its own before user data-store
		// calls.
		GameJoltAPI api = new GameJoltAPI(7, "secret");
		assertTrue(api.verifyUser("bob", "t2"));
		// The result shows the earlier append took effect, and the update returns the new value.
		assertEquals("level 1, level 2!", api.updateDataStore(DataStoreType.USER, "save", DataStoreOperation.APPEND, "!"));
		
		GameJolt.sessionOpen();
		// Pinging as bob succeeds while the session opened through the facade is open, and fails
		// once it is closed.
		assertTrue(api.sessionUpdate());
		GameJolt.sessionClose();
		assertFalse(api.sessionUpdate());
	}
	
}
