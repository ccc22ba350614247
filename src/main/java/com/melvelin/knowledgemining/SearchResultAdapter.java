/*
 * List adapter that shows each search result's title and content as HTML in a recycled row. Each
 * row keeps a SearchResultViewHolder in its tag, so view lookups happen only when the row is first
 * inflated.
 */
package com.melvelin.knowledgemining;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.List;

public final class SearchResultAdapter extends BaseAdapter{
	
	private List<SearchResult> results=null;

	private LayoutInflater inflater;


	public SearchResultAdapter(Context context,List<SearchResult> results) {
		super();
		// The caller's list is kept, not copied, so changes to it appear after
		// notifyDataSetChanged.
		this.results=results;
		this.inflater = LayoutInflater.from(context);
	}

	
	@Override
	public final int getCount() {
		return results.size();
	}

	@Override
	public final Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SearchResultViewHolder holder=null;
		if(convertView==null){
			holder=new SearchResultViewHolder(this);
			convertView=inflater.inflate(R.layout.item_search_result, null);
			holder.titleView=(TextView)convertView.findViewById(R.id.pageTitle);
			holder.contentView=(TextView)convertView.findViewById(R.id.tv_Content);
			convertView.setTag(holder);
		}else{
			holder=(SearchResultViewHolder) convertView.getTag();
		}
		
		SearchResult result=results.get(position);
		
		// Html.fromHtml turns markup such as <b>x</b> into styled text. The summary is not shown.
		holder.titleView.setText(Html.fromHtml(result.title));
		holder.contentView.setText(Html.fromHtml(result.content));
		
		return convertView;
	}

}
