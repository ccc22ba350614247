package com.melvelin.b;

import java.util.List;

/**
 * A named group and the names under it (an expandable list group).
 */
public class GroupItem {
	public String name;
	public List<String> children;
}
