package com.melvelin.imageloader;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET for the image downloads.
 */
public class HttpHelper {

	/**
	 * Turns off connection reuse, which old HttpURLConnection versions get wrong on pooled
	 * threads.
	 */
	public static void prepare() {
		System.setProperty("http.keepAlive", "false");
	}

	/**
	 * The body of a 200 reply, or null when the address cannot be read.
	 */
	public static InputStream getInputStream(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("GET");
			if (conn.getResponseCode() == 200) {
				return conn.getInputStream();
			}
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
