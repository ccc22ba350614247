/*
 * Downloads one image, stores it in the loader's memory and disk caches, then posts it to the
 * requester's handler. The message code 111 must match the value ImageLoadHandler checks. A failed
 * decode sends nothing, so the callback never fires.
 */
package com.melvelin.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ImageDownloadThread extends Thread {

	final ImageLoader loader;

	private final String url;

	private final String localPath;

	private final Handler handler;

	ImageDownloadThread(final ImageLoader imageLoader, final String strUrl,
			final String localPath, final Handler handler) {

		this.loader = imageLoader;
		this.url = strUrl;
		this.localPath = localPath;
		this.handler = handler;
	}

	@Override
	public final void run() {

			// Run through the executor, this logs the pool worker's name, not this Thread object's
			// own.
			Log.i("aaaa", "" + Thread.currentThread().getName() + " is running");

			HttpHelper.prepare();
			
			// 开始下载图片
			Bitmap bitmap = null;
			bitmap = BitmapFactory.decodeStream(HttpHelper.getInputStream(this.url));

			// 下载成功将图片缓存到内存和文件中
			if (bitmap != null) {

				// 缓存图片到内存中
				this.loader.memoryCache.put(this.url, bitmap);

				// 保存图片到指定目录
				this.loader.diskCache.saveBitmap(this.localPath, bitmap);

				Message msg = new Message();
				msg.what = 111;
				// 把图片的bitmap赋值给消息对象发送到handler
				msg.obj = bitmap;
				this.handler.sendMessage(msg);
			}
	}
}
