package com.melvelin.gclass;

import java.io.Serializable;

/**
 * A saved deduction (deducetable): its mode ("导航模式" or "检索模式"), id and book name. It is
 * passed to the next screen as an extra.
 */
public class DeduceInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String model;
	private String deduceId;
	private String name;

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setDeduceId(String deduceId) {
		this.deduceId = deduceId;
	}

	public void setName(String name) {
		this.name = name;
	}
}
