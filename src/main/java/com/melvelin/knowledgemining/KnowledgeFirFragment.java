/*
 * Search screen of the knowledge-mining feature. onActivityCreated wires the back, search, refresh
 * and clear-history buttons and builds a hot-word tab and a history tab. It also registers one
 * receiver for the select-change and remove actions and starts LoadWordsTask behind a loading
 * dialog, while onResume reloads hot words each time. A search takes the typed keyword plus the
 * checked children of allItems, shows a loading dialog and runs LoadMiningResultTask. The refresh
 * button pages historyItems twenty at a time into a three-column grid.
 */
package com.melvelin.knowledgemining;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.adapter.StringListAdapter2;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.slidingmenu.lib.SlidingMenu;
import com.melvelin.zhihuiyisheng.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * There is a no-argument constructor next to the SlidingMenu one; when Android re-creates the
 * fragment through the no-argument constructor, slidingMenu stays null.
 */
@SuppressLint("ValidFragment")
public class KnowledgeFirFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	private SlidingMenu slidingMenu;
	ListView listView;
	EditText searchEdit;
	LinearLayout searchLayout;
	TextView searchButton;
	TabHost tabHost;
	private TextView backButton;
	private TextView clearHistoryButton;
	TextView updateView;
	SearchCacheAdapter menuHelper;
	MyApplication app;
	String searchKey;
	/**
	 * Every group with its children; filterSelected reads their checked flags when the search
	 * button is pressed.
	 */
	List<KnowledgeGroup> allItems = new ArrayList<KnowledgeGroup>();
	/**
	 * Snapshot of the checked children taken at each search button press, sent as "range" by
	 * openDetail.
	 */
	List<KnowledgeGroup> selectedItems = new ArrayList<KnowledgeGroup>();
	List<String> historyItems;
	StringListAdapter2 gridAdapter;
	String changeSelectAction = "com.example.action.chageselect";
	String removeAction = "com.example.action.reciremovezztz";
	Dialog loadingDialog;
	CdssDatabaseHelper loadingHelper;
	/**
	 * startIndex is where the current page of historyItems begins; pageOffset counts items shown
	 * so far, advanced by fillKeywordGrid and reset to 0 when paging runs past the end.
	 */
	int startIndex = 0;
	int pageOffset = 0;
	List<String> queryList = new ArrayList<String>();
	List<String> pageItems = new ArrayList<String>();
	/**
	 * Rows behind listView; onItemClick indexes this list by list position.
	 */
	List<SearchCacheItem> entries = new ArrayList<SearchCacheItem>();
	/**
	 * Keyword of the latest search, set from the edit box or from a tapped list row.
	 */
	String keyword = "";
	List<SearchResult> records = new ArrayList<SearchResult>();

	public KnowledgeFirFragment() {
	}

	public KnowledgeFirFragment(SlidingMenu slidingMenu2) {
		this.slidingMenu = slidingMenu2;
	}

	// 按分组收集已选中的子项
	protected static List<KnowledgeGroup> filterSelected(
			List<KnowledgeGroup> all) {
		// Groups are merged by name through the map, so two groups with the same name become one,
		// groups with no checked child are dropped, and output order follows HashMap iteration
		// rather than input order. For example, A with x checked and y unchecked, plus B with z
		// unchecked, gives only A holding x.
		List<KnowledgeGroup> filtered = new ArrayList<KnowledgeGroup>();
		HashMap<String, List<KnowledgeChild>> map = new HashMap<String, List<KnowledgeChild>>();
		for (KnowledgeGroup r : all) {
			for (KnowledgeChild msg : r.children) {
				if (msg.checked) {
					if (!map.containsKey(r.name)) {
						map.put(r.name, new ArrayList<KnowledgeChild>());
					}
					map.get(r.name).add(msg);
				}
			}
		}
		Object[] objs = map.keySet().toArray();
		for (Object obj : objs) {
			List<KnowledgeChild> chs = map.get(obj);
			// New groups are built here, so the input groups and their children lists are left
			// unchanged.
			KnowledgeGroup parent = new KnowledgeGroup(obj.toString(), chs,
					false);
			filtered.add(parent);
		}
		return filtered;
	}

	/**
	 * Runs AddSearchHistoryTask for key, passing an empty parameter map.
	 */
	static void startKeywordTask(KnowledgeFirFragment fragment, String key) {
		HashMap params = new HashMap();
		new AddSearchHistoryTask(fragment, key).execute(params);
	}

	/**
	 * Starts LoadSearchHistoryTask; onResume calls this, so it runs each time the fragment
	 * resumes.
	 */
	final void loadHotWords() {
		HashMap params = new HashMap();
		new LoadSearchHistoryTask(this).execute(params);
	}

	// 填充items到grid中
	final void fillKeywordGrid() {
		// Clearing first makes each call replace the grid instead of adding to it.
		searchLayout.removeAllViews();
		DisplayMetrics dm = new DisplayMetrics();
		this.getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		int ScrWidth = dm.widthPixels;// 屏幕宽
		int magin = 15;
		int sp = (int) (magin * dm.density);
		int sp1 = (int) (magin * dm.density);
		// Three columns with four gaps of sp: a screen 1080 px wide at density 3 gives sp 45 and
		// itemWidth (1080 - 180) / 3 = 300.
		int itemWidth = (ScrWidth - sp * 4) / 3;
		// Top padding is sp - sp1, which is 0 because both come from the same margin; the top gap
		// comes from each item's topMargin instead.
		searchLayout.setPadding(sp, sp - sp1, sp, sp);
		LinearLayout.LayoutParams widthParams;
		LinearLayout lineLayout = null;
		for (int i = 0; i < gridAdapter.getCount(); i++) {
			// The height of 140 is in raw pixels and is not scaled by density.
			widthParams = new LinearLayout.LayoutParams(itemWidth, 140);
			// Items 0, 3, 6 and so on start a new row, and the rest get a left gap of sp1;
			// lineLayout is non-null in the else branch because index 0 always creates it.
			if (i % 3 == 0) {
				lineLayout = new LinearLayout(p);
				lineLayout.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
				searchLayout.addView(lineLayout);
			} else {
				widthParams.leftMargin = sp1;
			}
			View view = gridAdapter.getView(i, null, null);
			widthParams.topMargin = sp1;
			lineLayout.addView(view, widthParams);
		}
		// Advances the paging position by the number of items just shown; the update button starts
		// its next page from here.
		pageOffset += gridAdapter.getCount();
	}

	/**
	 * Opens KnowledgeThreeActivity for the current keyword with a fixed range string.
	 */
	static void openClinicalGuide(KnowledgeFirFragment fragment) {
		Intent intent = new Intent(fragment.p, KnowledgeThreeActivity.class);
		intent.putExtra("key", fragment.keyword);
		intent.putExtra("range", "诊疗指南-临床表现");
		fragment.startActivity(intent);
	}

	// 查询
	public final void search() {
		// Creates and shows a fresh loading dialog, stored in loadingDialog, before
		// LoadMiningResultTask starts.
		this.loadingDialog = DialogUtils.createLoadingDialog(p, "请稍后...");
		this.loadingDialog.show();
		new LoadMiningResultTask(this).execute();
	}

	public final void openDetail() {
		// Sends the current keyword and the selectedItems snapshot from the last search button
		// press; the selection is not recomputed here.
		Intent intent = new Intent(p, KnowledgeTwoActivity.class);
		intent.putExtra("key", keyword);
		// This cast holds because filterSelected returns an ArrayList. KnowledgeGroup contents must be
		// serializable as well.
		intent.putExtra("range", (Serializable) selectedItems);
		startActivity(intent);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		app = (MyApplication) getActivity().getApplication();
		loadingHelper = new CdssDatabaseHelper(p);
		backButton = (TextView) view.findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		updateView = (TextView) view.findViewById(R.id.update);
		updateView.setVisibility(View.GONE);
		updateView.setOnClickListener(this);
		listView = (ListView) view.findViewById(R.id.knowlistView);
		listView.setOnItemClickListener(this);
		searchButton = (TextView) view.findViewById(R.id.searchBtn);
		searchButton.setOnClickListener(this);
		searchLayout = (LinearLayout) view.findViewById(R.id.search_linear);
		searchEdit = (EditText) view.findViewById(R.id.et_searchTxt);
		clearHistoryButton = (TextView) view.findViewById(R.id.tv_del_history);
		clearHistoryButton.setOnClickListener(this);
		View clear = getActivity().getLayoutInflater().inflate(
				R.layout.item_clear_history, null, false);
		TextView viewById = ((TextView) clear
				.findViewById(R.id.clearHistoryBtn));
		viewById.setOnClickListener(new MiningClearClickListener(this));
		clear.setOnClickListener(null);
		View hotView = LayoutInflater.from(p).inflate(R.layout.tabwidget, null);
		View lifeView;
		((TextView) hotView.findViewById(R.id.tab_label)).setText("热词");
		lifeView = LayoutInflater.from(p).inflate(R.layout.tabwidget, null);
		((TextView) lifeView.findViewById(R.id.tab_label)).setText("历史");
		tabHost = (TabHost) view.findViewById(R.id.tabhost);
		// setup() must come before addTab when the TabHost is taken from a layout instead of a
		// TabActivity.
		tabHost.setup();
		TabHost.TabSpec thirdSpec = tabHost.newTabSpec("热词").setIndicator(hotView)
				.setContent(R.id.scrollView1);
		tabHost.addTab(thirdSpec);
		TabHost.TabSpec fouthSpec = tabHost.newTabSpec("历史").setIndicator(lifeView)
				.setContent(R.id.line_history);
		tabHost.addTab(fouthSpec);
		// Both actions go to the same receiver instance, which onDestroy unregisters.
		IntentFilter filter = new IntentFilter();
		filter.addAction(changeSelectAction);
		p.registerReceiver(receiver, filter);
		IntentFilter filter2 = new IntentFilter();
		filter2.addAction(removeAction);
		p.registerReceiver(receiver, filter2);
		// Loading dialog shown while LoadWordsTask runs.
		this.loadingDialog = DialogUtils.createLoadingDialog(p, "请稍后...");
		this.loadingDialog.show();
		// historyItems starts as an empty list, so the update button can call size() on it before
		// anything fills it.
		historyItems = new ArrayList<String>();
		HashMap params = new HashMap();
		new LoadWordsTask(this).execute(params);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_back: {
			((Activity) p).finish();
			break;
		}
		case R.id.searchBtn: {
			// The keyboard is hidden before the input check, so it closes even when no keyword was
			// typed.
			InputMethodManager imm = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			if (searchEdit.getText().toString().equals("") || searchEdit == null) {
				Toast.makeText(p, "请输入关键字", Toast.LENGTH_SHORT).show();
			} else {
				keyword = searchEdit.getText().toString();
				// Checked children are snapshotted at this moment; later changes to allItems reach
				// selectedItems only at the next search press.
				selectedItems = KnowledgeFirFragment.filterSelected(allItems);
				search();
			}
			break;
		}
		case R.id.update: {
			pageItems = new ArrayList<String>();
			// Pages through historyItems 20 at a time and wraps to the start: with 45 items the
			// pages start at 0, 20 and 40 (items 40 to 44), then return to 0 because 45 - 45 is
			// not positive.
			if (historyItems.size() - pageOffset > 0) {
				startIndex = pageOffset;
			} else {
				startIndex = 0;
				pageOffset = 0;
			}
			// When 20 or fewer items remain, the else loop takes the rest; both loops stop before
			// the end of the list.
			if (startIndex + 20 < historyItems.size()) {
				for (int i = startIndex; i < startIndex + 20; i++) {
					pageItems.add(historyItems.get(i));
				}
			} else {
				for (int i = startIndex; i < historyItems.size(); i++) {
					pageItems.add(historyItems.get(i));
				}
			}
			// A new adapter for each page; fillKeywordGrid reads its count and builds its views.
			gridAdapter = new StringListAdapter2(p, pageItems);
			fillKeywordGrid();
			break;
		}
		case R.id.tv_del_history: {
			// DismissClickListener sits on the positive button and HistoryClearConfirmListener on
			// the negative one; setCancelable(false) keeps the back key and outside taps from
			// closing the dialog.
			new AlertDialog.Builder(p).setTitle("温馨提示").setMessage("是否清空历史记录!")
					.setPositiveButton("取消", new DismissClickListener(this))
					.setNegativeButton("确定", new HistoryClearConfirmListener(this))
					.setCancelable(false).create().show();
			break;
		}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_knowledge_fir_fragment,
				null);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration made in onActivityCreated.
		p.unregisterReceiver(receiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes entries directly, so entries must be in the same order as the list's
		// rows; the item's percent field becomes the keyword.
		keyword = entries.get(position).percent;
		search();
	}

	@Override
	public void onResume() {
		// Hot words reload on every resume, before the superclass call.
		loadHotWords();
		super.onResume();
	}

	/**
	 * Created during field initialisation, so it exists before onActivityCreated registers it.
	 */
	private BroadcastReceiver receiver = new ChangeSelectReceiver(this);
}
