/*
 * Downloads a bitmap in the background and sets it as the background of a given TextView. The
 * image address is the first execute argument, and doInBackground passes it to
 * AppUtils.downloadBitmap. onPostExecute wraps a non-null bitmap in a BitmapDrawable on the UI
 * thread and leaves the view unchanged otherwise.
 */
package com.melvelin.cunyitong;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.TextView;

import com.melvelin.gclass.AppUtils;

final class ImageLoadTask extends AsyncTask {
	final YiShiJianJieActivity activity;

	private final TextView imageView;

	ImageLoadTask(YiShiJianJieActivity activity,TextView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// execute must be given at least one String argument; otherwise the index or the cast
		// throws.
		String imgPath = (String) params[0];

		Bitmap bitmap = AppUtils.downloadBitmap(imgPath);

		return bitmap;
	}

	@Override
	protected void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		super.onPostExecute(bitmap);
		if (bitmap != null) {
			if (bitmap != null) {

					BitmapDrawable bd = new BitmapDrawable(null, bitmap);
					imageView.setBackgroundDrawable(bd);

			}
		}
	}
}
