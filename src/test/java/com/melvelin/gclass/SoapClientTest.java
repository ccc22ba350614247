/*
 * Exercises SoapClient against the server ScreenShow starts once for the class. A login call must
 * return a string carrying the user's code. An unknown method gives null from callSoap and "-1"
 * from callSoapForString. After every network is marked disconnected, the same login gives "-100"
 * and null.
 */
package com.melvelin.gclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melvelin.ScreenShow;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every job's data comes through SoapClient: the reply, a fault, and no network. */
@RunWith(RobolectricTestRunner.class)
public class SoapClientTest {
	@BeforeClass
	public static void server() {
		ScreenShow.startServer();
	}

	@Test
	public void replyFaultAndOffline() {
		Context context = RuntimeEnvironment.getApplication();
		String url = MyApplication.getSoapUrl();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("userCode", "80001");
		params.put("userPwd", "123456");
		assertTrue(SoapClient.callSoapForString("UserLogin", params, context, url).contains("\"CODE\":\"80001\""));

		assertNull(SoapClient.callSoap("NoSuchMethod", params, context, url));
		assertEquals("-1", SoapClient.callSoapForString("NoSuchMethod", params, context, url));

		// Every network the ConnectivityManager reports is set to disconnected through its shadow,
		// so no connected one remains for the client's check.
		for (NetworkInfo info : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		assertEquals("-100", SoapClient.callSoapForString("UserLogin", params, context, url));
		assertNull(SoapClient.callSoap("UserLogin", params, context, url));
	}
}
