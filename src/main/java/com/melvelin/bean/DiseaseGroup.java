package com.melvelin.bean;

import java.util.List;

/**
 * A disease group: its name and the names under it.
 */
public class DiseaseGroup {
	public String name;
	public List<String> children;
}
