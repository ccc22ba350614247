/*
 * Paged search results screen: onCreate reads the "key" and "range" extras, titles the page with
 * the key, shows a loading dialog and runs SearchFirstPageTask. Each pull-up on the XListView
 * calls onLoadMore, which shows another dialog and runs SearchNextPageTask. The tasks receive this
 * activity, so the package-visible results, pendingResults, pageIndex and pageSize fields are the
 * state they share with it. A row tap opens KnowLedgeEleMainActivity for that result's pageId.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melvelin.common.XListView;
import com.melvelin.common.XListViewListener;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.knowledgemining.SearchResult;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrareVikSecondActivity extends MyActivity implements AdapterView.OnItemClickListener,XListViewListener
{
	private CdssDatabaseHelper dataHelper;

	private Intent intent;
	private TextView titleView, backView;
	XListView resultList;
	List<SearchResult> results=new ArrayList<SearchResult>(),pendingResults=new ArrayList<SearchResult>();
	MyApplication application3;
	
	/**
	 * Paging starts at page 1 with 20 rows per page; nothing in this class changes either value.
	 */
	int pageIndex=1;
	int pageSize=20;
	
	String searchKey="";
	String searchRange;
	
	Dialog loadingDialog;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_jiangkangzhikusecond);
		
		application3=(MyApplication)getApplication();
		
		intent = getIntent();
		searchKey = intent.getStringExtra("key");
		searchRange = intent.getStringExtra("range");
		dataHelper = new CdssDatabaseHelper(this);

		titleView = (TextView)findViewById(R.id.tv_title);
		titleView.setText(searchKey);
		
		backView = (TextView)findViewById(R.id.btn_back);
		backView.setOnClickListener(new BrareVikSecondCloseListener(this));
		
		resultList=(XListView)findViewById(R.id.resultListView);
		// Only pull-up loading is enabled; pull-down refresh stays off, in line with the empty
		// onRefresh.
		resultList.setPullLoadEnable(true);
		resultList.setPullRefreshEnable(false);
		resultList.setOnItemClickListener(this);
		resultList.setXListViewListener(this);

		results.clear();
		loadingDialog = DialogUtils.createLoadingDialog(this, "搜索中...");
		loadingDialog.show();
		new SearchFirstPageTask(this).execute(new HashMap[0]);
	}
	
	protected final void stopRefreshing() 
	{
		resultList.stopRefresh();
		resultList.stopLoadMore();
		resultList.setRefreshTime("刚刚");
	}

	@Override
	public final void onRefresh()
	{
		
	}
	
	@Override
	public final void onLoadMore() 
	{
		// Each call stores a new dialog in the field, so code that later dismisses loadingDialog
		// reaches only the most recent one.
		loadingDialog = DialogUtils.createLoadingDialog(this, "搜索中...");
		loadingDialog.show();
		new SearchNextPageTask(this).execute(new HashMap[0]);
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
			// Subtracting one maps list positions to results indices: position 1 reads
			// results.get(0), so a tap at position 0 would ask for index -1.
			SearchResult item =results.get(position-1);
			Intent i=new Intent();
			i.putExtra("knowledgepage", item.pageId);
			i.setClass(this, KnowLedgeEleMainActivity.class);
			startActivity(i);
	}
}
