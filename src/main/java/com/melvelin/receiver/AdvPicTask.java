/*
 * Fetches advert data from a SOAP service on a background thread and keeps only the first entry of
 * the returned JSON array. On the main thread, it has the default-page image loaded through the
 * receiver's ImageLoader and saves the advert's four fields to the startAdvertiseInfo preferences.
 * The save happens right after loadBitmap if that returns a bitmap at once, or later from
 * AdvCallback once the download completes, so the fields are stored only after the image is
 * available.
 */
package com.melvelin.receiver;

import com.melvelin.gclass.MyApplication;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.melvelin.bean.AdvertiseInfo;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class AdvPicTask extends AsyncTask {
	private final Context context;
	final startAdvPicReceiver receiver;

	AdvPicTask(startAdvPicReceiver recv, Context context) {
		this.receiver = recv;
		this.context = context;
	}

	private AdvertiseInfo fetchAdvertise() {
		HashMap<String, Object> properties = new HashMap<String, Object>();
		properties.put("appID", "5");
		Object result = SoapClient
				.callSoap(
						"Getadverisemnet",
						properties,
						context,
						"http://" + MyApplication.host("203.0.113.10") + "/CDSS_COMMON/IOSService.asmx");
		// A null result or an empty array "[]" yields null, so onPostExecute loads and stores
		// nothing.
		if (result != null) {
			String information = ((SoapObject) result).getProperty(0)
					.toString();
			if (!information.equals("[]")) {
				AdvertiseInfo info = null;
				// If the array text itself fails to parse, info is still null when the catch
				// returns it.
				try {
					JSONArray jsons = new JSONArray(information);
					// Only the first element is read, and the preference keys in storeAdvertise
					// reuse these same JSON field names.
					JSONObject json = jsons.getJSONObject(0);
					info = new AdvertiseInfo();
					info.androidAdPage = json.getString("defaultpage_adr");
					info.androidLink = json.getString("defaultpage_des");
					info.androidAd = json.getString("headpage_adr");
					info.advLock = json.getString("lock");
					return info;
				} catch (JSONException e) {
					// a partly filled entry is still returned
					return info;
				}
			}
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchAdvertise();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		AdvertiseInfo info = (AdvertiseInfo) result;
		if (info != null) {
			// 获取默认启动图
			Bitmap bitmap = receiver.advManager.loadBitmap(info.androidAdPage,
					new AdvCallback(this, info));
			// Preferences are written when loadBitmap returns a bitmap right away; a downloaded
			// image reaches AdvCallback, which writes them then.
			if (bitmap != null) {
				storeAdvertise(info);
			}
		}
	}

	/**
	 * Called from onPostExecute or AdvCallback; each call overwrites all four keys, and commit
	 * writes synchronously.
	 */
	final void storeAdvertise(AdvertiseInfo info) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences("startAdvertiseInfo",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("defaultpage_adr", info.androidAdPage);
		editor.putString("defaultpage_des", info.androidLink);
		editor.putString("headpage_adr", info.androidAd);
		editor.putString("lock", info.advLock);
		editor.commit();
	}
}
