/*
 * Shows a knowledge page in a WebView for the title passed in the intent. The page is loaded from
 * the application's base directory, with back, forward, reload, share and collect buttons. On
 * creation it looks the title up in the SQLCipher collection and recent-view tables to choose the
 * WebView cache mode, and it sets the collect button image to match. The static helpers set the
 * navigation button images from the WebView history, add image click handlers to the page, and
 * write or delete table rows keyed by title with type "1". Touch handling closes the screen on a
 * fast rightward swipe and reveals the shared menu layout on a downward drag.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.VelocityTracker;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.melvelin.model.TitleContent;
import com.melvelin.zhihuiyisheng.R;

import java.lang.reflect.Method;
import java.net.URLEncoder;

import net.sqlcipher.database.SQLiteDatabase;

public class tabhostItem1Activity extends MyActivity {
	String title;
	Intent intent;
	WebView webView;
	TextView shareButton;
	TextView collectButton;
	/**
	 * Raw screen position of the latest ACTION_DOWN, which is the origin that move distances are
	 * measured from.
	 */
	private float startX;
	private float moveX;
	float startY;
	float moveY;
	/**
	 * Whether the title has a row in the collection table. It is set in onCreate and changed by
	 * addCollection and removeCollection, and it decides both the cache mode and the collect
	 * button image.
	 */
	boolean collected=false;
	TitleContent titleContent = new TitleContent();
	TextView prevButton,refreshButton,nextButton;
	ProgressBar progressBar;
	MyApplication app;
	/**
	 * Exists only between the first event of a gesture and ACTION_UP.
	 */
	private VelocityTracker velocityTracker;
	public static RelativeLayout layoutMenu;
	/**
	 * While true, a downward drag in onTouchEvent does not reveal the menu. onCreate resets it to
	 * false.
	 */
	public static boolean menuLocked = false;
	CdssDatabaseHelper dbHelper;
	SQLiteDatabase database;

	// 为网页中的所有图片设置点击事件，点击时调用 imagelistner.openImage
	static void addImageClickListener(WebView view) {
		// Runs as a javascript: URL against the document as it is at that moment, so only images
		// already present get a handler. Each handler passes the image src to the object
		// registered as imagelistner.
		view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()");
	}

	// 根据网页能否后退/前进，更新上一级、下一级按钮的背景
	static void updateNavigationButtons(tabhostItem1Activity activity) {
		if(activity.webView.canGoBack()){
			activity.prevButton.setBackgroundResource(R.drawable.shangyiji_ok);
		}else{
			activity.prevButton.setBackgroundResource(R.drawable.shangyiji_no);
		}
		if(activity.webView.canGoForward()){
			activity.nextButton.setBackgroundResource(R.drawable.xiayiji_ok);
		}else{
			activity.nextButton.setBackgroundResource(R.drawable.xiayiji_no);
		}
	}

	// 写入缓存表(先删除同名记录)
	static void saveActiveRecord(tabhostItem1Activity activity) {
		// Deleting first keeps at most one row per title and type, so a revisit refreshes
		// active_date rather than adding a duplicate.
		activity.database.delete("konwlege_active", "title=? and type=\"1\"", new String[]{activity.title});
		ContentValues values = new ContentValues();
		values.put("title", activity.title);
		values.put("active_date", DateUtil.getCurrentDate());
		values.put("type", "1");
		activity.database.insert("konwlege_active", null, values);
	}

	// 加入收藏表(先删除同名记录)
	static boolean addCollection(tabhostItem1Activity activity) {
		boolean success = true;
		// Deleting first means collecting an already collected title replaces its row with a new
		// date.
		activity.database.delete("konwlege_collection", "title=? and type=\"1\"", new String[]{activity.title});
		ContentValues values = new ContentValues();
		values.put("title", activity.title);
		values.put("collection_date", DateUtil.getCurrentDate());
		values.put("type", "1");
		// SQLiteDatabase.insert returns -1 on error, so a row id above 0 is treated as success.
		if(activity.database.insert("konwlege_collection", null, values) > 0L){
			activity.collected = true;
			activity.collectButton.setBackgroundResource(R.drawable.shoucang_ok);
			Toast.makeText(activity, "收藏成功！", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(activity, "收藏失败！", Toast.LENGTH_SHORT).show();
			success = false;
		}
		return success;
	}

	// 从收藏表删除
	static boolean removeCollection(tabhostItem1Activity activity) {
		boolean success = true;
		// Success needs at least one deleted row. If the title was not collected, the flag and
		// image stay as they were and the failure toast shows.
		if(activity.database.delete("konwlege_collection", "title=? and type=\"1\"", new String[]{activity.title}) > 0){
			activity.collected = false;
			activity.collectButton.setBackgroundResource(R.drawable.shoucang_no);
			Toast.makeText(activity, "取消成功！", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(activity, "取消失败！", Toast.LENGTH_SHORT).show();
			success = false;
		}
		return success;
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_tabhostitem_one);

		app = (MyApplication)(this.getApplication());
		progressBar = (ProgressBar)this.findViewById(R.id.pb_top);
		webView = (WebView)this.findViewById(R.id.wv_one);

		dbHelper = new CdssDatabaseHelper(tabhostItem1Activity.this);
		// Opens the database for writing with the given key. Both tables used here are read and
		// written through this one handle.
		database = dbHelper.getWritableDatabase("your-db-password");

		String url = null;
		intent = this.getIntent();
		title = intent.getStringExtra("Name");
		// A missing extra leaves titleContent null, and the getItems() call below then throws.
		titleContent = (TitleContent)intent.getSerializableExtra("title_content");

		// 网播视频标志，此处固定为false
		Boolean ifZhiHuiBoFang = false;
		titleContent.getItems();
		if(!ifZhiHuiBoFang){
		menuLocked = false;
		layoutMenu = (RelativeLayout)this.findViewById(R.id.layout_menu);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		//查询收藏表
		Cursor cursorCollec = database.query("konwlege_collection", null, "title=? and type=\"1\"", new String[]{title}, null, null, null);
		// A null cursor counts the same as no matching rows, so the title is treated as not
		// collected.
		if(cursorCollec!=null&&cursorCollec.getCount()>0){
			collected=true;
		}else{
			collected=false;
		}
		if(cursorCollec!=null){
			cursorCollec.close();
		}
		if(collected){//如果收藏表中有收藏，优先从缓存中取
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}else{//如果没收藏，再查缓存
		//查询缓存表
		Cursor cursorCache = database.query("konwlege_active", null, "title=? and type=\"1\"", new String[]{title}, null, null, null);
		boolean cached = cursorCache!=null&&cursorCache.getCount()>0;
		if(cursorCache!=null){
			cursorCache.close();
		}
		if(!cached){//如果没缓存
			//不使用缓存，从网络获取
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		}else{//如果有缓存，取缓存
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		}
		// Pinch zoom stays on while the on-screen zoom buttons are hidden. On API 11 and above
		// this uses setDisplayZoomControls; below that, the controller is reached by reflection.
		webView.getSettings().setBuiltInZoomControls(true);
        if(android.os.Build.VERSION.SDK_INT >= 11)
        {
           webView.getSettings().setDisplayZoomControls(false);
        }
        else
        {
            try {
                Class webview = Class.forName("android.webkit.WebView");
                Method method = webview.getMethod("getZoomButtonsController");
                ZoomButtonsController zoomButtonsController = (ZoomButtonsController)method.invoke(webView, null);
                if(zoomButtonsController != null){
                    zoomButtonsController.setVisible(false);
                }
            } catch (Exception e) {
                // A reflection failure is only logged, so the zoom buttons stay as they were while
                // setup continues.
                e.printStackTrace();
            }
        }

        webView.setWebChromeClient(new WebProgressClient(this));
		// The title is URL-encoded and given the .ashx suffix, so a title "A B" becomes the base
		// directory plus "A+B.ashx". The one-argument encode uses the platform default charset.
		url =  app.getBaseDirectory()+URLEncoder.encode(title)+".ashx";
		webView.loadUrl(url);

		// Registers the object under the name that the script from addImageClickListener calls.
		webView.addJavascriptInterface(new ContextHolder(this), "imagelistner");
		webView.setWebViewClient(new WebPageClient(this));


		prevButton = (TextView)this.findViewById(R.id.tv_shangyiji);
         refreshButton = (TextView)this
					.findViewById(R.id.tv_shuaxin);
		nextButton = (TextView)this.findViewById(R.id.tv_xiayiji);
		prevButton.setOnClickListener(new BackClickListener(this));
		nextButton.setOnClickListener(new ForwardClickListener(this));
		refreshButton.setOnClickListener(new ReloadClickListener(this));


		shareButton = (TextView)this
				.findViewById(R.id.tv_share);
		collectButton = (TextView)this
				.findViewById(R.id.tv_collect);
		shareButton.setOnClickListener(new RefreshClickListener(this));
		//设置收藏按钮
		if(!collected){
			collectButton.setBackgroundResource(R.drawable.shoucang_no);
		}else{
			collectButton.setBackgroundResource(R.drawable.shoucang_ok);
		}
		collectButton.setOnClickListener(new ToggleClickListener(this));
		}

	}

	@Override
	protected void onDestroy() {
		// Clears the shared static reference only if this activity's layout set it. A newer
		// instance's menu is then kept, and this destroyed activity's views are not held.
		if(layoutMenu!=null&&layoutMenu.getContext()==this){
			layoutMenu = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

			// Obtained lazily, so it is created at the start of each gesture after the previous
			// one was recycled on ACTION_UP.
			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
			}
			velocityTracker.addMovement(event);
			int action = event.getAction();
			int xVelocity;
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				this.startX = event.getRawX();
				this.startY = event.getRawY();
				break;
			case MotionEvent.ACTION_UP:
				velocityTracker.recycle();
				velocityTracker = null;

				break;
			// 在滑动过程中
			case MotionEvent.ACTION_MOVE:
				this.moveX = event.getRawX();
				this.moveY = event.getRawY();
				// Pixel distances from the down point, positive to the right and downward.
				int deserveX = (int) (moveX - startX);
				int deserveY = (int) (moveY - startY);

				// 1000 ms gives velocities in pixels per second.
				velocityTracker.computeCurrentVelocity(1000);
				xVelocity = Math.abs((int) velocityTracker.getXVelocity());
				// Closing needs a rightward drag of over 500 px, faster than 500 px/s, that is
				// more horizontal than vertical. For example, dx 600, dy 100 at 800 px/s closes
				// the screen, but the same drag at 400 px/s does not.
				if (deserveX > 500 && xVelocity > 500
						&& deserveX > Math.abs(deserveY)) {
					this.finish();
					overridePendingTransition(R.anim.in_from_left,
							R.anim.out_to_right);
				}
				// A downward drag of over 50 px that is more vertical than horizontal reveals the
				// menu, but only when the menu is hidden and not locked. Requiring GONE means the
				// many MOVE events of one drag reveal it only once.
				if (deserveY > 50 && deserveY > Math.abs(deserveX)
						&& !(menuLocked) && layoutMenu.getVisibility() == View.GONE) {
					layoutMenu.setVisibility(View.VISIBLE);
					// Slides the menu from 100 px below into place over 50 ms.
					final TranslateAnimation animationOut = new TranslateAnimation(
							0, 0, 100F, 0);
					animationOut.setDuration(50);
					layoutMenu.startAnimation(animationOut);

					// The fade has a 2000 ms start offset and lasts 50 ms. It is not started here
					// but handed to the slide's listener.
					final AlphaAnimation animationOutA = new AlphaAnimation(
							1.0f, 0.0f);
					animationOutA.setDuration(50);
					animationOutA.setStartOffset(2000);

					animationOut.setAnimationListener(new FadeInAnimationListener(this,
							animationOutA));
					animationOutA.setAnimationListener(new FadeOutAnimationListener(this));
				}
				break;
			}

		// The gesture code never consumes the event itself, so the superclass result is returned
		// in every case.
		return super.onTouchEvent(event);

	}

}
