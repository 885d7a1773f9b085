package de.lanveria.framework.network;

import java.io.IOException;

/**
 * The root class of the network stack.<br>
 * <br>
 * Through NetServer, the server stores the ServerThreads for every client
 * that connects to the given port.<br>
 * <br>
 * The client holds just one NetClient.
 * <br>
 */

public class Connection
{
	protected static NetClient sclient;
	protected static NetServer sserver;
	
	public static enum TYPE
	{
		/**
		 * The server is the holder of every client-connection.
		 */
		
		SERVER,
		/**
		 * The client does only connect to a given server.
		 */
		
		CLIENT,
		
		/**
		 * No connection
		 */
		
		NONE;
	}
	
	private static int port = -1;
	public static TYPE type = TYPE.NONE;
	
	public static boolean LOG = false;
	
	/**
	 * Establishes an connection to the given port at the given host.
	 * @param host The host to connect to.
	 * @param port The port to connect to.
	 * @return Success
	 */
	
	public static boolean connect(final String host, final int port)
	{
		try
		{
			sclient = new NetClient(host, port);
			type = TYPE.CLIENT;
			Connection.port = port;
			return true;
		}
		catch (final Exception e)
		{
			if (LOG) System.out.println(e.toString());
			return false;
		}
	}
	/**
	 * Establishes an connection until it's established.
	 * @param host The host to connect to.
	 * @param port The port to connect to.
	 * @param force Should the method wait until a connection is established ?
	 * @return Success
	 */
	
	public static boolean connect(String host, int port, boolean force)
	{
		if (!force) return connect(host, port); //if not forced
		while (!connected())
		{
			if (connect(host, port)) //if connection succeeded
			{
				Connection.port = port;
				return true; //return true
			}
			try
			{
				Thread.sleep(1000); //wait before retrying
			}
			catch (final InterruptedException e){}
		}
		return false; //already connected as a client
	}
	
	/**
	 * Creates a server listening on the given port.
	 * @param port The port to bind.
	 * @return Success
	 */
		
	public static boolean create(int port)
	{
		try
		{
			sserver = new NetServer(port);
			type = TYPE.SERVER;
			Connection.port = port;
			return true;
		}
		catch (final Exception e)
		{
			if (LOG) System.out.println(e.toString());
			return false;
		}
	}
	/**
	 * The port the connection is running on.
	 * @return The port.
	 */
	
	public static int port()
	{
		return port;
	}
	/**
	 * Sends a String to the given client id.
	 * @param ID The id to send to.
	 * @param input The String to send.
	 */
	
	public static void send(int ID, String input)
	{
		sserver.send(ID, input);
	}
	/**
	 * Sends a String to the server if this is a client.
	 * @param input The String to send.
	 */
	
	public static void send(String input)
	{
		if (isClient())
		{
			try
			{
				sclient.streamOut.writeUTF(input);
				sclient.streamOut.flush();
			}
			catch (IOException e)
			{
				if (LOG) e.printStackTrace();
			}
		}
		else if (isServer())
		{
			sendAll(input);
		}
	}
	/**
	 * Sends a String to every client.
	 * @param input
	 */
	
	public static void sendAll(String input)
	{
		for (int i = 0; i < NetServer.clients.length; i++)
		{
			if (NetServer.clients[i] != null) NetServer.clients[i].send(input);
		}
	}
	
	public static void setID(int id)
	{
		sclient.setID(id);
	}
	public static boolean isServer()
	{
		if (type == TYPE.SERVER) return true;
		else return false;
	}
	public static boolean isClient()
	{
		if (type == TYPE.CLIENT) return true;
		else return false;
	}
	public static boolean connected()
	{
		return isClient();
	}
	/**
	 * Sets an receive listener to the server.
	 * @param receivelistener
	 */
	
	public static void setServerReceiver(Receiver receivelistener)
	{
		NetServer.receiveListener = receivelistener;
	}
	/**
	 * Sets an receive listener to the client.
	 * @param receivelistener
	 */
	
	public static void setClientReceiver(Receiver receivelistener)
	{
		NetClient.receiveListener = receivelistener;
	}
	public static void close()
	{
		if (isClient())
		{
			sclient.stop();
		}
		else if (isServer())
		{
			sserver.stop();
		}
	}
}
