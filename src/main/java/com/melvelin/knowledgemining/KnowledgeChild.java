package com.melvelin.knowledgemining;

import java.io.Serializable;

/**
 * One range under a KnowledgeGroup, with its checked state. Serializable because the group list
 * travels as an Intent extra.
 */
public final class KnowledgeChild implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public Boolean checked;

	KnowledgeChild(String name, Boolean checked) {
		this.name = name;
		this.checked = checked;
	}
}
