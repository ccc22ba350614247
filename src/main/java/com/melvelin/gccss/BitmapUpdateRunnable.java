/*
 * Holds one bitmap for a ZoomableImageView and applies it through setBitmap when run, so the
 * update can be queued as a Runnable.
 */
package com.melvelin.gccss;

import android.graphics.Bitmap;

final class BitmapUpdateRunnable implements Runnable {
	final ZoomableImageView view;
	private final Bitmap bitmap;
	
	BitmapUpdateRunnable(ZoomableImageView zoomableImageView, Bitmap map) {
		view = zoomableImageView;
		bitmap = map;
	}

	@Override
	public final void run() {
		view.setBitmap(bitmap);
	}
}
