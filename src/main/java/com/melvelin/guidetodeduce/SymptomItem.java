package com.melvelin.guidetodeduce;

import java.io.Serializable;

/**
 * A symptom as the symptom lists show it. It travels in broadcasts ("zztz", "z"), so it is
 * Serializable. selected marks a chosen symptom.
 */
public class SymptomItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id;
	public String name;
	public String py_first;
	public Boolean selected = false;

	public SymptomItem() {
	}

	public SymptomItem(String name, String py_first, boolean selected) {
		this.name = name;
		this.py_first = py_first;
		this.selected = selected;
	}
}
