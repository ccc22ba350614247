/*
 * Shows paged knowledge search results for the keyword and range passed in the launching intent's
 * "key" and "range" extras. onCreate starts the first page through FirstPageSearchTask; reaching
 * the bottom of the XListView calls onLoadMore, which runs NextPageSearchTask to append the next
 * page. Both tasks read keyword, range, pageIndex and pageSize and write firstPageResults,
 * moreResults and resultAdapter here, so these package-visible fields are shared state. Tapping a
 * row opens KnowLedgeEleMainActivity for that result's page.
 */
package com.brarevik.knowledgemining;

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
import com.melvelin.knowledgemining.SearchResult;
import com.melvelin.knowledgemining.SearchResultAdapter;
import com.melvelin.knowledgemining.ToastUtil;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeResultActivity extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {
	XListView resultListView;
	Dialog loadingDialog;
	SearchResultAdapter resultAdapter;
	private Button backButton;
	EditText searchEditText;
	TextView searchButton;
	TextView titleView;
	Intent intent;
	/**
	 * Backs the adapter bound to the list: FirstPageSearchTask replaces it, NextPageSearchTask
	 * appends to it and onItemClick indexes it.
	 */
	List<SearchResult> firstPageResults = new ArrayList<SearchResult>();
	/**
	 * Holds only the latest page fetched by NextPageSearchTask before it is appended.
	 */
	List<SearchResult> moreResults = new ArrayList<SearchResult>();
	/**
	 * Number of the next page to request, starting at 1 and advanced by both tasks after a
	 * non-empty page; pageSize is sent with it as results per page.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	private CdssDatabaseHelper dataManager;
	String keyword = "";
	String range = "";
    MyApplication app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_knowledge_jkzk_result);
		intent = getIntent();
		keyword = intent.getStringExtra("key");
		range = intent.getStringExtra("range");
		
		dataManager = new CdssDatabaseHelper(KnowledgeResultActivity.this);
        app = (MyApplication)getApplication();
		searchEditText = (EditText) findViewById(R.id.et_searchTxt);
		searchEditText.setText(keyword);
		titleView = (TextView) findViewById(R.id.tv_title);
		searchButton = (TextView) findViewById(R.id.searchBtn);
		searchButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		resultListView = (XListView) findViewById(R.id.resultListView);
		resultListView.setPullLoadEnable(true);/** 开启底部加载更多功能，关闭下拉刷新 */
		// With pull-down refresh off, only onLoadMore among the list callbacks does any work.
		resultListView.setPullRefreshEnable(false);
		resultListView.setOnItemClickListener(this);
		/** 设置监听器 */
		resultListView.setXListViewListener(this);
		searchFirstPage();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.knowledge_three, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.searchBtn:
			// Spaces are stripped only to test for emptiness, e.g. "  " becomes "" and is
			// rejected; the saved and searched keyword keeps the original text.
			String key = searchEditText.getText().toString().replace(" ", "");
			if(key != null && key.length() > 0){
                keyword = searchEditText.getText().toString();
                // Saves history on the UI thread before the search starts.
                dataManager.saveOrUpdateHistory(keyword);
                searchFirstPage();
            }else{
                ToastUtil.showToast(this, "请输入搜索关键字!");
            }
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		// The -1 skips the list's header row, so position 1 maps to index 0 of firstPageResults.
		SearchResult result = firstPageResults.get(position - 1);
		Intent intent = new Intent();
		intent.putExtra("knowledgepage", result.pageId);
		intent.setClass(this, KnowLedgeEleMainActivity.class);
		startActivity(intent);
	}

	/**
	 * 搜索第一页
	 */
	private void searchFirstPage() {
		// Empties the current results before the task runs; FirstPageSearchTask then assigns a new
		// list to this field.
		firstPageResults.clear();
		// A new dialog is created per search and stored in loadingDialog, which the task dismisses
		// when it finishes.
		loadingDialog = DialogUtils.createLoadingDialog(KnowledgeResultActivity.this, "搜索中...");
		loadingDialog.show();
		FirstPageSearchTask searchTask = new FirstPageSearchTask(KnowledgeResultActivity.this);
		searchTask.execute();
		
	}

	/** 刷新回调接口 */
	@Override
	public final void onRefresh() {
	}

	/**
	 * 加载更多回调接口
	 */
	@Override
	public final void onLoadMore() {
		// Replaces loadingDialog; NextPageSearchTask dismisses whatever this field holds when it
		// finishes.
		loadingDialog = DialogUtils.createLoadingDialog(
                KnowledgeResultActivity.this, "搜索中...");
		loadingDialog.show();
		NextPageSearchTask searchTask = new NextPageSearchTask(KnowledgeResultActivity.this);
		searchTask.execute();
	}
}
