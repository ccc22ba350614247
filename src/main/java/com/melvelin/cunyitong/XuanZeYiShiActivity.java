/*
 * Doctor picker for one department. It reads CODE, GHLB, ksdm and ksmc from the intent, shows ksmc
 * as the title, and starts a DoctorListTask that feeds a PinnedHeaderListView. Tapping a doctor
 * whose availableCount is not "0" opens XuanZeShiJianActivity with the keys that screen reads:
 * yydm, ksdm, ysdm, ghlb, rq, ksmc, YSMC, zcmc and YYMZ.
 */
package com.melvelin.cunyitong;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

public class XuanZeYiShiActivity extends MyActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	Context context;
	MyApplication app;
	TextView backView;
	TextView titleView;
	/**
	 * Whatever adapter is set on this list must implement PositionCallback, because the list casts
	 * its adapter to that type.
	 */
	PinnedHeaderListView listView;
	Dialog loadingDialog;
	List<AppointmentInfo> items = new ArrayList<AppointmentInfo>();
	String hospitalCode = "";
	String categoryCode = "";
	String deptCode = "";
	String deptName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xuanzexuanzeyishi_main);

		context = this;
		app = (MyApplication) getApplication();
		app.registerActivity(this);

		// The CODE extra is kept as hospitalCode and sent on as yydm.
		hospitalCode = getIntent().getStringExtra("CODE");
		categoryCode = getIntent().getStringExtra("GHLB");
		deptCode = getIntent().getStringExtra("ksdm");
		deptName = getIntent().getStringExtra("ksmc");

		titleView = (TextView) findViewById(R.id.tv_title);
		backView = (TextView) findViewById(R.id.tv_back);
		backView.setOnClickListener(this);

		listView = (PinnedHeaderListView) findViewById(R.id.listview_pl);
		listView.setOnItemClickListener(this);

		titleView.setText(deptName);

		// 请求后台获取资源
		loadingDialog = DialogUtils.createLoadingDialog(this, "请稍后...");
		loadingDialog.show();

		// items is not cleared first. This screen loads once, in onCreate.
		DoctorListTask doctorListTask = new DoctorListTask(this);
		doctorListTask.execute();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 跳转到详情界面 (position - 1: the first row is the header)
		if (!items.get(position - 1).availableCount.equals("0")) {
			Intent intent = new Intent(context, XuanZeShiJianActivity.class);
			intent.putExtra("yydm", hospitalCode);
			intent.putExtra("ksdm", deptCode);
			intent.putExtra("ysdm", items.get(position - 1).doctorCode);
			intent.putExtra("ghlb", categoryCode);
			// The date comes from the tapped doctor's row, not from this screen's intent.
			intent.putExtra("rq", items.get(position - 1).date);
			intent.putExtra("ksmc", deptName);
			intent.putExtra("YSMC", items.get(position - 1).doctorName); // 医生名称
			intent.putExtra("zcmc", items.get(position - 1).titleName);
			intent.putExtra("ksmc", deptName); // 科室名称
			// Passed through from this screen's intent, so it is null if absent.
			intent.putExtra("YYMZ", getIntent().getStringExtra("YYMZ"));
			startActivity(intent);
		}
	}
}
