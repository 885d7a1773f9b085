package de.lanveria.framework.network;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Creates ServerThreads for each client.
 * <br>
 * <br>
 * Receive packets from clients with setServerReceiver(Receiver receiver)
 *
 */

public class NetServer implements Runnable
{
	/**
	 * This array is static and shared by every server; create() replaces it. Only the first
	 * clientCount slots are used, packed from index 0.
	 */
	protected static NetServerThread[] clients = new NetServerThread[10];
	
	private ServerSocket 	server = null; // listening socket
	private Thread 			thread = null; // Socket connector in background
	
	protected static int clientCount = 0; // Number of clients connected
	
	protected static Receiver receiveListener;
	
	//---------------------------------------------CONSTRUCTORS------------------------
	public NetServer(int port) // try opening a port
	{
		try
		{
			if (Connection.LOG) System.out.println("Binding to port " + port + ", please wait  ...");
			// The port is bound before the accept thread starts; a bind failure is rethrown
			// unchecked.
			server = new ServerSocket(port); // listen on the port
			if (Connection.LOG) System.out.println("Server started: " + server);
			start();
		}
		catch(IOException ioe)
		{
			if (Connection.LOG) System.out.println("Can not bind to port " + port + ": " + ioe.getMessage());
			throw new UncheckedIOException(ioe);
		}
	}
	//---------------------------------------------METHODS-----------------------------
	public void run() // get connections
	{
		// Loops until stop() clears thread; any accept error shuts the whole server down.
		while (thread != null)
		{
			try
			{
				if (Connection.LOG) System.out.println("Waiting for a client ...");
				addThread(server.accept()); // save the connection in thread
			}
			catch (IOException ioe)
			{
				if (Connection.LOG) System.out.println("Server accept error: " + ioe);
				stop();
			}
		}
	}
	public void start() // run the thread
	{
		if (thread == null)
		{
			thread = new Thread(this);
			thread.start();
		}
	}
	public void stop() // if thread's running: close the port and stop it !
	{
		if (thread != null)
		{
			try
			{
				// The socket is closed first so that a blocked accept() in run() throws and
				// returns.
				server.close();
			}
			catch(IOException ioe)
			{
				if (Connection.LOG) System.out.println("Error closing server: " + ioe);
			}
			thread.stop();
			thread = null;
		}
	}
	/**
	 * Returns the index of the client connection linked to the ID, or -1.
	 */
	public int findClient(int ID)
	{
		// Only the packed prefix is scanned; later slots may be null.
		for (int i = 0; i < clientCount; i++)
		{
			if (clients[i].getID() == ID) return i;
		}
		return -1;
	}
	public synchronized void handle(int ID, String input)
	{
		if (receiveListener != null) receiveListener.onReceive(ID, input);
	}
	public synchronized void send(int ID, String input)
	{
		int pos = findClient(ID);
		if (pos >= 0) clients[pos].send(input);
	}
	public synchronized void remove(int ID)
	{
		int pos = findClient(ID);
		if (pos >= 0)
		{
			NetServerThread toTerminate = clients[pos];
			if (Connection.LOG) System.out.println("Removing client thread " + ID + " at " + pos);
			// Shifts later clients left by one to keep the array packed, then nulls the freed last
			// slot.
			if (pos < clientCount - 1) for (int i = pos + 1; i < clientCount; i++)
				clients[i-1] = clients[i];
			clientCount--;
			clients[clientCount] = null;
			try
			{
				toTerminate.close();
			}
			catch(IOException ioe)
			{
				if (Connection.LOG) System.out.println("Error closing thread: " + ioe);
			}
			toTerminate.stop();
		}
	}
	private void addThread(Socket socket)
	{
		if (clientCount < clients.length)
		{
			if (Connection.LOG) System.out.println("Client accepted: " + socket);
			clients[clientCount] = new NetServerThread(this, socket);
			try
			{
				clients[clientCount].open();
				clients[clientCount].start();
				// The count grows only after open and start succeed. On failure the slot is reused
				// by the next client.
				clientCount++;
			}
			catch(IOException ioe)
			{
				if (Connection.LOG) System.out.println("Error opening thread: " + ioe);
			}
		}
		else if (Connection.LOG) System.out.println("Client refused: maximum " + clients.length + " reached.");
	}
	/**
	 * Starts the server.
	 * @param port Port to listen
	 * @return The server.
	 */
	public static NetServer create(int port)
	{
		clients = new NetServerThread[10];
		return new NetServer(port);
	}
	/**
	 * Starts the server.
	 * @param port Port to listen
	 * @param maxConnections Maximum possible connections at the same time.
	 * @return The server.
	 */
	public static NetServer create(int port, int maxConnections)
	{
		// maxConnections of 0 refuses every client; a negative value throws before any port is
		// bound.
		clients = new NetServerThread[maxConnections];
		return new NetServer(port);
	}
}
