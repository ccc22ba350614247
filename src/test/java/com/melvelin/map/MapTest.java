/*
 * Tests the map screen's POI search. The first test starts ScreenShow's server, sets a fixed
 * location through a system property, and polls the activity's private poiItems field until the
 * search fills it. The second clears the server.host property, waits for a toast, and restores the
 * property before asserting the network error text.
 */
package com.melvelin.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.k;
import com.amap.api.services.core.PoiItem;
import com.melvelin.ScreenShow;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Nearby hospitals: location fix, keyword search around it through the server stand-in, one marker each. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
	@Test
	public void nearbyHospitalsAreListedAroundTheFix() throws Exception {
		ScreenShow.startServer();
		System.setProperty("amap.location", "39.9087,116.3975");
		MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("content", "附近医院")).setup().get();
		List<PoiItem> pois = null;
		// Polls up to 100 times with 50 ms sleeps, idling the main looper so the search callback
		// can run. If nothing arrives, pois stays null and the size check then throws.
		for (int i = 0; i < 100 && pois == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			pois = ReflectionHelpers.getField(map, "poiItems");
			Thread.sleep(50);
		}
		assertEquals(4, pois.size());
		// nearest first
		assertEquals("东城社区卫生服务中心", pois.get(0).c());
		// a tap on a marker that the POI overlay does not hold is passed on, not a crash
		assertFalse(map.a(new k(new MarkerOptions())));
	}

	@Test
	public void noServerGivesTheNetworkToast() throws Exception {
		String host = System.clearProperty("server.host");
		MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("content", "附近药店")).setup().get();
		String toast = null;
		for (int i = 0; i < 100 && toast == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			toast = ShadowToast.getTextOfLatestToast();
			Thread.sleep(50);
		}
		// The property is restored before the assert, so a failure does not leave it cleared for
		// later tests.
		if (host != null) {
			System.setProperty("server.host", host);
		}
		assertEquals(map.getString(com.melvelin.zhihuiyisheng.R.string.error_network), toast);
	}
}
