/*
 * Side-menu fragment that builds a fixed two-level tree of knowledge categories and shows it fully
 * expanded in an expandable list. The groups are built in onActivityCreated, after onCreateView
 * has inflated the layout, and are then bound through setupAdapter. A receiver for the
 * change-select action is registered with the host activity at the same point and unregistered in
 * onDestroy, so these two calls must stay paired.
 */
package com.melvelin.knowledgemining;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.melvelin.slidingmenu.lib.SlidingMenu;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class KnowledgeRightFragment extends BaseFragment {

	private ExpandableListView expandableListView;

	KnowledgeExpandableAdapter adapter;
	
	/**
	 * Starts empty and is filled in onActivityCreated, in the order of the group titles.
	 */
	List<KnowledgeGroup> groups=new ArrayList<KnowledgeGroup>();

	private SlidingMenu slidingMenu;

	public KnowledgeRightFragment() {
	}

	/**
	 * slidingMenu is passed on to the adapter. Android re-creates fragments through the
	 * no-argument constructor, and in that case slidingMenu stays null.
	 */
	public KnowledgeRightFragment(SlidingMenu slidingMenu) {
		this.slidingMenu = slidingMenu;
	}
	
	private void setupAdapter(){
		// getView returns the inflated layout only after onCreateView, which is why this runs from
		// onActivityCreated.
		expandableListView=(ExpandableListView)getView().findViewById(R.id.expandableListView);
		adapter = new KnowledgeExpandableAdapter(activity, groups,slidingMenu);
		expandableListView.setAdapter(adapter);
		
		//展开全部
		for (int i = 0; i < groups.size(); i++) { 
					expandableListView.expandGroup(i);                            
		} 
		
		adapter.notifyDataSetChanged();
		expandableListView.setOnGroupClickListener(new GroupClickListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

	  super.onActivityCreated(savedInstanceState);
	  String []groupArray={"诊疗指南","操作规范","药品字典","检验项目"};
	  String []zdItems={"临床表现","诊断要点","鉴别诊断","治疗方案"};
	  String []czItems={"检查内容","检查方法","注意事项","适应症"};
	  String []ypItems={"不良反应","注意事项","适应症","禁忌症"};
	  String []jyItems={"临床意义"};
	  List<KnowledgeChild> childList=new ArrayList<KnowledgeChild>();
	  // Each group gets a fresh child list, so no two groups share children. For example, the
	  // first group gets four children and the last group gets only one, 13 in all.
	  for (String title : groupArray) {
			if(title.equals("诊疗指南")){
				childList=new ArrayList<KnowledgeChild>();
				for (int i = 0; i < zdItems.length; i++) {
					KnowledgeChild child=new KnowledgeChild(zdItems[i],false);
					childList.add(child);
				}
				KnowledgeGroup group=new KnowledgeGroup(title, childList,false);
				groups.add(group);
			}else if(title.equals("操作规范")){
				childList=new ArrayList<KnowledgeChild>();
				for (int i = 0; i < czItems.length; i++) {
					KnowledgeChild child=new KnowledgeChild(czItems[i],false);
					childList.add(child);
				}
				KnowledgeGroup group=new KnowledgeGroup(title, childList,false);
				groups.add(group);
			}else if(title.equals("药品字典")){
				childList=new ArrayList<KnowledgeChild>();
				for (int i = 0; i < ypItems.length; i++) {
					KnowledgeChild child=new KnowledgeChild(ypItems[i],false);
					childList.add(child);
				}
				KnowledgeGroup group=new KnowledgeGroup(title, childList,false);
				groups.add(group);
			}else if(title.equals("检验项目")){
				childList=new ArrayList<KnowledgeChild>();
				for (int i = 0; i <jyItems.length; i++) {
					KnowledgeChild child=new KnowledgeChild(jyItems[i],false);
					childList.add(child);
				}
				KnowledgeGroup group=new KnowledgeGroup(title, childList,false);
				groups.add(group);
			}
		}
		
		// Bind only after groups is filled, so that the expansion loop sees all four groups.
		setupAdapter();
		
		// The receiver only hears broadcasts whose action equals changeSelectAction.
		IntentFilter itFilter = new IntentFilter();  
        itFilter.addAction(changeSelectAction);  
        activity.registerReceiver(receiver, itFilter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.activity_knowledge_right_fragment, null);
		return mView;
	}
	
	String changeSelectAction="com.example.action.chageselect";
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		activity.unregisterReceiver(receiver);
	}
	
	/**
	 * Created when the fragment is constructed, so it exists before it is registered in
	 * onActivityCreated and unregistered in onDestroy.
	 */
	private BroadcastReceiver receiver = new ChangeSelectReceiver2(this);
}
