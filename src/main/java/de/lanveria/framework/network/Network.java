/*
 * Sends HTTP GET and form-encoded POST requests through HttpURLConnection and returns the response
 * body as UTF-8 text. Both public methods end in body, which reads the whole response stream. Any
 * IOException on the way is printed and turned into a null result, so callers check for null
 * instead of catching. HttpURLConnection's getInputStream also throws for an error status.
 */
package de.lanveria.framework.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * HTTP requests.
 * <br>
 * Both return the answer's body, or null if the request failed.
 */

public class Network
{
	public static String GET(String url)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			return body(connection);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Sends the pairs of names and values form-encoded.
	 */
	
	public static String POST(String url, String[] names, String[] values)
	{
		String form = "";
		for (int i = 0; i < names.length; i++)
		{
			// The ampersand goes only between pairs, so two names give a=1&b=2. The count of names
			// sets the loop length, so values needs at least as many entries.
			if (i > 0) form += "&";
			form += URLEncoder.encode(names[i], StandardCharsets.UTF_8) + "=" + URLEncoder.encode(values[i], StandardCharsets.UTF_8);
		}
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			// Output must be enabled before getOutputStream may be called.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// Closing the stream finishes the body before body() reads the answer.
			try (OutputStream out = connection.getOutputStream())
			{
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
			return body(connection);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Reads the answer's body and closes its stream.
	 */
	private static String body(HttpURLConnection connection) throws IOException
	{
		try (InputStream in = connection.getInputStream())
		{
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
