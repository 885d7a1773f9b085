/*
 * Handles one accepted client socket for a NetServer. open() must come before start(), because
 * run() reads from streamIn. Each UTF string read goes to server.handle with this connection's ID.
 * A read or send failure removes the ID from the server.
 */
package de.lanveria.framework.network;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * The server side of one client connection.
 * <br>
 * Reads the Strings of its client and hands them to the NetServer.
 */

public class NetServerThread implements Runnable
{
	private NetServer 			server = null;
	private Socket 				socket = null;
	/**
	 * The remote port serves as the ID, so two clients on the same port would share it.
	 */
	private int 				ID = -1; // the client socket's port
	private DataInputStream 	streamIn = null;
	private DataOutputStream 	streamOut = null;
	private Thread 				thread = null;
	
	public NetServerThread(NetServer server, Socket socket)
	{
		this.server = server;
		this.socket = socket;
		ID = socket.getPort();
	}
	public void open() throws IOException
	{
		streamIn = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		streamOut = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
	}
	public void run() // read from the client
	{
		while (thread != null)
		{
			try
			{
				// Blocks until a whole UTF string arrives from the client.
				server.handle(ID, streamIn.readUTF());
			}
			catch (IOException ioe)
			{
				// After a read error, the connection is removed from the server and the read loop
				// ends; the socket stays open until close().
				if (Connection.LOG) System.out.println(ID + " error reading: " + ioe.getMessage());
				server.remove(ID);
				stop();
			}
		}
	}
	/**
	 * The null check prevents a second call from starting a second reader.
	 */
	public void start()
	{
		if (thread == null)
		{
			thread = new Thread(this);
			thread.start();
		}
	}
	public void stop()
	{
		// Only clears thread; a blocked readUTF keeps waiting until data or an error arrives.
		thread = null;
	}
	public int getID()
	{
		return ID;
	}
	public void send(String input)
	{
		try
		{
			streamOut.writeUTF(input);
			// The flush is needed because the output is buffered and would otherwise hold the data
			// back.
			streamOut.flush();
		}
		catch (IOException ioe)
		{
			if (Connection.LOG) System.out.println(ID + " error sending: " + ioe.getMessage());
			// A send failure removes the connection but does not stop the reader thread.
			server.remove(ID);
		}
	}
	public void close() throws IOException
	{
		socket.close();
	}
}
