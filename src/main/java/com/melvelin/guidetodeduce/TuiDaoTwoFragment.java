/*
 * Shows deduction results for the symptom names and optional category passed in the launch Intent.
 * onCreate shows a loading dialog and starts FirstPageLoadTask; pulling up calls onLoadMore, which
 * starts NextPageLoadTask. Both tasks read and write this activity's fields: resultItems,
 * newItems, page_no, adapter and progressDialog. Tapping a row opens KnowLedgeEleMainActivity for
 * that result's page. For a flagged menu that is not yet in app.menuIds, each opening also counts
 * down a stored free-use counter and shows a pay dialog.
 */
package com.melvelin.guidetodeduce;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.melvelin.common.XListView;
import com.melvelin.common.XListViewListener;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TuiDaoTwoFragment extends MyActivity implements View.OnClickListener,AdapterView.OnItemClickListener,XListViewListener{

	Button backButton;
	XListView resultList;//推导结果
	/**
	 * Replaced in onCreate by the "zztzs" extra; the tasks pass it to the repository as the
	 * symptom filter.
	 */
	List<String> zztzs = new ArrayList<String>();
	/**
	 * Shared with the adapter: FirstPageLoadTask assigns it, and NextPageLoadTask appends to it.
	 */
	List<ResultItem> resultItems= new ArrayList<ResultItem>();
	ResultAdapter adapter;
	CategoryItem cat;
	Intent intent;
	
	MyApplication app;
	CdssDatabaseHelper repository;
	
	Dialog progressDialog;
	
	String menuid;
	String bookName;
	String bookCost;
	Context context;
	SharedPreferences prefs;
	String menuFlag;
	
	/**
	 * Holds one page fetched by NextPageLoadTask and is cleared in onLoadMore before each fetch.
	 */
	List<ResultItem> newItems = new ArrayList<ResultItem>();
	/**
	 * Next page number to request; the tasks advance it only after a non-empty page.
	 */
	int page_no = 1;
	int page_size = 20;
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tui_dao_two_fragment);
		context = this;
		app = (MyApplication)getApplication();
		
		intent = getIntent();
		cat = (CategoryItem) intent.getSerializableExtra("cat");
		zztzs = (List<String>) intent.getSerializableExtra("zztzs");

		bookName = intent.getStringExtra("classifyname");
		menuid = intent.getStringExtra("menuid");
		// This read replaces the classifyname value, so the pay screen receives the menuName extra
		// as the book name.
		bookName = intent.getStringExtra("menuName");
		bookCost = intent.getStringExtra("menuPrice");
		menuFlag = intent.getStringExtra("menuFlag");
		
		repository = new CdssDatabaseHelper(this);
	
		
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		
		resultList = (XListView) findViewById(R.id.resultListView);
		resultList.setPullLoadEnable(true);
		// Only pull-up loading is enabled here, and onRefresh is left empty.
		resultList.setPullRefreshEnable(false);
		resultList.setOnItemClickListener(this);
		resultList.setXListViewListener(this);// 设置监听器

		resultItems.clear();
		progressDialog = DialogUtils.createLoadingDialog(this, "请稍后...");
		progressDialog.show();

		page_no = 1;

		// Passed only to fit the task's parameter type, since doInBackground does not read it.
		HashMap<String, String> urlParams = new HashMap<String, String>();
		
		new FirstPageLoadTask(this).execute(urlParams);

		
		
		prefs=this.getSharedPreferences("share", Context.MODE_PRIVATE); 
		
		if(menuFlag!=null&&menuFlag.equals("1")){
			if(!app.menuIds.contains(menuid)){
				// Free-use counter with a default of 10: the first counted opening stores 9 and
				// reports 9 left, and once the count reaches 0 the last-use message is shown. The
				// count keeps falling below zero, and nothing here blocks further use.
				int initApp=prefs.getInt("linchuang", 10);//免费次数
				initApp=initApp-1;
				// commit writes synchronously, so the new count is stored before the dialog
				// appears.
				prefs.edit().putInt("linchuang", initApp).commit(); 
				
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("提示");
				if(initApp<=0){
					builder.setMessage("这是您最后一次免费使用！");
				}else{
					builder.setMessage("您还能免费使用"+initApp+"次！");
				}
				
				builder.setPositiveButton("去支付",  new PayClickListener(this));
				builder.setNegativeButton("取消",  new CancelClickListener(this));
				AlertDialog dialog = builder.create();
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			}
		}
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tui_dao_two, menu);
		return true;
	}
	
	
	//打开推导结果窗口
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
		// Subtracts one before indexing, so list position 1 maps to the first result.
		ResultItem result = resultItems.get(position-1);
		
		Intent intent =new Intent();
		intent.putExtra("knowledgepage",result.pageId);
		intent.setClass(this, KnowLedgeEleMainActivity.class);
		startActivity(intent);
	
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		
		// Cleared so that NextPageLoadTask appends only the new page to resultItems.
		newItems.clear();
		
		HashMap<String, String> params = new HashMap<String, String>();

		//加载提示
		progressDialog=DialogUtils.createLoadingDialog(TuiDaoTwoFragment.this,"请稍后...");
		// A fresh dialog replaces the field, and NextPageLoadTask dismisses whichever dialog the
		// field holds when it finishes.
		progressDialog.show();
		
		// 异步加载下一页
		new NextPageLoadTask(this).execute(params);
	}
	
}
