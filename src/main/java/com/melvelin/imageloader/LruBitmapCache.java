/*
 * Memory LRU cache capped at 4 MiB, measured in bitmap bytes: a 512x512 ARGB_8888 bitmap counts
 * 1,048,576 bytes, so four fit.
 */
package com.melvelin.imageloader;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class LruBitmapCache extends LruCache<Object, Object> {

	final MemoryCache owner;
	
	LruBitmapCache (final MemoryCache memoryCache) {
		
		super(1024 * 1024 * 4);
		this.owner = memoryCache;
	}

	@Override
	protected final int sizeOf(final Object key, final Object value) {
		return ((Bitmap) value).getByteCount();
	}
}
