/*
 * Search-results screen that takes a keyword and a range from the launching intent, runs a search
 * at once and shows the results in a paged list. search resets the results and the page before
 * starting the first-page task, while onLoadMore starts a further-page task; both show a loading
 * dialog. Tapping a result opens the knowledge element screen with that result's page id.
 */
package com.melvelin.knowledgemining;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melvelin.common.XListView;
import com.melvelin.common.XListViewListener;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeThreeActivity extends MyActivity implements View.OnClickListener,AdapterView.OnItemClickListener,XListViewListener{
	
	private Button backBtn;
	TextView titleView,searchBtn;
	
	EditText searchEdit;
	
	SearchResultAdapter adapter;
	
	String keyword="",range="";
	
	private CdssDatabaseHelper searchHelper;
	
	Dialog loadingDialog;
	
	XListView listView;
	
	MyApplication app;
	
	Intent intent;
	
	/**
	 * Clearing results and resetting page to 1 before the task starts makes each new search begin
	 * from the first page.
	 */
	private void search(){
		results.clear();
		page=1;
		loadingDialog=DialogUtils.createLoadingDialog(this, "搜索中...");
		loadingDialog.show();
		LoadFirstPageTask loadFirstPageTask = new LoadFirstPageTask(this);
		loadFirstPageTask.execute();
	}

	// 结束列表的加载状态并刷新时间
	void onLoadFinished(){
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_back:
			finish();
			break;
		case R.id.searchBtn:
			// Only spaces are stripped for the empty check. Input of two spaces gives an empty key
			// and a toast, while " ab c" passes, but keyword keeps the raw text " ab c".
			String key=searchEdit.getText().toString().replace(" ", "");
			if(key==null||key.length()<=0){
				ToastUtil.showToast(this, "请输入搜索关键字!");
				break;
			}
			keyword= searchEdit.getText().toString();
			// The history is saved on the UI thread before the search starts.
			searchHelper.saveOrUpdateHistory(keyword);
			search();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_knowledge_three);
		intent =getIntent();
		keyword=intent.getStringExtra("key");
		range=intent.getStringExtra("range");
		searchHelper=new CdssDatabaseHelper(this);
		app=(MyApplication)getApplication();
		searchEdit=(EditText)findViewById(R.id.et_searchTxt);
		searchEdit.setText(keyword);
		titleView=(TextView)findViewById(R.id.tv_title);
		titleView.setText("范围:"+range);
		searchBtn=(TextView)findViewById(R.id.searchBtn);
		searchBtn.setOnClickListener(this);
		backBtn=(Button)findViewById(R.id.btn_back);
		backBtn.setOnClickListener(this);
		listView=(XListView) findViewById(R.id.resultListView);
		// Pull-up loading is on and pull-down refresh is off here; onRefresh accordingly does
		// nothing.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
		// The first search runs as soon as the screen is created, using the keyword from the
		// intent.
		search();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.knowledge_three, menu);
		return true;
	}
	
	List<SearchResult> results=new ArrayList<SearchResult>();
	
	List<SearchResult> allResults=new ArrayList<SearchResult>();

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is shifted by one before indexing results, so the row at position 1 maps to
		// results index 0.
		SearchResult result=	results.get(position-1);
		Intent intent =new Intent();
		intent.putExtra("knowledgepage", result.pageId);
		intent.setClass(this, KnowLedgeEleMainActivity.class);
		startActivity(intent);
	}
	
	int page=1;

	@Override
	public final void onRefresh() {}

	int pageSize=20;
	
	@Override
	public final void onLoadMore() {
		// Each load-more call builds a new loading dialog and replaces the loadingDialog field.
		loadingDialog=DialogUtils.createLoadingDialog(this, "搜索中...");
		loadingDialog.show();
		LoadMorePageTask loadMorePageTask = new LoadMorePageTask(this);
		loadMorePageTask.execute();
		
	}

}
