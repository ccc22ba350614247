/*
 * Caches a list row's name view and letter-header view between getView calls.
 */
package com.zy.pinyinpaixu;

import android.widget.TextView;

final class ListViewHolder {
	TextView title;
	TextView catalog;
}
