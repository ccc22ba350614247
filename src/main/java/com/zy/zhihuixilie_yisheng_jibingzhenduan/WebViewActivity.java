/*
 * Shows one knowledge page in a WebView and records it in the recent-views history. onCreate opens
 * the encrypted database through CdssDatabaseHelper and loads the page named by the incoming extra
 * from the app's base directory. It then rewrites that page's history row. onDestroy closes the
 * database and then the helper.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DateUtil;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.net.URLEncoder;

import net.sqlcipher.database.SQLiteDatabase;

public class WebViewActivity extends MyActivity{
	
	WebView knowledgeWebView;
	TextView shareBtn,backBtn,knowledgeTitleView;
	String pageName;
	MyApplication app;
	ProgressBar progressBar;

	CdssDatabaseHelper dbHelper;
	private SQLiteDatabase db;

	@Override
	protected void onDestroy() {
		// The database handle is closed before the helper that opened it.
		db.close();
		dbHelper.close();
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_knowledge_ele_detail_page);
		app = (MyApplication) getApplication();
		dbHelper = new CdssDatabaseHelper(this);
		db = dbHelper.getWritableDatabase("YOUR_DATABASE_KEY");
		knowledgeWebView = (WebView) findViewById(R.id.knowledgeWebView);
		shareBtn = (TextView) findViewById(R.id.btnToolsFx);
		progressBar = (ProgressBar) findViewById(R.id.pb_top);
		backBtn = (TextView) findViewById(R.id.backmenubtn);
		knowledgeTitleView = (TextView) findViewById(R.id.knowledgeTitletextView);

		//隐藏右上脚分享按钮
		shareBtn.setVisibility(View.INVISIBLE);
		Intent intent = getIntent();
		// The "knowledgepage" extra is the title, part of the URL and the history key. It is
		// URL-encoded into the address, e.g. "a b" loads the base directory plus "a+b.ashx".
		pageName = intent.getStringExtra("knowledgepage");
		knowledgeTitleView.setText(pageName);
		knowledgeWebView.setWebChromeClient(new WebViewChromeClient(this));
		//加载ashx页面
		knowledgeWebView.loadUrl(app.getBaseDirectory()+URLEncoder.encode(pageName)+".ashx");
		// 返回按钮
		backBtn.setOnClickListener(new WebViewBackClickListener(this));

		// Any row with this title and type "1" is deleted before the insert, which keeps one
		// history entry per page. A repeat visit therefore moves that page's active_date forward
		// instead of adding a duplicate row.
		db.delete("konwlege_active", "title=? and type=\"1\"", new String[] {pageName });
		//记录最近浏览的目录
		ContentValues cv = new ContentValues();
		cv.put("title", pageName);
		cv.put("active_date", DateUtil.getCurrentDate());
		cv.put("type", "1");
		db.insert("konwlege_active", null, cv);
		
	}

}
