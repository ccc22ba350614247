/*
 * Routes taps on the main function screen's tiles, and each pair of view ids is handled the same
 * way. Most tiles first need a non-empty stored user id; without one they show a toast and open
 * the login screen. The knowledge, syndrome and medical-tool tiles fill the four menu fields on
 * the shared MainFunctionActivity from a fixed key in its categoryMap. A per-feature count in
 * preferences then picks either the feature screen or the payment page. The book, reasoning and
 * pharmaceutical tiles open their screens directly, and each book-screen launch carries a type
 * extra.
 */
package com.zy.specialdept;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tools.icd.ICDFirstActivity;
import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.guidetodeduce.TuiDaoMainActivity;
import com.melvelin.knowledgemining.KonwledgeMainActivity;
import com.melvelin.zhihuiyisheng.R;

/**
 * Keeps the activity it was built with and reads and writes that activity's fields directly, so
 * menu values set on one tap stay there for later taps.
 */
final class MainFunctionClickListener implements View.OnClickListener {
	final MainFunctionActivity activity;

	MainFunctionClickListener(MainFunctionActivity mainfunctionactivity) {
		activity = mainfunctionactivity;
	}

	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_knowledge:
		case R.id.tv_knowledgemining:
			// An empty user id means not logged in. Show a toast, open the login screen with
			// textName "返回", and break before any category lookup.
			if (activity.app.getStoredUserId().equals("")) {
				Toast.makeText(activity, "您还未登录，请登录！", Toast.LENGTH_SHORT)
						.show();
				Intent loginIntent = new Intent();
				loginIntent.setClass(activity, LoginNewActivity.class);
				loginIntent.putExtra("textName", "返回");
				activity.startActivity(loginIntent);
				break;
			}
			// When categoryMap is empty, the menu fields keep whatever an earlier tap or the
			// activity left there, so an older set of values can still pass the null check below.
			if (activity.categoryMap.size() > 0) {
				CategoryInfo cateInfoknowledge = activity.categoryMap
						.get("777777");
				activity.menuId = cateInfoknowledge.getName();
				activity.menuName = cateInfoknowledge
						.getId();
				activity.menuPrice = cateInfoknowledge.getSummary();
				activity.menuFlag = cateInfoknowledge
						.getText();
			}

			// All four menu fields must be non-null to continue. If any is null, reloadEnabled
			// decides whether requestMenuInfo is called with the clicked view; otherwise the click
			// does nothing.
			if (activity.menuId != null && activity.menuName != null && activity.menuPrice != null
					&& activity.menuFlag != null) {
				// A missing "numknowledge" key reads as 10, so the feature opens. Only a stored
				// value of 0 or below sends the user to PayPageActivity with the menu name, price
				// and id.
				if (activity.preferences.getInt("numknowledge",
						10) > 0) {
					Intent intent = new Intent(activity,
							KonwledgeMainActivity.class);
					intent.putExtra("menuid", activity.menuId);
					intent.putExtra("menuName", activity.menuName);
					intent.putExtra("menuPrice", activity.menuPrice);
					intent.putExtra("menuFlag", activity.menuFlag);
					activity.startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(activity, PayPageActivity.class);
					intent.putExtra("bookname", activity.menuName);
					intent.putExtra("bookcost", activity.menuPrice);
					intent.putExtra("menuid", activity.menuId);
					// texttitle carries the string resource id as an int, not the resolved text.
					intent.putExtra("texttitle", R.string.app_name);
					activity.startActivity(intent);
				}
			} else if (activity.reloadEnabled == true) {
				MainFunctionActivity.requestMenuInfo(activity, v);
			}
			break;
		case R.id.tv_navbook:
		case R.id.tv_book:
			// Type "0" is the value used for the book tiles. The syndrome, tool and pharmaceutical
			// tiles reuse DeptNavBookActivity with types "1", "2" and "4".
			Intent bookIntent = new Intent(activity, DeptNavBookActivity.class);
			bookIntent.putExtra("type", "0");
			activity.startActivity(bookIntent);
			break;
		case R.id.tv_navtd:
		case R.id.tv_zntd:
			// The reasoning screen needs no login or payment check and gets all four menu extras
			// as empty strings.
			Intent tuidaointent = new Intent(activity, TuiDaoMainActivity.class);
			tuidaointent.putExtra("menuid", "");
			tuidaointent.putExtra("menuName", "");
			tuidaointent.putExtra("menuPrice", "");
			tuidaointent.putExtra("menuFlag", "");
			activity.startActivity(tuidaointent);
			break;
		case R.id.tv_zztd:
		case R.id.tv_digtd:

			// This uses the same login, lookup and payment flow as the knowledge tiles, but with
			// key "999999" and the "numzztd" counter.
			if (activity.app.getStoredUserId().equals("")) {
				Toast.makeText(activity, "您还未登录，请登录！", Toast.LENGTH_SHORT)
						.show();
				Intent loginIntent = new Intent();
				loginIntent.setClass(activity, LoginNewActivity.class);
				loginIntent.putExtra("textName", "返回");
				activity.startActivity(loginIntent);
				break;
			}
			if (activity.categoryMap.size() > 0) {
				CategoryInfo cateInfoztdt = activity.categoryMap
						.get("999999");
				activity.menuId = cateInfoztdt.getName();
				activity.menuName = cateInfoztdt.getId();
				activity.menuPrice = cateInfoztdt.getSummary();
				activity.menuFlag = cateInfoztdt.getText();
			}

			if (activity.menuId != null && activity.menuName != null && activity.menuPrice != null
					&& activity.menuFlag != null) {
				// With a count above 0 (or no stored value, which reads as 10), the content opens
				// in DeptNavBookActivity as type "1" instead of in a screen of its own.
				if (activity.preferences
						.getInt("numzztd", 10) > 0) {
					Intent intent = new Intent(activity,
							DeptNavBookActivity.class);
					intent.putExtra("type", "1");
					intent.putExtra("menuid", activity.menuId);
					intent.putExtra("menuName", activity.menuName);
					intent.putExtra("menuPrice", activity.menuPrice);
					intent.putExtra("menuFlag", activity.menuFlag);
					activity.startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(activity, PayPageActivity.class);
					intent.putExtra("bookname", activity.menuName);
					intent.putExtra("bookcost", activity.menuPrice);
					intent.putExtra("menuid", activity.menuId);
					intent.putExtra("texttitle", R.string.app_name);
					activity.startActivity(intent);
				}
			} else if (activity.reloadEnabled == true) {
				MainFunctionActivity.requestMenuInfo(activity, v);
			}
			break;
		case R.id.tv_medtool:
		case R.id.tv_medtools:
			// This is the same flow again, with key "666666" and counter "nummedtool", and it
			// opens DeptNavBookActivity as type "2".
			if (activity.app.getStoredUserId().equals("")) {
				Toast.makeText(activity, "您还未登录，请登录！", Toast.LENGTH_SHORT)
						.show();
				Intent loginIntent = new Intent();
				loginIntent.setClass(activity, LoginNewActivity.class);
				loginIntent.putExtra("textName", "返回");
				activity.startActivity(loginIntent);
				break;
			}
			if (activity.categoryMap.size() > 0) {
				CategoryInfo cateInfomedtool = activity.categoryMap
						.get("666666");
				activity.menuId = cateInfomedtool.getName();
				activity.menuName = cateInfomedtool.getId();
				activity.menuPrice = cateInfomedtool.getSummary();
				activity.menuFlag = cateInfomedtool.getText();
			}

			if (activity.menuId != null && activity.menuName != null && activity.menuPrice != null
					&& activity.menuFlag != null) {
				if (activity.preferences.getInt("nummedtool",
						10) > 0) {
					Intent intent = new Intent(activity,
							DeptNavBookActivity.class);
					intent.putExtra("type", "2");
					intent.putExtra("menuid", activity.menuId);
					intent.putExtra("menuName", activity.menuName);
					intent.putExtra("menuPrice", activity.menuPrice);
					intent.putExtra("menuFlag", activity.menuFlag);
					activity.startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(activity, PayPageActivity.class);
					intent.putExtra("bookname", activity.menuName);
					intent.putExtra("bookcost", activity.menuPrice);
					intent.putExtra("menuid", activity.menuId);
					intent.putExtra("texttitle", R.string.app_name);
					activity.startActivity(intent);
				}
			} else if (activity.reloadEnabled == true) {
				MainFunctionActivity.requestMenuInfo(activity, v);
			}
			break;
		case R.id.tv_icdphoto:
		case R.id.tv_icd10:
			// The ICD tiles need only a login and do no category lookup or payment check, so an
			// if/else replaces the early break used above.
			if (activity.app.getStoredUserId().equals("")) {
				Toast.makeText(activity, "您还没有登录，请登录！！！", Toast.LENGTH_SHORT)
						.show();
				Intent loginIntent = new Intent();
				loginIntent.setClass(activity, LoginNewActivity.class);
				loginIntent.putExtra("textName", "返回");
				activity.startActivity(loginIntent);
			} else {
				Intent intentcost = new Intent(activity, ICDFirstActivity.class);
				activity.startActivity(intentcost);
			}
			break;
		case R.id.tv_pharmaceutical:
		case R.id.tv_pharmaceutical_wz:
			// The pharmaceutical tiles have no break of their own; they run on into default, whose
			// break ends the switch.
			Intent pharmaIntent = new Intent();
			pharmaIntent.setClass(activity, DeptNavBookActivity.class);
			pharmaIntent.putExtra("type", "4");
			activity.startActivity(pharmaIntent);
		default :
			break;
		}
	}
}
