/*
 * Caches one appointment row's text views and header layout so AppointmentAdapter finds them once
 * and reuses them from the view tag.
 */
package com.melvelin.cunyitong;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder {
	TextView dateView;
	TextView weekView;
	TextView doctorView;
	TextView positionView;
	TextView countView;
	LinearLayout layout;
	final AppointmentAdapter adapter;

	ViewHolder(AppointmentAdapter adapter) {
		this.adapter = adapter;
	}

}
