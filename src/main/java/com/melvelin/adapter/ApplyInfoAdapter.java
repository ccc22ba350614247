package com.melvelin.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.gclass.NewsItem;
import com.melvelin.zhihuiyisheng.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ApplyInfoAdapter extends BaseAdapter {
	/**
	 * holder is a field reassigned on every bind, so it is only valid for the row currently being
	 * bound.
	 */
	ApplyInfoHolder holder;
	private Context context;
	private List<NewsItem> records;
	SharedPreferences prefs;

	public ApplyInfoAdapter(Context context, List<NewsItem> records) {
		this.context = context;
		this.records = records;
		prefs = context
				.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	}

	@Override
	public final int getCount() {
		if (records != null && records.size() > 0) {
			return records.size();
		} else {
			return 0;
		}
	}

	@Override
	public final Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			holder = new ApplyInfoHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.information, null);
			holder.name = ((TextView) convertView
					.findViewById(R.id.apply_name));
			holder.flag = ((TextView) convertView.findViewById(R.id.tv_red));
			holder.date = ((TextView) convertView.findViewById(R.id.apply_date));
			convertView.setTag(holder);
		} else {
			holder = (ApplyInfoHolder) convertView.getTag();
		}
		holder.name.setText(records.get(position).getName());
		String dateStr = records.get(position).getDate();
		// Dates are parsed as "yyyy/MM/dd HH:mm:ss" with slashes; other text fails to parse and
		// leaves date null.
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy/MM/dd HH:mm:ss", Locale.CHINESE);
		Date date = null;
		try {
			date = format.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (date != null) {
			// Today's items show a 12-hour time with 上午 or 下午; older items show only a two-digit
			// month and day. The replace calls cover an am/pm marker that comes out as AM or PM.
			if (DateUtils.isToday(date.getTime())) {
				SimpleDateFormat todayFormat = new SimpleDateFormat("a hh:mm",
						Locale.CHINESE);
				holder.date.setText(todayFormat.format(date)
						.replace("AM", "上午").replace("PM", "下午"));
			} else {
				SimpleDateFormat otherFormat = new SimpleDateFormat("MM月dd日",
						Locale.CHINESE);
				holder.date.setText(otherFormat.format(date));
			}
		}
		// The flag background is set in both branches, so a recycled row never keeps another row's
		// unread marker.
		if (records.get(position).isRead()) {
			holder.flag.setBackgroundResource(R.drawable.ic_bg_empty);
		} else {
			holder.flag.setBackgroundResource(R.drawable.notify);
		}
		return convertView;
	}
}
