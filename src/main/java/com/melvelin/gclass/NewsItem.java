package com.melvelin.gclass;

/**
 * A news row (new_title, new_time). The title is also the knowledge page the row opens. read is
 * false for a row that still shows the unread marker; callers set it as read, unread, new or
 * clicked.
 */
public class NewsItem {
	private String title;
	private String time;
	private boolean read;

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return title;
	}

	public String getPageName() {
		return title;
	}

	public String getPageId() {
		return title;
	}

	public String getKnowledgePage() {
		return title;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDate() {
		return time;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public void setClicked(boolean clicked) {
		this.read = clicked;
	}

	public void setUnread(boolean unread) {
		this.read = !unread;
	}

	public void setNewFlag(boolean newFlag) {
		this.read = !newFlag;
	}
}
