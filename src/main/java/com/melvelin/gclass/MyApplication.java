/*
 * Application object holding process-wide state: service addresses, a socket and its streams, user
 * info, paid menu ids and open activities. Static helpers build service addresses from the
 * "server.host" system property. onCreate stores the instance that getInstance returns.
 * getIosServiceUrl and getBaseUrl each overwrite baseUrl, and getHost and getBaseDirectory parse
 * whichever value was written last, so the order of those calls decides what they return.
 */
package com.melvelin.gclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

public class MyApplication extends Application {
	/**
	 * Set in onCreate; getInstance reads it.
	 */
	private static MyApplication instance;
	private String  baseUrl;
	private String host;
	private Socket socket;
	private InputStream inputStream;
	private DataOutputStream outputStream;
	private NotificationManager notificationManager;
	private int unusedCounter = 0;
	private UserInfo userInfo;
	String ip;
	private String port;
	public String token;

	// the service address saved in LoginActivity's server settings (setBaseUrl); null: the code's own
	public String soapUrl;

	// the app id (MainActivity sets it from appSetting.xml; token holds the type id)
	public String serverUrl;
	public String channelId;
	private int payState = 0;
	public List<String> menuIds = new ArrayList<String>();
	/**
	 * Filled by registerActivity and addActivity; finishActivities finishes each entry.
	 */
	List<Activity> activities = new LinkedList<Activity>();

	/**
	 * Rebuilt on each call, so a "server.host" property set later changes the result.
	 */
	public static String getSoapUrl() {

		return "http://" + host("203.0.113.10") + "/cunyitong/cunyitong.asmx";
	}

	/**
	 * The host of every service and page address: the system property "server.host" when it is
	 * set, else the given default.
	 */
	public static String host(String defaultHost) {
		return System.getProperty("server.host", defaultHost);
	}

	/**
	 * A whole address of the code's own: as it is, or on the "server.host" stand-in (by http) when
	 * that is set.
	 */
	public static String url(String defaultUrl) {
		String host = host(null);
		return host == null ? defaultUrl : defaultUrl.replaceFirst("^\\w+://[^/]+", "http://" + host);
	}

	/**
	 * Calls finish on each registered activity and leaves the list itself unchanged.
	 */
	public final void finishActivities() {
		Iterator<Activity> iterator = activities.iterator();
		while (iterator.hasNext()) {
			(iterator.next()).finish();
		}
	}

	public final void setPayState(int state) {
		payState = state;
	}

	public final void registerActivity(android.app.Activity activity) {
		activities.add(activity);
	}

	public static MyApplication getInstance() {
		if (instance == null)
			instance = new MyApplication();
		return instance;
	}

	private boolean isEmulator() {
		boolean dev = false;
		TelephonyManager tm = (TelephonyManager) getSystemService("phone");
		try {
			// True only when getDeviceId equals fifteen zeros, ignoring case. A null id or any
			// thrown exception, such as a SecurityException without phone-state permission, leaves
			// false.
			dev = "000000000000000".equalsIgnoreCase(tm.getDeviceId());
		} catch (Exception e) {
		}
		return dev;
	}

	public final void setNotificationManager(
			NotificationManager notificationmanager) {
		notificationManager = notificationmanager;
	}

	/**
	 * The context must be an Activity for the dialog to show. OK runs LogoutClickListener with
	 * this application; cancel has no listener and only closes the dialog.
	 */
	public final void showMessageDialog(Context context, String s, String s1) {
		(new AlertDialog.Builder(context))
				.setTitle(s)
				.setMessage(s1)
				.setPositiveButton("确定", new LogoutClickListener(this))
				.setNegativeButton("取消", null).create().show();
	}

	public final void setUserInfo(UserInfo paramUserInfo) {
		userInfo = paramUserInfo;
	}

	public final void setOutputStream(DataOutputStream paramDataOutputStream) {
		outputStream = paramDataOutputStream;
	}

	public final void setInputStream(InputStream paramInputStream) {
		inputStream = paramInputStream;
	}

	public final void setBaseUrl(String soapUrl) {
		// Sets both soapUrl and baseUrl. getIosServiceUrl returns this address from then on, and
		// getHost parses it until another call rewrites baseUrl.
		baseUrl = this.soapUrl = soapUrl;
	}

	public final void setSocket(Socket paramSocket) {
		socket = paramSocket;
	}

	/**
	 * Decodes the fixed Base64 text into the key bytes AssetDecryptor uses; flag 0 is
	 * Base64.DEFAULT.
	 */
	public static byte[] getKeyBytes() {
		return Base64.decode("YWJjZGVmZ2hpamtsbW5vcHFyc3R1dnd4".getBytes(), 0);
	}

	/**
	 * An empty stored user id clears menuIds. Passing true runs PayMenuTask in the background.
	 * Passing false calls GetPayMenu on the calling thread and replaces menuIds with the menu_id
	 * of each returned object.
	 */
	public final void loadPayMenu(boolean paramBoolean) {
		String str = getStoredUserId();
		if (!str.equals("")) {
			if (paramBoolean) {
				new PayMenuTask(this).execute(new String[] { str });
			} else {
				HashMap<String, Object> localHashMap = new HashMap<String, Object>();
				localHashMap.put("userID", str);
				List<String> localList = new ArrayList<String>();
				SoapObject rst = (SoapObject) SoapClient.callSoap(
						"GetPayMenu", localHashMap, getApplicationContext(),
						getIosServiceUrl());
				if (rst != null) {
					// The first response property holds the JSON text; "[]" skips parsing and
					// leaves the new list empty.
					String str2 = rst.getProperty(0).toString();
					if (!str2.equals("[]")) {
						JSONArray arrtemp = null;
						try {
							arrtemp = new JSONArray(str2);
							for (int j = 0; j < arrtemp.length(); j++) {

								String htmp = arrtemp.getJSONObject(j)
										.getString("menu_id");
								localList.add(htmp);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				// menuIds is replaced even when the call returned null, so a failed call leaves it
				// empty.
				menuIds = localList;
			}
		} else
			menuIds.clear();
	}

	public final int getPayState() {
		return payState;
	}

	public final void addActivity(Activity paramActivity) {
		activities.add(paramActivity);
	}

	public final void setIp(String paramString) {
		ip = paramString;
	}

	public final void setPort(String paramString) {
		port = paramString;
	}

	public final String getIosServiceUrl() {
		// the emulator check no longer changes the address
		isEmulator();
		// A saved soapUrl wins; otherwise the default service address on host(...) is used. The
		// result is also stored in baseUrl for getHost and getBaseDirectory.
		baseUrl = soapUrl != null ? soapUrl : "http://" + host("www.service.example") + "/CDSS_COMMON/IOSService.asmx";
		return baseUrl;
	}

	public final String getBaseUrl() {
		isEmulator();
		// Writes the directory form of the default address and ignores soapUrl, so calling this
		// after getIosServiceUrl changes what getHost and getBaseDirectory see.
		baseUrl = "http://" + host("www.service.example") + "/CDSS_COMMON/";
		return baseUrl;
	}

	public final String getHost() {
		String str;
		if (!isEmulator()) {
			str = baseUrl.substring(7);
			str = str.substring(0, str.indexOf("/"));
		} else
			str = "www.service.example";
		return str;
	}

	public final String getIp() {
		return ip;
	}

	public final String getBaseDirectory() {
		String str = null;
		// Keeps baseUrl up to and including its last slash and also stores that in host; with no
		// slash both become null. ".../CDSS_COMMON/IOSService.asmx" gives ".../CDSS_COMMON/".
		int i = baseUrl.lastIndexOf("/");
		if (!(i == -1))
			str = baseUrl.substring(0, i + 1);
		host = str;
		return host;
	}

	public final Socket getSocket() {
		return socket;
	}

	public final DataOutputStream getOutputStream() {
		return outputStream;
	}

	public final InputStream getInputStream() {
		return inputStream;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Stores the framework-created instance so getInstance returns it.
		instance = this;
	}

	/**
	 * Tells the screens that wait for "logined" and "change" that the login state changed.
	 */
	public final void setLoggedIn(boolean loggedOut) {
		// "logined", carrying the flag as the "loggedOut" extra, is sent before "change".
		sendBroadcast(new Intent("logined").putExtra("loggedOut", loggedOut));
		sendBroadcast(new Intent("change"));
	}

	/**
	 * Starts the home screen, then ends the whole process with System.exit(0), so nothing after
	 * the call runs.
	 */
	protected final void restartApp() {
		Intent intent = new Intent("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.HOME");
		// FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity
		// context such as the Application.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		System.exit(0);
	}

	public final String getStoredUserId() {
		String str = "";
		// Gives "" when "myuid" was never stored in the private "userInfo" preferences;
		// loadPayMenu then clears menuIds.
		SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		if (sp != null) {
			str = sp.getString("myuid", "");
		}
		return str;
	}

	public final void loadServerInfo() {
		// Starts StartLogTask with serverUrl, which is still null if nothing has set it.
		new StartLogTask(this).execute(new String[] { serverUrl });
	}

}
