/*
 * Keeps reminders, the list read from CdssDatabaseHelper, in step with the rows on screen:
 * loadReminders rebuilds both together, so a clicked position indexes straight into reminders.
 * Adding starts from a picked drug with default values, while editing reuses the stored object;
 * both go through showForm, whose save writes through the helper and reloads the whole list.
 * Deleting also reloads after removing the reminder by id.
 */
package com.melvelin.yongyaotixing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.SearchActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.zhihuiyisheng.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服药提醒: the stored reminders (fuyaotixi_detail_info), newest first. "添加" picks the drug through
 * SearchActivity (type 服药提醒, result code 10 with "yaopinName"), then the form asks for the person,
 * the repeat and the times. A row opens the same form to change it; a long press deletes it.
 */
public class DrugRemindFirActivity extends MyActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * Request code for the drug search; onActivityResult acts only when this code comes back with
	 * result code 10 and non-null data.
	 */
	static final int PICK_DRUG = 1;
	TextView backButton;
	TextView addButton;
	ListView reminderList;
	CdssDatabaseHelper helper;
	/**
	 * Entry i matches row i of the adapter built in loadReminders, and the whole list is replaced
	 * on each reload.
	 */
	List<MedicationReminder> reminders = new ArrayList<MedicationReminder>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drug_remind);
		helper = new CdssDatabaseHelper(this);
		backButton = (TextView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		addButton = (TextView) findViewById(R.id.tv_add);
		addButton.setOnClickListener(this);
		reminderList = (ListView) findViewById(R.id.lv_reminder);
		reminderList.setOnItemClickListener(this);
		reminderList.setOnItemLongClickListener(this);
		loadReminders();
	}

	// 重新读取全部提醒
	final void loadReminders() {
		reminders = helper.loadReminders();
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (MedicationReminder re : reminders) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("name", re.drugName);
			// Second line of a row: for example a user u, repeat 每天, times 08:00 and 20:00, and
			// flag "1" give "u  每天  08:00 20:00  提醒"; any flag other than "1" shows 不提醒.
			row.put("info", re.username + "  " + re.repeatDay + "  " + join(re.times, " ")
					+ ("1".equals(re.isReminder) ? "  提醒" : "  不提醒"));
			rows.add(row);
		}
		reminderList.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "name", "info" }, new int[] { android.R.id.text1, android.R.id.text2 }));
	}

	/**
	 * Puts sep only between items: [08:00, 12:00] with "," gives "08:00,12:00", and an empty list
	 * gives "".
	 */
	static String join(List<String> times, String sep) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < times.size(); i++) {
			sb.append(i == 0 ? "" : sep).append(times.get(i));
		}
		return sb.toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.tv_add:
			Intent intent = new Intent(this, SearchActivity.class);
			intent.putExtra("type", "服药提醒");
			startActivityForResult(intent, PICK_DRUG);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_DRUG && resultCode == 10 && data != null) {
			MedicationReminder re = new MedicationReminder();
			re.drugName = data.getStringExtra("yaopinName");
			// Defaults for a new reminder are daily, no times and reminding on; id stays null,
			// which the save step in showForm treats as an insert.
			re.repeatDay = "每天";
			re.times = new ArrayList<String>();
			re.isReminder = "1";
			showForm(re);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Passes the stored object itself, so a save edits it in place before updateReminder runs.
		showForm(reminders.get(position));
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		final MedicationReminder re = reminders.get(position);
		new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("删除" + re.drugName + "的提醒?")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Deletes by id, then reloads so that reminders and the rows stay aligned.
						helper.deleteReminder(re.id);
						loadReminders();
					}
				}).setNegativeButton("取消", null).create().show();
		return true;
	}

	// 新增(id为空)或修改一条提醒
	final void showForm(final MedicationReminder re) {
		View form = LayoutInflater.from(this).inflate(R.layout.drug_remind_form, null);
		((TextView) form.findViewById(R.id.tv_drug)).setText(re.drugName);
		final EditText userEdit = (EditText) form.findViewById(R.id.et_username);
		final EditText repeatEdit = (EditText) form.findViewById(R.id.et_repeat);
		final EditText timesEdit = (EditText) form.findViewById(R.id.et_times);
		final CheckBox remindBox = (CheckBox) form.findViewById(R.id.cb_remind);
		userEdit.setText(re.username);
		repeatEdit.setText(re.repeatDay);
		// Times are shown comma-joined so that the save step can split them back into a list.
		timesEdit.setText(join(re.times, ","));
		remindBox.setChecked("1".equals(re.isReminder));
		new AlertDialog.Builder(this).setTitle("服药提醒").setView(form)
				.setPositiveButton("保存", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The reminder is changed only inside this save handler, so 取消 leaves the
						// object untouched.
						re.username = userEdit.getText().toString();
						re.repeatDay = repeatEdit.getText().toString();
						String times = timesEdit.getText().toString().trim();
						// Splits on runs of ASCII or full-width commas and whitespace, so
						// "08:00，12:00  18:00" gives three times; a blank field gives an empty
						// list rather than one empty entry.
						re.times = times.length() == 0 ? new ArrayList<String>()
								: new ArrayList<String>(Arrays.asList(times.split("[,，\\s]+")));
						re.isReminder = remindBox.isChecked() ? "1" : "0";
						// A null id marks a reminder that has never been saved; only new reminders
						// get updateTime, stamped with the current moment as yyyy-MM-dd HH:mm:ss.
						if (re.id == null) {
							re.updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
							helper.saveReminder(re);
						} else {
							helper.updateReminder(re);
						}
						loadReminders();
					}
				}).setNegativeButton("取消", null).create().show();
	}
}
