/*
 * Downloads one image off the UI thread with AppUtils.downloadBitmap and, back on the UI thread,
 * sets it as the target view's background.
 */
package com.melvelin.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.TextView;

import com.melvelin.gclass.AppUtils;

/*
 * 下载图片
 */
final class BuyApplyImageTask extends AsyncTask {

	final BuyApplyAdapter adapter;

	private final TextView imageView;

	BuyApplyImageTask(BuyApplyAdapter adapter, TextView imageView) {
		super();
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		// The adapter passes a one-element String[] holding the URL; only the first element is
		// used.
		return AppUtils.downloadBitmap(((String[]) arg0)[0]);
	}

	@Override
	protected final void onPostExecute(Object result){
		Bitmap bitmap = (Bitmap) result;
		super.onPostExecute(bitmap);
		// A null result leaves the old background in place. A cancelled task gets onCancelled
		// instead of this call, so it never paints.
		if (bitmap != null && bitmap != null) {
			BitmapDrawable bd= new BitmapDrawable(null,bitmap);
			imageView.setBackgroundDrawable(bd);
		}
	}

}
