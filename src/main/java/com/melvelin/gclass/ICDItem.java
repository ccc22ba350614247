/*
 * A plain data holder with getters and setters and no checks, so each field stays null until its
 * setter is called.
 */
package com.melvelin.gclass;

/**
 * An ICD row: name, id and code.
 */
public class ICDItem {
	private String name;
	private String id;
	private String code;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
