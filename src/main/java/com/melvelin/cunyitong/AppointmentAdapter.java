/*
 * Turns a list of AppointmentInfo rows into list rows. Each row is inflated once, and its views
 * are cached in a ViewHolder stored as the view's tag. A row shows the date (the text before the
 * first space), the weekday, the doctor, the title and a background chosen from availableCount.
 * The date header block is shown on the first row and on any row whose date differs from the row
 * before it. As a scroll listener, it passes the first visible position to a PinnedHeaderListView.
 * indexFor tells that view whether the next row starts a new date.
 */
package com.melvelin.cunyitong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.List;

public class AppointmentAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener, PositionCallback {
	private static final String TAG = AppointmentAdapter.class.getSimpleName();
	private List<AppointmentInfo> items;
	private Context context;
	private LayoutInflater inflater;
	String firstText = "";
	String secondText = "";
	String thirdText = "";
	public AppointmentAdapter(Context context,List<AppointmentInfo> items,String firstText,String secondText,String thirdText) {
		this.context = context;
		this.items = items;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list never asks getView for a row.
		return items!=null?this.items.size(): 0;
	}

	@Override
	public Object getItem(int position) {
		// Only the upper bound is checked. getView asks for position - 1 only when position is
		// above zero.
		return items!=null&&position<getCount()?this.items.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			// The holder is built only for a newly inflated row. A recycled row reuses the holder
			// from its tag, so findViewById runs once per view.
			convertView = this.inflater.inflate(R.layout.listview_biaotou_item, null);
			viewHolder = new ViewHolder(this);
			viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_riqi);
			viewHolder.weekView = (TextView) convertView.findViewById(R.id.tv_week);
			viewHolder.doctorView = (TextView) convertView.findViewById(R.id.tv_yishiName);
			viewHolder.positionView = (TextView) convertView.findViewById(R.id.tv_zhiwei);
			viewHolder.countView = (TextView) convertView.findViewById(R.id.tv_shuliang);
			viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.ll);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		AppointmentInfo appointment = (AppointmentInfo) getItem(position);
		// Only the text before the first space is displayed. For example, "a b" shows "a", and a
		// date with no space shows whole.
		String[] date = appointment.date.split(" ");
		viewHolder.dateView.setText(date[0]);
		viewHolder.weekView.setText(appointment.week);
		viewHolder.doctorView.setText(appointment.doctorName);
		viewHolder.positionView.setText(appointment.titleName);
		// Any availableCount other than exactly "0" gets the youhao background.
		if (!appointment.availableCount.equals("0"))
			viewHolder.countView.setBackgroundResource(R.drawable.youhao);
		else
			viewHolder.countView.setBackgroundResource(R.drawable.yueman);
		// the date header shows on the first row and wherever the date differs from the previous row
		boolean flag = false;
		// For example, with dates A, A, B, rows 0 and 2 show the header and row 1 hides it. If
		// either date is null, flag stays false and the header is hidden.
		if (position != 0) {
			if (position >= 0) {
				AppointmentInfo currItem = (AppointmentInfo) getItem(position);
				AppointmentInfo prevItem = (AppointmentInfo) getItem(position - 1);
				if ((currItem != null) && (prevItem != null)) {
					String currDate = currItem.date;
					String prevDate = prevItem.date;
					flag = (currDate != null) && (prevDate != null) && !currDate.equals(prevDate);
				}
			}
		} else
			flag = true;
		if (flag) {
			viewHolder.dateView.setText(date[0]);
			viewHolder.weekView.setText(appointment.week);
			viewHolder.dateView.setVisibility(View.VISIBLE);
			viewHolder.weekView.setVisibility(View.VISIBLE);
			viewHolder.layout.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so rows that share a date take no room for the header.
			viewHolder.layout.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Only a PinnedHeaderListView is told about the scroll. Any other list is ignored.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * 0 when there is no item at i, 2 when the date changes after row i, otherwise 1.
	 */
	@Override
	public int indexFor(int i) {
		boolean dateChanged = false;
		int k;
		// Returns 0 only for an empty list or a negative i. An i at or past the end gives 1,
		// because getItem(i + 1) is null there. For example, with dates A, A, B: indexFor(0) is 1,
		// indexFor(1) is 2 and indexFor(2) is 1.
		if ((getCount() != 0) && (i >= 0)) {
			AppointmentInfo item1 = (AppointmentInfo) getItem(i);
			AppointmentInfo item2 = (AppointmentInfo) getItem(i + 1);
			if ((null != item1) && (null != item2)) {
				String str1 = item1.date;
				String str2 = item2.date;
				if ((null != str1) && (null != str2) && !str1.equals(str2))
					dateChanged = true;
			}
			k = dateChanged ? 2 : 1;
		} else {
			k = 0;
		}

		return k;
	}

	@Override
	public void setCurrent(int index) {
		// Needs an item at index. A null from getItem fails when .date is read.
		AppointmentInfo currAdpt = (AppointmentInfo) getItem(index);
		String currPostDateInfo = currAdpt.date;
		String currPostWeekInfo = currAdpt.week;
	}

}
