/*
 * Fetches news through the GetNews SOAP call, passing the app's serverUrl as appID, and shows it
 * in SCHYZX's consultListView. The background step appends NewsItems to the activity's items list
 * and saves the first entry's time in prefs. The UI step flags items as new according to mode and
 * installs an ApplyInfoAdapter. It then dismisses loadingDialog and calls onRefreshComplete,
 * whatever the outcome. A mode other than "" or "resh" leaves the adapter as it was.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.melvelin.adapter.ApplyInfoAdapter;
import com.melvelin.gclass.NewsItem;
import com.melvelin.gclass.SoapClient;
import com.melvelin.gclass.AppUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class LoadNewsTask extends AsyncTask<Object, Integer, Object> {
	final SCHYZX activity;
	private final String mode;

	LoadNewsTask(SCHYZX paramSCHYZX, String paramString) {
		this.activity = paramSCHYZX;
		this.mode = paramString;
	}

	/**
	 * Returns the activity's items list, which is appended to rather than replaced. It returns
	 * null when the call gives nothing, the reply is "[]", or the JSON is malformed.
	 */
	private List<NewsItem> loadNews() {
		HashMap<String, Object> localHashMap = new HashMap<String, Object>();
		localHashMap.put("appID",
				this.activity.app.serverUrl);
		Object localObject = SoapClient.callSoap("GetNews", localHashMap,
				this.activity.context, this.activity.app.getIosServiceUrl());
		if (localObject != null) {
			String str = ((SoapObject) localObject).getProperty(0).toString();
			boolean empty = str.equals("[]");
			try {
				if (!empty) {
					JSONArray localJSONArray = new JSONArray(str);
					for (int i = 0; i < localJSONArray.length(); i++) {
						JSONObject localJSONObject = localJSONArray.getJSONObject(i);
						// getString throws JSONException when "new_title" or "new_time" is
						// missing; the catch below then skips the rest of the array and null is
						// returned.
						String title = localJSONObject.getString("new_title");
						String time = localJSONObject.getString("new_time");
						// the first entry is the newest one; remember its time
						if (i == 0) {
							SharedPreferences.Editor localEditor = this.activity.prefs
									.edit();
							localEditor.putString("time",
									time.replace("/", "-"));
							localEditor.commit();
						}
						NewsItem localNewsItem = new NewsItem();
						localNewsItem.setNewFlag(false);
						localNewsItem.setTitle(title);
						localNewsItem.setTime(time);
						this.activity.items.add(localNewsItem);
					}
					return this.activity.items;
				}
			} catch (JSONException localJSONException) {
				localJSONException.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return loadNews();
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		List list = (List) paramObject;
		super.onPostExecute(list);
		if ((list != null) && (list.size() > 0)) {
			if (this.mode.equals("")) {
				// With a stored num of 0, every item is flagged new. Otherwise items from index
				// num onward are flagged: num 3 with 5 items flags items 3 and 4, and num 5 or
				// more flags none.
				if (this.activity.prefs.getInt("num", 0) == 0) {
					for (int i = 0; i < list.size(); i++)
						((NewsItem) list.get(i)).setNewFlag(true);
				} else {
					for (int i = this.activity.prefs.getInt("num", 0); i < list
							.size(); i++)
						((NewsItem) list.get(i)).setNewFlag(true);
				}
				this.activity.adapter = new ApplyInfoAdapter(
						this.activity.context, list);
				this.activity.consultListView
						.setAdapter(this.activity.adapter);
			} else if (this.mode.equals("resh")) {
				// In refresh mode every item is flagged new, whatever num holds.
				for (int i = 0; i < list.size(); i++) {
					((NewsItem) list.get(i)).setNewFlag(true);
					this.activity.adapter = new ApplyInfoAdapter(
							this.activity.context, list);
					this.activity.consultListView
							.setAdapter(this.activity.adapter);
				}
			}
		} else
			AppUtils.setAdapter(this.activity.context, this.activity.consultListView);
		// These run on empty and null results too, so neither the dialog nor the refresh state is
		// left showing.
		this.activity.loadingDialog.dismiss();
		this.activity.consultListView.onRefreshComplete();
	}
}
