package com.melvelin.gccss;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.melvelin.gclass.ImageLoadTask;
import com.melvelin.zhihuiyisheng.R;

import java.util.HashMap;

/**
 * Set the first page advertisement in background
 */
final class FirstImageTask extends AsyncTask<HashMap<String, Object>, Object, String> {
	final StartActivity activity;
	
	FirstImageTask(StartActivity act) {activity = act;}
	
	private String fetchImageUrl(HashMap<String, Object>... params) {
		String url = "";
		
		try {
			url = activity.getDefaultPageUrl(params[0]);
		} catch (Exception e) {}//nothing to do with exception
		
		return url;
	}
	/**
	 * Run in background
	 */
	@Override
	protected final String doInBackground(HashMap<String, Object>... params) {
		return fetchImageUrl(params);
	}
	/**
	 * Set startAdvertise image view upon execution post
	 */
	@Override
	protected final void onPostExecute(String result) {
		String url = result;
		ImageView imageView = (ImageView) activity.findViewById(R.id.first);//set image from server
		ImageLoadTask batkTask=new ImageLoadTask(imageView);
		batkTask.execute(new String[]{ url });//start the async task
	}
	
}
