/*
 * Drug directory screen with three tabs, labelled 西药, 中成药 and 中草药, each backed by its own
 * MyListView and refresh listener, with this activity as the shared item-click handler. onCreate
 * builds the tab indicators from one layout, selects the first tab and calls loadCategory("西药").
 * The tab-change and refresh listeners are handed this activity, so they can reach loadCategory as
 * well. loadCategory empties the shared drugs list and starts DirectoryLoadTask with the category
 * name, and onItemClick resolves taps in any tab against that same list.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.adapter.KnowledgeTreeAdapter;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.MyListView;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.DirectoryItem;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JiuYiActivity extends MyActivity implements AdapterView.OnItemClickListener
{	
	TabHost tabHost;
	MyListView xiyaoList, chengyaoList, caoyaoList;
	TextView backView;
	Dialog loadingDialog;
	
	MyApplication application4;
	/**
	 * One list serves all three tabs, so a tap resolves against whichever category was loaded most
	 * recently.
	 */
	List<DirectoryItem> drugs=new ArrayList<DirectoryItem>();

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuihuixilie_jiuyichangshi);
		
		application4=((MyApplication)getApplication());
		
		xiyaoList=(MyListView)findViewById(R.id.lv_xiyao);
		xiyaoList.setOnItemClickListener(this);
		xiyaoList.setRefreshListener(new JiuYiXiYaoTabListener(this));
		chengyaoList=(MyListView)findViewById(R.id.lv_chengyao);
		chengyaoList.setOnItemClickListener(this);
		chengyaoList.setRefreshListener(new JiuYiZhongChengYaoTabListener(this));
		caoyaoList=(MyListView)findViewById(R.id.lv_caoyao);
		caoyaoList.setOnItemClickListener(this);
		caoyaoList.setRefreshListener(new JiuYiZhongCaoYaoTabListener(this));	
		
		backView = (TextView)findViewById(R.id.tv_fanhui);
		backView.setOnClickListener(new JiuYiCloseListener(this));
	
		
		//添加Tab标签
		//西药标签
		View xiyaotabView  = LayoutInflater.from(this).inflate(R.layout.tabwidget,null);
		TextView xiyaoText = (TextView)xiyaotabView.findViewById(R.id.tab_label);
		xiyaoText.setText("西药");
				
		View chengyaotabView = LayoutInflater.from(this).inflate(R.layout.tabwidget,null);
		TextView chengyaoText = (TextView)chengyaotabView.findViewById(R.id.tab_label);
		chengyaoText.setText("中成药");
		
		View caoyaotabView = LayoutInflater.from(this).inflate(R.layout.tabwidget,null);
		TextView caoyaoText = (TextView)caoyaotabView.findViewById(R.id.tab_label);
		caoyaoText.setText("中草药");

				
		tabHost = (TabHost)findViewById(R.id.tabhost);
		tabHost.setup();
				
		// Each tab's tag is its label text, and its content is the matching list view id.
		TabHost.TabSpec zhihuitabspec1 = tabHost.newTabSpec("西药").setIndicator(xiyaotabView).setContent(R.id.lv_xiyao);//西药Tab
		tabHost.addTab(zhihuitabspec1);
		
		TabHost.TabSpec zhihuitabspec2 = tabHost.newTabSpec("中成药").setIndicator(chengyaotabView).setContent(R.id.lv_chengyao);//中成药Tab
		tabHost.addTab(zhihuitabspec2);
		
		TabHost.TabSpec zhihuitabspec3 = tabHost.newTabSpec("中草药").setIndicator(caoyaotabView).setContent(R.id.lv_caoyao);//中草药Tab
		tabHost.addTab(zhihuitabspec3);
				
		tabHost.setOnTabChangedListener(new JiuYiTabChangeListener(this));
		// The first tab is selected before loading, matching the 西药 name passed to loadCategory.
		tabHost.setCurrentTab(0);
		loadCategory("西药");
	}

	public void onItemClick(AdapterView<?> l, View v, int position, long id)
	{
		String value;
		// All three cases do the same thing: a negative id is ignored, otherwise the id is used
		// directly as an index into drugs, so id 2 opens the page of drugs.get(2).
		switch (l.getId()) 
		{
			case R.id.lv_chengyao:
				
				if(id<0)
				{
					return;
				}

				value=drugs.get((int)id).getPageId();
				
				Intent i=new Intent(this,KnowLedgeEleMainActivity.class);
				i.putExtra("knowledgepage",value);
				startActivity(i);				
				break;
			case R.id.lv_xiyao:
				
				if(id<0)
				{
							return;
				}

				value=drugs.get((int)id).getPageId();
				
				Intent j=new Intent(this,KnowLedgeEleMainActivity.class);
				j.putExtra("knowledgepage",value);
				startActivity(j);
				break;	
			case R.id.lv_caoyao:
				
				if(id<0)
				{
					return;
				}

				value=drugs.get((int)id).getPageId();
				
				Intent k=new Intent(this,KnowLedgeEleMainActivity.class);
				k.putExtra("knowledgepage",value);
				startActivity(k);				
				break;	
		}
	}

	/**
	 * params is the category name handed to DirectoryLoadTask. When offline, this only shows a
	 * toast, resets the adapter of that category's list and ends its refresh indicator.
	 */
	protected final void loadCategory(String params)
	{
		if(!SoapClient.isNetworkAvailable(this))
		{
			Toast.makeText(this,"请先检查网络！",Toast.LENGTH_SHORT).show();
			// The list is chosen by exact name; any name other than 中成药 or 中草药, including 西药,
			// falls back to xiyaoList.
			MyListView pulledList = "中成药".equals(params) ? chengyaoList
					: "中草药".equals(params) ? caoyaoList : xiyaoList;
			AppUtils.setAdapter(this, pulledList);
			pulledList.onRefreshComplete();
			return;
		}
		// Online, drugs is cleared first so the task starts from an empty list, and the empty
		// adapter is set on xiyaoList whatever category params names.
		drugs.clear();
		KnowledgeTreeAdapter listAdapter = new KnowledgeTreeAdapter(this, null, true);
		xiyaoList.setAdapter(listAdapter);
		loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
		loadingDialog.show();
		new DirectoryLoadTask(this, params).execute(new HashMap[0]);
	}
}
