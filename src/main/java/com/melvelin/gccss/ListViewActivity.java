/*
 * Sets up a titled list screen. onCreate binds the ListView, the title text and the back button,
 * and registers this activity as both the item-click and back-click listener. It also keeps the
 * MyApplication instance. Both handlers have empty bodies and nothing here fills the list or
 * items, so taps do nothing.
 */
package com.melvelin.gccss;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.gclass.ApplyMenu;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 为列表创建Activity界面
 * 
 */
public class ListViewActivity extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView listView;
	private TextView titleView;
	private MyApplication app;
	private Button backButton;
	private List<ApplyMenu> items = new ArrayList<ApplyMenu>();

	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		listView = (ListView) findViewById(R.id.lv_listview_item);
		listView.setOnItemClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_listview_title);
		app = (MyApplication) getApplication();
		backButton = (Button) findViewById(R.id.btn_listview_back);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
}
