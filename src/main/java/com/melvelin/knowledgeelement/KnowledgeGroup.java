/*
 * Serializable named group of knowledge elements; the adapter treats a null elements list as
 * empty.
 */
package com.melvelin.knowledgeelement;

import java.io.Serializable;
import java.util.List;

public final class KnowledgeGroup implements Serializable {
	public String name;
	List<KnowledgeElement> elements;

}
