package com.zy.pinyinpaixu;

/**
 * The side-bar letter listener under the name some screens use; it is SectionListener.
 */
public interface OnSectionSelectedListener extends SectionListener {
}
