/*
 * Writes the date picked in a date dialog into the activity's start-date view as year-month-day,
 * with month and day padded to two digits.
 */
package com.melvelin.cunyitong;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 开始日期选择点击事件监听
 */
final class StartDateListener implements DatePickerDialog.OnDateSetListener {

    StartDateListener(ShaiXuanActivity activity) {
        this.activity = activity;
    }

    private final ShaiXuanActivity activity;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker's month counts from 0, so 1 is added; month 9 and day 12 give "-10-12" after
        // the year.
        StringBuilder startTime = new StringBuilder().append(year)
                .append("-").append((month + 1) < 10 ? ("0" + (month + 1)) : Integer.valueOf(month + 1))
                .append("-").append(day < 10 ? ("0" + day) : Integer.valueOf(day));
        activity.startTimeView.setText(startTime);
    }
}
