package com.melvelin.gclass;

/**
 * A directory row from the server: Name (the page or category name), PageTitle (the row type,
 * "cat" or "page") and Flag. Readers ask for the name as title, path or page id and for the
 * row type as type or content.
 */
public class DirectoryItem {
	private String name;
	private String pageTitle;
	private String flag;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return name;
	}

	public String getPath() {
		return name;
	}

	public String getPageId() {
		return name;
	}

	public String getPageTitle() {
		return pageTitle;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	public String getType() {
		return pageTitle;
	}

	public String getContent() {
		return pageTitle;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
