/*
 * Returns a bitmap for a URL from memory, then from the disk cache, and otherwise queues a
 * download on a ten-thread pool. A cache miss returns null at once, and the downloaded bitmap
 * arrives later through the callback.
 */
package com.melvelin.imageloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {

	// 线程池
	private ExecutorService executor = null;
	
	// 内存缓存
	MemoryCache memoryCache = null;
	
	// 文件缓存
	DiskCache diskCache = null;

	public ImageLoader(final Context context) {
		this.memoryCache = new MemoryCache();
		this.diskCache = new DiskCache(context);
		this.executor = Executors.newFixedThreadPool(10);
	}

	@SuppressLint("HandlerLeak")
	public final Bitmap loadBitmap(final String url, final ImageLoadCallback callback) {

		// The disk file is named by the text after the last slash, e.g. "a/photo.jpg" gives
		// "photo.jpg" and the path "<cache dir>/photo.jpg".
		String fileName = url.substring(url.lastIndexOf("/") + 1);
		String filePath = diskCache.getCacheDirPath() + "/" + fileName;

		Bitmap bitmap = this.memoryCache.get(url);
		
		if (bitmap != null) {
			
			Log.i("aaaa", "image exists in memory");
		}
		else {
			
			if (this.diskCache.isCached(fileName) == true) {
				
				Log.i("aaaa", "image exists in file" + fileName);
				bitmap = BitmapFactory.decodeFile(filePath);
				this.memoryCache.put(url, bitmap);
			}
			else {
				
				if (url != null && !url.equals("")) {

					// The handler binds to the calling thread's looper, so loadBitmap must run on
					// a thread that has one.
					ImageLoadHandler handler = new ImageLoadHandler(this, callback);
					
					ImageDownloadThread thread = new ImageDownloadThread(this, url, filePath, handler);
					
					// 把thread放到线程池中执行
					this.executor.execute(thread);
				}
				bitmap = null;
			}
		}

		return bitmap;
	}
}
