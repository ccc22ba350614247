/*
 * Holds one deduction result: the knowledge page id used to open it, its HTML snippet, its name,
 * and an int flag that the three-argument constructor sets to 0.
 */
package com.melvelin.guidetodeduce;

import java.io.Serializable;

public final class ResultItem implements Serializable {
	public String pageId;
	public String htmlText;
	public String pageName;

	public final int getFlag() {
		return flag;
	}

	public final void setFlag(int flag) {
		this.flag = flag;
	}

	int flag;

	public ResultItem(String sId,String sHtml,String sName){
		pageId=sId;
		htmlText=sHtml;
		pageName=sName;
		flag=0;
	}
	public ResultItem(){
		
	}
	public final void setPageId(String pageId) {
		this.pageId=pageId;
	}
	public final void setPageName(String pageName){
		this.pageName=pageName;
	}
}
