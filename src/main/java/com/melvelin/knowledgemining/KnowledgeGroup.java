/*
 * Represents one named group, its child entries and a nullable Boolean checked flag. It is
 * Serializable so a list of groups can be carried as an Intent extra.
 */
package com.melvelin.knowledgemining;

import java.io.Serializable;
import java.util.List;

/**
 * @Title:KnowledgeGroup.java
 * @Description:专业归口类型实体类
 */
public final class KnowledgeGroup  implements Serializable {
	public String name;
	public List<KnowledgeChild> children;
	public Boolean checked;
	
	KnowledgeGroup(String name,List<KnowledgeChild> children,Boolean checked)
	{
		this.name=name;
		this.children=children;
		this.checked=checked;	
	}
}
