/*
 * Shows the home list of the medication section. onCreate wires the more label, the search label
 * and the list. When the network is up it shows a loading dialog and starts NewsLoadTask with this
 * activity. A tap on more opens ZiXunActivity, a tap on the search label opens SearchActivity with
 * type pharmace, and a list tap opens that entry's knowledge page.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.adapter.ApplyInfoAdapter;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.SearchActivity;
import com.melvelin.gccss.ZiXunActivity;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.NewsItem;
import com.melvelin.gclass.SoapClient;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FirstPageActivity extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	TextView moreView; // 更多
	TextView newNumView; // 最新条数
	ListView listView;
	List<NewsItem> items = new ArrayList<NewsItem>();
	ApplyInfoAdapter adapter;
	Dialog loadingDialog;
	private TextView imgView;
	MyApplication app;
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_more: startActivity(new Intent(this, ZiXunActivity.class)); break; //更多资讯
		case R.id.tv_img:{
			Intent intent=new Intent(this,SearchActivity.class);
			intent.putExtra("type", "pharmace");
			startActivity(intent);
		}
			break;
		default: break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app=(MyApplication)getApplication();
		setContentView(R.layout.yongyaoweishi_firstpage);
		moreView = (TextView) findViewById(R.id.tv_more);
		newNumView = (TextView) findViewById(R.id.tv_newNum);
		listView = (ListView) findViewById(R.id.listactive);
		imgView=(TextView)findViewById(R.id.tv_img);
		imgView.setOnClickListener(this);
		moreView.setOnClickListener(this);
		listView.setOnItemClickListener(this);

		// Without a network no task starts and no dialog is created, so loadingDialog stays null.
		if (!SoapClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
		} else {
			loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
			loadingDialog.show();
			new NewsLoadTask(this).execute(new HashMap[0]);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, KnowLedgeEleMainActivity.class);
		// The entry is looked up by the row id cast to int, not by position.
		intent.putExtra("knowledgepage", items.get((int) id).getPageId());
		startActivity(intent);
		// After launching, the first item is flagged as clicked and the list is rebound to a new
		// adapter holding only that item, so the list shows a single row when the user comes back.
		items.get(0).setClicked(true);
		List<NewsItem> newItems=new ArrayList<NewsItem>();
		newItems.add(items.get(0));
		adapter = new ApplyInfoAdapter(this, newItems);
		listView.setAdapter(adapter);
	}
}
