/*
 * Binds history entries, each a map with "name" and "app_hisdate" keys, into rows of the
 * information layout. getView shortens long names, hides the red marker view, and rewrites the
 * stored timestamp as a time of day for today or as month and day otherwise.
 */
package com.melvelin.guidetodeduce;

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
import java.util.Map;

public final class HistoryAdapter extends BaseAdapter {
	private List<Map<String,String>> items;
	private Context context;
	public HistoryAdapter(Context context, List<Map<String,String>> items) {
		
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list and an empty list both report zero rows.
		return this.items == null || this.items.size() <= 0 ?  0 : this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup arg2) {
		
		// A row is inflated only when no recycled view is given. Its subviews are looked up again
		// on every call because no holder is kept.
		if(convertView==null){
			
			convertView = LayoutInflater.from(context).inflate(R.layout.information, null);
			
		}
		nameView = (TextView) convertView.findViewById(R.id.apply_name);
		redView = (TextView) convertView.findViewById(R.id.tv_red);
		dateView=(TextView) convertView.findViewById(R.id.apply_date);
		
		
		String temp=items.get(position).get("name");
		// Names over 11 characters are cut: a 15-character name shows its first 11 characters
		// followed by the ellipsis.
		if(temp.length()>11){
			temp=temp.substring(0, 11)+"……";
		}
		nameView.setText(temp);
		redView.setVisibility(View.GONE);
		
		String datestr=items.get(position).get("app_hisdate");
		Date date_=null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
		try {
			// The stored value must match yyyy-MM-dd HH:mm:ss. On a parse failure date_ stays null
			// and the date text is left as it was.
			date_ = sdf.parse(datestr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		if(date_!=null){
			// Today's entries show an am/pm marker with 12-hour time; older entries show month and
			// day only.
			if(DateUtils.isToday(date_.getTime())){
				SimpleDateFormat sdf2 = new SimpleDateFormat("a hh:mm", Locale.CHINESE);
				datestr=sdf2.format(date_);
				datestr=datestr.replace("AM", "上午");
				datestr=datestr.replace("PM", "下午");
				
			}else{
				SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日", Locale.CHINESE);
				datestr=sdf2.format(date_);
			}
			dateView.setText(datestr);
		}
		
		return convertView;
	}
	/**
	 * These are shared by all rows and reassigned on each getView call, so they point only at the
	 * row bound most recently.
	 */
	TextView nameView;
	TextView redView;
	TextView dateView;

}
