/*
 * A stand-in for the GameJolt and Pastebin web services, written for running
 * and testing the framework here. It is not either service: it serves, in
 * memory, the parts of GameJolt's game API v1 and of Pastebin's API that the
 * framework calls, on a loopback port, as an HTTP proxy that answers by the
 * requested host. A program reaches it through Java's proxy settings, so its
 * addresses stay those of the real services. GameJolt is served over https
 * only, through a CONNECT tunnel, with a certificate for gamejolt.com that the
 * stand-in makes at the start; the program trusts it through the trust store
 * the stand-in writes. Pastebin is served over plain http:
 *
 *   java stubs/GameJoltStub.java <port> [<game id> <private key> <user>:<token>[,<user>:<token>...] [<trophy title>...]]
 *   java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port> -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=<port> \
 *        -Djavax.net.ssl.trustStore=<trust store> -Djavax.net.ssl.trustStorePassword=changeit ...
 *
 * Port 0 takes a free port. It prints the port it listens on and, on a second
 * line, the trust store. Trophies get the ids 1, 2, ... in the order given.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.*;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class GameJoltStub {
	
	static String gameId = "", privateKey = "";
	static List<String> users = new ArrayList<>(), tokens = new ArrayList<>(), trophies = new ArrayList<>();
	static Map<String, String> achieved = new HashMap<>(); // user and trophy id -> when
	static Map<String, List<Map<String, String>>> scores = new HashMap<>(); // table id ("" the primary) -> scores
	static Map<String, Map<String, String>> stores = new HashMap<>(); // user ("" the game) -> key -> data
	static Set<String> sessions = new HashSet<>();
	static Map<String, String> pastes = new HashMap<>();
	
	public static void main(String[] args) throws Exception {
		if( args.length > 3 ) {
			gameId = args[1];
			privateKey = args[2];
			for( String pair : args[3].split(",") ) {
				users.add(pair.split(":", 2)[0]);
				tokens.add(pair.split(":", 2)[1]);
			}
			trophies.addAll(Arrays.asList(args).subList(4, args.length));
		}
		Path folder = Files.createTempDirectory("gamejolt-stub");
		HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		secure.setHttpsConfigurator(new HttpsConfigurator(certificate(folder)));
		for( String name : List.of("", "keys.p12", "trust.p12") ) // removed at the end, the folder last
			folder.resolve(name).toFile().deleteOnExit();
		for( HttpServer server : List.of(plain, secure) ) {
			server.createContext("/", GameJoltStub::handle);
			server.start();
		}
		ServerSocket front = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getByName("127.0.0.1"));
		System.out.println("listening on " + front.getLocalPort());
		System.out.println("trust store " + folder.resolve("trust.p12"));
		while( true ) {
			Socket client = front.accept();
			new Thread(() -> forward(client, plain.getAddress().getPort(), secure.getAddress().getPort())).start();
		}
	}
	
	/** Makes a key and certificate for gamejolt.com, writes the certificate alone to a trust store and answers TLS with the key. */
	static SSLContext certificate(Path folder) throws Exception {
		char[] password = "changeit".toCharArray();
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "gamejolt.com",
				"-keyalg", "RSA", "-dname", "CN=gamejolt.com", "-ext", "SAN=dns:gamejolt.com", "-validity", "30",
				"-keystore", folder.resolve("keys.p12").toString(), "-storepass", "changeit").redirectErrorStream(true).start();
		String output = new String(keytool.getInputStream().readAllBytes());
		if( keytool.waitFor() != 0 ) throw new IOException(output);
		KeyStore keys = KeyStore.getInstance(folder.resolve("keys.p12").toFile(), password), trust = KeyStore.getInstance("PKCS12");
		trust.load(null, null);
		trust.setCertificateEntry("gamejolt.com", keys.getCertificate("gamejolt.com"));
		try( OutputStream out = Files.newOutputStream(folder.resolve("trust.p12")) ) {
			trust.store(out, password);
		}
		KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		managers.init(keys, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(managers.getKeyManagers(), null, null);
		return context;
	}
	
	/** Sends a CONNECT through a tunnel to the TLS server, anything else to the plain one. */
	static void forward(Socket client, int plainPort, int securePort) {
		try {
			InputStream in = client.getInputStream();
			String first = line(in);
			boolean connect = first.startsWith("CONNECT ");
			if( connect ) {
				while( !line(in).isEmpty() );
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			}
			Socket server = new Socket("127.0.0.1", connect ? securePort : plainPort);
			if( !connect ) server.getOutputStream().write((first + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
			pipe(client, server, false);
			pipe(server, client, true);
		} catch( IOException e ) {
			e.printStackTrace();
		}
	}
	
	static String line(InputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		for( int b = in.read(); b >= 0 && b != '\n'; b = in.read() )
			line.append((char) b);
		return line.toString().strip();
	}
	
	/** Copies bytes from one socket to the other; the end of the answer, or a failure, closes both. */
	static void pipe(Socket from, Socket to, boolean answer) {
		new Thread(() -> {
			try {
				from.getInputStream().transferTo(to.getOutputStream());
				to.shutdownOutput();
				if( !answer ) return;
			} catch( IOException e ) {
			}
			try {
				from.close();
				to.close();
			} catch( IOException e ) {
			}
		}).start();
	}
	
	static synchronized void handle(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host").split(":")[0];
		String path = exchange.getRequestURI().getRawPath(), query = exchange.getRequestURI().getRawQuery();
		String answer = null;
		if( host.equals("gamejolt.com") && exchange instanceof HttpsExchange && path.startsWith("/api/game/v1/") ) {
			answer = gamejolt(path.substring(13), "https://" + host + path + "?" + query, parse(query));
		} else if( host.equals("pastebin.com") && path.equals("/api/api_post.php") ) {
			Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// Any non-empty api_dev_key is accepted here and the paste stored; Pastebin itself
			// rejects keys it has not issued.
			if( form.getOrDefault("api_dev_key", "").isEmpty() ) {
				answer = "Bad API request, invalid api_dev_key";
			} else {
				String key = UUID.randomUUID().toString().substring(0, 8);
				pastes.put(key, form.getOrDefault("api_paste_code", ""));
				answer = "http://pastebin.com/" + key;
			}
		} else if( host.equals("pastebin.com") && path.equals("/raw.php") ) {
			answer = pastes.get(parse(query).get("i"));
		}
		byte[] body = (answer == null ? "Not Found" : answer).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
	
	static String gamejolt(String endpoint, String url, Map<String, String> q) throws IOException {
		int at = url.lastIndexOf("&signature=");
		if( at < 0 || !gameId.equals(q.get("game_id")) || !md5(url.substring(0, at) + privateKey).equals(url.substring(at + 11)) )
			return fail("The signature you entered for the request is invalid.");
		String user = q.get("username");
		int u = users.indexOf(user);
		if( user != null && (u < 0 || !tokens.get(u).equals(q.get("user_token"))) )
			return fail("No such user with the credentials passed in could be found.");
		if( user == null && endpoint.matches("(users|trophies|sessions)/.*") )
			return fail("You must enter a username and user_token.");
		StringBuilder out = new StringBuilder("success:\"true\"\n");
		Map<String, String> store = stores.computeIfAbsent(user == null ? "" : user, k -> new LinkedHashMap<>());
		List<Map<String, String>> table = scores.computeIfAbsent(q.getOrDefault("table_id", ""), k -> new ArrayList<>());
		switch( endpoint ) {
		case "users/auth/":
			break;
		case "trophies/":
			for( int i = 0; i < trophies.size(); i++ )
				print(out, map("id", "" + (i + 1), "title", trophies.get(i), "description", "", "difficulty", "Bronze", "image_url", "",
						"achieved", achieved.getOrDefault(user + " " + (i + 1), "false")));
			break;
		case "trophies/add-achieved/":
			int id = Integer.parseInt(q.getOrDefault("trophy_id", "0"));
			if( id < 1 || id > trophies.size() ) return fail("No such trophy could be found.");
			achieved.putIfAbsent(user + " " + id, new Date().toString());
			break;
		case "scores/":
			for( Map<String, String> score : table )
				print(out, score);
			break;
		case "scores/add/":
			table.add(map("score", q.get("score"), "sort", q.get("sort"), "extra_data", q.getOrDefault("extra_data", ""),
					"user", user == null ? "" : user, "user_id", user == null ? "" : "" + (u + 1),
					"guest", user == null ? q.get("guest") : "", "stored", new Date().toString()));
			table.sort(Comparator.comparing((Map<String, String> s) -> -Long.parseLong(s.get("sort"))));
			break;
		case "data-store/get-keys/":
			for( String key : store.keySet() )
				print(out, map("key", key));
			break;
		case "data-store/set/":
			store.put(q.get("key"), q.get("data"));
			break;
		case "data-store/update/":
			if( !store.containsKey(q.get("key")) ) return fail("There is no item with the key passed in.");
			// Only append is served here; GameJolt's update also offers add, subtract, multiply,
			// divide and prepend.
			if( !"append".equals(q.get("operation")) ) return fail("Unknown operation.");
			store.put(q.get("key"), store.get(q.get("key")) + q.get("value"));
			print(out, map("data", store.get(q.get("key"))));
			break;
		case "sessions/open/":
			sessions.add(user);
			break;
		case "sessions/ping/":
		case "sessions/close/":
			if( !sessions.contains(user) ) return fail("Could not find an open session.");
			if( endpoint.equals("sessions/close/") ) sessions.remove(user);
			break;
		default:
			return fail("Unknown endpoint.");
		}
		return out.toString();
	}
	
	static Map<String, String> map(String... pairs) {
		Map<String, String> map = new LinkedHashMap<>();
		for( int i = 0; i < pairs.length; i += 2 )
			map.put(pairs[i], pairs[i + 1]);
		return map;
	}
	
	static void print(StringBuilder out, Map<String, String> entry) {
		entry.forEach((key, value) -> out.append(key + ":\"" + value + "\"\n"));
	}
	
	static String fail(String message) {
		return "success:\"false\"\nmessage:\"" + message + "\"\n";
	}
	
	static Map<String, String> parse(String query) {
		Map<String, String> values = new HashMap<>();
		if( query != null && !query.isEmpty() ) for( String pair : query.split("&") ) {
			String[] p = pair.split("=", 2);
			values.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
		}
		return values;
	}
	
	static String md5(String text) throws IOException {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
		} catch( Exception e ) {
			throw new IOException(e);
		}
	}
	
}
