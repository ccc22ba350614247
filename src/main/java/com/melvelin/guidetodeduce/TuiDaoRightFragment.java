/*
 * Side-menu list of categories for narrowing the deduction. onActivityCreated starts RangeLoadTask
 * for the data; tapping a row marks only that category selected, redraws the list and broadcasts
 * the chosen CategoryItem under the same action string TuiDaoFirFragment registers its receiver
 * for, which is how the choice reaches that fragment.
 */
package com.melvelin.guidetodeduce;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgemining.BaseFragment;
import com.melvelin.knowledgemining.KnowledgeGroup;
import com.melvelin.slidingmenu.lib.SlidingMenu;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @注释：外科学推导结果筛选界面
 */
@SuppressLint("ValidFragment")
public class TuiDaoRightFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	MyApplication app;
	CdssDatabaseHelper dataStore;
	ListView listView;
	/**
	 * After any click exactly one entry has selected set to true.
	 */
	List<CategoryItem> categories = new ArrayList<CategoryItem>();
	List<KnowledgeGroup> items = new ArrayList<KnowledgeGroup>();
	RangeAdapter adapter;
	/**
	 * Must equal TuiDaoFirFragment's rangeAction, or the selection never reaches that fragment's
	 * receiver.
	 */
	String action = "com.example.action.tuidaoclassrange";
	private SlidingMenu slidingMenu;
	
	public TuiDaoRightFragment() {
		super();
	}

	public TuiDaoRightFragment(SlidingMenu menu) {
		this.slidingMenu = menu;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_tui_dao_right_fragment,
				null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View v = getView();
		app = (MyApplication) getActivity().getApplication();
		dataStore = new CdssDatabaseHelper(context);
		listView = (ListView) v.findViewById(R.id.tdrangelistView);
		listView.setOnItemClickListener(this);
		// 加载数据
		HashMap<String, Object> inputParams = new HashMap<String, Object>();
		// The task gets this fragment and runs without parameters.
		RangeLoadTask loadTask = new RangeLoadTask(this);
		loadTask.execute();
		
	}

	/**
	 * @注释：细化分类项点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// tempItems is the same list object as categories, so the loop clears the flags on
		// categories itself; tapping row 2 of 4 leaves only index 2 selected.
		List<CategoryItem> tempItems = categories;
		for (int i = 0; i < tempItems.size(); i++) {
			tempItems.get(i).selected = false;
		}
		categories = tempItems;
		categories.get(position).selected = true;
		// adapter must already be set before the first tap.
		adapter.notifyDataSetChanged();
		Intent intent = new Intent(action);
        // The whole CategoryItem is sent under "select", so that type has to fit an Intent extra.
        intent.putExtra("select", categories.get(position));
        // Every receiver registered for this action gets the broadcast, including
        // TuiDaoFirFragment's.
        context.sendBroadcast(intent);
	}

}
