package com.melvelin.bean;

import java.io.Serializable;

/**
 * One paragraph of an analysis page: "Title" and "Content" (read as name and content too).
 */
public class ContentItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getName() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
