/*
 * Lists appointment records in a pull-to-refresh list and lets the user filter them or open one. A
 * full reload clears records, shows a loading dialog and starts AppointmentListTask and
 * CountsTask. A filter result from ShaiXuanActivity instead clears records and starts
 * AppointmentSearchTask with the returned criteria. The Reload flag keeps onResume from replacing
 * filtered results with the full list. finishListRefresh is package-private and is not called
 * within this class.
 */
package com.melvelin.cunyitong;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.melvelin.common.XListView;
import com.melvelin.common.XListViewListener;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约记录
 */
public class YuYueJiLuActivity extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {
	Context mContext;	

	TextView tv_yijiuzhen;
	TextView tv_zongrenshu;
	TextView tv_weijiuzhen;
	Button btn_shaixuan;
	
	XListView lv_yuyueRecord;

	MyApplication app; // 全局变量

	/**
	 * Cleared before every list or search task is started and indexed by onItemClick, so its order
	 * must match the rows shown in the list.
	 */
	List<AppointmentInfo> records = new ArrayList<AppointmentInfo>();

	SharedPreferences sp_yhinfo;// 用户信息

	Dialog loadingDialog; // 弹出框
	
	/**
	 * 0 lets onResume reload the full list. 1 is set after a filter result and makes onResume skip
	 * the reload, so the filtered results stay on screen.
	 */
	int Reload=0;  //是否重新刷新

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.jiuzhen_main);
		mContext = this;

		app = (MyApplication) this.getApplication(); // 获得Application

		sp_yhinfo = this.getSharedPreferences("CYT_USERINFO", Context.MODE_PRIVATE);

		lv_yuyueRecord = (XListView) findViewById(R.id.lv_yijiuzhen);
		// Only pull-down refresh is enabled, which is why onLoadMore has nothing to do.
		lv_yuyueRecord.setPullLoadEnable(false);
		lv_yuyueRecord.setPullRefreshEnable(true);
		lv_yuyueRecord.setXListViewListener(this);
		lv_yuyueRecord.setOnItemClickListener(this);

		tv_yijiuzhen = (TextView) findViewById(R.id.tv_yijiuzhen);
		tv_zongrenshu = (TextView) findViewById(R.id.tv_zongrenshu);
		tv_weijiuzhen = (TextView) findViewById(R.id.tv_weijiuzhen);
		
		btn_shaixuan=(Button) findViewById(R.id.btn_shaixuan);
		btn_shaixuan.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When returning from ShaiXuanActivity, Android calls onActivityResult before onResume, so
		// the flag set there is already seen here.
		if (Reload==0) {
			reloadRecords();
			loadRecords();
		}
	}
	
	//刷新页面
	private void reloadRecords() {
		loadingDialog = DialogUtils.createLoadingDialog(this, "请稍后...");
		loadingDialog.show();					
		// The list is emptied before the new task starts, so the reload begins from no rows.
		records.clear();
		new AppointmentListTask(this).execute();
	}

	private void loadRecords() {
		new CountsTask(this).execute();
	}

	//结束列表的刷新与加载状态
	void finishListRefresh() {
		lv_yuyueRecord.stopRefresh();
		lv_yuyueRecord.stopLoadMore();
		lv_yuyueRecord.setRefreshTime("刚刚");
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK carries the filter criteria. resultCode 1 is a separate value that only
		// re-enables the full reload on the next onResume; any other code leaves Reload as it was.
		if (resultCode == RESULT_OK) {
			Reload=1;
			String status = data.getStringExtra("statu");
			String sex = data.getStringExtra("sex");
			String jigou = data.getStringExtra("jigou");
			String idcard = data.getStringExtra("idcard");			
			String phoneNumber = data.getStringExtra("phoneNumber");
			String startTime = data.getStringExtra("startTime");
			String endTime = data.getStringExtra("endTime");	
			
			loadingDialog = DialogUtils.createLoadingDialog(this, "请稍后...");
			loadingDialog.show();					
			records.clear();
			new AppointmentSearchTask(this,status,sex,jigou,idcard,phoneNumber,startTime,endTime).execute();			

		} else if (resultCode == 1) {
			Reload=0;
		}
	}

	//筛选按钮
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		default:
			break;
		case R.id.btn_shaixuan:   
			intent = new Intent(mContext, ShaiXuanActivity.class);
			// Request code 0 is never checked in onActivityResult; only resultCode decides what
			// happens there.
			startActivityForResult(intent, 0);
			break;

		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(mContext, YuYueXiangQingActivity.class);

		// The position is shifted down by one before indexing records, so list position 1 maps to
		// records.get(0). Every extra below reads that same record.
		intent.putExtra("yymc", records.get(position - 1).hospitalName); // position需要-1
		intent.putExtra("ksmc", records.get(position - 1).deptName);
		intent.putExtra("YSMC", records.get(position - 1).doctorName);
		intent.putExtra("CZSJ", records.get(position - 1).orderDate);
		intent.putExtra("MZH", records.get(position - 1).mzh);
		intent.putExtra("GHSD", records.get(position - 1).scheduleTime);
		intent.putExtra("xm", records.get(position - 1).name);
		intent.putExtra("xb", records.get(position - 1).gender);
		intent.putExtra("sfzh", records.get(position - 1).idCard);
		intent.putExtra("jtdh", records.get(position - 1).phone);
		intent.putExtra("STATUS", records.get(position - 1).status);
		startActivity(intent);
	}



	@Override
	public void onRefresh() {
		// A manual pull-down clears the filter state and reloads everything, the same as a resume
		// with Reload at 0.
		Reload=0;
		reloadRecords();
		loadRecords();
	}

	@Override
	public void onLoadMore() {
		//不需要添加加载时需要做的事情
	}
}
