/*
 * Shows a list screen that opens a loading dialog in onCreate and then starts a HospitalLoadTask,
 * handing it this activity. The fields are package-private rather than private. The task receives
 * the activity itself, and nothing in this class fills the list, closes the dialog or reacts to a
 * tapped row.
 */
package com.melvelin.cunyitong;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

public class MyZhuanZhenJiGouActivity extends MyActivity implements AdapterView.OnItemClickListener {
	Context context;
	Dialog loadingDialog;
	MyApplication app;
	/**
	 * Emptied in onCreate just before the task starts, so the list begins with no rows for this
	 * load.
	 */
	List<AppointmentInfo> items = new ArrayList<AppointmentInfo>();

	ListView listView;
	TextView backButton;
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wodezhuanzhenjigou);
		app = (MyApplication) getApplication();
		context = this;
		// Same preferences file name that WoActivity and the appointment screens in this package
		// read.
		prefs = getSharedPreferences("CYT_USERINFO", MODE_PRIVATE);

		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		backButton = (TextView) findViewById(R.id.tv_back);
		backButton.setOnClickListener(new CloseClickListener(this));

		// Shown before the task starts; this class never dismisses it.
		loadingDialog = DialogUtils.createLoadingDialog(this, "请稍后...");
		loadingDialog.show();

		items.clear();
		HospitalLoadTask hospitalLoadTask = new HospitalLoadTask(this);
		hospitalLoadTask.execute();

	}

	/**
	 * Registered in onCreate, but tapping a row has no effect here.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

}
