/*
 * Shows the second-level names for the ApplyMenu passed in as "serveinfo". onCreate registers this
 * activity with ListLoader and asks it to call "GetSencondByMenu". The names then arrive through
 * onResult, which replaces both the list and its adapter. Tapping a row opens
 * KnowledgeClassifyActivity with that name.
 */
package com.melvelin.medicinebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.adapter.StairListAdapter;
import com.melvelin.gccss.OnTouchActivity;
import com.melvelin.gclass.ApplyMenu;
import com.melvelin.gclass.ListCallback;
import com.melvelin.gclass.ListLoader;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查询列表
 */
public class ListStairActvity extends OnTouchActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ListCallback {
	private ApplyMenu serveInfo;		   //页面传递过来的数据信息

	private TextView titleView;   			//Title标题
	private Button backButton;      	    //返回按钮
	private ListView listView;			    //列表
	private StairListAdapter adapter; 	    //Apapter
	private MyApplication app;
	
	/**
	 * Must match the adapter's list, because onItemClick looks up the tapped position here.
	 */
	private List<String > items = new ArrayList<String >();

	@Override
	public final void onResult(List<String > items1) {
		// Replaces the list reference rather than appending, so a later result discards the
		// earlier one.
		items = items1;
		
		adapter = new StairListAdapter(this, items);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.list_back_btn: // 返回页面buttonclick
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_stair);
		app = (MyApplication) getApplication();
		
		((LinearLayout)findViewById(R.id.list_stair)).setOnTouchListener(this);

		listView = (ListView) findViewById(R.id.list_View_Stair);
		listView.setOnItemClickListener(this);
		titleView = (TextView) findViewById(R.id.listt_Title_stair);
		
		Bundle extras = getIntent().getExtras();

		// 接收传递过来的数据
		serveInfo = (ApplyMenu) extras.get("serveinfo");
		titleView.setText(serveInfo.getName());

		// 返回button
		backButton = (Button) findViewById(R.id.list_back_btn);
		backButton.setOnClickListener(this);
		
		// Registers this activity with ListLoader before the load starts, so the loaded names can
		// reach onResult.
		ListLoader.setListener(this);

		HashMap<String , Object> params = new HashMap<String , Object>();
		
		params.put("menuName", "医学知识");

		// Menus of type "3" send the literal "3" as menuType. All others send their own name.
		if("3".equals(serveInfo.getType())){
			params.put("menuType", "3");
		}else {
			params.put("menuType", serveInfo.getName());
		}
	
		ListLoader.loadList(this, app.getIosServiceUrl(), listView, "GetSencondByMenu", params);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent1 = new Intent();
		Bundle bundle = new Bundle();
		
		String parentName = serveInfo.getName();

		// The tapped name is the only data passed on, as "knowledge".
		bundle.putString("knowledge", items.get(position));
		
		Intent intentS = new Intent();
		intentS.setClass(ListStairActvity.this, KnowledgeClassifyActivity.class);
		intentS.putExtras(bundle);
		startActivity(intentS);
	}
}
