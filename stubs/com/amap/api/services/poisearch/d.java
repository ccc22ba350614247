/*
 * Stand-in for the AMap search SDK's POI search com.amap.api.services.poisearch.d (PoiSearch;
 * obfuscated names kept as MapActivity calls them): d(context, query), a(g) the listener,
 * a(i) the bound, b() search, b(id) detail search.
 * A plain stand-in: b() asks the server stand-in, GET http://<server.host>/poi?keyword=..
 * [&lat=..&lng=..]&page=..&size=.. (system property server.host; unset: rCode 27), on a
 * background thread; the JSON array of places ({name, address, lat, lng, ...}) comes back to the
 * listener on the main thread, rCode 0; a failed connection gives rCode 27, a bad reply 1.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class d {

	private final h query;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private g listener;
	private i bound;

	public d(Context context, h query) {
		this.query = query;
	}

	public void a(g listener) {
		this.listener = listener;
	}

	public void a(i bound) {
		this.bound = bound;
	}

	public void b() {
		final h q = query;
		final i b = bound;
		new Thread("poi-search") {
			public void run() {
				ArrayList<PoiItem> pois = null;
				int code;
				try {
					pois = search(q, b);
					code = 0;
				}
				catch (IOException e) {
					code = 27;
				}
				catch (Exception e) {
					code = 1;
				}
				final c result = pois == null ? null : new c(q, pois);
				final int rCode = code;
				handler.post(new Runnable() {
					public void run() {
						if (listener != null) {
							listener.a(result, rCode);
						}
					}
				});
			}
		}.start();
	}

	/** Detail search by POI id: the listener here has no method for its answer, so nothing is asked. */
	public void b(String poiId) {
	}

	private static ArrayList<PoiItem> search(h q, i bound) throws Exception {
		String host = System.getProperty("server.host");
		if (host == null) {
			throw new IOException("server.host is not set");
		}
		StringBuilder url = new StringBuilder("http://").append(host)
				.append("/poi?keyword=").append(URLEncoder.encode(q.keyword, "UTF-8"));
		if (bound != null) {
			url.append("&lat=").append(bound.center.b()).append("&lng=").append(bound.center.a());
		}
		url.append("&page=").append(q.pageNum + 1).append("&size=").append(q.pageSize);
		HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			if (connection.getResponseCode() != 200) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] bytes = new byte[4096];
			int n;
			while ((n = in.read(bytes)) != -1) {
				buf.write(bytes, 0, n);
			}
			in.close();
			JSONArray places = new JSONArray(new String(buf.toByteArray(), "UTF-8"));
			ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
			for (int k = 0; k < places.length(); k++) {
				JSONObject place = places.getJSONObject(k);
				pois.add(new PoiItem(place.getString("name"),
						new LatLonPoint(place.getDouble("lat"), place.getDouble("lng")),
						place.getString("name"), place.optString("address")));
			}
			return pois;
		}
		finally {
			connection.disconnect();
		}
	}
}
