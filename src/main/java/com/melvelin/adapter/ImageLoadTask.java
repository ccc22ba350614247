/*
 * Fetches the image addresses in the background through the ViewPagerAdapter's
 * loadKaipingAddresses. It then starts a separate gclass ImageLoadTask for each of the first four
 * page views. The first execute argument must be the parameter map passed to that lookup. The
 * result is always null, and onPostExecute only passes it to the superclass.
 */
package com.melvelin.adapter;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.melvelin.zhihuiyisheng.R;

import java.util.HashMap;
import java.util.List;

final class ImageLoadTask extends AsyncTask {
    final ViewPagerAdapter adapter;

    ImageLoadTask(ViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    private List<String> loadImages(HashMap<String, Object>... params) {
        try {
            // The list is also stored on the adapter, so the adapter can still reach it after this
            // task ends.
            adapter.urls = adapter.loadKaipingAddresses(params[0]);
            // 加载图片
            if (adapter.urls.size() > 0) {
                // With one to three addresses no image is loaded, and an empty list loads nothing.
                // Exceptions from the lookup or the lookups of views are swallowed, leaving the
                // views as they were.
                if (adapter.urls.size() < 4)
                    return null;
                // Views one, two, three and four (on the four pages, shown or not) receive urls 0 to
                // 3 in that order.
                ImageView one_image = (ImageView) adapter.pageViews.get(0).findViewById(R.id.one);
                new com.melvelin.gclass.ImageLoadTask(one_image).execute(adapter.urls.get(0));
                ImageView two_image = (ImageView) adapter.pageViews.get(1).findViewById(R.id.two);
                new com.melvelin.gclass.ImageLoadTask(two_image).execute(adapter.urls.get(1));
                ImageView three_image = (ImageView) adapter.pageViews.get(2).findViewById(R.id.three);
                new com.melvelin.gclass.ImageLoadTask(three_image).execute(adapter.urls.get(2));
                ImageView four_image = (ImageView) adapter.pageViews.get(3).findViewById(R.id.four);
                new com.melvelin.gclass.ImageLoadTask(four_image).execute(adapter.urls.get(3));
            }
        } catch (Exception ex) {
            // 加载失败时忽略
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadImages((HashMap<String, Object>) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute((List<String>) result);
    }
}
