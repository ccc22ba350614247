/*
 * Holds one symptom's name, its section letter and whether the user has picked it. It is
 * Serializable so it can travel as the "zz" broadcast extra.
 */
package com.zy.pinyinpaixu;

import java.io.Serializable;

@SuppressWarnings("serial")
public final class PinyinItem implements Serializable {
	private String name;
	private String letter;
	/**
	 * Starts false and is flipped by both the row click listener and the broadcast receiver.
	 */
	private boolean selected;
	String fullPinyin;


	

	public String getFullPinyin() {
		return fullPinyin;
	}

	public void setFullPinyin(String fullPinyin) {
		this.fullPinyin = fullPinyin;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return selected;
	}

	public String getLetter() {
		return letter;
	}
	public void setLetter(String letter) {
		this.letter = letter;
	}
}
