/*
 * Lists either KnowledgeItem tools or ItemData medTools in listitem rows; mode chooses the list
 * and the fields shown. Mode "medtool" uses medTools and shows only each title. Mode "icd" hides
 * the image and shows each tool's name with the last "-" segment of its path. Any other mode shows
 * the same name and segment but leaves the image as it is. The constructor sets mode, and the
 * two-argument KnowledgeItem form keeps the default empty string.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.gclass.ItemData;
import com.melvelin.gclass.KnowledgeItem;
import com.melvelin.zhihuiyisheng.R;

import java.util.List;

public final class ToolListAdapter extends BaseAdapter {
	private Context context;
	private List<KnowledgeItem> tools;
	/**
	 * Empty by default, which selects the last branch of getView.
	 */
	private String mode = "";
	private List<ItemData> medTools;

	public ToolListAdapter(Context context, String mode,
			List<ItemData> medTools) {
		this.context = context;
		this.medTools = medTools;
		this.mode = mode;
	}

	public ToolListAdapter(Context context, List<KnowledgeItem> tools) {
		this.context = context;
		this.tools = tools;
	}

	public ToolListAdapter(Context context, List<KnowledgeItem> tools, String mode) {
		this.context = context;
		this.tools = tools;
		this.mode = mode;
	}

	@Override
	public final int getCount() {
		// In medtool mode the count comes from medTools; otherwise a null tools list gives 0.
		if(mode.equals("medtool")){
			return medTools.size();
		}
		return tools == null?0:tools.size();
	}

	@Override
	public final Object getItem(int position) {
		if (mode.equals("medtool")) {
			return medTools.get(position);
		}
		return tools.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// No holder is used, so the three views are looked up on every bind.
		LayoutInflater inflater = LayoutInflater.from(context);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem, null);
		}
		TextView nameView = (TextView) convertView.findViewById(R.id.textName);
		TextView bookView = ((TextView) convertView
				.findViewById(R.id.textBookName));
		TextView image = ((TextView) convertView.findViewById(R.id.tv_image));
		// 判断是否为icd-10
		if (mode.equals("icd")) {
			image.setVisibility(View.GONE);
			String[] mm = tools.get(position).getPath().split("-");
			String book = mm[mm.length - 1];
			// Example: a path ending in a 20-character segment is cut to its first 15 characters
			// plus "...", giving 18; segments of 15 or fewer characters show unchanged.
			if (book.length() > 15) {
				book = book.substring(0, 15) + "...";
			}
			nameView.setText(tools.get(position).getName());
			bookView.setText(book);
		} else if (mode.equals("medtool")) {
			// The name view is hidden and the title goes into bookView instead.
			nameView.setVisibility(View.GONE);
			bookView.setText(medTools.get(position).getTitle());
		} else {
			// Same as the icd branch except the image's visibility is left alone.
			String[] mm = tools.get(position).getPath().split("-");
			String book = mm[mm.length - 1];
			if (book.length() > 15) {
				book = book.substring(0, 15) + "...";
			}
			nameView.setText(tools.get(position).getName());
			bookView.setText(book);
		}
		return convertView;
	}

}
