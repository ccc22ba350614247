/*
 * Serializable pair of a title and a content string with plain accessors; both stay null until
 * set, and nothing is checked.
 */
package com.melvelin.gclass;

import java.io.Serializable;

public final class ItemData
    implements Serializable
{

	
	private String title;
	private String content;
    
    
    public ItemData()
    {
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getContent()
    {
    	return content;
    }
    
    public void setContent(String content)
    {
        this.content = content;
    }
}
