/*
 * Stand-in for the AMap search SDK's POI query com.amap.api.services.poisearch.h (PoiSearch.Query;
 * obfuscated names kept as MapActivity calls them): h(keyword, category), a(int) the page number
 * (from 0), i() the keyword, d() the page number, b() the category.
 */
package com.amap.api.services.poisearch;

public class h {

	final String keyword;
	final String category;
	int pageNum;
	final int pageSize = 20;

	public h(String keyword, String category) {
		this.keyword = keyword;
		this.category = category;
	}

	public void a(int pageNum) {
		this.pageNum = pageNum;
	}

	public String i() {
		return keyword;
	}

	public int d() {
		return pageNum;
	}

	public String b() {
		return category;
	}
}
