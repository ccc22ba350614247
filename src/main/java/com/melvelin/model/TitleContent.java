package com.melvelin.model;

import com.melvelin.bean.ContentItem;

import java.io.Serializable;
import java.util.List;

/**
 * An analysis page as the tab screens get it in "title_content": the drug list ("DrugList") and
 * the paragraphs ("PList"). Callers name each list in several ways; each pair of names is one
 * value.
 */
public class TitleContent implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<String> drugList;
	private List<ContentItem> contentList;

	public void setDrugList(List<String> drugList) {
		this.drugList = drugList;
	}

	public void setDrugNames(List<String> drugNames) {
		this.drugList = drugNames;
	}

	public List<String> getNames() {
		return drugList;
	}

	public List<String> getTitles() {
		return drugList;
	}

	public void setContentList(List<ContentItem> contentList) {
		this.contentList = contentList;
	}

	public void setParagraphs(List<ContentItem> paragraphs) {
		this.contentList = paragraphs;
	}

	public void setItems(List<ContentItem> items) {
		this.contentList = items;
	}

	public List<ContentItem> getContentItems() {
		return contentList;
	}

	public List<ContentItem> getItems() {
		return contentList;
	}
}
