/*
 * Scrolls SecondActivity's list to the first row of the section picked on the pinyin side bar.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import com.zy.pinyinpaixu.SectionListener;

final class SideBarListener implements SectionListener {
	
	final SecondActivity activity;

	SideBarListener(SecondActivity secondActivity) {
		activity = secondActivity;
	}

	@Override
	public final void onSectionSelected(String currentSelectedSection)
	{
		// Only the first character of the section is used, for example "B" becomes 'B', so the
		// section string must not be empty. A result of -1 leaves the list where it is.
		int firstVisibleItem = activity.adapter.getPositionForSection(currentSelectedSection.charAt(0));
		if (firstVisibleItem != -1) {
			activity.listView.setSelection(firstVisibleItem);
		}
	}
}
