/*
 * Hosts two tabs: a navigation tree in an expandable list, and a question-and-answer panel with a
 * search box and a grid of chosen symptoms, three per row. onCreate builds the tabs, attaches the
 * listeners, shows a loading dialog, starts GroupLoadTask, and registers a receiver for
 * removeAction that onDestroy unregisters. buildGrid keeps only the selected entries of categories
 * and lays them out. updateItemState toggles one shown entry and rebuilds the grid.
 * showFreeUseNotice counts down a free-use quota kept in preferences, and reloadCategories clears
 * the category cache before reloading menu info.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.b.GroupItem;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.guidetodeduce.SymptomItem;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.ExpandableGroupAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JL_ZiZhenActivity extends MyActivity {
	Context context;
	String currentId;
	ExpandableListView expandList;
	ExpandableGroupAdapter diagnosisPanel;
	RelativeLayout wendaLayout;
	LinearLayout classifyLayout;
	TextView searchButton;
	EditText searchInput;
	String currentName, currentCode;
	SharedPreferences prefs;
	List<SymptomItem> shownItems = new ArrayList<SymptomItem>();
	List<SymptomItem> allItems = new ArrayList<SymptomItem>();
	List<GroupItem> tabItems = new ArrayList<GroupItem>();
	/**
	 * Keyed by string; reloadCategories empties it before each reload.
	 */
	Map<String, CategoryInfo> cache = new HashMap<String, CategoryInfo>();// 整体分类缓存
	/**
	 * -1 means no position is selected.
	 */
	int selectedPos = -1;
	Dialog loadingDialog;
	/**
	 * Starts true and is set to false by reloadCategories.
	 */
	boolean firstLoad = true;
	SymptomItem selectedItem;

	String freeFlag;
	MyApplication app;

	List<SymptomItem> pendingItems = new ArrayList<SymptomItem>();

	// 收费内容未支付时扣减免费次数并提示
	final void showFreeUseNotice() {
		// The quota applies only when freeFlag is "1" and currentId is not in app.menuIds. An
		// absent key counts as 10, so the first call stores 9. A stored 1 becomes 0 and shows the
		// last-free-use message. Each call subtracts one with no lower bound.
		if (freeFlag != null && freeFlag.equals("1")
				&& !app.menuIds.contains(currentId)) {
			int remaining = prefs.getInt("zizhen", 10) - 1;
			// commit() writes synchronously, so the new count is stored before the dialog appears.
			prefs.edit().putInt("zizhen", remaining).commit();
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("提示");
			if (remaining <= 0) {
				builder.setMessage("这是您最后一次免费使用！");
			} else {
				builder.setMessage("您还能免费使用" + remaining + "次！");
			}
			builder.setPositiveButton("去支付", new PayConfirmClickListener(this));
			builder.setNegativeButton("取消", new EmptyClickListener(this));
			AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
		// This toast is shown on every call, whether or not the quota dialog opened.
		Toast.makeText(context, "请再次点击查看内容!!!", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Only when the network is available does it clear the cache, mark firstLoad false, show a
	 * dialog and start MenuInfoLoadTask. Otherwise it only shows a toast.
	 */
	final void reloadCategories() {
		if (!SoapClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
		} else {
			cache.clear();
			firstLoad = false;
			loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
			loadingDialog.show();
			new MenuInfoLoadTask(this).execute(new HashMap[0]);
		}
	}

	/**
	 * Rebuilds the grid from scratch. Unselected entries are removed from categories itself
	 * through the iterator, so a deselected entry stays gone on later rebuilds.
	 */
	protected final void buildGrid() {
		classifyLayout.removeAllViews();
		shownItems.clear();
		for (Iterator<SymptomItem> it = categories.iterator(); it.hasNext();) {
			SymptomItem item = it.next();
			if (item.selected) {
				shownItems.add(item);
			}else{
				it.remove();
			}
		}
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int widthAvailable = metrics.widthPixels;
		int padding = (int) (metrics.density * 15);
		int gaps = (int) (metrics.density * 15);
		// Three columns share the width left after two outer paddings and two inner gaps. For
		// example, 1080 px at density 3 gives padding 45 and (1080 - 180) / 3 = 300 px per cell.
		int widthAvg = (widthAvailable - 4 * padding) / 3;
		SymptomAdapter adapter = new SymptomAdapter(this, context, shownItems);
		// The top padding is padding minus gaps, which is 0 here, because every cell adds its own
		// top margin of gaps.
		classifyLayout.setPadding(padding, padding - gaps, padding, padding);
		LinearLayout lay = null;
		// 每行三个
		for (int i = 0; i < adapter.getCount(); i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					widthAvg, 140);
			if (i % 3 == 0) {
				lay = new LinearLayout(context);
				lay.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
				classifyLayout.addView(lay);
			} else {
				params.leftMargin = gaps;
			}
			// Each cell is built fresh with no view to reuse.
			View aView = adapter.getView(i, null, null);
			params.topMargin = gaps;
			lay.addView(aView, params);
		}
	}

	/**
	 * Source list for buildGrid, which prunes it of unselected entries.
	 */
	List<SymptomItem> categories = new ArrayList<SymptomItem>();
	CdssDatabaseHelper navHelper;

	/**
	 * selectedItem must be set before this call; only the first shown item with its name is updated
	 * before the grid is rebuilt.
	 */
	public final void updateItemState(boolean checked) {
		for (int i = 0; i < shownItems.size(); i++) {
			if (shownItems.get(i).name.equals(selectedItem.name)) {
				shownItems.get(i).selected = checked;
				break;
			}
		}
		// If the entry was unchecked, this rebuild also removes it from categories.
		buildGrid();
	}

	TabHost tabHost;
	/**
	 * Registered in onCreate on this context and unregistered in onDestroy, so the two calls stay
	 * paired.
	 */
	private BroadcastReceiver statusReceiver = new ZiZhenStatusReceiver(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.demo);
		app = (MyApplication)getApplication();
		context = this;
		prefs = getSharedPreferences("zizhen", MODE_PRIVATE);
		navHelper = new CdssDatabaseHelper(context);
		navHelper = new CdssDatabaseHelper(context);
		expandList = (ExpandableListView) findViewById(R.id.lv_zizhen);
		expandList.setGroupIndicator(null);
		wendaLayout = (RelativeLayout) findViewById(R.id.re_wenda);
		searchButton = (TextView) findViewById(R.id.searchBtn);
		searchInput = (EditText) findViewById(R.id.et_searchTxt);
		classifyLayout = (LinearLayout) findViewById(R.id.layout_classify);

		expandList.setOnChildClickListener(new ZiZhenChildClickListener(this));
		expandList.setOnGroupClickListener(new ZiZhenGroupClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
		// Both tab indicators inflate the same layout and differ only in their label text.
		View zizhen = LayoutInflater.from(this).inflate(R.layout.tabwidget, null);
		TextView zizhencha = (TextView)(zizhen.findViewById(R.id.tab_label));
		zizhencha.setText("导航模式");
		View wenda =LayoutInflater.from(this).inflate(R.layout.tabwidget, null);
		TextView wendacha = (TextView) (wenda.findViewById(R.id.tab_label));
		wendacha.setText("问答模式");
		
		tabHost = (TabHost) findViewById(R.id.tabhost);
		tabHost.setup();
        // Each tab's tag matches its label text. The tabs switch between the expandable list and
        // the question-and-answer layout.
        tabHost.addTab(tabHost.newTabSpec("导航模式").setIndicator(zizhen).setContent(R.id.lv_zizhen));  
        tabHost.addTab(tabHost.newTabSpec("问答模式").setIndicator(wenda).setContent(R.id.re_wenda));
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
        
		searchInput.addTextChangedListener(new SearchInputWatcher(this));

		// The dialog is shown before GroupLoadTask starts. tabItems is cleared just before the
		// task runs.
		loadingDialog = DialogUtils.createLoadingDialog(context, "请稍后...");
		loadingDialog.show();
		tabItems.clear();
		HashMap<String, Object> params = new HashMap<String, Object>();
		new GroupLoadTask(this).execute(params);
		IntentFilter filter = new IntentFilter();
		filter.addAction(removeAction);
		context.registerReceiver(statusReceiver, filter);
	}
	
	/**
	 * This field initializer runs when the activity is constructed, so the action is already set
	 * when onCreate builds the filter.
	 */
	String removeAction = "com.example.action.tuidaoremovezztz";
	boolean pendingRefresh=false;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(statusReceiver);
	}
}
