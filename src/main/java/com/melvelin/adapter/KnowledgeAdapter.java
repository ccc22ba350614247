/*
 * Binds ICDItem objects to knowledgeitem rows, showing each item's getName in the left text view.
 * The constructor decides the right-hand tv_image view: the two-argument form leaves it as the
 * layout defines it, and the three-argument form hides it on every bind. Rows are recycled through
 * a KnowledgeHolder kept in the view's tag.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.gclass.ICDItem;
import com.melvelin.zhihuiyisheng.R;

import java.util.List;

public final class KnowledgeAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	List<ICDItem> items;
	Context context;
	/**
	 * Read in getView; only the byte constructor sets it to false.
	 */
	boolean showImage = true;

	public KnowledgeAdapter(Context context, List<ICDItem> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}
	/**
	 * The byte argument is not read; choosing this overload is what turns the image off.
	 */
	public KnowledgeAdapter(Context context, List<ICDItem> items,byte one) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		showImage = false;
	}

	@Override
	public final int getCount() {
		if (items != null && items.size() > 0) {
			return items.size();
		} else {
			return 0;
		}
	}

	@Override
	public final Object getItem(int position) {
		// Guards only a null list; a position outside 0 to getCount minus one still throws from
		// List.get.
		if (items != null)
			return items.get(position);
		else {
			return null;
		}
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		KnowledgeHolder holder = null;
		if (convertView == null) {
			holder = new KnowledgeHolder(this);
			convertView = inflater.inflate(R.layout.knowledgeitem, null);
			holder.text = ((TextView) convertView
					.findViewById(R.id.lefttxtView));
			holder.image = ((TextView) convertView
					.findViewById(R.id.tv_image));
			convertView.setTag(holder);
		} else {
			holder = (KnowledgeHolder) convertView.getTag();
		}
		// Only hiding happens here; with showImage true the view's visibility is left as the
		// layout or an earlier bind set it.
		if (!showImage) {
			holder.image.setVisibility(View.GONE);
		}
		holder.text.setText(items.get(position).getName());
		return convertView;
	}

}
