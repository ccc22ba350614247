/*
 * Shows each map's "name" value as a button from the item layout. Tapping a button passes that
 * name to a SearchClickListener, which broadcasts it. Rows are recycled through a SearchHolder
 * kept in the view's tag. The constructor also builds a CdssDatabaseHelper from the context and
 * stores the category string.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.zhihuiyisheng.R;

import java.util.List;
import java.util.Map;

public final class SearchButtonAdapter extends BaseAdapter {
	private List<Map<String, String>> rows;
	private LayoutInflater inflater;
	Context context;
	private CdssDatabaseHelper store;
	private String category;

	public SearchButtonAdapter(Context context,
			List<Map<String, String>> rows, String category) {
		this.context = context;
		this.rows = rows;
		this.category = category;
		this.inflater = LayoutInflater.from(this.context);
		this.store = new CdssDatabaseHelper(context);
	}

	@Override
	public final int getCount() {
		if (rows != null && rows.size() > 0) {
			return rows.size();
		} else {
			return 0;
		}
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
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		SearchHolder searchHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item, null);
			searchHolder = new SearchHolder(this);
			searchHolder.button = ((Button) convertView.findViewById(R.id.name));
			convertView.setTag(searchHolder);
		} else {
			searchHolder = (SearchHolder) convertView.getTag();
		}
		// The name is read back from the button after setText, so the listener gets the text as
		// the button holds it; a null "name" becomes the empty string.
		searchHolder.button.setText(rows.get(position).get("name"));
		String name = searchHolder.button.getText().toString();
		// A new listener is set on each bind, so a recycled button broadcasts its current row's
		// name, not the name it showed first.
		searchHolder.button.setOnClickListener(new SearchClickListener(this,
				name));
		return convertView;
	}

}
