/*
 * Connects to a server on construction and starts a thread that reads UTF strings until an error
 * or stop(). Each string goes to a receiver shared by all clients, tagged with this client's ID.
 * Callers write through the public buffered stream.
 */
package de.lanveria.framework.network;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * The client's connection to a server.
 * <br>
 * <br>
 * Receive packets from the server with setClientReceiver(Receiver receiver)
 */

public class NetClient implements Runnable
{
	/**
	 * Static, so one receiver serves every NetClient in the JVM.
	 */
	protected static Receiver receiveListener;
	
	/**
	 * Buffered, so callers must flush after writing.
	 */
	public DataOutputStream 	streamOut = null;
	
	private Socket 				socket = null;
	private DataInputStream 	streamIn = null;
	private Thread 				thread = null;
	/**
	 * Stays -1 until setID, and is passed to the receiver as given.
	 */
	private int 				ID = -1;
	
	public NetClient(String host, int port) throws IOException // connect or throw
	{
		socket = new Socket(host, port);
		if (Connection.LOG) System.out.println("Connected: " + socket);
		streamIn = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		streamOut = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
		thread = new Thread(this);
		thread.start();
	}
	public void run() // read from the server
	{
		// readUTF blocks. stop() ends the loop by clearing thread and closing the socket, which
		// makes a blocked read throw.
		while (thread != null)
		{
			try
			{
				String input = streamIn.readUTF();
				if (receiveListener != null) receiveListener.onReceive(ID, input);
			}
			catch (IOException ioe)
			{
				if (Connection.LOG) System.out.println("Error reading: " + ioe.getMessage());
				stop();
			}
		}
	}
	public void setID(int ID)
	{
		this.ID = ID;
	}
	public void stop() // stop reading and leave the server
	{
		// Clearing thread makes run() leave its loop once the current read returns or fails.
		thread = null;
		try
		{
			socket.close();
		}
		catch (IOException ioe)
		{
			if (Connection.LOG) System.out.println("Error closing: " + ioe.getMessage());
		}
	}
}
