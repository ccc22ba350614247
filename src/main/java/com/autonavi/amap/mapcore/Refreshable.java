package com.autonavi.amap.mapcore;

/**
 * 给下载线程用的接口
 */

public interface Refreshable {
	/**
	 * 某个次下载完成
	 */
	void refresh();
}
