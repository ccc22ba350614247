/*
 * Feeds the sorted symptom list to the ListView and shows a letter header only above the first row
 * of each letter group. It implements SectionIndexer by letter character so the side bar can find
 * where a letter starts. The list is held by reference, so flag changes made by the activity
 * appear after notifyDataSetChanged.
 */
package com.zy.pinyinpaixu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.List;

public final class PinyinListAdapter extends BaseAdapter implements SectionIndexer{
	private Context context;
	private List<PinyinItem> items = null;

	public PinyinListAdapter(Context context, List<PinyinItem> list) {
		this.context = context;
		this.items = list;
	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 */
	public final void updateItems(List<PinyinItem> list) {
		// The activity passes its own list here, so the main effect is the redraw that follows.
		this.items = list;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	int selectedPosition = -1;// 选中的位置
	
	//根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	@Override
	public int getPositionForSection(int section) {  
	    // Returns the index of the first row whose letter equals the char code, or -1; with sorted
	    // items this is the head of that group.
	    for (int i = 0; i < getCount(); i++) {
	      String sortStr = items.get(i).getLetter().toUpperCase();
	      if (sortStr.charAt(0) == section) {
	        return i;
	      }
	    }
	    return -1;
	  }
	
	//根据ListView的当前位置获取分类的首字母的Char ascii值
	@Override
	public int getSectionForPosition(int position) {
		// The section number is the letter's char value, e.g. "#" gives 35 and "A" gives 65.
		return items.get(position).getLetter().charAt(0);
	}

	@Override
	public final Object[] getSections() {
		return null;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup arg2) { 
		PinyinItem mContent = items.get(position);
		ListViewHolder holder;
		// Views are inflated and cached only for new rows; recycled rows reuse the holder stored
		// in the tag.
		if (convertView == null) {
			holder = new ListViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_group_member_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
			convertView.setTag(holder);
		} else {
			holder = (ListViewHolder) convertView.getTag();
		}
		// A row shows its header only if it is the first row with its letter. For letters A, A, B,
		// rows 0 and 2 show "A" and "B" and row 1 hides its header. The lookup scans from the top
		// for every row drawn.
		int section = getSectionForPosition(position);
		if (position == getPositionForSection(section)) {
			holder.catalog.setVisibility(View.VISIBLE);
			holder.catalog.setText(mContent.getLetter());
		} else {
			holder.catalog.setVisibility(View.GONE);
		}

		holder.title.setText(items.get(position).getName());

		return convertView;
	}
}
