/*
 * Displays one appointment's details from intent extras that YuYueJiLuActivity's item click
 * supplies. It shows institution, department, doctor, date with time slot, number, patient name,
 * gender, masked ID, phone and status, all set once in onCreate. BackClickListener receives this
 * activity to handle the back button.
 */
package com.melvelin.cunyitong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.zhihuiyisheng.R;

/**
 * 预约详情
 */
public class YuYueXiangQingActivity extends MyActivity {

	TextView tv_1; // 预约机构
	TextView tv_2; // 预约科室
	TextView tv_3; // 预约医生
	TextView tv_4; // 预约时间
	TextView tv_5; // 预约号

	TextView tv_hzxm; // 预约人姓名
	TextView tv_hzxb; // 预约人性别
	TextView tv_sfzh; // 预约人身份证号
	TextView tv_lxdh; // 预约人联系电话
	TextView tv_qrzt; // 预约状态
	
	Context mContext;
	Button btn_back; // 返回按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuyuexiangqing);
		mContext = this;

		tv_1 = (TextView) findViewById(R.id.tv_yuyuejigou);
		tv_2 = (TextView) findViewById(R.id.tv_yuyuekeshi);
		tv_3 = (TextView) findViewById(R.id.tv_yuyueyishi);
		tv_4 = (TextView) findViewById(R.id.tv_yuyueshijian);
		tv_5 = (TextView) findViewById(R.id.tv_yuyuehao);

		tv_hzxm = (TextView) findViewById(R.id.tv_hzxm);
		tv_hzxb = (TextView) findViewById(R.id.tv_hzxb);
		tv_sfzh = (TextView) findViewById(R.id.tv_sfzh);
		tv_lxdh = (TextView) findViewById(R.id.tv_lxdh);
		tv_qrzt = (TextView) findViewById(R.id.tv_qrzt);

		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new BackClickListener(this));
		
		//从前一页面获取预约详情数据
		Intent intent = this.getIntent();
		String yymc = intent.getStringExtra("yymc");
		String ksmc = intent.getStringExtra("ksmc");
		String YSMC = intent.getStringExtra("YSMC");
		String CZSJ = intent.getStringExtra("CZSJ");
		String MZH = intent.getStringExtra("MZH");
		String xm = intent.getStringExtra("xm");
		String xb = intent.getStringExtra("xb");
		String sfzh = intent.getStringExtra("sfzh");
		String jtdh = intent.getStringExtra("jtdh");
		String STATUS = intent.getStringExtra("STATUS");
		String GHSD = intent.getStringExtra("GHSD"); //预约时段
		
		tv_1.setText(yymc);
		tv_2.setText(ksmc);
		tv_3.setText(YSMC);
		// Only the part of CZSJ before the first space is kept, then joined to GHSD with a space.
		// For example, CZSJ "A B" and GHSD "C" show as "A C".
		String a[] = CZSJ.split(" ");
		tv_4.setText(a[0] + " " + GHSD);
		tv_5.setText(MZH);
		
		tv_hzxm.setText(xm);
		tv_hzxb.setText(xb);
		// Characters 6 to 13 of the ID are hidden with eight asterisks, so substring needs an ID
		// of at least 14 characters. For 123456789012345678 the substring is 78901234 and the view
		// shows 123456********5678. replace swaps every occurrence of that substring, not only the
		// one at index 6.
		tv_sfzh.setText(sfzh.replace(sfzh.substring(6, 14), "********"));
		tv_lxdh.setText(jtdh);
		tv_qrzt.setText(STATUS);
	}
}
