/*
 * Shows one knowledge article in a WebView with a menu bar for back, forward, reload, share and
 * collect. onActivityCreated opens the SQLCipher database and hands the menu bar to the host
 * activity. It then chooses the cache mode from whether the title is collected or was visited,
 * loads the article, and wires the web clients, the buttons and a broadcast receiver.
 * addCollection and cancelCollection keep the collection table, the collected flag and the button
 * image in step.
 */
package com.melvelin.knowledgeelement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.ContextHolder;
import com.melvelin.gclass.DateUtil;
import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgemining.BaseFragment;
import com.melvelin.slidingmenu.lib.SlidingMenu;
import com.melvelin.zhihuiyisheng.R;

import java.lang.reflect.Method;
import java.net.URLEncoder;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The lint check is suppressed because the fragment takes its data through constructor arguments.
 */
@SuppressLint("ValidFragment")
public class KnowledgeEleFirFragment extends BaseFragment {
	
	/**
	 * Last element received by KnowledgeActionReceiver; when it is selected, its id becomes the
	 * page anchor.
	 */
	KnowledgeElement lastMessage;
	WebView webView;
	TextView prevButton, nextButton,refreshButton,shareButton,collectButton;
	public static RelativeLayout menuLayout;
	ProgressBar progressBar;
	
	public static String IS_EMPTY_KEY = "isEmpty";
	Boolean canShare = true;
	private CdssDatabaseHelper dbHelper;
	/**
	 * Opened in onActivityCreated; the collection methods and ArticleWebViewClient write through
	 * it, so none of them may run before that.
	 */
	SQLiteDatabase database;
	MyApplication app;
	/**
	 * Mirrors whether a type-1 row for knowledgeTitle exists in konwlege_collection; it decides
	 * the initial cache mode and button image.
	 */
	boolean collected = false;
	
	RelativeLayoutCallback host;
	FragmentActivity activity;
	/**
	 * The same action string is used by KnowledgeEleRightFragment's filter, so both fragments
	 * receive the same selection broadcasts.
	 */
	String knowledgeAction = "com.example.action.selectKnowledge_element"; 
	private BroadcastReceiver receiver = new KnowledgeActionReceiver(this);
	/**
	 * Full dash-separated entry name, used as the database title key and, URL-encoded, in the
	 * article and anchor URLs.
	 */
	String knowledgeTitle;
	
	public KnowledgeEleFirFragment() {
	}

	private SlidingMenu slidingMenu;

	public KnowledgeEleFirFragment(SlidingMenu slidingMenu,String knowledgeTitle,Boolean canShare) {
		this.slidingMenu = slidingMenu;
		this.knowledgeTitle = knowledgeTitle;
		this.canShare = canShare;
	}

	public KnowledgeEleFirFragment(String knowledgeTitle,Boolean canShare) {
		
		this.knowledgeTitle = knowledgeTitle;
		this.canShare = canShare;
	}

	// 收藏当前知识页
	boolean addCollection() {
		// Deleting first means a repeated collect leaves one row. insert returns the new row id,
		// or -1 on error, so a result above 0 means success.
		boolean added = true;
		database.delete("konwlege_collection", "title=? and type=\"1\"", new String[] { knowledgeTitle });
		ContentValues collectionValues = new ContentValues();
		collectionValues.put("title", knowledgeTitle);
		collectionValues.put("collection_date", DateUtil.getCurrentDate());
		collectionValues.put("type", "1");
		if (database.insert("konwlege_collection", null, collectionValues) > 0L) {
			collected = true;
			collectButton.setBackgroundResource(R.drawable.shoucang_ok);
			Toast.makeText(context, "收藏成功！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "收藏失败！", Toast.LENGTH_SHORT).show();
			added = false;
		}
		return added;
	}

	// 取消收藏当前知识页
	boolean cancelCollection() {
		boolean cancelled = true;
		// Succeeds only if at least one matching row was deleted; cancelling a title that is not
		// collected reports failure and leaves the flag unchanged.
		if (database.delete("konwlege_collection", "title=? and type=\"1\"", new String[] { knowledgeTitle }) > 0) {
			collected = false;
			collectButton.setBackgroundResource(R.drawable.shoucang_no);
			Toast.makeText(context, "取消成功！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "取消失败！", Toast.LENGTH_SHORT).show();
			cancelled = false;
		}
		return cancelled;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement RelativeLayoutCallback, or this cast throws.
		host = (RelativeLayoutCallback) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		activity=getActivity();
		dbHelper = new CdssDatabaseHelper(context);
		this.database = dbHelper.getWritableDatabase("<database-password>");
		// Reset here so a failure flag left by an earlier screen does not keep this screen's menu
		// bar hidden.
		KnowLedgeEleMainActivity.loadFailed = false;
		menuLayout = (RelativeLayout) view.findViewById(R.id.layout_menu);
		host.addLayout(menuLayout);
		knowledgeTitle.split("-");
		webView = (WebView) view.findViewById(R.id.knowledgeWebView);
		progressBar = (ProgressBar) view.findViewById(R.id.pb_top);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		Cursor collection = database.query("konwlege_collection", null, "title=? and type=\"1\"", new String[] { knowledgeTitle }, null, null, null);
		if(collection != null && collection.getCount() > 0)
			collected = true;
		else
			collected = false;
		if(collection != null)
			collection.close();
		// Example: a title that is neither collected nor visited loads with LOAD_NO_CACHE. One
		// with a konwlege_active row, or one that is collected, uses LOAD_CACHE_ELSE_NETWORK and
		// may come from the cache.
		if(!collected){
			Cursor cursor = database.query("konwlege_active", null, "title=? and type=\"1\"", new String[] { knowledgeTitle }, null, null, null);
			boolean hasCache = false;
			if(cursor != null && cursor.getCount() > 0)
				hasCache = true;
			if(cursor != null)
				cursor.close();
			
			if(!hasCache)
				webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			else
				webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}else{
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}		
		webSettings.setBuiltInZoomControls(true);
		// API 11 and later hide the on-screen zoom buttons directly. Older versions reach the
		// WebView's zoom controller by reflection, and any failure there only prints a stack
		// trace.
		if (android.os.Build.VERSION.SDK_INT >= 11) { 
			webSettings.setDisplayZoomControls(false);  
		}else{
			try {
				Class webviewClass = Class.forName("android.webkit.WebView");
				Method m1 = webviewClass.getMethod("getZoomButtonsController");
				ZoomButtonsController mZoomButtonsController = (ZoomButtonsController) m1.invoke(webView,null);
				if(mZoomButtonsController != null)
					mZoomButtonsController.setVisible(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
		app=(MyApplication) activity.getApplication();
		// Base directory plus the URL-encoded title and .ashx, the form that onPageStarted parses
		// back into path segments.
		String url = app.getBaseDirectory()+ URLEncoder.encode(knowledgeTitle) + ".ashx";
		webView.loadUrl(url);
		// The name imagelistner must match the object that the image-click script in
		// ArticleWebViewClient calls.
		webView.addJavascriptInterface(new ContextHolder(context), "imagelistner");
		webView.setWebViewClient(new ArticleWebViewClient(this));
		prevButton = (TextView)view.findViewById(R.id.tv_shangyiji);
		refreshButton = (TextView) view.findViewById(R.id.tv_shuaxin);
		nextButton = (TextView)view.findViewById(R.id.tv_xiayiji);
		prevButton.setOnClickListener(new WebGoBackListener(this));
		nextButton.setOnClickListener(new ForwardClickListener(this));
		refreshButton.setOnClickListener(new ReloadClickListener(this));
		shareButton = (TextView)view.findViewById(R.id.tv_share);
		collectButton = (TextView)view.findViewById(R.id.tv_collect);
		// Share is offered only when the launching intent allowed it, and its listener gets the
		// article URL.
		if(canShare){
			shareButton.setEnabled(true);
			shareButton.setOnClickListener(new ShareClickListener(this,url));
		}else{
			shareButton.setEnabled(false);
		}
		if(!collected){
			collectButton.setBackgroundResource(R.drawable.shoucang_no);
		}else{
			collectButton.setBackgroundResource(R.drawable.shoucang_ok);
		}
		collectButton.setOnClickListener(new ToggleClickListener(this));
		// 实例化IntentFilter过滤器
		IntentFilter filter = new IntentFilter();
		filter.addAction(knowledgeAction);
		// 注册广播接收器
		context.registerReceiver(receiver, filter);
		// The same receiver is registered again for the isEmpty action, which
		// KnowledgeActionReceiver handles in its second branch.
		IntentFilter filter1 = new IntentFilter(IS_EMPTY_KEY);
		context.registerReceiver(receiver, filter1);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_knowledge_ele_detail_page, null);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 注销广播接收器
		context.unregisterReceiver(receiver);
	}
	
}
