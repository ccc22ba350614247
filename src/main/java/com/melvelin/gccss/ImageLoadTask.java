package com.melvelin.gccss;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.melvelin.gclass.AppUtils;

/**
 * Loads a bitmap in the background and shows it on the user head image
 */
final class ImageLoadTask extends AsyncTask<String, Object, Object> {
	final SetUpActivity activity;
	
	ImageLoadTask(SetUpActivity act) {activity = act;}
	/**
	 * Custom downloading
	 */
	@Override
	protected final Object doInBackground(String... params) {
		String url = params[0];
		Object obj = AppUtils.downloadBitmap(url);
		
		return obj;
	}
	/**
	 * Update the view on execution post
	 */
	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		super.onPostExecute(bitmap);
		if (bitmap != null) {
			activity.userHeadButton.setImageBitmap(bitmap);
		}
	}
	
}
