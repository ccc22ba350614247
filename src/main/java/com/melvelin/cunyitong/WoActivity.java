/*
 * Profile screen that shows two stored names from CYT_USERINFO and routes three taps. Feedback
 * opens SuggestActivity and About opens AboutUSActivity. Logout first asks for confirmation in an
 * AlertDialog whose buttons run LogoutClickListener or CancelClickListener, each constructed with
 * this activity.
 */
package com.melvelin.cunyitong;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvelin.gccss.AboutUSActivity;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.SuggestActivity;
import com.melvelin.zhihuiyisheng.R;

/**
 * 我的
 * 
 */
public class WoActivity extends MyActivity implements View.OnClickListener {
	Context context;
	TextView usernameView;
	TextView feedbackView;// 意见反馈
	TextView aboutView;// 关于我们
	TextView logoutView;// 退出登录
	TextView avatarView;
	SharedPreferences prefs;// 存储用户登录信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cunyitong_wo);

		context = this;
		prefs = getSharedPreferences("CYT_USERINFO", MODE_PRIVATE);

		// 获得我的页面所需要的控件
		usernameView = (TextView) findViewById(R.id.tv_username);
		avatarView = (TextView) findViewById(R.id.ib_username_img);

		// The view in the avatar slot shows the doctor's name as text. A missing key shows empty
		// text.
		avatarView.setText(prefs.getString("DoctorName", ""));// 显示医生姓名
		usernameView.setText(prefs.getString("zhuansuoName", ""));// 显示用户名


		feedbackView = (TextView) findViewById(R.id.tv_yjfk);
		aboutView = (TextView) findViewById(R.id.tv_gywm);
		logoutView = (TextView) findViewById(R.id.tv_tuichudenglu);
		logoutView.setOnClickListener(this);
		feedbackView.setOnClickListener(this);
		aboutView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_yjfk:
			// 意见反馈

			Intent intent = new Intent(context, SuggestActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_gywm:
			// 关于我们

			Intent intent1 = new Intent(context, AboutUSActivity.class);
			startActivity(intent1);
			break;
		case R.id.tv_tuichudenglu:
			// 退出登录

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("您是否要退出账号?")
					.setPositiveButton("确认退出", new LogoutClickListener(this))
					.setNegativeButton("取消", new CancelClickListener(this));
			AlertDialog dialog = builder.create();
			// A touch outside dismisses the dialog without running either button listener.
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();

			break;
		}
	}
}
