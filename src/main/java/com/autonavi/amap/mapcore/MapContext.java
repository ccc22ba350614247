package com.autonavi.amap.mapcore;

import android.content.Context;

/**
 * containsInQueue answers false whenever isAvailable returns false.
 */
public interface MapContext {

	/**
	 * 获取基础URL
	 * @return URL
	 */
	String getBaseUrl();

	/**
	 * 获取Context
	 * @return Context
	 */
	Context getContext();
	
	/**
	 * 是否可用
	 * @return <code>true</code>有效；<code>false</code>无效
	 */
	boolean isAvailable();
}
