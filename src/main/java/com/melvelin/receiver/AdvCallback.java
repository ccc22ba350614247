package com.melvelin.receiver;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.melvelin.bean.AdvertiseInfo;
import com.melvelin.imageloader.ImageLoadCallback;

/**
 * Holds the task that started the image load; once the advert image has been downloaded the
 * advert is stored.
 */
final class AdvCallback implements ImageLoadCallback {
	final AdvPicTask owner;
	private final AdvertiseInfo info;

	AdvCallback(AdvPicTask advPicTask, AdvertiseInfo info) {
		owner = advPicTask;
		this.info = info;
	}

	@Override
	public void imageLoaded(Bitmap bitmap, ImageView imageView) {
		owner.storeAdvertise(info);
	}
}
