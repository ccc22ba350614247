package com.melvelin.gclass;

import java.io.Serializable;

/**
 * A menu (book or application) that can be bought: id, name, detail, price and type. It travels
 * in intent extras. Some readers ask for the name, price and type without the "Menu" prefix.
 */
public class ApplyMenu implements Serializable {
	private static final long serialVersionUID = 1L;

	private String menuId;
	private String menuName;
	private String menuDetail;
	private String menuPrice;
	private String menuType;

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getMenuName() {
		return menuName;
	}

	public String getName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public void setMenuDetail(String menuDetail) {
		this.menuDetail = menuDetail;
	}

	public String getMenuPrice() {
		return menuPrice;
	}

	public String getPrice() {
		return menuPrice;
	}

	public void setMenuPrice(String menuPrice) {
		this.menuPrice = menuPrice;
	}

	public String getMenuType() {
		return menuType;
	}

	public String getType() {
		return menuType;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}
}
