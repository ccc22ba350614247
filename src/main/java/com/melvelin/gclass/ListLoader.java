/*
 * Fetches a JSON array of strings from a SOAP method and returns it as a list. fetchList does this
 * synchronously. loadList does it in the background and delivers the list to the single static
 * listener set with setListener.
 */
package com.melvelin.gclass;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public final class ListLoader {
	/**
	 * Package-visible so ListLoadTask can call it; one listener serves all loads.
	 */
	static ListCallback listener;

	public static List<String> fetchList(HashMap<String, Object> params,
			String methodName, Context context, String url) {
		List<String> list = new ArrayList<String>();
		String obj = SoapClient.callSoapForString(methodName, params,
				context, url);
		if (obj != null) {
			// SoapClient.callSoapForString returns "-1" for a failed call and "-100" for no
			// network. "[]" is an empty array, which needs neither parsing nor a toast.
			if (!(obj.equals("[]") || obj.equals("-1") || obj.equals("-100"))) {
				try {
					JSONArray jsonArray = new JSONArray(obj);
					for (int j = 0; j < jsonArray.length(); j++) {
						String str = jsonArray.getString(j);
						list.add(str);
					}
					return list;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (!obj.equals("[]")) {
				// This runs on ListLoadTask's worker thread, so the toast is posted to the main one.
				final String tip = obj.equals("-1") ? "未知異常" : "請連接網絡";
				// The message depends on the code: "-1" gives the unknown-error text, "-100" the
				// text asking the user to connect.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
		// Empty for null, "[]" or either code. When JSON parsing throws, items added before the
		// error stay in the list.
		return list;
	}

	/**
	 * Returns at once and the list arrives through the listener, so setListener must be called
	 * before this.
	 */
	public static void loadList(Context context, String url,
			ListView listView, String method_name,
			HashMap<String, Object> params) {
		ListLoadTask listLoadTask = new ListLoadTask(method_name, context, url,
				listView);
		listLoadTask.execute(new HashMap[] { params });
	}

	public static void setListener(ListCallback callback) {
		listener = callback;
	}
}
