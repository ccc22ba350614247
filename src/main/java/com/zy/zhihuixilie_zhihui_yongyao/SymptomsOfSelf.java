/*
 * Fragment for symptom-based self deduction. Hot symptoms loaded by SymptomsLoadTask into symptoms
 * are paged twenty at a time into allSymptoms and drawn as a three-column grid. The search box
 * adds free-text symptoms to allSymptoms, and layoutSymptoms redraws the selected ones into the
 * activity's classify layout. The search button, or a tapped history entry, passes symptom names
 * to startSearchResult, which saves them to history and opens the result screen with the current
 * category. One receiver is registered for two broadcast actions in onActivityCreated and removed
 * in onDestroy.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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

import com.melvelin.adapter.SymptomAdapter;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.MyApplication;
import com.melvelin.guidetodeduce.CategoryItem;
import com.melvelin.guidetodeduce.SymptomItem;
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
 * 自行推导
 * */

@SuppressLint("ValidFragment")
public class SymptomsOfSelf extends BaseFragment implements AdapterView.OnItemClickListener {

	private TextView backButton;// 返回按钮
	private TextView updateButton;// 更换热词
	private SlidingMenu slidingMenu;
	TextView searchButton; // 添加按钮
	EditText searchInput; // 输入框
	ListView historyList;
	SymptomAdapter adapter;
	MyApplication app;
	// 分类布局
	LinearLayout classifyLayout; 
	TabHost tabHost;
	LinearLayout searchLayout;
	CdssDatabaseHelper historyStore;
	/**
	 * pageStart is the first index of the page shown by the update button, and loadedCount is the
	 * number of hot words laid out so far. layoutHotWords raises loadedCount, and the update case
	 * resets both to 0 once every word has been shown.
	 */
	int pageStart = 0;
	int loadedCount = 0;
	List<Map<String, String>> historyRecords;
	String tabLabel = "热词"; // 当前Tab的标签
	String statusAction = "com.example.action.tuidaoremovezztz";
	String selectAction = "com.example.action.symptomsofselfclassrange";
	private BroadcastReceiver receiver = new SymptomsReceiver(this);
	List<SymptomItem> symptoms;
	List<SymptomItem> selectedSymptoms=new ArrayList<SymptomItem>(); 
	SymptomItem selectedSymptom; // 选中的症状节点
	List<SymptomItem> allSymptoms =new ArrayList<SymptomItem>();
	CategoryItem category; // 分类，默认外科
	int limit = 9;
	Boolean pending = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_symptoms_of_self, null);
	}

	public SymptomsOfSelf() {
	}

	/**
	 * The no-argument constructor leaves slidingMenu null, and then the select label does nothing.
	 */
	public SymptomsOfSelf(SlidingMenu menu) {
		slidingMenu = menu;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		app = (MyApplication) getActivity().getApplication();
		View view = getView();
		// context is inherited from BaseFragment; the history helper and both receiver
		// registrations use it.
		historyStore = new CdssDatabaseHelper(context);
		app = (MyApplication) ((Activity) context).getApplication();
		backButton = (TextView) view.findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		searchLayout=(LinearLayout) view.findViewById(R.id.search_linear);
		updateButton = (TextView) view.findViewById(R.id.update); // 更换热词
		updateButton.setOnClickListener(this);
		searchButton = (TextView) view.findViewById(R.id.searchBtn); // 添加按钮
		searchButton.setOnClickListener(this);
		view.findViewById(R.id.tv_select).setOnClickListener(this);
		// 标签
		View indicator = LayoutInflater.from(context).inflate(R.layout.tabwidget,
				null);
		TextView label = (TextView) indicator.findViewById(R.id.tab_label);
		label.setText("热词");
		// 设置tab
		tabHost = (TabHost) view.findViewById(R.id.tabhost);
		tabHost.setup();
		TabHost.TabSpec spec1 = tabHost.newTabSpec("热词").setIndicator(indicator)
				.setContent(R.id.line_ReCi);
		tabHost.addTab(spec1);
		tabHost.setOnTabChangedListener(new SymptomsTabChangeListener(this));
		searchInput = (EditText) view.findViewById(R.id.et_searchTxt);
		searchInput.addTextChangedListener(new SymptomsSearchWatcher(this));
		classifyLayout = (LinearLayout) getActivity().findViewById(R.id.layout_classify);
		// The same receiver instance is registered twice, once per action, so it hears both the
		// selection and the status broadcasts.
		IntentFilter filter1 = new IntentFilter();
		filter1.addAction(selectAction);
		context.registerReceiver(receiver, filter1);
		IntentFilter filter = new IntentFilter();
		filter.addAction(statusAction);
		context.registerReceiver(receiver, filter);
		loadHistoryConsult();
	}

	// 页面跳转传递数据
	private void startSearchResult(List<String> cats) {
		// With null cats, the names of the selected entries in symptoms are used; otherwise cats
		// is copied as given. An empty list only shows a toast. A non-empty list is stored in
		// history first, then sent with the category, which defaults to the surgery category built
		// here when none is set.
		List<String> zztzs = new ArrayList<String>();
		if (cats == null) {
			for (SymptomItem info : symptoms) {
				if (info.selected)
					zztzs.add(info.name);
			}
		} else {
			for (int i = 0; i < cats.size(); i++) {
				zztzs.add(cats.get(i));
			}
		}
		if (zztzs.size() > 0) {
			// 选中的数据不为空则存库
			historyStore.savePageHistory(zztzs);
			Intent intent = new Intent();
			if (category == null) {
				category = new CategoryItem("外科学类", "1", true);
			}
			intent.putExtra("cat", category);
			intent.putExtra("zztzs", (Serializable) zztzs);
			intent.setClass(context,
					SymptomsOfSelfResultFragment.class);
			startActivity(intent);
		} else {
			ToastUtil.showToast(context, "还未选择症状!");
		}
	}

	@SuppressWarnings("unchecked")
	final void loadHistoryConsult() {
		// symptoms is replaced with an empty list before SymptomsLoadTask starts, so the update
		// case can read its size before any results arrive.
		symptoms = new ArrayList<SymptomItem>();
		HashMap<String, Object> params = new HashMap<String, Object>();
		new SymptomsLoadTask(this).execute(params);

	}

	final void layoutHotWords() {
		// Lays the adapter's views into rows of three inside searchLayout. On a 1080-pixel-wide
		// screen at density 3, padding and spacing are 45, so each cell is (1080 - 180) / 3 = 300
		// pixels wide and 140 tall, and the top padding is 0.
		searchLayout.removeAllViews();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		final int width = dm.widthPixels;
		int innerPadding = (int) (15 * dm.density);
		int space = (int) (15 * dm.density);
		// 布局的方式
		searchLayout.setPadding(innerPadding, innerPadding - space, innerPadding,
				innerPadding);
		// 添加分类项的布局视图
		LinearLayout.LayoutParams params = null;
		LinearLayout layer = null;
		View view = null;
		// 排版
		int size = (width - innerPadding * 4) / 3;
		for (int i = 0; i < adapter.getCount(); i++) {
			params = new LinearLayout.LayoutParams(size, 140);
			// Index 0 always starts a row, so layer is set before the first addView. The second
			// and third cells of a row get the spacing as their left margin.
			if (i % 3 == 0) {
				// 分层,每行三个
				layer = new LinearLayout(context);
				layer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
						1));
				searchLayout.addView(layer);
			} else
				params.leftMargin = space;
			view = adapter.getView(i, null, null);
			params.topMargin = space;
			layer.addView(view, params);
		}
		// Counting the laid-out words here is what moves the update button on to the next page.
		loadedCount += adapter.getCount();
	}

	protected final void layoutSymptoms() {
		// Redraws only the selected entries of allSymptoms, through ResultItemAdapter, into
		// classifyLayout. That layout belongs to the host activity, not to this fragment's view.
		// Sizing is the same three-column layout as layoutHotWords, but loadedCount is left alone.
		classifyLayout.removeAllViews();
		List<SymptomItem> selectedSns = new ArrayList<SymptomItem>();
		for (SymptomItem hs : allSymptoms) {
			if (hs.selected)
				selectedSns.add(hs);
		}
		// 动态获取屏幕宽度,以确定布局
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		final int width = dm.widthPixels;
		int innerPadding = (int) (15 * dm.density);
		int space = (int) (15 * dm.density);
		// 选中的症状
		ResultItemAdapter adapter = new ResultItemAdapter(this, context,
				selectedSns);
		// 布局的方式
		classifyLayout.setPadding(innerPadding, innerPadding - space,
				innerPadding, innerPadding);
		// 添加分类项的布局视图
		LinearLayout.LayoutParams params = null;
		LinearLayout layer = null;
		View view = null;
		// 排版
		int size = (width - innerPadding * 4) / 3;
		for (int i = 0; i < adapter.getCount(); i++) {
			params = new LinearLayout.LayoutParams(size, 140);
			if (i % 3 == 0) {
				// 分层,每行三个
				layer = new LinearLayout(context);
				layer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
						1));
				classifyLayout.addView(layer);
			} else
				params.leftMargin = space;
			view = adapter.getView(i, null, null);
			params.topMargin = space;
			layer.addView(view, params);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			((Activity) context).finish();
			break;
		case R.id.tv_del_history:
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("温馨提示");
			builder.setMessage("是否清空历史记录!").setPositiveButton("取消",
					new SymptomsDismissListener(this)).setNegativeButton("确定",
					new ClearHistoryListener(this));
			builder.setCancelable(false);
			builder.create().show();
			break;
		case R.id.tv_select:
			if (slidingMenu != null)
				slidingMenu.f();
			break;
		case R.id.update: // 更换热词
			// Paging with 45 hot words covers 0-19, then 20-39, then 40-44, with loadedCount
			// reaching 20, 40 and 45. The next press finds no words left and restarts at 0.
			// Rebuilding allSymptoms here drops any symptoms the user added by hand.
			allSymptoms = new ArrayList<SymptomItem>();
			if (symptoms.size() - loadedCount > 0) {
				pageStart = loadedCount;
			} else {
				pageStart = 0;
				loadedCount = 0;
			}
			if (pageStart + 20 < symptoms.size()) {
				for (int i = pageStart; i < pageStart + 20; i++) {
					allSymptoms.add(symptoms.get(i));
				}
			} else {
				for (int i = pageStart; i < symptoms.size(); i++) {
					allSymptoms.add(symptoms.get(i));
				}
			}
			adapter = new SymptomAdapter (context, allSymptoms);
			layoutHotWords();
			break;
		case R.id.searchBtn:
			InputMethodManager manager = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
			// The button text selects the mode: 添加 adds the typed text as a selected symptom, and
			// 推导 runs the deduction. Both paths through 添加 end by switching the text back to 推导.
			if (searchButton.getText().equals("添加")) {
				String searchTxt = searchInput.getText().toString();
				SymptomItem newSymptom=new SymptomItem();
				newSymptom.name=searchTxt;
				newSymptom.selected=true;
				// The typed text is rejected when it exactly equals the name of a record returned
				// by loadRecentHistoryType6; historyRecords is also what onItemClick indexes.
				historyRecords=historyStore.loadRecentHistoryType6();
				boolean isExist=false;
				for(int i=0;i<historyRecords.size();i++){
					if(searchTxt.equals(historyRecords.get(i).get("name"))){
						isExist=true;
						break;
					}
				}
				if(isExist){
					Toast.makeText(context, "历史已存在，请查看历史！", Toast.LENGTH_SHORT).show();
					searchInput.setText("");
					searchButton.setText("推导");
					return;
				}
				allSymptoms.add(newSymptom);
				layoutSymptoms();		
				searchInput.setText("");
				searchButton.setText("推导");
			}else if(searchButton.getText().toString().equals("推导")){
				List<String> zztzs = new ArrayList<String>(); // 被选中的症状
				for(int i=0;i<allSymptoms.size();i++){
					if(allSymptoms.get(i).selected){
						zztzs.add(allSymptoms.get(i).name);
					}
				}
				startSearchResult(zztzs);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// unregisterReceiver removes every filter registered for this receiver, so this one call
		// undoes both registrations.
		context.unregisterReceiver(receiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 历史点击事件
		String zztzs = historyRecords.get(position).get("name");
		List<String> choice = new ArrayList<String>(); 
		String[] strChoice = zztzs.split("\\,");
		for (int i = 0; i < strChoice.length; i++) {
			choice.add(strChoice[i]);
		}
		startSearchResult(choice);
	}

	public final void setSelected(boolean selected) {
		// Updates the first allSymptoms entry whose name equals selectedSymptom's name, so
		// selectedSymptom must be set before this call. It then redraws the selected grid.
		for(int i=0;i<allSymptoms.size();i++){
			if(allSymptoms.get(i).name.equals(selectedSymptom.name)){
				allSymptoms.get(i).selected=selected;
				break;
			}
		}
		layoutSymptoms();
	}
}
