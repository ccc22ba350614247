/*
 * Lists cached search records, showing each record's percent text and a reformatted time. Rows are
 * recycled through an ItemViewHolder stored as the view's tag. The time string is parsed as
 * yyyy-MM-dd HH:mm:ss. It is shown as a morning or afternoon clock time when it falls on today,
 * and as month and day otherwise.
 */
package com.melvelin.knowledgemining;

import android.annotation.SuppressLint;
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

/**
 * @Title:SearchCacheAdapter.java
 * @Description:检索缓存记录适配器
 */
public final class SearchCacheAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<SearchCacheItem> items = null;

	public SearchCacheAdapter(Context context, List<SearchCacheItem> items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("SimpleDateFormat")
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		// A new row is inflated and tagged only once; recycled rows read the holder back, so
		// findViewById runs once per view.
		if (convertView == null) {
			holder = new ItemViewHolder(this);
			convertView = inflater.inflate(R.layout.item_search_cache, null);
			holder.percentText = (TextView) convertView
					.findViewById(R.id.tv_percent);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.textView2);

			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		SearchCacheItem item = items.get(position);
		String time = item.time;
		holder.percentText.setText(item.percent);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.CHINESE);
		Date date = null;
		try {
			// If parsing fails, date stays null, and dateText keeps whatever text the recycled
			// view last had.
			date = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (date != null)
			if (DateUtils.isToday(date.getTime())) {
				SimpleDateFormat sdFormat = new SimpleDateFormat("a hh:mm",
						Locale.CHINESE);
				// Any English AM or PM marker becomes 上午 or 下午, and hh gives a 12-hour clock; for
				// example, 14:05 today shows as 下午 02:05.
				String str = sdFormat.format(date).replace("AM", "上午")
						.replace("PM", "下午");
				holder.dateText.setText(str);
			} else {
				// Two-digit month and day; for example, 7 March shows as 03月07日.
				SimpleDateFormat sdFormat = new SimpleDateFormat("MM月dd日",
						Locale.CHINESE);
				holder.dateText.setText(sdFormat.format(date));
			}
		return convertView;
	}
}
