/*
 * Callback for the side letter bar; it passes the chosen letter as a string.
 */
package com.zy.pinyinpaixu;

/** 分类侧边栏选择监听器 */
public interface SectionListener {
	void onSectionSelected(String section);
}
