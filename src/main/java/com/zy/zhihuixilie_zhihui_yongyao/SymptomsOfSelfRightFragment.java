/*
 * Shows the list of category ranges and lets the user pick one. After the fragment's activity
 * exists, RangeLoadTask fills the ranges on a background thread. A tap clears the selected flag on
 * every range, marks the tapped one and refreshes the adapter. It then broadcasts the chosen
 * CategoryItem under the action string, so other screens listening for that action can react to
 * the new range.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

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
import com.melvelin.guidetodeduce.CategoryItem;
import com.melvelin.guidetodeduce.RangeAdapter;
import com.melvelin.knowledgemining.BaseFragment;
import com.melvelin.knowledgemining.KnowledgeGroup;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment") public class SymptomsOfSelfRightFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	ListView rangeListView;
	CdssDatabaseHelper requestHelper;
	List<CategoryItem> ranges = new ArrayList<CategoryItem>();
	List<KnowledgeGroup> rangeItems = new ArrayList<KnowledgeGroup>();
	RangeAdapter rangeAdapter;
	MyApplication app;
	/**
	 * Broadcast action that receivers must register for to hear about range changes.
	 */
	String action = "com.example.action.symptomsofselfclassrange";
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View v = this.getView();
		app = (MyApplication)getActivity().getApplication();
		requestHelper = new CdssDatabaseHelper(activity);
		rangeListView = (ListView)v.findViewById(R.id.tdrangelistView);
		rangeListView.setOnItemClickListener(this);
		// Started here rather than in onCreateView because the list view and helper are only ready
		// at this point.
		new RangeLoadTask(this).execute(new HashMap[]{new HashMap<String,String>()});
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflated without a parent, so the layout's root attributes are applied without a
		// container.
		View v = inflater.inflate(R.layout.activity_tui_dao_right_fragment, null);
		return v;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// temp is the same list object as ranges, so the loop clears the flags in place.
		List<CategoryItem> temp = this.ranges;
		for (int i = 0; i < temp.size(); i++) {
			temp.get(i).selected = false;
		}
		this.ranges = temp;
		// Only the tapped row ends up selected: tapping position 2 of 4 leaves only index 2 true.
		this.ranges.get(position).selected = true;
		rangeAdapter.notifyDataSetChanged();
		Intent intent = new Intent(action);
		// The selected CategoryItem travels as the "select" extra of the broadcast.
		intent.putExtra("select", ranges.get(position));
		activity.sendBroadcast(intent);//发送通知
	}
}
