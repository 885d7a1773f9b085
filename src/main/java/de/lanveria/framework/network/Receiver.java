package de.lanveria.framework.network;

/**
 * Mostly used to get datas from server & clients
 * <br>
 */

public interface Receiver
{
	public void onReceive(int ID, String input);
}
