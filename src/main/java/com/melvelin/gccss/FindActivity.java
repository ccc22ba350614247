/*
 * Shows a pull-to-refresh list whose data is requested in the background. onCreate binds the list
 * and a hidden back button, then calls loadActives. When offline, loadActives shows a network
 * warning and resets the list. Otherwise it shows a loading dialog and starts ActiveListTask with
 * a request map. The dialog and activeList are package-visible fields, so other classes in this
 * package can reach them.
 */
package com.melvelin.gccss;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindActivity extends MyActivity implements View.OnClickListener,
		AdapterView.OnItemLongClickListener {
	MyListView listView;
	Button backButton;
	Dialog app;
	List<Map<String, String>> activeList = new ArrayList<Map<String, String>>();
	MyApplication app2;

	/**
	 * Offline, onRefreshComplete must be called here so the list leaves its refreshing state. On
	 * the online path this method does not call it.
	 */
	final void loadActives() {
		if (!com.melvelin.gclass.SoapClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			AppUtils.setAdapter(this, listView);
			listView.onRefreshComplete();
		} else {
			app = DialogUtils.createLoadingDialog(this, "加载中...");
			app.show();
			HashMap<String, String> map = new HashMap<String, String>();
			// The appID entry carries the application's serverUrl value, and the devicdType key is
			// sent with that exact spelling and the literal "0".
			map.put("appID", app2.serverUrl);
			map.put("devicdType", "0");
			ActiveListTask albTask = new ActiveListTask(this);
			albTask.execute(map);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		return false;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find);
		app2 = (MyApplication) getApplication();
		listView = (MyListView) findViewById(R.id.list_active);
		listView.setRefreshListener(new com.melvelin.gccss.ItemClickListener(this));
		backButton = (Button) findViewById(R.id.btn_adver);
		// The button is hidden but still gets a listener, so making it visible again is enough to
		// re-enable it.
		backButton.setVisibility(View.GONE);
		backButton.setOnClickListener(new BackClickListener3(this));
		loadActives();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
