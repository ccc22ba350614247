/*
 * Shows paged results for the category and tag list passed in the launching intent, and opens a
 * result's knowledge page when its row is tapped. onCreate loads the first page through
 * ResultLoadTask, and pulling the list up loads the next one through MoreResultLoadTask. Both
 * loads show a fresh loading dialog first. onLoadFinished then resets the list's pull indicators.
 * Pull-to-refresh is turned off, so onRefresh has no work.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.melvelin.common.XListView;
import com.melvelin.common.XListViewListener;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.guidetodeduce.CategoryItem;
import com.melvelin.guidetodeduce.ResultAdapter;
import com.melvelin.guidetodeduce.ResultItem;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SymptomsOfSelfResultFragment extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener,XListViewListener{
	Button backButton;
	XListView resultListView;
	CdssDatabaseHelper requestHelper;
	Intent launchIntent;
	/**
	 * Replaced in onCreate by the "zztzs" extra, so it is null when the intent lacks that extra.
	 */
	List<String> tags = new ArrayList<String>();
	ResultAdapter resultAdapter;
	private CategoryItem category;
	/**
	 * Rows on screen, indexed by list position minus one in onItemClick.
	 */
	List<ResultItem> results = new ArrayList<ResultItem>();
	/**
	 * Emptied before each load-more request so that a new page starts with no leftover items.
	 */
	List<ResultItem>    pendingResults = new ArrayList<ResultItem>();
	/**
	 * Page counter, starting at 1 and reset to 1 in onCreate before the first load.
	 */
	int pageIndex = 1;
	int pageSize  = 20;
	Dialog progressDialog;
	
	// Resets the list's refresh and load-more state after a load has finished.
	void onLoadFinished() {
		// Both indicators are stopped because this method does not know which kind of load has
		// just ended.
		resultListView.stopRefresh();
		resultListView.stopLoadMore();
		resultListView.setRefreshTime("刚刚");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_symptoms_of_selef_two_fragment);
		launchIntent  = this.getIntent();
		// getSerializableExtra returns null for an absent key, so both fields can be null here.
		category      =(CategoryItem)launchIntent.getSerializableExtra("cat");
		tags          =(List<String>)launchIntent.getSerializableExtra("zztzs");
		requestHelper = new CdssDatabaseHelper(this);
		backButton    = (Button)findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		resultListView = (XListView)findViewById(R.id.resultListView);
		resultListView.setPullLoadEnable(true);
		// Refresh is disabled, which is why onRefresh is left empty.
		resultListView.setPullRefreshEnable(false);
		resultListView.setOnItemClickListener(this);
		resultListView.setXListViewListener(this);
		// The list is cleared and the page reset before the first request, so the first load
		// always starts from page 1 with no rows.
		results.clear();
		progressDialog = DialogUtils.createLoadingDialog(this, "请稍后...");
		progressDialog.show();
		pageIndex = 1;
		new ResultLoadTask(this).execute(new HashMap[]{new HashMap<String,String>()});
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tui_dao_two, menu);
		return true;
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_back:
				finish();
				break;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// List positions are one ahead of results, so position 1 reads results.get(0).
		ResultItem resultItem = results.get(position-1);
		Intent intent = new Intent();
		intent.putExtra("knowledgepage", resultItem.pageId);
		intent.setClass(this, KnowLedgeEleMainActivity.class);
		startActivity(intent);
	}


	@Override
	public final void onRefresh() {
	}

	@Override
	public final void onLoadMore() {
		// Only the pending buffer is cleared; earlier pages stay in results.
		pendingResults.clear();
		HashMap<String, String> extra = new HashMap<String, String>();
		progressDialog = DialogUtils.createLoadingDialog(this, "请稍后...");
		progressDialog.show();
		new MoreResultLoadTask(this).execute(new HashMap[]{extra});
	}
}
