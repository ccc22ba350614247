/*
 * Loads news headlines for FirstPageActivity in the background. loadNews calls the GetNews SOAP
 * method, appends each JSON row as an unread NewsItem with title and time to activity.items, and
 * returns that list or null. onPostExecute shows just the first item in listView through an
 * ApplyInfoAdapter and enables the more view, or hides that view when nothing arrived.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.os.AsyncTask;
import android.view.View;

import com.melvelin.adapter.ApplyInfoAdapter;
import com.melvelin.gclass.NewsItem;
import com.melvelin.gclass.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * 资讯数据加载任务。
 */
final class NewsLoadTask extends AsyncTask<Object, Integer, List<NewsItem>> {
    final FirstPageActivity activity;

    NewsLoadTask(FirstPageActivity activity) {
        this.activity = activity;
    }

    private List<NewsItem> loadNews() {
        final HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appID", activity.app.serverUrl);

        final Object object = SoapClient.callSoap("GetNews", paramsMap, activity, activity.app.getIosServiceUrl());
        if (object == null) {
            return null;
        }

        final String result = ((SoapObject)object).getProperty(0).toString();
        if (result.equals("[]")) {
            return null;
        }

        try {
            final JSONArray jsonAry = new JSONArray(result);
            for (int i = 0; i < jsonAry.length(); i++) {
                final JSONObject obj = jsonAry.getJSONObject(i);

                final String title = obj.getString("new_title");
                final String time = obj.getString("new_time");

                final NewsItem item = new NewsItem();
                item.setRead(false);
                item.setTitle(title);
                item.setTime(time);

                // activity.items is not cleared here, so a second run appends to the rows of the
                // first.
                activity.items.add(item);
            }

            return activity.items;
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected final List<NewsItem> doInBackground(Object... paramsMap) {
        return loadNews();
    }

    @Override
    protected final void onPostExecute(List<NewsItem> items) {
        super.onPostExecute(items);

        if (items != null && items.size() > 0) {
            // Only items.get(0) is copied into a fresh list for the adapter; with three headlines
            // loaded, the list shows one and the other two remain in activity.items.
            final List<NewsItem> adapterItems = new ArrayList<NewsItem>();
            adapterItems.add(items.get(0));

            activity.adapter = new ApplyInfoAdapter(activity, adapterItems);
            activity.listView.setAdapter(activity.adapter);

            // The activity itself handles clicks on the more view.
            activity.moreView.setOnClickListener(activity);
            activity.newNumView.setText("最新资讯");
        }
        else {
            activity.newNumView.setText("暂无资讯");
            activity.moreView.setVisibility(View.GONE);
        }

        // Dismissed on both branches, so the dialog closes whether or not news arrived.
        activity.loadingDialog.dismiss();
    }

}
