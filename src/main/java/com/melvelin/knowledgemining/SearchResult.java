/*
 * Serializable record for one search hit: title, page id, content and summary.
 */
package com.melvelin.knowledgemining;

import java.io.Serializable;

public final class SearchResult implements Serializable {
	
	public String title;
	
	public String pageId;
	
	public String content;
	
	public String summary;

}
