/*
 * Second pager page: lists element groups in an expandable list and tracks which element is
 * selected. onActivityCreated shows a loading hint, starts LoadStructTask for this fragment and
 * registers SelectionReceiver for the element-selection action until onDestroy. applyCheckState
 * gives the element at groupPosition and childPosition the given element's selected value and
 * clears the selected flag on every other element.
 */
package com.melvelin.knowledgeelement;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgemining.BaseFragment;
import com.melvelin.slidingmenu.lib.SlidingMenu;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class KnowledgeEleRightFragment extends BaseFragment {
	KnowledgeElement message;
	ExpandableListView listView;
	TextView hintView;
	String knowledgeAction = "com.example.action.selectKnowledge_element";
	/**
	 * Starts empty, so applyCheckState changes nothing until groups are added.
	 */
	List<KnowledgeGroup> groups = new ArrayList<KnowledgeGroup>();
	private BroadcastReceiver receiver;
	KnowledgeExpandableAdapter adapter;
	/**
	 * Indices of the chosen element; applyCheckState keeps a selected flag only at this slot.
	 */
	int groupPosition, childPosition;
	String knowledgeTitle;
	SlidingMenu slidingMenu;
	MyApplication app;
	/**
	 * Every constructor creates the receiver, so it exists before onActivityCreated registers it.
	 */
	public KnowledgeEleRightFragment() {
		// 动态创建广播接收器
		receiver = new SelectionReceiver(this);
	}

	public KnowledgeEleRightFragment(SlidingMenu slidingMenu, String knowledgeTitle) {
		this.slidingMenu = slidingMenu;
		this.knowledgeTitle = knowledgeTitle;
		// 动态创建广播接收器
		receiver = new SelectionReceiver(this);
	}

	public KnowledgeEleRightFragment(String knowledgeTitle) {
		this.knowledgeTitle = knowledgeTitle;
		// 动态创建广播接收器
		receiver = new SelectionReceiver(this);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		app=(MyApplication) getActivity().getApplication();
		listView = (ExpandableListView) view.findViewById(R.id.expandableListView);
		hintView = (TextView) view.findViewById(R.id.tv_hint);
		// The loading hint shows while the structure loads.
		hintView.setVisibility(View.VISIBLE);
		hintView.setText("数据加载中...");
		new LoadStructTask(this).execute();
		// 实例化IntentFilter过滤器
		IntentFilter filter = new IntentFilter();
		filter.addAction(knowledgeAction);
		// 注册广播接收器
		context.registerReceiver(receiver, filter);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_knowledge_ele_right_fragment, null);
		return view;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		//注销广播接收器
		context.unregisterReceiver(receiver);
	}


	@SuppressWarnings("deprecation")
	public final void applyCheckState(KnowledgeElement mesage) {
		// Example: with two groups of three elements, groupPosition 1, childPosition 2 and a
		// selected message, only group 1's third element ends up selected. A message whose
		// selected is false clears every element.
		for (int i = 0; i < groups.size(); i++) {
			for (int j = 0; j < groups.get(i).elements.size(); j++) {
				if (i == KnowledgeEleRightFragment.this.groupPosition && j == KnowledgeEleRightFragment.this.childPosition)
					groups.get(i).elements.get(j).selected = mesage.selected;
				else
					groups.get(i).elements.get(j).selected = false;
			}
		}
	}
}
