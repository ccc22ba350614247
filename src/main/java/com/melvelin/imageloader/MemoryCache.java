/*
 * Bitmaps are kept and looked up by their address; a put with a null address or a null bitmap is
 * silently dropped.
 */
package com.melvelin.imageloader;

import android.graphics.Bitmap;

/**
 * 内存缓存：按图片地址保存位图，最多约4MB（LruBitmapCache）。
 */
public class MemoryCache {
	private final LruBitmapCache cache = new LruBitmapCache(this);

	public Bitmap get(String url) {
		return (Bitmap) cache.get(url);
	}

	public void put(String url, Bitmap bitmap) {
		if (url != null && bitmap != null) {
			cache.put(url, bitmap);
		}
	}
}
