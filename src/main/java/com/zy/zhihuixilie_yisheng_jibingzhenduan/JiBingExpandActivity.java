/*
 * Disease-diagnosis screen showing groups and their child names in an expandable list. onCreate
 * sets up the list with this activity as both click listeners, clears items, shows a loading
 * dialog and starts LoadExpandDataTask with an empty parameter map. Tapping a child opens
 * ActivityAddFriends with that child's string as QiGuanName. Group taps are handled here to keep
 * one group open at a time.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.melvelin.b.GroupItem;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;
import com.zy.pinyinpaixu.ActivityAddFriends;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 疾病诊疗界面
 */
public class JiBingExpandActivity extends MyActivity implements
		ExpandableListView.OnChildClickListener,
		ExpandableListView.OnGroupClickListener {
	ExpandableListView listView;
	Context context;
	SharedPreferences prefs;
	MyApplication app;

	List<GroupItem> items = new ArrayList<GroupItem>();
	List<String> groupNames = new ArrayList<String>();
	ExpandableGroupAdapter adapter;
	Map<String, CategoryInfo> resultMap = new HashMap<String, CategoryInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_expandlistview);

		app = (MyApplication) getApplication();
		context = this;
		prefs = getSharedPreferences("share", MODE_PRIVATE);
		tphyHelper = new CdssDatabaseHelper(context);
		listView = (ExpandableListView) findViewById(R.id.lv_expand);
		listView.setOnChildClickListener(this);
		listView.setOnGroupClickListener(this);

		listView.setGroupIndicator(null); // 不显示分组前的小箭头Group_Indicator
		loadingDialog = DialogUtils.createLoadingDialog(context, "请稍后...");
		loadingDialog.show();

		items.clear();
		HashMap<String, String> map = new HashMap<String, String>();
		new LoadExpandDataTask(this).execute(map);
	}

	boolean firstRun = true;

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Intent intent = new Intent(context, ActivityAddFriends.class);
		intent.putExtra("QiGuanName", items.get(groupPosition).children
				.get(childPosition));
		startActivity(intent);
		// Returning true marks the click as handled.
		return true;
	}

	CdssDatabaseHelper tphyHelper;
	Dialog loadingDialog;
	/**
	 * Holds the last group tapped, which is not necessarily one still expanded: after a second tap
	 * collapses a group, it still holds that position.
	 */
	private int lastExpandedGroup = -1;

	@Override
	public boolean onGroupClick(ExpandableListView expandableListView,
			View view, int groupPosition, long id) {

		// Trace: a first tap on group 2 only expands it; a tap on 5 collapses 2 and expands 5;
		// tapping 5 again collapses it, and tapping it once more re-expands it.
		if (lastExpandedGroup == -1) {
			listView.expandGroup(groupPosition); // 实现手风琴效果
		}
		if (lastExpandedGroup != -1 && lastExpandedGroup != groupPosition) {
			// 展开的父项与被点击的父项不是同一个项
			listView.collapseGroup(lastExpandedGroup);
			listView.expandGroup(groupPosition);
		} else if (lastExpandedGroup == groupPosition) {
			// 展开的父项与被点击的父项是同一个项
			if (listView.isGroupExpanded(groupPosition)) {
				listView.collapseGroup(groupPosition);
			} else {
				if (!listView.isGroupExpanded(groupPosition)) {
					listView.expandGroup(groupPosition);
				}
			}
		}
		lastExpandedGroup = groupPosition;
		// adapter must be assigned before any group tap; returning true keeps the list's own
		// expand toggle from undoing the work above.
		adapter.notifyDataSetInvalidated();
		return true;
	}
}
