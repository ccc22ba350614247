/*
 * Routes clicks from views of MuLuYingYongActivity to other screens, choosing the branch only by
 * the clicked view's id, with each pair of ids sharing one branch. Three branches first require a
 * non-empty stored user id and otherwise open the login screen. After that, they copy one entry of
 * the activity's menuInfos map, picked by a fixed key, into the activity's four menu fields. A
 * per-entry counter in the activity's preferences then decides between the pay page and the
 * content screen, with those fields passed as extras. The menu fields live on the activity, so
 * values from one tap persist into later taps.
 */
package com.melvelin.mulu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.tools.icd.ICDFirstActivity;
import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.guidetodeduce.TuiDaoMainActivity;
import com.melvelin.knowledgemining.KonwledgeMainActivity;
import com.melvelin.zhihuiyisheng.R;
import com.zy.specialdept.DeptNavBookActivity;

/**
 * Holds only the activity whose fields it reads and writes; ids not listed in the switch fall to
 * default and do nothing.
 */
final class MuLuClickListener implements OnClickListener {
	final MuLuYingYongActivity activity;

	MuLuClickListener(MuLuYingYongActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_zztd:
		case R.id.tv_digtd:
			// An empty stored user id counts as not logged in: a toast is shown and the login
			// screen opens with 返回 under textName, and nothing else happens on this tap, so the
			// entry must be tapped again after logging in.
			if (activity.app.getStoredUserId().equals("")) {
				Toast.makeText(activity, "您还未登录，请登录！", Toast.LENGTH_SHORT)
						.show();
				intent = new Intent();
				intent.setClass(activity, LoginNewActivity.class);
				intent.putExtra("textName", "返回");
				activity.startActivity(intent);
			} else {
				// The menu fields are refilled from this key's entry only when menu info has been
				// loaded. Otherwise they keep whatever they last held, possibly from another
				// entry.
				if (activity.menuInfos.size() > 0) {
					// Key 999999 selects this entry's info; the tool entries use 666666 and the
					// knowledge entries 777777.
					CategoryInfo categoryInfo = activity.menuInfos.get("999999");
					activity.menuId = categoryInfo.getName();
					activity.menuName = categoryInfo.getId();
					activity.menuPrice = categoryInfo.getSummary();
					activity.moneyFlag = categoryInfo.getText();
				}

				// If any of the four fields is still null, no screen opens; menu info is
				// requested, with the clicked view passed along, only when the activity's loaded
				// flag is set, otherwise the tap does nothing.
				if (activity.menuId == null || activity.menuName == null
						|| activity.menuPrice == null
						|| activity.moneyFlag == null) {
					if (activity.loaded) {
						MuLuYingYongActivity.requestMenuInfo(activity, v);
					}
				} else {
					// The counter defaults to 10 when the key is absent, and this listener only
					// reads it: a stored 0 or -1 opens PayPageActivity, while a missing key (10)
					// or a stored 3 opens DeptNavBookActivity.
					int numzztd = activity.prefs.getInt("numzztd", 10);
					if (numzztd <= 0) {
						intent = new Intent();
						intent.setClass(activity, PayPageActivity.class);
						// CategoryInfo's name holds MENU_ID and its id MENU_NAME (MenuInfoLoadTask),
						// so menuid carries the MENU_ID here and in the book extras below.
						intent.putExtra("bookname", activity.menuName);
						intent.putExtra("bookcost", activity.menuPrice);
						intent.putExtra("menuid", activity.menuId);
						// texttitle carries the int resource id of app_name, not the resolved
						// text.
						intent.putExtra("texttitle", R.string.app_name);
						activity.startActivity(intent);
					} else {
						intent = new Intent(activity, DeptNavBookActivity.class);
						// type is sent as a string: 1 here, 2 from the tool entries and 4 from the
						// pharmaceutical entries.
						intent.putExtra("type", "1");
						intent.putExtra("menuid", activity.menuId);
						intent.putExtra("menuName", activity.menuName);
						intent.putExtra("menuPrice", activity.menuPrice);
						intent.putExtra("menuFlag", activity.moneyFlag);
						activity.startActivity(intent);
					}
				}
			}
			break;
		case R.id.tv_pharmaceutical:
		case R.id.tv_pharmaceutical_wz:
			// No login check and no menu extras; only the type is sent.
			intent = new Intent();
			intent.setClass(activity, DeptNavBookActivity.class);
			intent.putExtra("type", "4");
			activity.startActivity(intent);

			break;

		case R.id.tv_medtool:
		case R.id.tv_medtools:
			if (activity.app.getStoredUserId().equals("")) {
				Toast.makeText(activity, "您还未登录，请登录！", Toast.LENGTH_SHORT)
						.show();
				intent = new Intent();
				intent.setClass(activity, LoginNewActivity.class);
				intent.putExtra("textName", "返回");
				activity.startActivity(intent);
			} else {
				// Same flow as the first branch, with key 666666, counter nummedtool and type 2.
				if (activity.menuInfos.size() > 0) {
					CategoryInfo categoryInfo = activity.menuInfos.get("666666");
					activity.menuId = categoryInfo.getName();
					activity.menuName = categoryInfo.getId();
					activity.menuPrice = categoryInfo.getSummary();
					activity.moneyFlag = categoryInfo.getText();
				}

				if (activity.menuId == null || activity.menuName == null
						|| activity.menuPrice == null
						|| activity.moneyFlag == null) {
					if (activity.loaded) {
						MuLuYingYongActivity.requestMenuInfo(activity, v);
					}
				} else {
					int nummedtool = activity.prefs
							.getInt("nummedtool", 10);
					if (nummedtool <= 0) {
						intent = new Intent();
						intent.setClass(activity, PayPageActivity.class);
						intent.putExtra("bookname", activity.menuName);
						intent.putExtra("bookcost", activity.menuPrice);
						intent.putExtra("menuid", activity.menuId);
						intent.putExtra("texttitle", R.string.app_name);
						activity.startActivity(intent);
					} else {
						intent = new Intent(activity, DeptNavBookActivity.class);
						intent.putExtra("type", "2");
						intent.putExtra("menuid", activity.menuId);
						intent.putExtra("menuName", activity.menuName);
						intent.putExtra("menuPrice", activity.menuPrice);
						intent.putExtra("menuFlag", activity.moneyFlag);
						activity.startActivity(intent);
					}
				}
			}

			break;
		case R.id.tv_knowledge:
		case R.id.tv_knowledgemining:
			if (activity.app.getStoredUserId().equals("")) {
				Toast.makeText(activity, "您还未登录，请登录！", Toast.LENGTH_SHORT)
						.show();
				intent = new Intent();
				intent.setClass(activity, LoginNewActivity.class);
				intent.putExtra("textName", "返回");
				activity.startActivity(intent);
			} else {
				// Same flow with key 777777 and counter numknowledge, but the content screen is
				// KonwledgeMainActivity and it gets no type extra.
				if (activity.menuInfos.size() > 0) {
					CategoryInfo categoryInfo = activity.menuInfos.get("777777");
					activity.menuId = categoryInfo.getName();
					activity.menuName = categoryInfo.getId();
					activity.menuPrice = categoryInfo.getSummary();
					activity.moneyFlag = categoryInfo.getText();
				}

				if (activity.menuId == null || activity.menuName == null
						|| activity.menuPrice == null
						|| activity.moneyFlag == null) {
					if (activity.loaded) {
						MuLuYingYongActivity.requestMenuInfo(activity, v);
					}
				} else {
					int numknowledge = activity.prefs.getInt(
							"numknowledge", 10);
					if (numknowledge <= 0) {
						intent = new Intent();
						intent.setClass(activity, PayPageActivity.class);
						intent.putExtra("bookname", activity.menuName);
						intent.putExtra("bookcost", activity.menuPrice);
						intent.putExtra("menuid", activity.menuId);
						intent.putExtra("texttitle", R.string.app_name);
						activity.startActivity(intent);
					} else {
						intent = new Intent(activity,
								KonwledgeMainActivity.class);

						intent.putExtra("menuid", activity.menuId);
						intent.putExtra("menuName", activity.menuName);
						intent.putExtra("menuPrice", activity.menuPrice);
						intent.putExtra("menuFlag", activity.moneyFlag);
						activity.startActivity(intent);
					}
				}
			}

			break;
		case R.id.tv_zntd:
		case R.id.tv_navtd:
			// No login check; the four menu extras are sent as empty strings rather than left out.
			intent = new Intent(activity, TuiDaoMainActivity.class);
			intent.putExtra("menuid", "");
			intent.putExtra("menuName", "");
			intent.putExtra("menuPrice", "");
			intent.putExtra("menuFlag", "");
			activity.startActivity(intent);

			break;
		case R.id.tv_icdphoto:
		case R.id.tv_icd10:
			// Only the login check applies here; no menu info or counter is involved.
			if (activity.app.getStoredUserId().equals("")) {
				Toast.makeText(activity, "您还没有登录，请登录！！！",
						Toast.LENGTH_SHORT).show();
				intent = new Intent();
				intent.setClass(activity, LoginNewActivity.class);
				intent.putExtra("textName", "返回");
				activity.startActivity(intent);
			} else {
				intent = new Intent(activity, ICDFirstActivity.class);
				activity.startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
}
