/*
 * Stand-in for the AMap SDK's location client com.amap.api.location.f (LocationManagerProxy;
 * obfuscated names kept as MapActivity calls them): f.a(Activity) the client, a(provider,
 * listener) request positions, a(listener) stop them, a() release the client.
 * A plain stand-in: a request reports one position, on the main thread after the call returns,
 * taken from the system property "amap.location" ("latitude,longitude"; default a fixed test
 * position, 39.90923,116.397428).
 */
package com.amap.api.location;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class f {

	public static final String DEFAULT_LOCATION = "39.90923,116.397428";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private e listener;

	public static f a(Activity activity) {
		return new f();
	}

	public void a(final String provider, e listener) {
		this.listener = listener;
		String[] latLng = System.getProperty("amap.location", DEFAULT_LOCATION).split(",");
		final AMapLocation location = new AMapLocation(provider);
		location.setLatitude(Double.parseDouble(latLng[0].trim()));
		location.setLongitude(Double.parseDouble(latLng[1].trim()));
		location.setTime(System.currentTimeMillis());
		handler.post(new Runnable() {
			public void run() {
				e target = f.this.listener;
				if (target != null) {
					target.a(location);
				}
			}
		});
	}

	public void a(e listener) {
		if (this.listener == listener) {
			this.listener = null;
		}
	}

	public void a() {
		listener = null;
	}
}
