package com.melvelin.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Receives a bitmap that ImageLoader had to download, on the thread that asked for it.
 */
public interface ImageLoadCallback {
	void imageLoaded(Bitmap bitmap, ImageView imageView);
}
