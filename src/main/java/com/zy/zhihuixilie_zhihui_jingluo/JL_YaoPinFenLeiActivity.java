/*
 * Shows a pull-to-refresh list of knowledge-tree entries under one fixed root category and opens
 * whichever entry is tapped. onCreate wires the list and its refresh callback, then calls
 * loadCategories. The same loader runs again on every pull-to-refresh through
 * YaoPinReloadListener. A tap reads the entry from items: a locked category leads to login or a
 * payment dialog, an open category opens a classify-and-page screen, and a page opens the
 * knowledge page viewer.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.adapter.ClassifyItemHolder;
import com.melvelin.adapter.KnowledgeTreeAdapter;
import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.MyListView;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.DirectoryItem;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.medicinebook.ClassifyAndPageActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JL_YaoPinFenLeiActivity extends MyActivity implements
		AdapterView.OnItemClickListener {
	MyListView listView;
	TextView titleView;
	Dialog loadingDialog;
	String appId;
	String bookCost;
	String menuId;
	String tagName;
	String extraInfo;
	MyApplication app;
	TabHost tabHost;
	/**
	 * Entries are looked up by the row id the list reports. The list is cleared at the start of
	 * every online load.
	 */
	List<DirectoryItem> items = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jl_yaopinfenlei);
		app=(MyApplication)getApplication();		
		titleView=(TextView)findViewById(R.id.tv_title);
		listView = (MyListView) findViewById(R.id.lv_chengyao);
		listView.setOnItemClickListener(this);
		listView.setRefreshListener(new YaoPinReloadListener(this));

		loadCategories("经络穴位按摩大全");
		
	}

	/**
	 * Without network it shows a toast, installs the fallback adapter and ends the refresh state,
	 * so a pull-to-refresh does not stay spinning. With network it clears items, installs an
	 * adapter built with null data, shows a loading dialog kept in loadingDialog, and starts
	 * CategoryDirectoryTask for classifyName.
	 */
	protected final void loadCategories(String classifyName) {
		// 查询子分类
		boolean is = SoapClient.isNetworkAvailable(this);
		if (!is) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			AppUtils.setAdapter(this, listView);
			listView.onRefreshComplete();
		} else {
			// Clearing before swapping the adapter keeps taps from reading entries of the previous
			// load.
			items.clear();
			KnowledgeTreeAdapter adpterc = new KnowledgeTreeAdapter(this, null,
					true);
			listView.setAdapter(adpterc);

			loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
			loadingDialog.show();
			new CategoryDirectoryTask(this, classifyName)
			.execute(new HashMap[0]);
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.lv_chengyao:
			// Negative ids, which ListView reports for header rows, are ignored.
			if (id < 0) {
				return;
			}
			// The id is cast and used as an index into items, so the adapter's ids must match
			// positions in that list.
			String itemName = items.get((int) id).getName();
			String itemCat = items.get((int) id).getType();
			if (itemName == null || itemCat == null
					|| itemName.equals("")) {
				return;
			}

			if (itemCat.equals("cat")) {
				// 表示是目录，查看目录内部
				ClassifyItemHolder holder = (ClassifyItemHolder) view.getTag();
				// The lock state comes from the tapped row's view holder, not from the
				// DirectoryItem.
				boolean flag = holder.locked;
				if (flag) {
					// An empty stored user id is treated as not logged in. The login screen
					// receives the "paylogin" method and the book details so it can continue to
					// payment.
					if (app.getStoredUserId().equals("")) {
						Toast.makeText(this, "您还没有登录，请先登录！", Toast.LENGTH_SHORT)
								.show();
						Intent haha = new Intent(JL_YaoPinFenLeiActivity.this,
								LoginNewActivity.class);
						haha.putExtra("method", "paylogin");
						haha.putExtra("bookname", tabHost.getCurrentTabTag());
						haha.putExtra("bookcost", bookCost);
						haha.putExtra("menuid", menuId);
						haha.putExtra("textName", "返回");
						startActivity(haha);
					} else if (bookCost == null || bookCost.equals("")
							|| menuId == null || menuId.equals("")) {
						return;
					} else {
						// The book name is the text after the last hyphen: "A-B-C" gives "C". A
						// name with no hyphen is used whole.
						String[] temp = itemName.split("\\-");
						String bookName = temp[temp.length - 1];

						AlertDialog.Builder builder = new AlertDialog.Builder(this);

						builder.setTitle("提示");
						builder.setMessage("支付后将解锁本书所有章节").setPositiveButton("确认支付",
								new BookPayClickListener(this, bookName))
								.setNegativeButton("取消",
										new DismissClickListener(this));

						AlertDialog dialog = builder.create();
						dialog.setCanceledOnTouchOutside(true);
						dialog.show();
						return;
					}
				} else {
					// An unlocked category opens its contents with the item name as the classify
					// name and tag "0".
					Intent intent = new Intent(this,
							ClassifyAndPageActivity.class);
					intent.putExtra("appid", appId);
					intent.putExtra("classifyname", itemName);
					intent.putExtra("tag", "0");
					startActivity(intent);
				}
			} else if (itemCat.equals("page")) {
				// 打开页面
				Intent intent = new Intent(this,
						KnowLedgeEleMainActivity.class);
				intent.putExtra("knowledgepage",itemName );
				startActivity(intent);
			}
			break;
		
		}
	}

}
