/*
 * Lets the user pick symptoms and send them on for deduction. SymptomLoadTask fills allItems, the
 * update button pages through them into currentItems, drawn as a grid of three buttons per row,
 * and selected entries of currentItems are drawn as a second grid in the host activity's classify
 * layout. Submitting saves the chosen names to the local history and starts TuiDaoTwoFragment with
 * the names and a category. onActivityCreated creates the store, views and receiver that every
 * click handler uses; the receiver registered there for the range and delete actions is
 * unregistered in onDestroy.
 */
package com.melvelin.guidetodeduce;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.adapter.SymptomAdapter;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgemining.BaseFragment;
import com.melvelin.knowledgemining.ToastUtil;
import com.melvelin.slidingmenu.lib.SlidingMenu;
import com.melvelin.zhihuiyisheng.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @注释： 输入症状界面
 */
@SuppressLint("ValidFragment")
public class TuiDaoFirFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private TextView backButton;
	private TextView updateButton;
	private TextView clearHistoryButton;
	LinearLayout searchLayout;
	EditText searchInput;
	private TextView searchButton;
	TabHost tabHost;
	/**
	 * One receiver instance serves both the range and the delete action.
	 */
	private BroadcastReceiver receiver = new TuiDaoFirReceiver(this);
	CdssDatabaseHelper dataStore;
	/**
	 * History rows from the database; onItemClick reads each row's "name" value as a
	 * comma-separated symptom list.
	 */
	List<Map<String, String>> historyItems;
	MyApplication app;
	ListView listView;// 历史症状列表
	SymptomAdapter adapter;
	/**
	 * Full symptom list; loadData resets it to a new empty list before each load.
	 */
	List<SymptomItem> allItems;
	/**
	 * Paging cursor for the update button: startIndex is where the current page begins in
	 * allItems.
	 */
	int startIndex = 0;
	/**
	 * Running total of grid items drawn since the last wrap back to the start; renderGrid adds to
	 * it.
	 */
	int renderedCount = 0;
	String hotWordLabel = "热词";
	String deleteAction = "com.example.action.tuidaoremovezztz";
	String rangeAction = "com.example.action.tuidaoclassrange";
	String selectAction = "com.example.action.tuidaoremovezztzselect";
	List<SymptomItem> selectedItems = new ArrayList<SymptomItem>();
	private Button selectButton;
	LinearLayout classifyLayout;
	Dialog loadingDialog;
	/**
	 * Symptoms on screen plus any typed in through the add button; each entry's selected flag
	 * drives the classify grid and the "推导" submission.
	 */
	List<SymptomItem> currentItems = new ArrayList<SymptomItem>();
	int pageSize = 9;
	/**
	 * setItemChecked matches entries by this item's name, so it must be non-null before that call.
	 */
	SymptomItem currentItem;
	Boolean editMode = false;
	/**
	 * Category sent with each submission; if still null at submit time a default is created and
	 * kept.
	 */
	CategoryItem category;
	private SlidingMenu slidingMenu;

	/**
	 * With this constructor slidingMenu stays null, so the select button does nothing.
	 */
	public TuiDaoFirFragment() {
		super();
	}

	public TuiDaoFirFragment(SlidingMenu menu) {
		this.slidingMenu = menu;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_tuidao_fir_fragment,
				null);
		return view;
	}

	/**
	 * @注释：活动创建完成之后调用
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View v = getView();
		dataStore = new CdssDatabaseHelper(context);
		app = (MyApplication) ((Activity) context).getApplication();
		selectButton = (Button) v.findViewById(R.id.tv_select);
		selectButton.setOnClickListener(this);
		backButton = (TextView) v.findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		searchLayout = (LinearLayout) v.findViewById(R.id.search_linear);
		updateButton = (TextView) v.findViewById(R.id.update);
		updateButton.setOnClickListener(this);
		clearHistoryButton = (TextView) v.findViewById(R.id.tv_del_history);
		listView = (ListView) v.findViewById(R.id.tuidaolistView); // 内部容器
		listView.setOnItemClickListener(this);
		clearHistoryButton.setOnClickListener(this);
		searchButton = (TextView) v.findViewById(R.id.searchBtn);
		searchButton.setOnClickListener(this);
		// 标签
		View tabview = LayoutInflater.from(context).inflate(R.layout.tabwidget, null);
		TextView textlabel = (TextView) tabview.findViewById(R.id.tab_label);
		textlabel.setText("热词");
		View tabview1 = LayoutInflater.from(context).inflate(R.layout.tabwidget, null);
		TextView textlabel1 = (TextView) tabview1.findViewById(R.id.tab_label);
		textlabel1.setText("历史");
		tabHost = (TabHost) v.findViewById(R.id.tabhost);
		tabHost.setup();
		// The first tab's tag is hotWordLabel and the second's is "历史"; TabChangeListener receives
		// this fragment.
		TabHost.TabSpec tab1 = tabHost.newTabSpec(hotWordLabel)
				.setIndicator(tabview).setContent(R.id.line_ReCi);
		tabHost.addTab(tab1);
		TabHost.TabSpec tab2 = tabHost.newTabSpec("历史").setIndicator(tabview1)
				.setContent(R.id.lv_history);
		tabHost.addTab(tab2);
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		searchInput = (EditText) v.findViewById(R.id.et_searchTxt);
		// Looked up in the host activity's view rather than this fragment's, so the activity
		// layout must contain layout_classify.
		classifyLayout = (LinearLayout) getActivity().findViewById(
				R.id.layout_classify);
		// Both filters register the same receiver; the single unregisterReceiver call in onDestroy
		// removes both registrations.
		IntentFilter filter = new IntentFilter();
		filter.addAction(rangeAction);
		context.registerReceiver(receiver, filter);
		IntentFilter filter2 = new IntentFilter();
		filter2.addAction(deleteAction);
		context.registerReceiver(receiver, filter2);
		// 获取数据，加载热词
		loadData("1");
	}

	/**
	 * @注释：加载症状选择列表
	 */
	void loadData(String cat) {
		// Shows a loading dialog and starts SymptomLoadTask with an empty parameter map and the
		// category code cat ("1" from onActivityCreated). This method neither dismisses the dialog
		// nor fills allItems; it only resets allItems.
		loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "请稍后...");
		loadingDialog.show();
		allItems = new ArrayList<SymptomItem>();
		HashMap<String, Object> inputMap = new HashMap<String, Object>();
		SymptomLoadTask loadTask = new SymptomLoadTask(this,cat);
		loadTask.execute(inputMap);
	}
	

	/**
	 * @注释：加载历史记录
	 */
	final void refreshList() {
		// Rebuilds the history adapter from the database on each call and replaces the list view's
		// adapter; the local adapter here is separate from the adapter field used by renderGrid.
		historyItems = dataStore.loadRecentDrugHistory();
		HistoryAdapter adapter = new HistoryAdapter(context, historyItems);
		listView.setAdapter(adapter);
	}

	/**
	 * @注释：动态生成分类
	 */
	protected final void renderClassify() {
		// Rebuilds the classify grid from scratch, keeping only entries of currentItems whose
		// selected flag is true.
		classifyLayout.removeAllViews();
		List<SymptomItem> selectSympItems = new ArrayList<SymptomItem>();
		selectSympItems.clear();
		for (int i = 0; i < currentItems.size(); i++) {
			if (currentItems.get(i).selected == true) {
				selectSympItems.add(currentItems.get(i));
			}
		}
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		// Padding and margin are both 15 dp in pixels; at density 2.0 each is 30 pixels.
		int paddingPix = (int) (15 * dm.density);
		int marginPix = (int) (15 * dm.density);
		LinearLayout linear = null;
		// Cell width is (screen width minus four paddings) / 3; 1080 pixels at density 3 gives
		// padding 45 and (1080 - 180) / 3 = 300 pixels. Cell height is a fixed 140 pixels at any
		// density.
		int btitemWidth = (screenWidth - paddingPix * 4) / 3;
		SelectedItemAdapter adapter = new SelectedItemAdapter(this, context,
				selectSympItems);
		// Top padding is padding minus margin, zero here, because each cell adds its own top
		// margin.
		classifyLayout.setPadding(paddingPix, paddingPix - marginPix, paddingPix,
				paddingPix);
		for (int i = 0; i < adapter.getCount(); i++) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(btitemWidth,
					140);
			// Every index divisible by 3 starts a new row; the others get a left margin. Index 0
			// always creates the first row, so linear is set before any view is added; index 4
			// lands in the second row with a margin.
			if (i % 3 == 0) {
				linear = new LinearLayout(context);
				LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
				linear.setLayoutParams(layoutParams2);
				classifyLayout.addView(linear);
			} else {
				layoutParams.leftMargin = marginPix;
			}
			// With null convertView and parent, each call builds a new view.
			View view = adapter.getView(i, null, null);
			layoutParams.topMargin = marginPix;
			linear.addView(view, layoutParams);
		}
	}

	/**
	 * @注释：更新当前症状的选中状态并刷新分类
	 */
	public final void setItemChecked(boolean b) {
		// Only the first entry whose name equals currentItem.name is updated, even if later
		// entries share the name; with no match the grid is simply redrawn.
		for (int i = 0; i < currentItems.size(); i++) {
			if (currentItems.get(i).name.equals(currentItem.name)) {
				currentItems.get(i).selected = b;
				break;
			}
		}
		renderClassify();
	}

	/**
	 * @注释：按每行三个生成热词按钮
	 */
	final void renderGrid() {
		// Same three-per-row layout as renderClassify, but drawn into searchLayout from the
		// adapter field, which must be set first, as the update branch does.
		searchLayout.removeAllViews();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int paddingPix = (int) (15 * dm.density);
		int marginPix = (int) (15 * dm.density);
		LinearLayout linear = null;
		int btitemWidth = (screenWidth - paddingPix * 4) / 3;
		searchLayout.setPadding(paddingPix, paddingPix - marginPix, paddingPix,
				paddingPix);
		for (int i = 0; i < adapter.getCount(); i++) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(btitemWidth, 140);
			if (i % 3 == 0) {
				linear = new LinearLayout(context);
				LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
				linear.setLayoutParams(layoutParams2);
				searchLayout.addView(linear);
			} else {
				layoutParams.leftMargin = marginPix;
			}
			View view = adapter.getView(i, null, null);
			layoutParams.topMargin = marginPix;
			linear.addView(view, layoutParams);
		}
		// If the adapter's count equals the page size, pages of 20 raise this to 20, then 40; the
		// update branch uses it to pick the next start.
		renderedCount = renderedCount + adapter.getCount();
	}

	/**
	 * @注释：提交选中症状列表
	 */
	private void submitSelection(List<String> sympList) {
		// A null list takes the names of every selected item in allItems; a non-null list is
		// copied as given. An empty result only shows a toast and saves nothing.
		List<String> resultList = new ArrayList<String>();
		if (sympList == null) {
			for (SymptomItem item : allItems) {
				if (item.selected) {
					resultList.add(item.name);
				}
			}
		} else {
			for (int i = 0; i < sympList.size(); i++) {
				resultList.add(sympList.get(i));
			}
		}
		if (resultList.size() > 0) {
			dataStore.saveSymptomHistory(resultList);
			refreshList();
			Intent intent = new Intent();
			// The default category is kept in the field, so later submissions reuse it.
			if (category==null) {
				category = new CategoryItem("外科学类","1",true);
			}
			intent.putExtra("cat", category);
			// The names travel as a Serializable extra under "zztzs" and the category under "cat".
			intent.putExtra("zztzs", (Serializable)resultList);
			intent.setClass(context, TuiDaoTwoFragment.class);
			startActivity(intent);
		} else {
			ToastUtil.showToast(context, "还未选择症状!");
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 打开侧滑菜单
		case R.id.tv_select:
			// slidingMenu is null when the fragment was built with the no-argument constructor.
			if (slidingMenu != null) {
				slidingMenu.f();
			}
			break;
		case R.id.btn_back:
			((Activity) context).finish();
			break;
		case R.id.tv_del_history:
			// "取消" sits on the positive button with DismissDialogListener and "确定" on the negative
			// button with ClearHistoryListener; setCancelable(false) makes the user tap one of
			// them.
			AlertDialog.Builder builder = new AlertDialog.Builder(
					getActivity());
			builder.setTitle("温馨提示");
			builder.setMessage("是否清空历史记录!")
					.setPositiveButton("取消", new DismissDialogListener(this))
					.setNegativeButton("确定", new ClearHistoryListener(this));
			builder.setCancelable(false);
			AlertDialog alert = builder.create();
			alert.show();
			break;
		case R.id.update:
			// Pages of up to 20 from allItems, replacing currentItems, so typed-in items leave the
			// screen. With 45 items: start 0 shows 0-19, then 20-39, then 40-44 because 40 + 20 is
			// not below 45; next time 45 - 45 is 0, so start and count reset to 0. An empty
			// allItems gives an empty page.
			currentItems = new ArrayList<SymptomItem>();
			if ((allItems.size()-renderedCount)>0) {
				startIndex = renderedCount;
			} else {
				startIndex = 0;
				renderedCount = 0;
			}
			if (startIndex + 20 < allItems.size()) {
				for (int i = startIndex; i < startIndex + 20; i++) {
					currentItems.add(allItems.get(i));
				}
			} else {
				for (int i = startIndex; i < allItems.size(); i++) {
					currentItems.add(allItems.get(i));
				}
			}
			adapter = new SymptomAdapter(context, currentItems );
			renderGrid();
			break;
		case R.id.searchBtn:
			InputMethodManager imm = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
			// The button label picks the mode: "添加" adds the typed text as a selected item, "推导"
			// submits the selected names.
			if (searchButton.getText().equals("添加")) {
				String str = searchInput.getText().toString();
				SymptomItem item = new SymptomItem();
				item.name = str;
				item.selected = true;
				boolean flag = false;
				// Input is refused only when an entry with the same name is already selected; an
				// unselected entry with that name does not block it, so a second entry is added.
				for (int i = 0; i < currentItems.size(); i++) {
					if (str.equals(currentItems.get(i).name)
							&& currentItems.get(i).selected.equals(true)) {
						flag = true;
						break;
					}
				}
				// On a refused entry the input is cleared and the label reset before leaving the
				// switch.
				if (flag) {
					Toast.makeText(context, "已存在，请重新输入！", Toast.LENGTH_SHORT).show();
					searchInput.setText("");
					searchButton.setText("推导");
					break;
				}
				currentItems.add(item);
				renderClassify();
				searchInput.setText("");
				searchButton.setText("推导");
			} else {
				if (searchButton.getText().toString().equals("推导")) {
					List<String> list = new ArrayList<String>();
					for (int i = 0; i < currentItems.size(); i++) {
						if (currentItems.get(i).selected==true) {
							list.add(currentItems.get(i).name);
						}
					}
					// Passes a non-null list, so the selection comes from currentItems rather than
					// allItems; submitSelection refreshes history itself when something is saved.
					submitSelection(list);	
					refreshList();//更新历史
				}
				
			}
			break;
		}
	}

	/**
	 * @注释：生命周期相关函数
	 */

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the registrations made in onActivityCreated.
		context.unregisterReceiver(receiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes historyItems, so it follows the rows refreshList set on the list view.
		// "fever,cough" becomes ["fever", "cough"] and is submitted directly; split drops trailing
		// empty parts.
		String content = historyItems.get(position).get("name");
		List<String> symptoms = new ArrayList<String>();
		String del[] = content.split("\\,");
		for (int i = 0; i < del.length; i++) {
			symptoms.add(del[i]);
		}
		submitSelection(symptoms);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
