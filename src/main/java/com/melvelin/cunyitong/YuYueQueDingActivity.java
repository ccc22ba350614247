/*
 * Collects patient details for a chosen doctor and time slot, then submits the appointment.
 * onCreate registers the activity with the application object and copies the appointment keys from
 * the intent into fields. onResume binds the views, shows the doctor, the date part of RQ and the
 * AMPM text, and attaches an IdCardGenderWatcher to the ID field. Confirming runs three checks in
 * order: required fields, then phone format, then IdCardValidator. Only when all three pass does
 * it show a loading dialog and start ConfirmAppointmentTask with this activity.
 */
package com.melvelin.cunyitong;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约确定
 */
public class YuYueQueDingActivity extends MyActivity implements View.OnClickListener {

	Context mContext;
	TextView tv_back; // 返回
	TextView tv_yishi; // 医生名称
	TextView tv_shijian; // 预约时间
	TextView tv_querem; // 确认
	TextView tv_riqi; // 预约日期
	TextView tv_xingbie; // 预约性别

	MyApplication app; // app全局变量
	SharedPreferences sp_yhinfo; // 用户信息

	EditText et_huanzhexingming;
	EditText et_shoujihaoma;
	EditText et_shenfenzhenghao;
	EditText et_jianchaxiangmu;
	EditText et_zhusu;
	EditText et_jiuzhenkahao;
	
	Dialog loadingDialog; //弹出框
	
	/**
	 * These start as empty strings, but onCreate overwrites the first eight with the matching
	 * intent extras. Each becomes null when its extra is absent.
	 */
	String YSMC="";
	String RQ="";
	String AMPM="";
	String ksdm=""; 
	String ysdm="";
	String ghlx="";
	String yydm=""; 
	String ksmc="";
	String ghfy="";
	
	List<AppointmentInfo> Items=new ArrayList<AppointmentInfo>(); //预约记录
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuyuequeding_main);
		mContext = this;

		app = (MyApplication) this.getApplication(); // 获得Application
		app.addActivity(this); // 将this作为参数传递过去

		sp_yhinfo = this.getSharedPreferences("CYT_USERINFO", Context.MODE_PRIVATE); // 用户信息

		//从前一页面获得与预约相关的数据
		Intent intent=this.getIntent();		
		YSMC=intent.getStringExtra("YSMC");
		RQ=intent.getStringExtra("RQ");
		AMPM=intent.getStringExtra("AMPM");
		ksdm=intent.getStringExtra("ksdm"); //预约所需的科室代码
		ysdm=intent.getStringExtra("ysdm"); //预约所需的医生代码
		ghlx=intent.getStringExtra("ghlx"); //预约所需的挂号类型
		yydm=intent.getStringExtra("yydm"); //预约所需的预约单位代码
		ksmc=intent.getStringExtra("ksmc"); //科室名称
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Views are looked up here rather than in onCreate, so every resume repeats the binding
		// and refreshes the displayed texts from the fields.
		tv_back = (TextView) findViewById(R.id.tv_back);
		tv_back.setOnClickListener(this);
		tv_yishi = (TextView) findViewById(R.id.tv_yishi);
		tv_shijian = (TextView) findViewById(R.id.tv_shijian);
		tv_querem = (TextView) findViewById(R.id.tv_querem);
		tv_querem.setOnClickListener(this);
		tv_riqi = (TextView) findViewById(R.id.tv_riqi);
		tv_xingbie = (TextView) findViewById(R.id.tv_xingbie);
		
		tv_yishi.setText(YSMC);
		// Only the text before the first space of RQ is shown, so "A B" shows as "A". If RQ has no
		// space, the whole string is shown.
		String a[]=RQ.split(" ");
		tv_shijian.setText(a[0]);
		tv_riqi.setText(AMPM);

		et_huanzhexingming = (EditText) findViewById(R.id.et_huanzhexingming);
		et_shoujihaoma = (EditText) findViewById(R.id.et_shoujihaoma);
		et_shenfenzhenghao = (EditText) findViewById(R.id.et_shenfenzhenghao);
		et_jianchaxiangmu = (EditText) findViewById(R.id.et_jianchaxiangmu);
		et_zhusu = (EditText) findViewById(R.id.et_zhusu);
		et_jiuzhenkahao = (EditText) findViewById(R.id.et_jiuzhenkahao);
		
		//添加文本监听器
		et_shenfenzhenghao.addTextChangedListener(new IdCardGenderWatcher(this));
	}

	// 点击事件处理
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back: // 返回
			finish();
			break;
		case R.id.tv_querem: // 确认
			// Only name, ID and phone are checked for emptiness; the examination item, complaint
			// and card number fields are optional.
			if (et_huanzhexingming.getText().toString().equals("")||et_shenfenzhenghao.getText().toString().equals("")||et_shoujihaoma.getText().toString().equals("")) {
				Toast.makeText(mContext, "请填写信息!!!",Toast.LENGTH_SHORT).show();
			}
			else {
				// The whole input must be 11 digits: 1, then 3, 5, 7 or 8, then nine more digits.
				// 13812345678 passes, while 12812345678 and 1381234567 fail. A failing number is
				// cleared before the toast is shown.
				if (!et_shoujihaoma.getText().toString().matches("[1][3578]\\d{9}")) {
					et_shoujihaoma.setText("");
					Toast.makeText(mContext, "输入正确的手机号!!!",Toast.LENGTH_SHORT).show();
				}
				else{

					
					// The ID check runs only after the phone passes, and an invalid ID is cleared
					// so the user has to retype it.
					if(new IdCardValidator().isValid(et_shenfenzhenghao.getText().toString()))
					{
						loadingDialog = DialogUtils.createLoadingDialog(this, "正在预约...");
						loadingDialog.show();	
						
						// The dialog is shown before the task starts and is not dismissed within
						// this class.
						new ConfirmAppointmentTask(this).execute(); //执行异步任务
					}
					else{
						et_shenfenzhenghao.setText("");
						Toast.makeText(mContext, "输入正确的身份证号!!!",Toast.LENGTH_SHORT).show();
					}						
				}
			}
			break;
		default:
			break;
		}
	}
}
