/*
 * Holds resources in a Hashtable keyed by string; removing an absent key leaves it unchanged.
 */
package com.autonavi.amap.mapcore;

import java.util.Hashtable;

/*
 * 在内存中按键保存资源
 */
final class ResourceCache {
	private Hashtable entries;

	public ResourceCache() {
		this.entries = new Hashtable();
	}
	
	/**
	 * remove a keyed resource.
	 */
	public final void remove( String key) {
		this.entries.remove( key );
	}
}
