/*
 * Asks a ZoomableImageView to redraw through postInvalidate, which may be called from any thread.
 */
package com.melvelin.gccss;

final class InvalidateRunnable implements Runnable {
	final ZoomableImageView view;
	
	InvalidateRunnable(ZoomableImageView zoomableImageView) {
		view = zoomableImageView;
	}
	
	@Override
	public final void run() {
		view.postInvalidate();
	}
}
