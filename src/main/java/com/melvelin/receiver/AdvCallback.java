package com.melvelin.receiver;

import com.melvelin.imageloader.ImageLoadCallback;

/**
 * Holds the task that started the image load.
 */
final class AdvCallback implements ImageLoadCallback {
	final AdvPicTask owner;

	AdvCallback(AdvPicTask advPicTask) {
		owner = advPicTask;
	}
}
