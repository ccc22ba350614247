/*
 * Shows history rows, each a map with "name" and "app_hisdate" keys, in the information layout
 * with its red flag view hidden. The date string is parsed as yyyy-MM-dd HH:mm:ss. It is shown as
 * a time of day when it falls on the device's today, otherwise as month and day. The three
 * TextView fields are overwritten on every getView, so they hold the views of the last bound row.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HistoryAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, String>> rows;
	TextView dateView;
	TextView flagView;
	TextView nameView;

	public HistoryAdapter(Context context, List<Map<String, String>> rows) {
		this.context = context;
		this.rows = rows;
	}

	@Override
	public final int getCount() {
		return rows.size();
	}

	@Override
	public final Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// No holder is used, so each bind looks the three TextViews up again with findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.information, null);
		}
		nameView = ((TextView) convertView.findViewById(R.id.apply_name));
		flagView = ((TextView) convertView.findViewById(R.id.tv_red));
		dateView = ((TextView) convertView.findViewById(R.id.apply_date));
		nameView.setText(rows.get(position).get("name"));
		// The flag is hidden on every bind, so no row shows it.
		flagView.setVisibility(View.GONE);
		String dateStr = rows.get(position).get("app_hisdate");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.CHINESE);
		Date date = null;
		// An unparsable date leaves date null; the date view is then not set and keeps its old
		// text, which on a recycled row is an earlier row's date.
		try {
			date = format.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (date != null) {
			if (DateUtils.isToday(date.getTime())) {
				// Pattern "a hh:mm" gives a 12-hour time with its marker, e.g. 14:05 shows as
				// 02:05; any "AM" or "PM" text is swapped for 上午 or 下午.
				SimpleDateFormat todayFormat = new SimpleDateFormat("a hh:mm",
						Locale.CHINESE);
				dateView.setText(todayFormat.format(date)
						.replace("AM", "上午").replace("PM", "下午"));
			} else {
				// Other days show two-digit month and day with 月 and 日; the year is dropped.
				SimpleDateFormat otherFormat = new SimpleDateFormat(
						"MM月dd日", Locale.CHINESE);
				dateView.setText(otherFormat.format(date));
			}
		}
		return convertView;
	}

}
