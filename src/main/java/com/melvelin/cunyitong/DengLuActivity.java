/*
 * Login screen for the village-doctor service. onCreate binds the layout, the application object
 * and two preference files, and wires both buttons to onClick. The login button checks that both
 * fields have text, shows a loading dialog, and starts LoginTask with this activity and the typed
 * credentials. The register button opens ZhuCeActivity.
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

/**
 * 村医登录
 */
public class DengLuActivity extends MyActivity implements View.OnClickListener {

	Context context;
	MyApplication app; // 全局变量
	SharedPreferences appPrefs; // 医院信息
	SharedPreferences userPrefs; // 用户信息
	Dialog loadingDialog; // 弹出框

	EditText et_username; // 用户名
	EditText et_password; // 密码
	TextView tv_denglu; // 登录
	TextView tv_zhuce; // 注册

	String doctorName = ""; // 医生姓名
	String zhuansuoName = ""; // 诊所名称

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.denglu);
		context = this;

		app = (MyApplication) this.getApplication(); // 获得Application
		appPrefs = this.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
		userPrefs = this.getSharedPreferences("CYT_USERINFO", Context.MODE_PRIVATE);

		et_username = (EditText) findViewById(R.id.et_username);
		et_password = (EditText) findViewById(R.id.et_password);
		tv_denglu = (TextView) findViewById(R.id.tv_denglu);
		tv_zhuce = (TextView) findViewById(R.id.tv_zhuce);
		tv_denglu.setOnClickListener(this);
		tv_zhuce.setOnClickListener(this);
	}

	// 点击事件处理
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_denglu: // 登录
			String userCode = et_username.getText().toString();
			String password = et_password.getText().toString();
			// A blank field shows a toast and returns before any dialog or network work. Input of
			// only spaces is not blank to this check.
			if (userCode.equals("") || password.equals("")) {
				Toast.makeText(context, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
				break;
			}
			// Kept in a field rather than a local, so the dialog stays reachable after onClick
			// returns.
			loadingDialog = DialogUtils.createLoadingDialog(this, "正在登录...");
			loadingDialog.show();
			// The task is created per tap, so each login attempt runs its own task.
			new LoginTask(this, userCode, password).execute();
			break;
		case R.id.tv_zhuce: // 注册
			startActivity(new Intent(context, ZhuCeActivity.class));
			break;
		default:
			break;
		}
	}
}
