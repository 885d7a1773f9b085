/*
 * Exercises the static Connection hub, which acts as both server and client in one JVM. Receivers
 * are set first. Then create binds the server and connect attaches a client. Messages travel both
 * ways, and close ends both sides. Results that arrive on other threads are awaited by polling
 * queues or by retrying.
 */
package de.lanveria.framework.network;

import static org.junit.jupiter.api.Assertions.*;

import java.net.BindException;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

public class ConnectionTest
{
	/**
	 * Port 0 makes the system pick a free port. The socket is closed before the number is
	 * returned, so Connection can bind it next.
	 */
	static int freePort() throws Exception
	{
		try (ServerSocket socket = new ServerSocket(0))
		{
			return socket.getLocalPort();
		}
	}
	
	@Test
	void serverAndClientTalkUntilTheClientLeaves() throws Exception
	{
		BlockingQueue<String> atServer = new LinkedBlockingQueue<>(), atClient = new LinkedBlockingQueue<>();
		// The receivers are static, so they stay set for every later test in the JVM.
		Connection.setServerReceiver((id, input) -> atServer.add(id + " " + input));
		Connection.setClientReceiver((id, input) -> atClient.add(id + " " + input));
		int port = freePort();
		assertTrue(Connection.create(port));
		assertTrue(Connection.connect("localhost", port));
		// The ID set here is the one the client receiver reports, which gives the "7 " prefix in
		// the client-side assertions.
		Connection.setID(7);
		
		Connection.send("hello");
		// The server receiver reports the ID the server assigned to the sender, followed by the
		// message. That ID is what send(id, ...) needs.
		String[] got = atServer.poll(5, TimeUnit.SECONDS).split(" ");
		assertEquals("hello", got[1]);
		int id = Integer.parseInt(got[0]);
		Connection.send(id, "welcome");
		assertEquals("7 welcome", atClient.poll(5, TimeUnit.SECONDS));
		Connection.sendAll("everyone");
		assertEquals("7 everyone", atClient.poll(5, TimeUnit.SECONDS));
		
		// The only connected client is expected at index 0, and findClient gives -1 once it is
		// gone.
		assertEquals(0, Connection.sserver.findClient(id));
		Connection.close();
		// Removal happens on another thread after close, so this waits up to 50 × 100 ms before
		// checking.
		for (int i = 0; i < 50 && Connection.sserver.findClient(id) >= 0; i++) Thread.sleep(100);
		assertEquals(-1, Connection.sserver.findClient(id));
	}
	
	@Test
	void connectToAClosedPortFails() throws Exception
	{
		assertFalse(Connection.connect("localhost", freePort()));
	}
	
	@Test
	void serverFailsOnABusyPortIgnoresUnknownClientsAndFreesItsPort() throws Exception
	{
		try (ServerSocket busy = new ServerSocket(0))
		{
			assertFalse(Connection.create(busy.getLocalPort()));
		}
		int port = freePort();
		assertTrue(Connection.create(port));
		// Sending to an ID that no client has must return without throwing.
		Connection.send(1, "nobody");
		Connection.close();
		// the port is free once the accepting thread has let go of it
		for (int i = 0; ; i++)
		{
			try (ServerSocket again = new ServerSocket(port))
			{
				break;
			}
			catch (BindException e)
			{
				if (i == 50) throw e;
				Thread.sleep(100);
			}
		}
	}
}
