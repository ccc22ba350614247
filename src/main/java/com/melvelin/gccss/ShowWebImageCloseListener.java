package com.melvelin.gccss;

/**
 * Finishes the image activity when notified
 */
final class ShowWebImageCloseListener implements OnFinishListener {
	final ShowWebImageActivity activity;
	
	ShowWebImageCloseListener(ShowWebImageActivity act) {activity = act;}
	
	@Override
	public final void onFinish() {
		activity.finish();

	}
}
