/*
 * Sets up a registration screen. It binds the register, verify-code and cancel buttons to this
 * activity as click listener. It fills the organisation-type spinner with four fixed entries and
 * finds the other spinners and the name, ID, phone and code fields. onClick acts only on the
 * cancel button, which finishes the activity.
 */
package com.melvelin.cunyitong;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

public class ZhuCeActivity extends MyActivity implements View.OnClickListener{
	Context context;
	TextView registerView, verifyCodeView, cancelView;
	Spinner orgTypeSpinner, provinceSpinner, citySpinner, districtSpinner, townSpinner, hospitalSpinner;
	EditText nameEdit, idCardEdit, phoneEdit, verifyCodeEdit;
	MyApplication app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yonghuzhuce);
		context = this;
		app = (MyApplication) getApplication();
		registerView = (TextView) findViewById(R.id.tv_zhuce);
		cancelView = (TextView) findViewById(R.id.tv_quxiao);
		verifyCodeView = (TextView) findViewById(R.id.tv_yanzheng);
		cancelView.setOnClickListener(this);
		verifyCodeView.setOnClickListener(this);
		registerView.setOnClickListener(this);
		// The array order is the spinner order, and position 0 is selected by default.
		String[] jigouleibiestr = {"社区卫生服务站","诊所","村卫生室","医务室"};
		orgTypeSpinner = (Spinner) findViewById(R.id.sp_jigouleibie);
		provinceSpinner = (Spinner) findViewById(R.id.sp_shengshi);
		citySpinner = (Spinner) findViewById(R.id.sp_dijishi);
		districtSpinner = (Spinner) findViewById(R.id.sp_qu);
		townSpinner = (Spinner) findViewById(R.id.sp_zhen);
		hospitalSpinner = (Spinner) findViewById(R.id.sp_jigou);
		// Only orgTypeSpinner gets an adapter here; the province, city, district, town and
		// hospital spinners are looked up but not filled.
		ArrayAdapter<String> areaAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, jigouleibiestr);
		areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		orgTypeSpinner.setAdapter(areaAdapter);
		nameEdit = (EditText) findViewById(R.id.et_name);
		idCardEdit = (EditText) findViewById(R.id.et_idcard);
		phoneEdit = (EditText) findViewById(R.id.et_phonenuber);
		verifyCodeEdit = (EditText) findViewById(R.id.et_yanzhengma);
	}
	
	@Override
	public void onClick(View v) {
		// Matches the clicked view by id. Only tv_quxiao has a case.
		switch (v.getId()) {
		case R.id.tv_quxiao:
			finish();
		}
	}

}
