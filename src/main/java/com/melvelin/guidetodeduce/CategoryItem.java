/*
 * Holds one deduction category: its display name, lookup key and selection state. It is
 * serializable so it can travel in Intent extras such as "cat" and "select".
 */
package com.melvelin.guidetodeduce;

import java.io.Serializable;

public final class CategoryItem implements Serializable
{
	public String name;
	public String key;
	public Boolean selected;
	
	public CategoryItem(String name, String key, Boolean selected) {
		super();
		this.name = name;
		this.key = key;
		this.selected = selected;
	}	
}
