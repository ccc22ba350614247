/*
 * Shows the category tree passed in through the intent, fully expanded and locked open, with the
 * search key handed to the adapter. The groups and the key come from the "range" and "key" extras,
 * and the back button finishes the screen.
 */
package com.melvelin.knowledgemining;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeTwoActivity extends MyActivity implements View.OnClickListener,ExpandableListView.OnGroupClickListener{
	
	Button backBtn;
	
	ExpandableListView listView;
	
	MyApplication app;
	
	Intent intent;
	
	String key="";
	
	String allText="全部";
	
	KnowledgeTreeAdapter adapter;
	
	List<KnowledgeGroup> groups=new ArrayList<KnowledgeGroup>();

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_knowledge_two);
		app=(MyApplication)getApplication();
		intent=getIntent();
		backBtn=(Button)findViewById(R.id.btn_back);
		backBtn.setOnClickListener(this);
		key=intent.getStringExtra("key");
		// The "range" extra must be a serializable List of KnowledgeGroup. The cast is unchecked,
		// so another element type only fails later, when the adapter reads it.
		groups=(List<KnowledgeGroup>) intent.getSerializableExtra("range");
		listView=(ExpandableListView)findViewById(R.id.expandableListView);
		adapter = new KnowledgeTreeAdapter(this, groups,key);
		listView.setAdapter(adapter);
		listView.setOnGroupClickListener(this);
		adapter.notifyDataSetChanged();
		//展开全部
		for (int i = 0; i < groups.size(); i++) { 
                listView.expandGroup(i);                             
        } 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.knowledge_two, menu);
		return true;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View arg1,
			int groupPosition, long arg3) {
        return true;//返回ture，阻止伸缩
	}

}
