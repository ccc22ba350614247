/*
 * Runs the knowledge search start screen: a search box, a hot-words tab laid out three per row and
 * a history tab listing earlier keywords. LoadHotWordsTask and LoadHistoryTask read the local
 * CdssDatabaseHelper, write back into this activity's package-visible fields and then lay out hot
 * words or bind the history adapter. A search, started from the button, a history row or a
 * broadcast handled by KnowledgeMainReceiver, sets keyword, shows loadingDialog and runs
 * SearchKnowledgeTask, which records the keyword and opens KnowledgeResultActivity. The tasks,
 * dialogs and receiver in this package read and replace these fields directly.
 */
package com.brarevik.knowledgemining;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.adapter.StringListAdapter2;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgemining.KnowledgeGroup;
import com.melvelin.knowledgemining.SearchCacheAdapter;
import com.melvelin.knowledgemining.SearchCacheItem;
import com.melvelin.knowledgemining.SearchResult;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeMainActivity extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	CdssDatabaseHelper dataManager;
	Dialog loadingDialog;
	EditText searchEditText;
	/**
	 * Replaced by KnowledgeMainReceiver with the list carried in a select broadcast.
	 */
	List<KnowledgeGroup> historyItems = new ArrayList<KnowledgeGroup>();
	/**
	 * The filters registered in onCreate and the checks in KnowledgeMainReceiver both read these
	 * two action fields, so the receiver always matches what it was registered for.
	 */
	String selectAction = "com.example.action.chageselect";
	String removeAction ="com.example.action.reciremovezztz";
	TextView searchButton;
	TabHost tabHost;
	LinearLayout searchLayout;
	/**
	 * Set from a remove broadcast; KnowledgeMainReceiver searches for it only when that
	 * broadcast's status flag is true.
	 */
	String selectedKey;
	MyApplication app;
	
	/**
	 * Created with the activity but registered only in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver receiver =  new KnowledgeMainReceiver(this);
	/**
	 * offset is the index in hotWords where the shown batch begins; loadedCount is how many hot
	 * words showHotWords has laid out since the last reset, and the update button uses it to find
	 * the next batch.
	 */
	int offset = 0;
	int loadedCount = 0;
	
	/**
	 * Set to this activity in onCreate; the dialogs, adapters and toasts in this package use it,
	 * so it is null until onCreate runs.
	 */
	Context context;
	List<String> keywordList = new ArrayList<String>();
	List<KnowledgeGroup> searchResults = new ArrayList<KnowledgeGroup>();
	/**
	 * The batch of at most 20 hot words currently shown, backing adapter2.
	 */
	List<String> displayedWords = new ArrayList<String>();
	/**
	 * Rows of the history list; onItemClick indexes it by position, so it must stay the list the
	 * history adapter was built over.
	 */
	List<SearchCacheItem> historyRecords = new ArrayList<SearchCacheItem>();
	StringListAdapter2 adapter2;
	/**
	 * Keyword for the next search; SearchKnowledgeTask reads it when saving history and building
	 * the result intent.
	 */
	String keyword = "";
	
	TextView updateButton;
	List<String> hotWords;
	List<SearchResult> resultItems = new ArrayList<SearchResult>();

	SearchCacheAdapter historyAdapter;
	ListView historyListView;

	private TextView backButton;
	
	private TextView clearHistoryButton;


	/**
	 * On API level TIRAMISU and later the receiver is registered as not exported, so other apps
	 * cannot send to it; earlier levels lack that flag and use the two-argument call.
	 */
	private void registerLocalReceiver(IntentFilter filter) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.context.registerReceiver(receiver, filter);
		}
	}

	/**
	 * The empty map is ignored by LoadHistoryTask, which fills historyRecords and rebinds the
	 * history list.
	 */
	void loadHistory() {
		Map<String, String> map = new HashMap<String, String>();
		LoadHistoryTask loadHistoryTask = new LoadHistoryTask(this);
		loadHistoryTask.execute(map);
	}

	/**
	 * Rebuilds searchLayout from scratch each call. Each cell is (screen width - 4 × padding) / 3
	 * wide and 140 pixels high; e.g. on a 1080-pixel screen at density 3, padding is 45 and each
	 * cell is (1080 - 180) / 3 = 300 pixels.
	 */
	void showHotWords() {
		searchLayout.removeAllViews();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 屏幕宽度
		int screenWidth = dm.widthPixels;
		int padding = (int) (15 * dm.density);
		// 每行显示的个数
		int eachRowNum = 3;
		// 间距
		int space = (int) (15 * dm.density);
		int with = (screenWidth - padding * 4) / eachRowNum;
		int height = 140;

		LinearLayout.LayoutParams p = null;
		LinearLayout linearLayout = null;
		View v = null;
		// Top padding is padding minus space, which is 0 because both are computed as 15 dp; each
		// cell adds its own top margin instead.
		searchLayout.setPadding(padding, padding - space, padding, padding);
		for (int i = 0; i < adapter2.getCount(); i++) {
			p = new LinearLayout.LayoutParams(with, height);
			// A new row starts at indices 0, 3, 6 and so on; the other cells get a left margin so
			// the first cell of a row sits flush.
			if(i % eachRowNum == 0) {
				linearLayout = new LinearLayout(context);
				linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

				searchLayout.addView(linearLayout);
			} else {
				p.leftMargin = space ;
			}
			v = adapter2.getView(i, null, null);
			p.topMargin = space;
			linearLayout.addView(v, p);
		}
		// Adds rather than assigns, so loadedCount tracks how far through hotWords the shown
		// batches reach.
		loadedCount += adapter2.getCount();
	}

	/**
	 * Callers must set keyword first, because SearchKnowledgeTask reads it and dismisses this
	 * dialog when done.
	 */
	public void startSearch() {
		loadingDialog = DialogUtils.createLoadingDialog(
                context, "请稍后...");
		loadingDialog.show();
		new SearchKnowledgeTask(this).execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.searchBtn:
				// The keyboard is hidden before the input is checked, so it closes even when the
				// input is empty.
				InputMethodManager imm = (InputMethodManager) context
	                    .getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
				if (!searchEditText.getText().toString().equals("") && searchEditText!=null ) {
					keyword = searchEditText.getText().toString();
					// SearchKnowledgeTask returns this field as its result.
					searchResults = null;
					startSearch();
				} else {
					Toast.makeText(context, "请输入关键字", Toast.LENGTH_SHORT).show();
				}
				break;
			
			// Picks the next batch of up to 20 hot words after the shown ones, wrapping to the
			// start once all are shown. E.g. with 45 words and 20 shown, offset becomes 20 and
			// words 20 to 39 appear; the next press shows 40 to 44; the next finds 45 - 45 = 0
			// left and restarts at 0.
			case R.id.update:
				displayedWords = new ArrayList<String>();
				if ((hotWords.size() - loadedCount) > 0) offset = loadedCount;
				else {
					offset = 0;
					loadedCount = 0;
				}
				if (offset + 20 < hotWords.size()) {
					for (int i = offset; i < offset + 20; i ++) {
						displayedWords.add(hotWords.get(i));
					}
				} else {
					for (int i = offset; i< hotWords.size(); i ++) {
						displayedWords.add(hotWords.get(i));
					}
				}
				adapter2 = new StringListAdapter2(context, displayedWords);
				showHotWords();
				break;
			// Asks for confirmation before clearing history; the positive button carries the
			// cancel listener and the negative button the clearing one.
			case R.id.tv_del_history:
				
				AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(context);
				alertDialog3.setTitle("温馨提示");
				alertDialog3.setMessage("是否清空历史记录!")
                        .setPositiveButton("取消",
						new CancelClearHistoryDialogListener(this))
						.setNegativeButton("确定",
								new ConfirmClearHistoryListener(this));
				alertDialog3.setCancelable(false);
				final AlertDialog alert3 = alertDialog3.create();
				alert3.show();
				break;
			case R.id.btn_back:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_knowledge_main);
		context = this;
		app = (MyApplication)getApplication();
		dataManager = new CdssDatabaseHelper(context);
		
		backButton = (TextView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		
		updateButton = (TextView) findViewById(R.id.update);
		// Hidden from the start, though its click handler is still set.
		updateButton.setVisibility(View.GONE);
		updateButton.setOnClickListener(this);
		
		historyListView = (ListView) findViewById(R.id.knowlistView);
		historyListView.setOnItemClickListener(this);
		
		searchButton = (TextView) findViewById(R.id.searchBtn);
		searchButton.setOnClickListener(this);
		searchLayout = (LinearLayout) findViewById(R.id.search_linear);
		searchEditText = (EditText) findViewById(R.id.et_searchTxt);
		clearHistoryButton = (TextView) findViewById(R.id.tv_del_history);
		clearHistoryButton.setOnClickListener(this);
		final LayoutInflater inflater = getLayoutInflater();
		View tabView = inflater.inflate(R.layout.item_clear_history, null,false);
		TextView clearButton = (TextView) tabView.findViewById(R.id.clearHistoryBtn);
		// The clear button in this inflated item layout opens the clear-mining dialog through
		// ClearMiningClickListener.
		clearButton.setOnClickListener(new ClearMiningClickListener(this));
		tabView.setOnClickListener(null);
		
		final View widget1 = LayoutInflater.from(context).inflate(R.layout.tabwidget, null);  
		TextView label1 = (TextView)widget1.findViewById(R.id.tab_label);
		label1.setText("热词");
		final View widget2 = LayoutInflater.from(context).inflate(R.layout.tabwidget, null);  
		TextView label2 = (TextView)widget2.findViewById(R.id.tab_label);
		label2.setText("历史");
		tabHost = (TabHost) findViewById(R.id.tabhost);
		tabHost.setup();
		
		TabHost.TabSpec spec1 = tabHost.newTabSpec("热词").setIndicator(widget1).setContent(R.id.scrollView1);
		tabHost.addTab(spec1);
		
		TabHost.TabSpec spec2 = tabHost.newTabSpec("历史").setIndicator(widget2).setContent(R.id.line_history);
	    tabHost.addTab(spec2);
		
		// The select and remove actions use separate filters on the same receiver; the single
		// unregisterReceiver call in onDestroy removes both.
		IntentFilter callFilter = new IntentFilter();
		callFilter.addAction(selectAction);
        registerLocalReceiver(callFilter);
        
        IntentFilter removeFilter = new IntentFilter();
        removeFilter.addAction(removeAction);
        registerLocalReceiver(removeFilter);
        // LoadHotWordsTask dismisses this dialog; hotWords is given an empty list first so it is
        // not null before the task assigns the stored one.
        loadingDialog = DialogUtils.createLoadingDialog(
                context, "请稍后...");
		loadingDialog.show();
        hotWords = new ArrayList<String>();
        Map<String, String> map = new HashMap<String, String>();
        LoadHotWordsTask loadHotWordsTask = new LoadHotWordsTask(this);
        loadHotWordsTask.execute(map);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.context.unregisterReceiver(receiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		// position indexes historyRecords directly, and the search keyword comes from the item's
		// percent field.
		SearchCacheItem solution = historyRecords.get(position);
		keyword = solution.percent;
		startSearch();
	}

	@Override
	public void onResume() {
		// Runs on every resume, including the first after onCreate, so history saved or cleared
		// elsewhere shows on return.
		loadHistory();
		super.onResume();
	}
}
