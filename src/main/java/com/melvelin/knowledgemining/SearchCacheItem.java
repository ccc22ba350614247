/*
 * Holds one cached search record: a percent text and a time string, which SearchCacheAdapter
 * parses as yyyy-MM-dd HH:mm:ss.
 */
package com.melvelin.knowledgemining;

import java.io.Serializable;

/**
 * @Title:SearchCacheItem.java
 * @Description:检索缓存记录
 */
public final class SearchCacheItem implements Serializable {
	public String percent;
	public String  time;

}
