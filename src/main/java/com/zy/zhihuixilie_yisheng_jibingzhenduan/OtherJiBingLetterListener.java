/*
 * Scrolls the activity's list to the first entry of the section picked in the side index.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import com.zy.pinyinpaixu.OnSectionSelectedListener;

final class OtherJiBingLetterListener implements OnSectionSelectedListener {
    final OtherJiBingActivity activity;

    OtherJiBingLetterListener(OtherJiBingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSectionSelected(String s) {
        // Only the first character of s is used, so an empty string would throw here; -1 means the
        // adapter has no such section.
        int positionForSection = activity.adapter.getPositionForSection(s.charAt(0));
        if (positionForSection != -1) {
            activity.countryList.setSelection(positionForSection);
        }
    }
}
