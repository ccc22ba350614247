/*
 * Runs a keyword search screen whose behaviour depends on the "type" extra and the application's
 * token. onCreate loads hot words from CdssDatabaseHelper into historyItems, lays them out three
 * per row under a TabHost with a hot-word tab and a history tab, and registers a receiver for the
 * "recisearch" action. Submitting text from the search button or from a history row does several
 * things in order: it saves the text as history, shows a loading dialog, resets the result list,
 * and starts ToolSearchTask when the type is "2" or KnowledgeSearchTask otherwise. Tapping a
 * result either returns it to the caller or opens a detail screen.
 */
package com.melvelin.gccss;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.adapter.HistoryAdapter;
import com.melvelin.adapter.NoNetworkAdapter;
import com.melvelin.adapter.SearchButtonAdapter;
import com.melvelin.adapter.ToolListAdapter;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.ItemData;
import com.melvelin.gclass.KnowledgeItem;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.medicinetools.ToolDetailActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener {
	//搜索类型、查询到的数据集
	String searchType;
	/**
	 * Result lists for knowledge searches and for type "2" tool searches; onItemClick indexes into
	 * them, so each is cleared before a new task starts.
	 */
	List<KnowledgeItem> knowledgeItems=new ArrayList<KnowledgeItem>();
	List<ItemData> toolItems=new ArrayList<ItemData>();
	/**
	 * Holds hot words after onCreate and history rows after showHistory replaces it; history taps
	 * read it by position, so it must be the same list the history ListView's adapter shows.
	 */
	List<Map<String,String>> historyItems=new ArrayList<Map<String,String>>();
	//控件------------------------------------------------------
	Intent intent;
	/**
	 * Loading dialog from the latest search, kept in a field rather than a local so it stays
	 * reachable through the activity reference handed to the search tasks.
	 */
	Dialog progressDialog;
	ListView searchList,historyList;//搜索列表
	TabHost tabHost;
	LinearLayout hotLayout;//热词布局
	private Button returnButton;//返回
	EditText searchEdit;//搜索框
	private SearchButtonAdapter wordAdapter;//热词适配器
	private Button searchButton;//搜索
	private TextView deleteHistoryText,backImage;//清除历史纪录；返回
	
	String hotLabel="热词";
	CdssDatabaseHelper searchDataStore;//历史记录
	MyApplication app;
	/**
	 * Broadcast action that the receiver below is registered for in onCreate and released from in
	 * onDestroy.
	 */
	public static String searchAction = "recisearch";
	private BroadcastReceiver searchReceiver = new SearchReceiver(this);
	String userType;//用户类别
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		intent = getIntent();
		searchType = intent.getStringExtra("type");
		app = (MyApplication) getApplication();
		userType = app.token;
		//findView---------------------------------------------------
		searchEdit = (EditText) this.findViewById(R.id.editSearch);
		searchButton=(Button) this.findViewById(R.id.btn_Search);
		searchButton.setOnClickListener(this);
		backImage=(TextView) this.findViewById(R.id.tv_back_img);
		searchList=(ListView) this.findViewById(R.id.lv_search );
		returnButton=(Button) this.findViewById(R.id.returnBackMain);
		hotLayout=(LinearLayout) this.findViewById(R.id.linearReCi);
		historyList=(ListView)this.findViewById(R.id.lv_history);
		deleteHistoryText=(TextView) this.findViewById(R.id.tv_delete_history);
		
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		deleteHistoryText.setOnClickListener(this);
		returnButton.setOnClickListener(this);
		backImage.setOnClickListener(this);
		searchList.setOnItemClickListener(this);
		historyList.setOnItemClickListener(this);
		//热词------------------------------------------------------------------------------
		//加载热词
		searchDataStore = new CdssDatabaseHelper(this);
		//书籍
		if(app.token.equals("3")&&searchType.equals("book")){
			historyItems=searchDataStore.loadHotwords(searchType,app.serverUrl);
		}else if(!app.token.equals("3")){
			historyItems=searchDataStore.loadHotwords(searchType,app.serverUrl);
		}
		//知识元、诊疗方案、用药提醒等
		else{
			historyItems=searchDataStore.loadHotwords(searchType,app.token);
		}
		//初始化热词适配器
		wordAdapter = new SearchButtonAdapter(this,historyItems,searchType);
		//填充热词---------------------------------------------------------------------------
		hotLayout.removeAllViews();
		
		DisplayMetrics display = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(display);
		int displayWidth = display.widthPixels; 
		// Worked example: a width of 1080 px at density 3 gives left = 45 and itemWidth = (1080 -
		// 180) / 3 = 300. The 4 × 15dp covers both side paddings plus the two gaps between three
		// items.
		float scale = display.density;
		int left=(int) (scale*15);
		int left1=(int) (scale*15);
		int itemWidth=(displayWidth-left*4)/3;
		
		// left and left1 are equal, so the top padding is 0; each item's topMargin supplies the
		// spacing above every row instead.
		hotLayout.setPadding(left, left-left1, left, left);
		
		LinearLayout horizontalLayout=null;

		//每行三个热词
		for(int i=0;i<wordAdapter.getCount();i++){
			LayoutParams llp= new LayoutParams(
					itemWidth, 140);

			// Every third item starts a new row, so 7 hot words give rows of 3, 3 and 1; index 0
			// always creates a row, so horizontalLayout is never null when used below.
			if(i%3==0){
				horizontalLayout=new LinearLayout(this);
				LayoutParams linearParams=new LayoutParams(LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT, 1.0f);
				horizontalLayout.setLayoutParams(linearParams);
				hotLayout.addView(horizontalLayout);
			}else{
				// Only the second and third items of a row get a left margin, leaving the first
				// flush with the padding.
				llp.leftMargin=left1;
			}
			// Views come from the adapter with no parent, so the adapter serves only as a view
			// factory here and is never attached to a list.
			View view = wordAdapter.getView(i, null, null);
			llp.topMargin=left1;
			horizontalLayout.addView(view,llp);
		}

		//注册广播
		IntentFilter filter = new IntentFilter();
		filter.addAction(searchAction);
		// Must stay paired with unregisterReceiver in onDestroy; unregistering a receiver that was
		// never registered throws IllegalArgumentException.
		this.registerReceiver(searchReceiver, filter);
		
		//tabhost样式
		View tabview_img = LayoutInflater.from(this).inflate(R.layout.tabwidget,  null);
		TextView tv1 = (TextView)tabview_img.findViewById(R.id.tab_label);
		tv1.setText("热词");
		View tabview_img1 = LayoutInflater.from(this).inflate(R.layout.tabwidget,  null);
		TextView tv2 = (TextView)tabview_img1.findViewById(R.id.tab_label);
		tv2.setText("历史");

		tabHost = (TabHost)this.findViewById(R.id.tabhost);
		tabHost.setup();
		TabHost.TabSpec tabSpec1 = tabHost.newTabSpec("热词").setIndicator(tabview_img).setContent(R.id.linearReCi);
		tabHost.addTab(tabSpec1);
		TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("历史").setIndicator(tabview_img1).setContent(R.id.line_history);
		tabHost.addTab(tabSpec2);
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(searchReceiver);
	}
	
	@Override
	public void onClick(View view) {
		
		switch(view.getId()) {
		case R.id.tv_back_img:
			this.finish();
			break;
		case R.id.returnBackMain://返回
			this.finish();
			break;
			
		case R.id.btn_Search://搜索
			if(searchEdit.getText().toString()!=null&&!searchEdit.getText().toString().equals("")){
				// Hides the tab host, history list and hot words so only the result list stays
				// visible; the item listener is set again on each search.
				tabHost.setVisibility(View.GONE);
				historyList.setVisibility(View.GONE);
				hotLayout.setVisibility(View.GONE);
				searchList.setOnItemClickListener(this);
				
				// Type "2" selects the tool search; every other type selects the knowledge search.
				if(searchType.equals("2")){
					searchTools(searchEdit.getText().toString());
				}else{
					searchKnowledge(searchEdit.getText().toString());
				}
			}else{
				Toast.makeText(this, "请输入关键字！", Toast.LENGTH_SHORT).show();
			}

			break;
			
		case R.id.tv_delete_history://清除历史纪录
			//提供清除历史记录的操作
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle("温馨提示");
			builder.setMessage("是否清空历史记录!")
			       .setPositiveButton("取消", new CancelClickListener(this))//取消操作
			       .setNegativeButton("确定", new ClearHistoryListener(this));//清空
			builder.setCancelable(false);
			AlertDialog dialog = builder.create();
			dialog.show();
			break;
			
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// A negative id is ignored, so it never reaches the list lookups below.
		if(id<0){
			return;
		}
			switch(parent.getId()){
			case R.id.lv_search://列表项目
				//书籍 字典工具
				if(searchType.equals("服药提醒")){
					Intent data = new Intent();
					data.putExtra("yaopinName", knowledgeItems.get((int) id).getPage());
					setResult(10, data);
					this.finish();
				}else if(searchType.equals("2")){
					ItemData itemData=toolItems.get(position);
					Bundle bundle = new Bundle();
					bundle.putSerializable("tooldetail", itemData);

					Intent intent = new Intent();// 定义一个意图
					intent.setClass(SearchActivity.this, ToolDetailActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			//知识元、用药提醒等

				else if(searchType.equals("book")||app.token.equals("9")||searchType.equals("pharmace")||searchType.equals("icd")){
					Intent intent1 = new Intent();//定义意图
					intent1.setClass(SearchActivity.this, KnowLedgeEleMainActivity.class);
					Bundle bun = new Bundle();
					bun.putString("knowledgepage",knowledgeItems.get(position).getPage());
					intent1.putExtras(bun);
					startActivity(intent1);

				}
				break;
				case R.id.lv_history:
					// A history row fills the search box with its "name" and reruns the same
					// type-based search, then hides the tab area just as the search button does.
					searchEdit.setText(historyItems.get(position).get("name"));
					if(searchType.equals("2")){
						searchTools(historyItems.get(position).get("name"));
					}else{
						searchKnowledge(historyItems.get(position).get("name"));
					}
					tabHost.setVisibility(View.GONE);
					historyList.setVisibility(View.GONE);
					hotLayout.setVisibility(View.GONE);
					searchList.setOnItemClickListener(this);
					historyList.setOnItemClickListener(this);
					break;
				}
	}
	//工具搜索----------------------------------------------------------------------------------------------------------
		final void searchTools(String content){
			if(!SoapClient.isNetworkAvailable(this)){
				Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
				//若列表中未加载“网络不可用”则加载
				if(searchList.getAdapter()==null||searchList.getCount()-searchList.getHeaderViewsCount()-searchList.getFooterViewsCount()<=0){
					NoNetworkAdapter adapter = new NoNetworkAdapter(this,searchList);
					searchList.setAdapter(adapter);
				}
			}else{
				//保存历史记录
				searchDataStore.saveHistory(content, searchType,app.serverUrl,app.token);
				//开始加载
				progressDialog = DialogUtils.createLoadingDialog(SearchActivity.this, "搜索中...");
				progressDialog.show();
				toolItems.clear();

				// An empty ToolListAdapter replaces whatever was shown, so stale rows disappear
				// while the task runs.
				ToolListAdapter adapter = new ToolListAdapter(this,null);
				searchList.setAdapter(adapter);
				ToolSearchTask task = new ToolSearchTask(this,content);
				// The task starts with an empty parameter array; the keyword reaches it through
				// the task's constructor.
				task.execute(new HashMap[] {});
			}


		}

		//加载并显示历史记录
		static void showHistory(SearchActivity activity){
			// Uses the same rule for the second argument as the hot-word load in onCreate:
			// serverUrl unless the token is "3" and the type is not "book".
			if(activity.app.token.equals("3")&&activity.searchType.equals("book")){
				activity.historyItems=activity.searchDataStore.loadHistory(activity.searchType,activity.app.serverUrl,activity.app.token);
			}else if(!activity.app.token.equals("3")){
				activity.historyItems=activity.searchDataStore.loadHistory(activity.searchType,activity.app.serverUrl,activity.app.token);
			}else{
				activity.historyItems=activity.searchDataStore.loadHistory(activity.searchType,activity.app.token,activity.app.token);
			}
			// A fresh adapter is bound to the replaced list, so positions read in onItemClick
			// match the rows shown.
			HistoryAdapter adapter = new HistoryAdapter(activity,activity.historyItems);
			activity.historyList.setAdapter(adapter);
		}
		
		//知识元搜索----------------------------------------------------------------------------------------------------------
		public final void searchKnowledge(String content){
			if(!SoapClient.isNetworkAvailable(this)){
				Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();

				// Same empty-list check as in searchTools.
				if(searchList.getAdapter()==null||searchList.getCount()-searchList.getHeaderViewsCount()-searchList.getFooterViewsCount()<=0){
					NoNetworkAdapter adapter = new NoNetworkAdapter(this,searchList);
					searchList.setAdapter(adapter);
				}
			}else{
				//保存历史记录
				searchDataStore.saveHistory(content, searchType,app.serverUrl,app.token);

				//开始加载
				progressDialog = DialogUtils.createLoadingDialog(SearchActivity.this, "搜索中...");
				progressDialog.show();
				knowledgeItems.clear();
				// Knowledge searches also start from an empty ToolListAdapter, installed after
				// knowledgeItems is cleared and before KnowledgeSearchTask begins.
				ToolListAdapter adapter = new ToolListAdapter(this,null);
				searchList.setAdapter(adapter);
				KnowledgeSearchTask task = new KnowledgeSearchTask(this,content);
				task.execute(new HashMap[] {});
			}
		}
}
