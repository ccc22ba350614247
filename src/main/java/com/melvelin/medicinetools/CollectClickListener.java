/*
 * Toggles whether the shown tool is saved as a favorite. The save is a type-2 row in the
 * collection table, keyed by tool title. The activity's collected flag and the button label change
 * only when the database change succeeds.
 */
package com.melvelin.medicinetools;

import android.content.ContentValues;
import android.view.View;
import android.widget.Toast;

import com.melvelin.gclass.DateUtil;

final class CollectClickListener implements View.OnClickListener {
	final ToolDetailActivity activity;
	CollectClickListener(ToolDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.menuLayout.clearAnimation();
		if(!activity.collected)
		{
			// Any existing row for this title is deleted first, so repeated saves never leave
			// duplicate rows.
			activity.database.delete("konwlege_collection", "title=? and type=\"2\"", new String[]{activity.toolItem.getTitle()});
			ContentValues values=new ContentValues();
			values.put("title", activity.toolItem.getTitle());
			values.put("collection_date", DateUtil.getCurrentDate());
			values.put("type", "2");
			values.put("tool_address", activity.toolItem.getContent());
			// insert returns the new row id, or -1 on failure, so only a positive id counts as
			// success.
			if(activity.database.insert("konwlege_collection", null, values)>0)
			{
				activity.collected=true;
				activity.collectView.setText("取消收藏");	
				Toast.makeText(activity, "收藏成功！", Toast.LENGTH_SHORT).show();
			}else
			{
				 Toast.makeText(activity, "收藏失败！", Toast.LENGTH_SHORT).show();
			}
		}else
		{
			// The flag is cleared only when at least one row was actually removed.
			if(activity.database.delete("konwlege_collection", "title=? and type=\"2\"", new String[]{activity.toolItem.getTitle()})>0)
			{
				activity.collected=false;
				activity.collectView.setText("添加收藏");
				Toast.makeText(activity, "取消成功！", Toast.LENGTH_SHORT).show();
			}else
			{
				Toast.makeText(activity, "取消失败！", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
}
