package com.melvelin.gclass;

/**
 * A knowledge search hit: its title, directory path ("a-b-c") and page name.
 */
public class KnowledgeItem {
	private String name;
	private String path;
	private String page;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}
}
