package com.melvelin.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.SharedPreferences;

import com.melvelin.knowledgeelement.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start-advert broadcast fetches the advert, downloads its image and stores the advert. */
@RunWith(RobolectricTestRunner.class)
public class StartAdvertTest extends AppTest {

	@Test
	public void advertIsStoredOnceItsImageIsLoaded() throws Exception {
		app.sendBroadcast(new Intent("com.melvelin.action.startAdvPicAction"));
		SharedPreferences prefs = app.getSharedPreferences("startAdvertiseInfo", 0);
		// the image downloads on the loader's own threads; its arrival stores the advert
		for (int n = 0; n < 100 && !prefs.contains("defaultpage_adr"); n++) {
			Thread.sleep(100);
			idle();
		}
		String base = "http://" + System.getProperty("server.host");
		assertEquals(base + "/CDSS_COMMON/Logo/adv_5.png", prefs.getString("defaultpage_adr", null));
		assertEquals(base + "/CDSS_COMMON/HeadPage.htm", prefs.getString("defaultpage_des", null));
		assertEquals("0", prefs.getString("lock", null));
	}
}
