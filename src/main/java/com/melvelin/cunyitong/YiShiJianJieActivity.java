/*
 * Shows a doctor's profile screen. onCreate fills the name, title, hospital and department text
 * views from the launching intent's YSMC, ZCMC, YYMZ and KSMC extras. It then shows a loading
 * dialog and starts DoctorInfoTask with this activity. The dialog is kept in a field and is not
 * dismissed within this class. loadText lets a caller start an ImageLoadTask bound to any given
 * text view.
 */
package com.melvelin.cunyitong;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

/**
 * 医生简介
 */
public class YiShiJianJieActivity extends MyActivity{
	

	Context mContext;
	MyApplication app;
	
	TextView tv_image;	//头像
	TextView tv_name;		//姓名
	TextView tv_zhiwei;	//职位
	TextView tv_yiyuan;  //医院
	TextView tv_keshi;   //科室
	TextView tv_jianjie; //简介
	TextView tv_back;	//返回
	
	Dialog loadingDialog;		

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yishijianjie);
		
		mContext=this;
		app = (MyApplication) this.getApplication(); //获得Application
		
		tv_back=(TextView) findViewById(R.id.tv_back);
		// FinishClickListener receives this activity, so the back view's click is handled outside
		// this class.
		tv_back.setOnClickListener(new FinishClickListener(this));		
			
		tv_image=(TextView) findViewById(R.id.tv_image);
		tv_name=(TextView) findViewById(R.id.tv_name);
		tv_zhiwei=(TextView) findViewById(R.id.tv_zhiwei);	
		tv_yiyuan=(TextView) findViewById(R.id.tv_yiyuan);
		tv_keshi=(TextView) findViewById(R.id.tv_keshi);
		tv_jianjie=(TextView) findViewById(R.id.tv_jianjie);
		
		// A missing extra comes back from getStringExtra as null, and setText with null leaves the
		// view empty.
		tv_name.setText(this.getIntent().getStringExtra("YSMC"));
		tv_zhiwei.setText(this.getIntent().getStringExtra("ZCMC"));
		tv_yiyuan.setText(this.getIntent().getStringExtra("YYMZ"));
		tv_keshi.setText(this.getIntent().getStringExtra("KSMC"));
		
		loadingDialog = DialogUtils.createLoadingDialog(this, "请稍后...");
		loadingDialog.show();	
     	new DoctorInfoTask(this).execute();				
	}

	//为指定控件启动异步任务
	void loadText(TextView view, String s) {
		// Each call builds a new ImageLoadTask with this activity and the target view, and passes
		// s as the only execute argument.
		new ImageLoadTask(this, view).execute(s);
	}
}
