/*
 * Runs a local JDK HttpServer that echoes the method, query and body, and checks that Network.GET
 * and Network.POST return the response body.
 */
package de.lanveria.framework.network;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

public class NetworkTest
{
	@Test
	void getAndPostReturnTheBody() throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange ->
		{
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// getQuery gives null when the URL has no query, which is why the POST answer reads
			// "POST null ...".
			byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " " + body).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		try
		{
			assertEquals("GET a=1 ", Network.GET(url + "?a=1"));
			// The form body is URL-encoded as UTF-8: ä becomes %C3%A4, the space becomes +, and &
			// becomes %26.
			assertEquals("POST null a=%C3%A4+b&c=%26", Network.POST(url, new String[] { "a", "c" }, new String[] { "ä b", "&" }));
		}
		finally
		{
			server.stop(0);
		}
		// Once the server has stopped, GET yields null instead of throwing.
		assertNull(Network.GET(url));
	}
}
