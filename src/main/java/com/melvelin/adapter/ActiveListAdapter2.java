/*
 * Binds string maps into rows that show a shortened title, a collection date and a clickable icon,
 * reusing each row's views through an ActiveListHolder kept in the view tag. The mode string picks
 * which activity the context is cast to and used as the icon's click listener, and deleteMode
 * picks the icon image. The icon's tag carries the row position, so the one listener can tell
 * which row was tapped.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.gccss.ActiveAndCollectionActivity;
import com.melvelin.gccss.CollectionPageActivity;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_yisheng_duizhengzhaoyao.SCHYZX;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 我的活动 或者 收藏 adapter
 * 
 */
public final class ActiveListAdapter2 extends BaseAdapter {
	LayoutInflater inflater;

	Context context;

	List<Map<String, String>> items;

	boolean deleteMode;

	/**
	 * The constructor overwrites this default; a null mode would throw at the first mode.equals
	 * call in getView.
	 */
	String mode = "";

	public ActiveListAdapter2(Context context, List<Map<String, String>> items,
			boolean deleteMode, String mode) {
		this.context = context;
		this.items = items;
		this.deleteMode = deleteMode;
		this.mode = mode;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int i) {
		return items != null ? items.get(i) : null;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			android.view.ViewGroup paramViewGroup) {

		ActiveListHolder holder;
		if (paramView == null) {
			holder = new ActiveListHolder(this);
			paramView = inflater.inflate(R.layout.list_active, null);
			holder.iconView = (TextView) paramView.findViewById(R.id.tv_image);
			holder.nameView = (TextView) paramView
					.findViewById(R.id.apply_name);
			holder.dateView = (TextView) paramView
					.findViewById(R.id.apply_date);

			// The listener is attached only when a row is first inflated. The cast throws
			// ClassCastException unless the context is the activity type that matches the mode:
			// "3", "4" or any other value.
			if (mode.equals("3")) {
				holder.iconView
						.setOnClickListener((ActiveAndCollectionActivity) context);
			} else if(mode.equals("4")){
				holder.iconView
				.setOnClickListener((SCHYZX) context);
			}else {
				holder.iconView
						.setOnClickListener((CollectionPageActivity) context);
			}
			paramView.setTag(holder);
		} else {
			holder = (ActiveListHolder) paramView.getTag();
		}
		// Only the part after the last "-" is shown, so "a-b-c" becomes "c" and a title with no
		// "-" is shown whole. A title longer than 15 characters keeps its first 15 plus "...".
		String[] titles = items.get(paramInt).get("title").toString()
				.split("-");
		String title = titles[titles.length - 1];
		if (title.length() > 15) {
			title = title.substring(0, 15) + "...";
		}

		holder.nameView.setText(title);

		String dateString = items.get(paramInt).get("collection_date")
				.toString();

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.CHINESE);

		SimpleDateFormat simpleDateFormat2;
		Date date = null;
		// If parsing fails, date stays null and the date text is left as it was.
		try {
			date = simpleDateFormat.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (date != null) {
			// Items from today show a 12-hour time with AM/PM replaced by 上午/下午, so 14:05 becomes
			// 下午 02:05. Older items show only month and day.
			boolean today = DateUtils.isToday(date.getTime());// 是否是今天
			if (today) {
				simpleDateFormat2 = new SimpleDateFormat("a hh:mm",
						Locale.CHINESE);
				holder.dateView.setText(simpleDateFormat2.format(date)
						.replace("AM", "上午").replace("PM", "下午"));
			} else {
				simpleDateFormat2 = new SimpleDateFormat("MM月dd日",
						Locale.CHINESE);
				holder.dateView.setText(simpleDateFormat2.format(date));
			}
		}

		if (deleteMode) {
			holder.iconView.setBackgroundResource(R.drawable.delete);
		} else {
			holder.iconView.setBackgroundResource(R.drawable.a_jiantou);
		}

		// Set on every bind, recycled views included, so the tag always matches the row now shown.
		holder.iconView.setTag(paramInt);
		return paramView;

	}
}
