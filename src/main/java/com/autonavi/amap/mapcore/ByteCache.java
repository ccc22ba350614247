/*
 * Caches byte arrays in static tables that every caller shares, keyed by string, and evicts the
 * oldest entries by insertion order.
 */
package com.autonavi.amap.mapcore;

import java.util.ArrayList;
import java.util.Hashtable;

/*
 * 保存byte数据的
 */
public final class ByteCache {
	private volatile static ByteCache instance;
	static Hashtable<String, CacheEntry> cache = new Hashtable<String, CacheEntry>	();
	static ArrayList<String> keys =  new ArrayList<String>();
	
	public static ByteCache getInstance() {
		if (instance == null) {
			instance  = new ByteCache();
		}
		return instance;
	}

	public static void put(String key, byte[] content) {
		CacheEntry entry = new CacheEntry(key, content);
		keys.remove(key);
		// A key that is put again moves to the newest end of the list. When 501 keys are held, the
		// oldest is dropped before the new one is added, so 501 remain.
		if(keys.size() > 500) {
			cache.remove(keys.get(0));
			keys.remove(0);
		}
		cache.put(key, entry);
		keys.add(key);
	}

	public static void clear() {
		cache.clear();
		keys.clear();
	}
	
}
