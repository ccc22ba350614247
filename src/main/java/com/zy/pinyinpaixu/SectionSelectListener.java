/*
 * Scrolls the list to the first row of the letter picked on the side bar.
 */
package com.zy.pinyinpaixu;

final class SectionSelectListener implements SectionListener {
    final ActivityAddFriends activity;
    SectionSelectListener(ActivityAddFriends activity){
    	this.activity = activity;
    }
	@Override
	public final void onSectionSelected(String s) {
		// Only the first character is used. A result of -1 means no item has that letter, and the
		// list stays where it is.
		int position = activity.adapter.getPositionForSection(s.charAt(0));
		if(position != -1){
			activity.listView.setSelection(position); 
		}

	}

}
