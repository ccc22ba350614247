/*
 * Lets the user start a referral registration at the hospital stored in the sp_name preferences
 * file. onCreate builds a single-entry spinner from the stored PNAME value. Each of the two
 * registration views then opens XuanZeKeShiActivity with CODE taken from PCODE, its own GHLB type,
 * and YYMZ set to the spinner's selected name.
 */
package com.melvelin.cunyitong;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约转诊
 */
public class YuYueZhuanZhenActivity extends MyActivity implements View.OnClickListener {

	Context mContext;
	TextView tv_putongguahao; // 普通挂号
	TextView tv_zhuanjiaguahao; // 专家挂号

	MyApplication app; // 全局变量
	/**
	 * Opened on the sp_name file, the same one YuYueOKActivity reads PNAME from, rather than the
	 * CYT_USERINFO file the other screens use.
	 */
	SharedPreferences sp_yhinfo; // 医院信息

	Spinner sp_yiyyuanName; // 下拉框
	String yyksname = ""; // 预约医院名字
	List<String> sp_yiyuan = new ArrayList<String>(); // 医院数据列表

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuyuezhuanzhen_main);
		mContext = this;

		app = (MyApplication) this.getApplication(); // 获得Application
		sp_yhinfo = this.getSharedPreferences("sp_name", Context.MODE_PRIVATE); // 医院名称信息／医院Code码信息

		sp_yiyyuanName = (Spinner) findViewById(R.id.sp_yiyyuanName); // 获得下拉框
		tv_putongguahao = (TextView) findViewById(R.id.tv_putongguahao); // 普通挂号
		tv_zhuanjiaguahao = (TextView) findViewById(R.id.tv_zhuanjiaguahao);// 专家挂号

		// 为各控件添加事件监听器
		tv_putongguahao.setOnClickListener(this);
		tv_zhuanjiaguahao.setOnClickListener(this);

		// 医院名字的存储
		sp_yiyuan.add((sp_yhinfo.getString("PNAME", "")).toString()); // 医院名称

		ArrayAdapter<String> adapter_pro = new ArrayAdapter<String>(mContext, R.layout.my_spinner, sp_yiyuan); // 创建一个数组适配器
		adapter_pro.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // 下拉选择框布局
		sp_yiyyuanName.setAdapter(adapter_pro); // 绑定数据

	}

	// 点击事件处理
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_putongguahao: // 普通挂号
			intent = new Intent(mContext, XuanZeKeShiActivity.class);
			// PCODE is read at click time, so a value stored after onCreate is used. YYMZ comes
			// from the spinner built in onCreate.
			intent.putExtra("CODE", sp_yhinfo.getString("PCODE", "").toString());
			intent.putExtra("GHLB", "普通号");
			intent.putExtra("YYMZ", sp_yiyyuanName.getSelectedItem().toString());
			startActivity(intent);
			break;
		case R.id.tv_zhuanjiaguahao: // 专家挂号
			intent = new Intent(mContext, XuanZeKeShiActivity.class);
			intent.putExtra("CODE", sp_yhinfo.getString("PCODE", "").toString());
			intent.putExtra("GHLB", "专家号");
			intent.putExtra("YYMZ", sp_yiyyuanName.getSelectedItem().toString());
			startActivity(intent);
			break;
		default:
			break;
		}
	}

}
