/*
 * News list with pull-to-refresh that opens an item's knowledge page on tap. loadItems clears the
 * items, shows a loading dialog and runs NewsLoadTask. Without network, it instead shows a toast,
 * sets an adapter through AppUtils and ends the refresh. onCreate shows the back button only for
 * server codes 50, 54 and 56, then loads the list once.
 */
package com.melvelin.gccss;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.adapter.ApplyInfoAdapter;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.NewsItem;
import com.melvelin.gclass.SoapClient;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZiXunActivity extends MyActivity implements AdapterView.OnItemClickListener {
	List<NewsItem> items = new ArrayList<NewsItem>();

	MyListView listView;
	ApplyInfoAdapter adapter;
	SharedPreferences userPrefs;
	MyApplication app;
	private Button backButton;
	private TextView backImageText;

	// 设置等待框
	Dialog loadingDialog;

	public final void loadItems(String relEduUrl) {
		// 判断是否有网络
		if (!SoapClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			AppUtils.setAdapter(this, listView);
			listView.onRefreshComplete();
			return;
		} else {
			// Clearing here removes the old entries as soon as a load starts, before the task
			// returns.
			items.clear();
			//显示等待框
			loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
			loadingDialog.show();
			//开启线程请求网络
			new NewsLoadTask(this, relEduUrl).execute(new HashMap[0]);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zixun);
		app = (MyApplication) getApplication();
		userPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		
		if(app.serverUrl.equals("50")||app.serverUrl.equals("54")||app.serverUrl.equals("56"))
		{
			//标题栏气泡显示
			backImageText = (TextView) findViewById(R.id.tv_back_img);
			backButton = (Button) findViewById(R.id.btn_back);
			backImageText.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(new ZiXunBackClickListener(this));

			// The second setOnClickListener replaces the first, so taps on the back button go to
			// BackClickListener.
			backImageText = (TextView) findViewById(R.id.tv_back_img);
			backButton = (Button)findViewById(R.id.btn_back);
			backButton.setOnClickListener(new BackClickListener(this));
		}

		listView = (MyListView) findViewById(R.id.list_zixun);
		
		listView.setRefreshListener(new NewsRefreshListener(this));
		listView.setOnItemClickListener(this);
		loadItems("");
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent;
		// Negative ids are ignored. Token 9 only opens the page. Any other token also marks the
		// row at position - 1 as read and broadcasts numchange when id differs from the stored id.
		// The stored id defaults to -1, so the first tap always broadcasts. It then saves id and
		// rebuilds the adapter so the read state is redrawn. For example, a stored id of 3 and a
		// tapped id of 3 opens the page with no broadcast.
		if (id >= 0) {	
			if(app.token.equals("9")){
				intent = new Intent(this,KnowLedgeEleMainActivity.class);
				intent.putExtra("knowledgepage", items.get((int) id).getKnowledgePage());
				startActivity(intent);//显示知识要素页面
				
			}
			else{
				intent = new Intent(this,KnowLedgeEleMainActivity.class);
				intent.putExtra("knowledgepage", items.get((int) id).getKnowledgePage());
				startActivity(intent);
				
				items.get(position - 1).setRead(true);
				if (userPrefs.getInt("id", -1) != id) {
					sendBroadcast(new Intent("numchange"));
				}
	
				userPrefs.edit().putInt("id", (int) id).commit();
				adapter = new ApplyInfoAdapter(this, items);
				listView.setAdapter(adapter);
			}
		}
	}
}
