package com.autonavi.amap.mapcore;

/*
 * fetch the unique key of the download task.
 */
public final class TaskKey {
	private String url;

	private int index;
	
	public final String getKey() {
		// Index 3 and url "a" give "3-a". containsInQueue compares only the url.
		return this.index + "-" + this.url;
	}

	public final String getUrl() {
		return this.url;
	}
}
