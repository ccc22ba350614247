/*
 * Runs a medicine search screen that switches between a grid of recommended items and a list of
 * search results. Each load shows a loading dialog and then starts a task object built with this
 * activity. renderGrid lays out the grid from adapter, and a tap on a result opens the knowledge
 * screen with the matching entry from knowledgeNames. A broadcast receiver for removeAction is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.adapter.SymptomAdapter;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.guidetodeduce.SymptomItem;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JianSuoActivity extends MyActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	List<SymptomItem> recommendList = new ArrayList<SymptomItem>();
	List<SymptomItem> searchResultList = new ArrayList<SymptomItem>();
	List<String> searchHistory = new ArrayList<String>();
	Dialog loadingDialog;
	LinearLayout gridContainer;
	ListView listView;

	TextView refreshView;// 换一批的refresh view
	TextView searchButton;// 搜索按钮
	EditText searchInput;// 搜索窗

	StringListAdapter resultHelper;

	TextView hotTitle;
	TextView tipView;
	/**
	 * This is the action name the receiver listens for, and senders must use this exact string.
	 */
	String removeAction = "com.example.action.tuidaoremovezztz";
	/**
	 * These are paging values kept for the tasks. renderedCount grows by the adapter size on every
	 * renderGrid call, and nothing in this class resets it.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	int baseOffset = 0;
	int renderedCount = 0;
	Context context;
	MyApplication app;
	CdssDatabaseHelper helper;
	SymptomAdapter adapter;
	List<String> knowledgeNames = new ArrayList<String>();
	/**
	 * The receiver is built with this activity and is registered and unregistered through context.
	 */
	BroadcastReceiver removeReceiver = new SelectedItemReceiver(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.jiansuo);
		context = JianSuoActivity.this;
		helper = new CdssDatabaseHelper(context);
		app = ((MyApplication) getApplication());
		gridContainer = (LinearLayout) findViewById(R.id.reci_ll);
		refreshView = (TextView) findViewById(R.id.tv_huan);
		refreshView.setOnClickListener(this);
		hotTitle = (TextView) findViewById(R.id.c);
		tipView = (TextView) findViewById(R.id.tishi);
		searchButton = (TextView) findViewById(R.id.searchBtn);
		searchButton.setOnClickListener(this);
		searchInput = (EditText) findViewById(R.id.et_searchTxt);
		listView = (ListView) this.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		(JianSuoActivity.this)

		.loadRecommendations();
		IntentFilter removeFilter = new IntentFilter();
		removeFilter.addAction(removeAction);
		context.registerReceiver(removeReceiver,

		removeFilter);

	}

	@Override
	protected void onDestroy() {
		// This unregisters on the same context used in onCreate; without it the receiver would
		// outlive the activity and be reported as leaked.
		context.unregisterReceiver(removeReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_huan:
			loadRecommendations();
			break;
		case R.id.searchBtn:
			// The button's label doubles as its state. "智慧找药" records the query in searchHistory
			// and searches. "取消" hides the results and tip, brings back the recommendation panel,
			// and resets both the label and the query.
			if (searchButton.getText().toString().equals("智慧找药")) {
				searchHistory.add(searchInput.getText().toString());
				searchMedicines();
			} else if (searchButton.getText().toString().equals("取消")) {
				listView.setVisibility(View.INVISIBLE);
				tipView.setVisibility(View.INVISIBLE);
				hotTitle.setVisibility(View.VISIBLE);
				refreshView.setVisibility(View.VISIBLE);

				gridContainer.setVisibility(View.VISIBLE);
				searchButton.setText("智慧找药");
				searchInput.setText("");
			}
			break;
		default :
			break;
		}
	}

	private void loadRecommendations() {
		// The dialog is built on getParent(), the activity hosting this one, and the task receives
		// an empty parameter map along with this activity.
		loadingDialog = DialogUtils.createLoadingDialog(getParent(), "请稍后...");
		loadingDialog.show();
		HashMap<String, String> params = new HashMap<String, String>();
		new LoadResultListTask(this).execute(params);
	}

	protected final void searchMedicines() {
		loadingDialog = DialogUtils.createLoadingDialog(getParent(), "请稍后...");
		loadingDialog.show();
		HashMap<String, String> params = new HashMap<String, String>();
		new LoadDetailListTask(this).execute(params);
	}

	protected final void renderGrid() {
		gridContainer.removeAllViews();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int padding = (int) (15 * dm.density);
		int margin = (int) (15 * dm.density);
		// For example, a width of 1080 px at density 3 gives padding and margin of 45 px and col =
		// (1080 - 180) / 3 = 300 px. Three cells plus two left margins and the side padding then
		// fill exactly 1080 px. The top padding is padding - margin = 0 because each cell adds its
		// own top margin.
		int col = (screenWidth - padding * 4) / 3;
		gridContainer.setPadding(padding, padding - margin, padding, padding);

		// lay the adapter's views out three to a row
		LinearLayout row = null;
		// Indexes 0, 3, 6 and so on start a new row, so seven items give rows of 3, 3 and 1, and
		// only the cells after the first in a row get leftMargin. Cells are 140 px tall at any
		// density, and adapter must be set before this runs.
		for (int i = 0; i < adapter.getCount(); i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					col, 140);
			if (i % 3 == 0) {
				row = new LinearLayout(context);
				row.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, 1));
				gridContainer.addView(row);
			} else {
				params.leftMargin = margin;
			}
			View view = adapter.getView(i, null, null);
			params.topMargin = margin;
			row.addView(view, params);
		}
		renderedCount += adapter.getCount();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View arg1, int index,
			long arg3) {
		Intent knowledge = new Intent();
		// index is used directly on knowledgeNames, so that list must be filled in the same order
		// as the list view's items.
		knowledge.putExtra("knowledgepage", this.knowledgeNames.get(index));
		knowledge.setClass(context, KnowLedgeEleMainActivity.class);
		startActivity(knowledge);
	}
}
