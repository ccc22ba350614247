/*
 * Serializable knowledge element holding a server id, a display name and a boxed selection flag.
 */
package com.melvelin.knowledgeelement;

import java.io.Serializable;

public final class KnowledgeElement implements Serializable{
	public String elementId;
	public String name;
	/**
	 * Must be set before the adapter binds the element, since getChildView unboxes it;
	 * LoadStructTask sets it to false.
	 */
	public Boolean selected;
}
