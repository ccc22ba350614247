/*
 * Lists appointments in an XListView with pull-to-refresh on and load-more off. loadData shows a
 * loading dialog, clears items and starts an AppointmentLoadTask with this fragment, and a refresh
 * repeats the same steps. The static stopLoading ends both list indicators and sets the refresh
 * label. Tapping a row opens YuYueXiangQingActivity with that appointment's fields as extras.
 */
package com.melvelin.cunyitong;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melvelin.common.XListView;
import com.melvelin.common.XListViewListener;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

public class WeiJiuZhenFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListViewListener {
	Context context;
	Dialog loadingDialog;
	List<AppointmentInfo> items = new ArrayList<AppointmentInfo>();
	MyApplication app;

	XListView listView;

	public WeiJiuZhenFragment() {
	}

	// 停止刷新和加载，并更新刷新时间
	static void stopLoading(WeiJiuZhenFragment fragment) {
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
		fragment.listView.setRefreshTime("刚刚");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the root's XML layout params are not resolved against the
		// container.
		return inflater.inflate(R.layout.jiuzhen_main, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		app = (MyApplication) getActivity().getApplication();

		listView = (XListView) getView().findViewById(R.id.lv_yijiuzhen);
		// Load-more is disabled here, which matches the empty onLoadMore.
		listView.setLoadMoreEnabled(false);
		listView.setRefreshEnabled(true);
		listView.setListViewListener(this);
		listView.setOnItemClickListener(this);

		loadData();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		}
	}

	private void loadData() {
		// 请求后台获取资源
		loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "请稍后...");
		loadingDialog.show();

		// Cleared before each task, so a refresh replaces the earlier rows rather than appending
		// to them.
		items.clear();
		AppointmentLoadTask zhuanzhenLoadTask = new AppointmentLoadTask(this);
		zhuanzhenLoadTask.execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 跳转到详情界面
		Intent intent = new Intent(context, YuYueXiangQingActivity.class);
		// The index comes from id, not position. It therefore relies on the adapter's item id for
		// a row equalling that row's index in items.
		intent.putExtra("yymc", items.get((int) id).hospitalName);
		intent.putExtra("ksmc", items.get((int) id).deptName);
		intent.putExtra("YSMC", items.get((int) id).doctorName);
		intent.putExtra("CZSJ", items.get((int) id).orderDate);
		intent.putExtra("MZH", items.get((int) id).mzh);
		intent.putExtra("GHSD", items.get((int) id).scheduleTime);
		intent.putExtra("xm", items.get((int) id).name);
		intent.putExtra("xb", items.get((int) id).gender);
		intent.putExtra("sfzh", items.get((int) id).idCard);
		intent.putExtra("jtdh", items.get((int) id).phone);
		intent.putExtra("STATUS", items.get((int) id).status);
		startActivity(intent);

	}

	@Override
	public void onRefresh() {
		loadData();
	}

	@Override
	public void onLoadMore() {
	}
}
