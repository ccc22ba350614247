/*
 * Writes the date picked in a date dialog into the activity's end-date view as year-month-day,
 * with month and day padded to two digits.
 */
package com.melvelin.cunyitong;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 结束日期选择点击事件监听
 */
final class EndDateListener implements DatePickerDialog.OnDateSetListener {

    EndDateListener(ShaiXuanActivity activity) {
        this.activity = activity;
    }

    private final ShaiXuanActivity activity;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker's month counts from 0, so 1 is added; month 2 and day 5 give "-03-05" after
        // the year.
        StringBuilder endTime = new StringBuilder().append(year)
                .append("-").append((month + 1) < 10 ? ("0" + (month + 1)) : Integer.valueOf(month + 1))
                .append("-").append(day < 10 ? ("0" + day) : Integer.valueOf(day));
        activity.endTimeView.setText(endTime);
    }
}
