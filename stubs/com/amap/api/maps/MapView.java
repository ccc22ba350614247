/*
 * Stand-in for the AMap SDK's com.amap.api.maps.MapView (obfuscated names kept as MapActivity
 * calls them): a(Bundle) onCreate, b() onResume, c() onPause, d() onDestroy, b(Bundle)
 * onSaveInstanceState, a() the map. A plain stand-in: it draws nothing (an empty view).
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

	private final a_2 map;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		map = new a_2();
	}

	public void a(Bundle savedInstanceState) {
	}

	public a_2 a() {
		return map;
	}

	public void b() {
	}

	public void c() {
	}

	public void d() {
	}

	public void b(Bundle outState) {
	}
}
