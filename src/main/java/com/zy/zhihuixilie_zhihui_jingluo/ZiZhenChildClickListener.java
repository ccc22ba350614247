/*
 * Routes a tap on a symptom in JL_ZiZhenActivity's expandable list to login, reload, payment or
 * the detail screen. It first copies the cached menu record from MenuInfoLoadTask into the
 * activity's current* fields. It then decides on login state, on whether those fields are filled,
 * and on the stored "zizhen" counter.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.zhihuiyisheng.R;
import com.zy.pinyinpaixu.ActivityAddFriends;

final class ZiZhenChildClickListener implements ExpandableListView.OnChildClickListener {
	final JL_ZiZhenActivity activity;

	ZiZhenChildClickListener(JL_ZiZhenActivity activity) {
		this.activity = activity;
	}

	public final boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		String userId = activity.app.getStoredUserId();
		boolean isAnonymous = userId.equals("");
		if (isAnonymous) {
			// Clearing the cache and currentId here means the first tap after login finds both
			// empty and takes the reload path.
			activity.cache.clear();
			activity.currentId = null;
			Toast.makeText(activity.context, "您还未登录，请登录！", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(activity.context, LoginNewActivity.class);
			intent.putExtra("textName", "返回");
			activity.startActivity(intent);
		} else {
			if (activity.cache.size() > 0) {
				CategoryInfo info = activity.cache.get("333333");
				activity.currentId = info.getName();
				activity.currentName = info.getId();
				activity.currentCode = info.getSummary();
				activity.freeFlag = info.getText();
			}
			if (activity.currentId == null || activity.currentName == null
					|| activity.currentCode == null || activity.freeFlag == null) {
				// Before the first MenuInfoLoadTask finishes, firstLoad is false and the tap does
				// nothing.
				if (activity.firstLoad) activity.reloadCategories();
			} else {
				int counter = activity.prefs.getInt("zizhen", 10);
				// The counter defaults to 10, and only a negative value leads to payment. A value
				// of 0 still opens the detail screen here, whereas MenuInfoLoadTask already shows
				// the pay toast at 0.
				if (counter < 0) {
					Intent intent = new Intent();
					intent.setClass(activity.context, PayPageActivity.class);
					intent.putExtra("bookname", activity.currentName);
					intent.putExtra("bookcost", activity.currentCode);
					intent.putExtra("menuid", activity.currentId);
					intent.putExtra("texttitle", R.string.app_name);
					activity.startActivity(intent);
				} else {
					// Opens ActivityAddFriends with the tapped child from tabItems, the list
					// GroupLoadTask bound to the adapter.
					Intent intent = new Intent(activity.context,
							ActivityAddFriends.class);
					intent.putExtra("QiGuanName",
							activity.tabItems.get(groupPosition).children
									.get(childPosition));
					activity.startActivity(intent);
				}
			}
		}
		return true;
	}
}
