/*
 * Time-slot picker for one doctor. It reads codes, the date and display names from the launching
 * intent, using the keys XuanZeYiShiActivity puts, and shows the department, name and title. It
 * then loads slots once with a TimeSlotLoadTask. Tapping a slot whose availableCount is not "0"
 * opens YuYueQueDingActivity, and the intro text opens YiShiJianJieActivity with the doctor's
 * details. Pull-to-refresh is enabled but onRefresh is empty, so a pull starts no new load.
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

import java.util.ArrayList;
import java.util.List;

public class XuanZeShiJianActivity extends MyActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {
	Context context;
	MyApplication app;
	TextView backView;
	TextView deptView;
	TextView nameView;
	TextView titleView;
	TextView introView;
	XListView listView;
	Dialog loadingDialog;
	List<AppointmentInfo> items = new ArrayList<AppointmentInfo>();
	SharedPreferences prefs;
	/**
	 * Filled from the extras yydm, ksdm, ysdm, ghlb and rq in onCreate.
	 */
	String hospitalCode, deptCode, doctorCode, categoryCode, date;
	String deptName, doctorName, doctorTitle;
	String selectedTime = "";

	// 停止刷新和加载，并更新刷新时间
	static void stopLoading(XuanZeShiJianActivity activity) {
		// Same pattern as the other list screens. listView must already be assigned.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime("刚刚");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xuanzeshijian_main);

		context = this;
		app = (MyApplication) getApplication();
		// Registered with the application before the intent is read.
		app.registerActivity(this);
		prefs = getSharedPreferences("CYT_USERINFO", MODE_PRIVATE);

		Intent intent = getIntent();
		hospitalCode = intent.getStringExtra("yydm");
		deptCode = intent.getStringExtra("ksdm");
		doctorCode = intent.getStringExtra("ysdm");
		categoryCode = intent.getStringExtra("ghlb");
		date = intent.getStringExtra("rq");

		deptName = intent.getStringExtra("ksmc");
		doctorName = intent.getStringExtra("YSMC");
		doctorTitle = intent.getStringExtra("zcmc");

		deptView = (TextView) findViewById(R.id.tv_keshi);
		nameView = (TextView) findViewById(R.id.tv_name);
		titleView = (TextView) findViewById(R.id.tv_zhiwei);
		introView = (TextView) findViewById(R.id.jianjie);
		introView.setOnClickListener(this);

		deptView.setText(deptName);
		nameView.setText(doctorName);
		titleView.setText(doctorTitle);

		backView = (TextView) findViewById(R.id.tv_back);
		backView.setOnClickListener(this);

		listView = (XListView) findViewById(R.id.lv_xuanzeshijian);
		listView.setLoadMoreEnabled(false);
		// The refresh header can be pulled, but onRefresh does nothing, so no reload follows.
		listView.setRefreshEnabled(true);
		listView.setListViewListener(this);
		listView.setOnItemClickListener(this);

		// 请求后台获取资源
		loadingDialog = DialogUtils.createLoadingDialog(this, "请稍后...");
		loadingDialog.show();

		// Cleared right before the single load this screen makes.
		items.clear();
		TimeSlotLoadTask timeSlotLoadTask = new TimeSlotLoadTask(this);
		timeSlotLoadTask.execute();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.jianjie:
			Intent intent1 = new Intent(context, YiShiJianJieActivity.class);
			intent1.putExtra("YSMC", doctorName);// 医生名称
			intent1.putExtra("ZCMC", doctorTitle);// 职称
			intent1.putExtra("CODE", hospitalCode);// 医院代码
			intent1.putExtra("YSDM", doctorCode);// 医生代码
			// Forwarded from this screen's own intent, so it is null if the caller omitted it.
			intent1.putExtra("YYMZ", getIntent().getStringExtra("YYMZ"));// 医院名字
			intent1.putExtra("KSMC", deptName);// 科室名称
			startActivity(intent1);

			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 跳转到详情界面
		if (!items.get(position - 1).availableCount.equals("0")) {
			Intent intent = new Intent(context, YuYueQueDingActivity.class);
			intent.putExtra("YSMC", doctorName); // 医生名称
			intent.putExtra("RQ", items.get(position - 1).date); // 日期
			// Date, period and register type come from the tapped slot, while the department,
			// doctor and hospital codes come from this screen's intent.
			intent.putExtra("AMPM", items.get(position - 1).period);
			intent.putExtra("ksdm", deptCode); // 科室代码
			intent.putExtra("ysdm", doctorCode); // 医生代码
			intent.putExtra("ghlx", items.get(position - 1).registerType); // 挂号类型
			intent.putExtra("yydm", hospitalCode); // 医院代码
			intent.putExtra("ksmc", deptName); // 科室名称
			startActivity(intent);
		}
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}

}
