/*
 * Lists the names from the TitleContent passed in the intent. It uses TextListAdapter when there
 * is at least one name and EmptyDataAdapter otherwise. The item click listener is attached in both
 * cases, so the empty-data list gets it as well.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.melvelin.adapter.EmptyDataAdapter;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.model.TitleContent;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

public class tabhostItem3Activity extends MyActivity {
	ListView listView;
	Context context;
	TextListAdapter adapter;

	List<String> items = new ArrayList<String>();
	List<String> names = new ArrayList<String>();

	Dialog dialog;

	MyApplication app;

	TitleContent titleContent = new TitleContent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.zhihuixilie_tabhost3);
		context = this;
		listView = (ListView) this.findViewById(R.id.listView1);
		app = (MyApplication)(this.getApplication());

		Intent intent = this.getIntent();
		titleContent = (TitleContent)intent.getSerializableExtra("title_content");
		// Replaces the empty list created with the field. A null result falls through to the
		// empty-data branch.
		items = titleContent.getNames();

		if(items != null && items.size() > 0){
			adapter = new TextListAdapter(this, items);
			listView.setAdapter(adapter);
		}else{
			EmptyDataAdapter emptyAdapter = new EmptyDataAdapter(this, listView);
			listView.setAdapter(emptyAdapter);
		}

		listView.setOnItemClickListener(new DrugItemClickListener(this));

	}


}
