/*
 * List adapter showing one row per appointment time slot, with its date, period and serial number.
 * A row is inflated from xuanzeshijian_item the first time it is needed, and its child views are
 * cached in a ViewHolder3 stored as the row's tag. Recycled rows therefore skip the findViewById
 * lookups. The item list is kept by reference rather than copied.
 */
package com.melvelin.cunyitong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.List;

final class TimeSlotAdapter extends BaseAdapter {
	final XuanZeShiJianActivity activity;

	// 定义Context
	Context context;
	// 数据源
	List<AppointmentInfo> items;

	// 构造器
	public TimeSlotAdapter(XuanZeShiJianActivity activity, Context context, List iItems) {
		this.activity = activity;
		this.context = context;
		this.items = iItems;
	}

	@Override
	public int getCount() { // 计算需要显示的项目数
		// The row count follows the list, so the list must be non-null.
		return items.size();
	}

	@Override
	public Object getItem(int position) { // 获取每一项对应的对象
		return null;
	}

	@Override
	public long getItemId(int position) { // 获取每一项对应的Id
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 声明要使用的变量
		ViewHolder3 vh = null;
		// 如果没有可复用的视图，则创建一个新的

		if (convertView == null) {
			vh = new ViewHolder3(this.activity);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.xuanzeshijian_item, null);
			vh.container = (LinearLayout) convertView
					.findViewById(R.id.ll_neirong);
			vh.dateView = (TextView) convertView.findViewById(R.id.tv_riqi);
			vh.periodView = (TextView) convertView
					.findViewById(R.id.tv_shiduan);
			vh.timeView = (TextView) convertView.findViewById(R.id.tv_shijian);

			convertView.setTag(vh);
		} else {
			// A recycled row always carries the ViewHolder3 set when it was first inflated.
			vh = (ViewHolder3) convertView.getTag();

		}
		AppointmentInfo ai = items.get(position);
		// Only the text before the first space is shown: "day 08:00" displays as "day", and a
		// value with no space is shown whole.
		String riqi[] = ai.date.split(" ");
		vh.dateView.setText(riqi[0]);
		vh.periodView.setText(ai.period);
		vh.timeView.setText(ai.serialNo);
		return convertView;
	}
}
