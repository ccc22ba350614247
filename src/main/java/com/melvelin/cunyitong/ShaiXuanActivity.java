/*
 * Collects search filters and returns them to the caller as an activity result. The ID card and
 * phone fields are checked only when non-empty. A failed check shows a toast and keeps the screen
 * open with no result. A valid search returns RESULT_OK with string extras, and Back returns
 * result code 1 with no data. The two date fields open DatePickerDialogs seeded with today's date,
 * and their listeners receive this activity.
 */
package com.melvelin.cunyitong;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShaiXuanActivity extends MyActivity implements View.OnClickListener {
	Context context;
	MyApplication app;
	TextView backView;
	TextView screenButton;
	EditText idCardEdit;
	EditText phoneEdit;
	SharedPreferences prefs;
	TextView startTimeView;
	TextView endTimeView;
	
	Spinner hospitalSpinner;
	Spinner sexSpinner;
	Spinner statusSpinner;

	/**
	 * Captured once in onCreate. month is zero-based as Calendar gives it, which is the form
	 * DatePickerDialog takes.
	 */
	private int year, month, day;
	List<String> hospitalNames = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shaixuan);

		context = this;
		app = (MyApplication) getApplication();
		// A different preferences file from CYT_USERINFO. It supplies PNAME for the spinner and
		// PCODE for the result.
		prefs = getSharedPreferences("sp_name", MODE_PRIVATE);

		backView = (TextView) findViewById(R.id.tv_back);
		screenButton = (TextView) findViewById(R.id.tv_scrren);
		backView.setOnClickListener(this);
		screenButton.setOnClickListener(this);
		
		endTimeView = (TextView) findViewById(R.id.tv_jieshushijian);
		startTimeView = (TextView) findViewById(R.id.tv_qishishijian);
		endTimeView.setOnClickListener(this);
		startTimeView.setOnClickListener(this);
		
		
		idCardEdit = (EditText) findViewById(R.id.et_xinzengzhuanzhen_idcard);
		phoneEdit = (EditText) findViewById(R.id.et_xinzengzhuanzhen_phonenumber);
		sexSpinner = (Spinner) findViewById(R.id.spinner_xinzengzhuanzhen_xingbie);
		// The first entry is the initial selection. The selected text itself, not its index, is
		// what the search sends.
		String[] sexs = new String[] { "全部", "男", "女" };
		ArrayAdapter sexAdapter = new ArrayAdapter(context, R.layout.my_spinner,
				sexs);
		sexAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sexSpinner.setAdapter(sexAdapter);
		
		statusSpinner = (Spinner) findViewById(R.id.spinner_xinzengzhuanzhen_jzzt);
		String[] status = new String[] { "全部", "已就诊", "未就诊" };
		ArrayAdapter statusAdapter = new ArrayAdapter(context, R.layout.my_spinner,
				status);
		statusAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(statusAdapter);

		// The spinner holds exactly one entry, the stored name, or "" if none is stored. The
		// result sends PCODE instead of the spinner's choice.
		hospitalNames.add(prefs.getString("PNAME", ""));
		hospitalSpinner = (Spinner) findViewById(R.id.spinner_yuyuejigou);
		ArrayAdapter hospitalAdapter = new ArrayAdapter(context,
				R.layout.my_spinner, hospitalNames);
		hospitalAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		hospitalSpinner.setAdapter(hospitalAdapter);

		Calendar cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			// Code 1 differs from RESULT_OK (-1), so a caller can tell Back apart from a search.
			setResult(1);
			finish();
			break;
		case R.id.tv_scrren:// 搜索点击事件
			
			String id="";
			String phoneNumber="";
			
			// Empty input is accepted and sent as "". The break in the failure branch leaves the
			// switch, so nothing after it runs.
			if(idCardEdit.getText().toString().equals("")){
				id = idCardEdit.getText().toString();
			}else{
				IdCardValidator idCardValidator = new IdCardValidator();
				if(idCardValidator.isValid(idCardEdit.getText().toString())){
					id = idCardEdit.getText().toString();
				}else{
					Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
					break;
				}
			}
			 
			if(phoneEdit.getText().toString().equals("")){
				phoneNumber = phoneEdit.getText().toString();
			}else{
				// The whole string must match: 11 digits, starting with 1, with a second digit of
				// 3, 5, 7 or 8. For example, 13800000000 passes, while 16800000000 and any
				// 12-digit input fail.
				if(phoneEdit.getText().toString().matches("[1][3578]\\d{9}")){
					phoneNumber = phoneEdit.getText().toString();
				}else{
					Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
					break;
				}
			}
			

			Intent intent = new Intent();
			// The caller reads these keys. Both the status and sex values are spinner display
			// text.
			intent.putExtra("statu", statusSpinner.getSelectedItem().toString());// 就诊状态
			intent.putExtra("sex", sexSpinner.getSelectedItem().toString());// 性别
			intent.putExtra("jigou", prefs.getString("PCODE", ""));// 就诊机构
			intent.putExtra("idcard", id);// 身份证号
			intent.putExtra("phoneNumber", phoneNumber);// 手机号
			// Sent as currently displayed. If no date was picked, this is whatever text the layout
			// gave the view.
			intent.putExtra("startTime", startTimeView.getText().toString());// 开始时间
			intent.putExtra("endTime", endTimeView.getText().toString());// 结束时间

			setResult(Activity.RESULT_OK, intent);
			this.finish();
			break;
		case R.id.tv_qishishijian:// 修改开始时间的点击事件
	         // year, month and day are never changed here, so both pickers open at today's date
	         // rather than at a date chosen earlier.
	         new DatePickerDialog(context, new StartDateListener(this), year, month, day).show();
	         break;
		case R.id.tv_jieshushijian:// 修改结束时间的点击事件
	         new DatePickerDialog(context, new EndDateListener(this), year, month, day).show();
	         break;
		}
	}
}
