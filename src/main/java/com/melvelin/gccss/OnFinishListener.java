package com.melvelin.gccss;

/**
 * Told when the user taps a ZoomableImageView to close it.
 */
public interface OnFinishListener {
	void onFinish();
}
