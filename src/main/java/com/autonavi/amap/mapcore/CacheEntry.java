/*
 * Holds one key and the byte content ByteCache keeps under it.
 */
package com.autonavi.amap.mapcore;

/*
 * ByteCache中按键保存的一项数据
 */
final class CacheEntry {
	final String key;
	final byte[] content;

	CacheEntry(String key, byte[] content) {
		this.key = key;
		this.content = content;
	}
}
