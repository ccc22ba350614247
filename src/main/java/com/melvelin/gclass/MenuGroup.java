/*
 * Plain holder pairing a title with a list of ApplyMenu entries; setMenus stores the given list
 * reference itself.
 */
package com.melvelin.gclass;

import java.util.List;

public final class MenuGroup {
	private List<ApplyMenu> menus;
	private String title;

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String paramString) {
		this.title = paramString;
	}

	public final void setMenus(List<ApplyMenu> paramList) {
		this.menus = paramList;
	}

	public final List<ApplyMenu> getMenus() {
		return this.menus;
	}
}
