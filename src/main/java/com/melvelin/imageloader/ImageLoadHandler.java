/*
 * Delivers a downloaded bitmap to the ImageLoadCallback on the looper thread that created this
 * handler. Messages whose what is not 111, or that arrive with no callback, are dropped. The view
 * passed along is the field the constructor sets to null.
 */
package com.melvelin.imageloader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageLoadHandler extends Handler {
	
	final ImageLoader loader;

	// 回调函数
	private final ImageLoadCallback callback;

	// 图片显示控件
	private final ImageView imageView;

	ImageLoadHandler(final ImageLoader imageLoader,
			final ImageLoadCallback imageLoadCallback) {
		this.loader = imageLoader;
		this.callback = imageLoadCallback;
		this.imageView = null;

	}

	@Override
	public final void handleMessage(final Message msg) {

		{
			
			// 子线程下载成功后发送消息，此时 what＝111
			if (msg.what == 111 && this.callback != null) {
				
				// 获取图片Bitmap
				Object bitmap = msg.obj;
				ImageLoadCallback loadCallback = this.callback;
				ImageView view = this.imageView;
				loadCallback.imageLoaded((Bitmap) bitmap, view);
			}
		}
	}
}
