/*
 * Shows one knowledge page in a WebView, keyed by the "knowledgepage" extra, and keeps records of
 * it in an SQLCipher database. onCreate picks the WebView cache mode from the konwlege_collection
 * and konwlege_active tables, then loads the page URL. Each error-free page finish rewrites the
 * page's konwlege_active row so later visits load from cache first. The bottom menu toggles the
 * page's collection row and starts HistoryTask, which writes a history_table row off the UI
 * thread. dispatchTouchEvent watches every touch: a fast rightward swipe closes the activity, and
 * a downward drag briefly reveals the bottom menu.
 */
package com.melvelin.medicinebook;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.ContextHolder;
import com.melvelin.gclass.DateUtil;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * KnowledgeDetailActivity
 * 
 * 知识详细页
 */
public class KnowledgeDetailActivity extends MyActivity {
	/* 知识标题 */
	TextView titleView;
	/* 收藏菜单 */
	TextView collectView;
	/* 分享菜单 */
	TextView shareView;
	/* 进度条 */
	ProgressBar progressBar;
	/* 底部菜单布局 */
	RelativeLayout menuLayout;
	// 是否已收藏
	boolean collected = false;
	// 页面加载是否出错
	boolean hasError = false;

	private WebView webView;
	// 数据源
	CdssDatabaseHelper dbHelper;
	// 数据库对象
	SQLiteDatabase database;
	/**
	 * Full page key from the intent. Every table row is matched on it as title or historyname, and
	 * its last "-" segment is the visible title.
	 */
	String knowledgePage;

	MyApplication app;

	/**
	 * Created lazily on the first touch and recycled on ACTION_UP, so each gesture gets a fresh
	 * tracker.
	 */
	private VelocityTracker velocityTracker;
	private float startX;
	private float currentX;
	/**
	 * Position where the current gesture went down; moves are measured from here.
	 */
	float startY;
	float currentY;

	@Override
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface", "NewApi" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_knowledge_detail);

		dbHelper = new CdssDatabaseHelper(this);
		// The same writable handle serves every query below and in HistoryTask. It is released
		// through dbHelper.close() in onDestroy.
		database = dbHelper.getWritableDatabase("YOUR_DB_PASSPHRASE");

		menuLayout = (RelativeLayout) findViewById(R.id.lay_menu);

		// 返回
		Button backButton = (Button) findViewById(R.id.backmenubtn);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		titleView = (TextView) findViewById(R.id.knowledgeTitletextView);

		knowledgePage = getIntent().getExtras().getString("knowledgepage");

		String[] split = knowledgePage.split("-");

		// Shows the last "-" segment: "A-B-C" gives "C", and a key without "-" is shown whole.
		titleView.setText(split[split.length - 1]);

		webView = (WebView) findViewById(R.id.knowledgeWebView);

		webView.getSettings().setJavaScriptEnabled(true);

		// 如果知识已被收藏，或是已被点击过的，均从缓存中加载，否则去网上请求
		Cursor collection = database.query(
				"konwlege_collection", null,
				"title=? and type=\"1\"", new String[] { knowledgePage }, null,
				null, null);

		// Collected means at least one konwlege_collection row with this title and type "1".
		if (collection != null && collection.getCount() > 0) {
			collected = true;
		} else {
			collected = false;
		}
		if (collection != null) {
			collection.close();
		}

		// The visit table is only checked when the page is not collected, because a collected page
		// already uses the cache.
		if (!collected) {
			Cursor active = database.query(
					"konwlege_active", null,
					"title=? and type=\"1\"", new String[] { knowledgePage },
					null, null, null);

			boolean isActived = (active != null && active.getCount() > 0) ? true
					: false;
			if (active != null) {
				active.close();
			}

			// Never opened successfully before: bypass the cache. Opened before: use cached
			// content and go to the network only when nothing is cached.
			if (!isActived) {
				webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			} else {
				webView.getSettings()
						.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			}
		} else {
			webView.getSettings()
					.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}

		// 设置可以支持缩放
		webView.getSettings().setBuiltInZoomControls(true);
		// From API 11 the on-screen zoom buttons can be hidden through settings. Older releases
		// instead reach the ZoomButtonsController by reflection, and any failure is only logged.
		if (Build.VERSION.SDK_INT >= 11) {
			// Honeycomb
			webView.getSettings().setDisplayZoomControls(false);
		} else {
			// Pre-honecomb
			try {
				@SuppressWarnings("rawtypes")
				Class webview = Class.forName("android.webkit.WebView");

				@SuppressWarnings("unchecked")
				Method method = webview
						.getMethod("getZoomButtonsController", new Class[0]);

				@SuppressWarnings("unchecked")
				ZoomButtonsController zoomButtonsController = (ZoomButtonsController) method
						.invoke(webView, new Object[0]);

				if (zoomButtonsController != null) {
					zoomButtonsController.setVisible(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		progressBar = (ProgressBar) findViewById(R.id.pb_top);

		// The progress callback does nothing, so progressBar is never updated from page loading.
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
			}
		});

		app = (MyApplication) getApplication();

		// Built from the base directory, the URL-encoded key and ".ashx".
		// URLEncoder.encode(String) uses the platform default charset and turns a space into "+",
		// so "a b" becomes "a+b.ashx".
		String url = app.getBaseDirectory() + URLEncoder.encode(knowledgePage)
				+ ".ashx";

		webView.loadUrl(url);

		// Exposes a ContextHolder to page scripts as window.imagelistner, which the image script
		// in onPageFinished calls.
		webView.addJavascriptInterface(new ContextHolder(KnowledgeDetailActivity.this),
				"imagelistner");

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Any load error marks the page as failed. The flag suppresses the visit record
				// and the swipe-down menu.
				hasError = true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				view.getSettings().setJavaScriptEnabled(true);
				// Uses the page's jQuery to drop the first child of #d0 when the selector finds
				// nothing but br elements in it.
				view.loadUrl("javascript:$('#d0').children(':first-child :not(br)').length==0 ? $('#d0').children(':first-child').remove() : ''");
				// Makes every img in the page call imagelistner.openImage with its own src when
				// tapped.
				view.loadUrl("javascript:(function(){"
						+ "var objs = document.getElementsByTagName(\"img\"); "
						+ "for(var i=0;i<objs.length;i++)  " + "{"
						+ "    objs[i].onclick=function()  " + "    {  "
						+ "        window.imagelistner.openImage(this.src);  "
						+ "    }  " + "}" + "})()");
				// Delete then insert keeps one konwlege_active row per title with the newest date.
				// That row switches the next visit to LOAD_CACHE_ELSE_NETWORK.
				if (!hasError) {
					database.delete("konwlege_active",
							"title=? and type=\"1\"",
							new String[] { knowledgePage });
					ContentValues values = new ContentValues();
					values.put("title", knowledgePage);
					values.put("active_date", DateUtil.getCurrentTime());
					values.put("type", "1");
					database.insert("konwlege_active",
							null, values);
				} else {
					// On error the page body is replaced with the url404 string resource.
					view.loadUrl("javascript:document.body.innerHTML=\""
							+ getString(R.string.url404) + "\"");
				}
			}
		});

		Button menuButton = (Button) findViewById(R.id.btnToolsFx);
		menuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops the menu's slide or fade so it does not run on while an item is used.
				menuLayout.clearAnimation();
				// The map passed in is ignored by HistoryTask.
				new HistoryTask().execute(new HashMap<String, Object>());
			}
		});

		// 界面分享与收藏

		shareView = (TextView) findViewById(R.id.tv_share);
		collectView = (TextView) findViewById(R.id.tv_collect);

		shareView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				menuLayout.clearAnimation();
			}
		});

		// The label shows the action a tap will perform: add when not collected, cancel when
		// collected.
		if (!collected) {
			collectView.setText("添加收藏");
		} else {
			collectView.setText("取消收藏");
		}

		collectView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				menuLayout.clearAnimation();
				boolean success = false;
				if (!collected) {
					// Clears any leftover row first so the insert cannot create a duplicate entry
					// for this title.
					database.delete("konwlege_collection",
							"title=? and type=\"1\"",
							new String[] { knowledgePage });
					ContentValues values = new ContentValues();
					values.put("title", knowledgePage);
					values.put("collection_date", DateUtil.getCurrentTime());
					values.put("type", "1");
					// insert returns the new row id, or -1 on failure, so a positive value means
					// the page was saved.
					if (database.insert(
							"konwlege_collection", null,
							values) > 0) {
						success = true;
						collected = true;
						collectView.setText("取消收藏");
						Toast.makeText(KnowledgeDetailActivity.this, "收藏成功！", Toast.LENGTH_SHORT)
								.show();
					} else {
						Toast.makeText(KnowledgeDetailActivity.this, "收藏失败！", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					// delete returns the number of rows removed. Zero means there was nothing to
					// cancel, and the state stays as it was.
					if (database.delete(
							"konwlege_collection",
							"title=? and type=\"1\"",
							new String[] { knowledgePage }) > 0) {
						success = true;
						collected = false;
						collectView.setText("添加收藏");
						Toast.makeText(KnowledgeDetailActivity.this, "取消成功！", Toast.LENGTH_SHORT)
								.show();
					} else {
						Toast.makeText(KnowledgeDetailActivity.this, "取消失败！", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		});
	}

	/**
	 * Records the current page in history_table on a background thread and returns "true",
	 * "false", or null when an exception was thrown.
	 */
	class HistoryTask extends
			AsyncTask<HashMap<String, Object>, Integer, String> {

		@Override
		protected String doInBackground(HashMap<String, Object>... params) {
			boolean operate;
			Cursor cursor;
			String flag = null;
			try {
				cursor = database.query("history_table", null,
						"historyname=?", new String[] { knowledgePage }, null,
						null, null);
				if (cursor != null) {
					// Calls deleteToolHistory with the page and the server URL before inserting
					// the new history row.
					dbHelper.deleteToolHistory(knowledgePage, app.serverUrl);
					ContentValues values = new ContentValues();
					values.put("historyuserid", app.getStoredUserId());
					values.put("historyname", knowledgePage);
					values.put("historycontent", knowledgePage);
					values.put("historystrdatatime", DateUtil.getCurrentTime());
					values.put("appid", app.serverUrl);
					operate = database.insert("history_table",
							"historyname", values) != -1;
					// insert reports failure as -1, which becomes "false".
					flag = (operate == true) ? "true" : "false";
				} else {
					ContentValues values = new ContentValues();
					values.put("historyuserid", app.getIp());
					values.put("historyname", knowledgePage);
					values.put("historycontent", knowledgePage);
					values.put("historystrdatatime", DateUtil.getCurrentTime());
					values.put("appid", app.serverUrl);
					operate = database.insert("history_table",
							"historyname", values) != -1;
					flag = (operate == true) ? "true" : "false";
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
				flag = null;
			}
			return flag;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null && result.equals("true")) {
			}
		}
	}

	/**
	 * Used both as a rightward distance in pixels and as a horizontal speed in pixels per second.
	 */
	private float mVelocityX = 250;
	/**
	 * Minimum downward drag in pixels before the bottom menu is shown.
	 */
	private float mVelocityY = 50;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// 如果是第一次则判断速度的变量将会被初始化
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}

		velocityTracker.addMovement(event);

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			startX = event.getRawX();
			startY = event.getRawY();

			break;

		case MotionEvent.ACTION_MOVE:

			currentX = event.getRawX();
			currentY = event.getRawY();

			float oldX = startX;
			float oldY = startY;

			// Deltas are taken from the down position, not from the previous move, so they grow
			// through the gesture.
			int deltaX = (int) (currentX - oldX);
			int deltaY = (int) (currentY - oldY);

			// A unit of 1000 makes getXVelocity report pixels per second.
			velocityTracker.computeCurrentVelocity(1000);

			int xVelocity = (int) velocityTracker.getXVelocity();

			xVelocity = Math.abs(xVelocity);

			// 左右滑动
			if (deltaX > this.mVelocityX) {
				// Down at x=100 and a move to x=400 gives deltaX 300, which is over 250. The
				// activity closes only if the speed is over 250 px/s and the vertical drift is
				// under 300.
				if (xVelocity > mVelocityX && deltaX > Math.abs(deltaY)) {
					finish();

					overridePendingTransition(R.anim.in_from_left,
							R.anim.out_to_right);
				}
			}

			// 上下滑动
			if (deltaY > this.mVelocityY && deltaY > Math.abs(deltaX)) {

				// Shown only when the page loaded without error and the menu is hidden, so
				// repeated moves in one drag do not restart it.
				if (!hasError && menuLayout.getVisibility() == View.GONE) {
					menuLayout.setVisibility(View.VISIBLE);

					// The menu slides up from 100 px below over 1 s. Its end handler then starts
					// the fade.
					TranslateAnimation translate = new TranslateAnimation(0.0f,
							0.0f, 100.0f, 0.0f);
					translate.setDuration(1000);
					menuLayout.startAnimation(translate);

					final AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
					alpha.setDuration(1000);
					// The fade waits 2 s, runs for 1 s, and then hides the layout again.
					alpha.setStartOffset(2000);
					translate
							.setAnimationListener(new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation) {

								}

								@Override
								public void onAnimationEnd(Animation animation) {
									menuLayout.setAnimation(alpha);
									alpha.startNow();
								}

								@Override
								public void onAnimationRepeat(
										Animation animation) {

								}
							});
					alpha.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							menuLayout.setVisibility(View.GONE);
						}
					});
				}

			}

			break;
		case MotionEvent.ACTION_UP:
			// 回收速度度量实例
			velocityTracker.recycle();
			// 释放内存
			velocityTracker = null;

			break;
		}

		// Events always continue to the normal dispatch, so the WebView still scrolls and zooms
		// during swipes.
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.knowledge_detail, menu);
		// Returning false keeps the inflated options menu from being shown.
		return false;
	}

	@Override
	protected void onDestroy() {
		dbHelper.close();
		super.onDestroy();
	}
}
