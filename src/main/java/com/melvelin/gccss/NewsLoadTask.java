/*
 * Fetches the news list through the GetNews SOAP call in the background and shows it in the
 * activity's pull-to-refresh list. loadNews appends each parsed item to the shared activity.items
 * and returns that same list, and it saves the first item's time in userPrefs. onPostExecute then
 * marks items unread according to mode and the stored "num" count. A failed call, "[]" or a JSON
 * error yields null, and AppUtils.setAdapter fills the list instead.
 */
package com.melvelin.gccss;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.melvelin.adapter.ApplyInfoAdapter;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.NewsItem;
import com.melvelin.gclass.SoapClient;

/**
 * Load news and show them when the operation is done
 */
final class NewsLoadTask extends AsyncTask<Object, Object, Object> {
	final ZiXunActivity activity;
	private final String mode;
	
	NewsLoadTask(ZiXunActivity act, String wayway) {
		activity = act;
		mode = wayway;
	}
	
	private List<NewsItem> loadNews() {
		Object obj = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("appID", activity.app.serverUrl);
		obj = SoapClient.callSoap("GetNews", map, activity, activity.app.getIosServiceUrl());
		if (obj != null) {
			String str= ((SoapObject) obj).getProperty(0).toString();
			if (!str.equals("[]")) {
				JSONArray arr = null;
				try {
					arr = new JSONArray(str);
					for (int i=0; i<arr.length(); i++) {
						JSONObject obj2 = arr.getJSONObject(i);
						String title = obj2.getString("new_title");
						String time = obj2.getString("new_time");
						// Only the first item's time is saved, with "/" replaced by "-", so
						// "a/b/c" becomes "a-b-c".
						if (i==0) {
							SharedPreferences.Editor editor = activity.userPrefs.edit();
							editor.putString("time", time.replace("/", "-"));
							editor.commit();
						}
						NewsItem item = new NewsItem();
						item.setUnread(false);
						item.setTitle(title);
						item.setTime(time);
						// Items are appended rather than replaced, so the returned list still
						// holds whatever activity.items already contained.
						activity.items.add(item);
					}
					return activity.items;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		return null;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return loadNews();
	}
	/**
	 * Set the listView upon execution post
	 */
	@Override
	protected final void onPostExecute(Object result) {
		List<NewsItem> list = (List<NewsItem>) result;
		super.onPostExecute(list);
		if (list != null && list.size() > 0) {
			// An empty mode is the first load and "resh" is a pull-to-refresh; any other mode
			// leaves the adapter unchanged.
			if (mode.equals("")) {
				if(activity.userPrefs.getInt("num", 0)==0){
	    			for(int i=0; i<list.size();i++){
	    				list.get(i).setUnread(true);
	    			}
	    		} else {
	    			// With num = 3 and 10 items, items 3 to 9 are marked unread and the first
	    			// three stay read.
	    			for(int i=activity.userPrefs.getInt("num", 0); i<list.size();i++){
	    				list.get(i).setUnread(true);
	    			}
	    		}
	    		activity.adapter = new ApplyInfoAdapter(activity, list);
	    		activity.listView.setAdapter(activity.adapter);
			} else if (mode.equals("resh")) {
				for(int i=0; i<list.size();i++){
    				list.get(i).setUnread(true);
    				activity.adapter = new ApplyInfoAdapter(activity, list);
    	    		activity.listView.setAdapter(activity.adapter);
    			}
			}
		} else {
			AppUtils.setAdapter(activity, activity.listView);
		}
		// These run for every outcome and end both the loading dialog and the refresh animation.
		activity.loadingDialog.dismiss();
		activity.listView.onRefreshComplete();
		
	}
}
