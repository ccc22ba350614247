/*
 * Scrolls the department list to the first row under a chosen index letter, using the activity's
 * pinyin adapter to map the letter to a position.
 */
package com.melvelin.cunyitong;

import com.zy.pinyinpaixu.SectionListener;

/**
 * 科室字母选择事件监听
 */
final class DepartmentLetterListener implements SectionListener {

    DepartmentLetterListener(XuanZeKeShiActivity activity) {
        this.activity = activity;
    }

    private final XuanZeKeShiActivity activity;

    @Override
    public final void onSectionSelected(String section) {
        // Only the first character of the section is used. A result of -1 means no row matches,
        // and the list stays where it is.
        int p = activity.pinyinSorter.getPositionForSection(section.charAt(0));
        if (p != -1) {
            // Header rows sit before adapter rows, so their count is added; for example, position
            // 3 with one header selects list row 4.
            activity.listView.setSelection(p + activity.listView.getHeaderViewsCount());
        }
    }
}
