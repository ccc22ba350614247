/*
 * Department picker. It loads departments for the incoming CODE extra with a DepartmentLoadTask,
 * turns them into letter-indexed items with buildPinyinItems for the side bar, and on a tap opens
 * XuanZeYiShiActivity. That next screen receives the department name and code, plus the CODE, GHLB
 * and YYMZ extras passed through unchanged. sortedItems is read in onItemClick but not assigned in
 * this class, and pull-to-refresh reloads with the same code.
 */
package com.melvelin.cunyitong;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melvelin.common.XListView;
import com.melvelin.common.XListViewListener;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;
import com.zy.pinyinpaixu.PinyinComparator;
import com.zy.pinyinpaixu.PinyinHelper;
import com.zy.pinyinpaixu.PinyinItem;
import com.zy.pinyinpaixu.PinyinListAdapter;
import com.zy.pinyinpaixu.SideBar;

import java.util.ArrayList;
import java.util.List;

public class XuanZeKeShiActivity extends MyActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {
	Context context;
	TextView backView;
	MyApplication app;
	SharedPreferences prefs;
	XListView listView;
	Dialog loadingDialog;
	List<AppointmentInfo> items = new ArrayList<AppointmentInfo>();
	String deptCode = "";
	String categoryCode = "";

	SideBar sideBar;
	List<PinyinItem> sortedItems;
	PinyinListAdapter pinyinSorter;
	PinyinHelper pinyinUtil;// 拼音工具类
	PinyinComparator pinyinComparator;

	// 把科室列表转换为带首字母的排序项
	static List<PinyinItem> buildPinyinItems(XuanZeKeShiActivity activity,
			List<AppointmentInfo> list) {
		List<PinyinItem> result = new ArrayList<PinyinItem>();
		for (int i = 0; i < list.size(); i++) {
			PinyinItem item = new PinyinItem();
			item.setName(list.get(i).deptName);
			String letter = activity.pinyinUtil.getPinyin(list.get(i).deptName)
					.substring(0, 1).toUpperCase();
			// Anything but A-Z goes under "#". fullPinyin holds the department code.
			item.setFullPinyin(list.get(i).deptCode);
			if (letter.matches("[A-Z]")) {
				// letter is already uppercase, so this second toUpperCase changes nothing.
				item.setLetter(letter.toUpperCase());
			} else {
				item.setLetter("#");
			}
			result.add(item);
		}
		return result;
	}

	// 停止刷新和加载，并更新刷新时间
	static void stopLoading(XuanZeKeShiActivity activity) {
		// Needs listView to be set, so it must run after onCreate.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime("刚刚");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xuanzekeshi_main);

		context = this;
		app = (MyApplication) getApplication();
		prefs = getSharedPreferences("CYT_USERINFO", MODE_PRIVATE);

		// Registered with the application before any view setup.
		app.registerActivity(this);

		// Stored as deptCode, then passed both to DepartmentLoadTask and to the next screen under
		// the same key CODE.
		deptCode = getIntent().getStringExtra("CODE");
		categoryCode = getIntent().getStringExtra("GHLB");

		backView = (TextView) findViewById(R.id.tv_back);
		backView.setOnClickListener(this);

		listView = (XListView) findViewById(R.id.lv_xuanzekeshi);
		listView.setLoadMoreEnabled(false);
		listView.setRefreshEnabled(true);
		listView.setListViewListener(this);
		listView.setOnItemClickListener(this);

		pinyinUtil = PinyinHelper.getInstance();
		pinyinComparator = new PinyinComparator();

		// 索引标签
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		// The listener receives this activity, so it can reach the list and sortedItems.
		sideBar.setOnLetterChangedListener(new DepartmentLetterListener(this));

		loadDepartments(deptCode);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			finish();
			break;
		}
	}

	private void loadDepartments(String deptCode) {
		// 请求后台获取资源
		loadingDialog = DialogUtils.createLoadingDialog(this, "请稍后...");
		loadingDialog.show();

		items.clear();
		DepartmentLoadTask departmentLoadTask = new DepartmentLoadTask(this,
				deptCode);
		departmentLoadTask.execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 跳转到详情界面
		Intent intent = new Intent(context, XuanZeYiShiActivity.class);
		// Treats list position 0 as a non-data row: tapping position 1 reads sortedItems index 0.
		intent.putExtra("ksmc", sortedItems.get(position - 1).getName()); // 科室名称
		intent.putExtra("ksdm", sortedItems.get(position - 1).getFullPinyin()); // 科室代码
		intent.putExtra("CODE", deptCode);
		intent.putExtra("GHLB", categoryCode);
		// Passed through from this screen's own intent, so it is null if the caller did not set
		// it.
		intent.putExtra("YYMZ", getIntent().getStringExtra("YYMZ"));
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		loadDepartments(deptCode);
	}

	@Override
	public void onLoadMore() {
	}
}
