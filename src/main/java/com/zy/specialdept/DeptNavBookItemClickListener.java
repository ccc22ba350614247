/*
 * Routes a tap on a DeptNavBookActivity row by its PageTitle, reading the row from the activity's
 * items list, which DeptNavBookLoadTask replaces on each load. Whether a "cat" row is locked comes
 * from the ClassifyItemHolder tagged on the tapped view, not from the activity, so the view passed
 * in must be a row the adapter built.
 */
package com.zy.specialdept;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melvelin.adapter.ClassifyItemHolder;
import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gclass.DirectoryItem;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.medicinebook.ClassifyAndPageActivity;

/**
 * A locked "cat" row leads to the pay page (or to login first), an open "cat" row to
 * ClassifyAndPageActivity, a "page" row to KnowLedgeEleMainActivity.
 */
final class DeptNavBookItemClickListener implements AdapterView.OnItemClickListener {
	final DeptNavBookActivity activity;

	DeptNavBookItemClickListener(DeptNavBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row id indexes items; the pull header has a negative id.
		if (id < 0) {
			return;
		}
		DirectoryItem item = activity.items.get((int) id);
		String name = item.getName();
		String pageTitle = item.getPageTitle();
		// Rows with no name, a blank name or no PageTitle are ignored, and so are PageTitle values
		// other than cat and page.
		if (name == null || pageTitle == null || name.equals("")) {
			return;
		}
		if (pageTitle.equals("cat")) {
			if (((ClassifyItemHolder) view.getTag()).locked) {
				// An empty stored user id means nobody is logged in, so login opens in paylogin
				// mode carrying the menu's name, price and id instead of the pay page.
				if (activity.app.getStoredUserId().equals("")) {
					Toast.makeText(activity, "您还没有登录，请先登录！", Toast.LENGTH_SHORT).show();
					Intent login = new Intent(activity, LoginNewActivity.class);
					login.putExtra("method", "paylogin");
					login.putExtra("bookname", activity.menuName);
					login.putExtra("bookcost", activity.menuPrice);
					login.putExtra("menuid", activity.menuId);
					login.putExtra("textName", "返回");
					activity.startActivity(login);
				} else {
					activity.openPayPage();
				}
			} else {
				Intent intent = new Intent(activity, ClassifyAndPageActivity.class);
				intent.putExtra("appid", activity.appId);
				intent.putExtra("classifyname", name);
				activity.startActivity(intent);
			}
		} else if (pageTitle.equals("page")) {
			Intent intent = new Intent(activity, KnowLedgeEleMainActivity.class);
			intent.putExtra("knowledgepage", name);
			activity.startActivity(intent);
		}
	}
}
