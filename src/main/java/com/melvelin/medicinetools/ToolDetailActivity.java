/*
 * Shows one calculation tool in a WebView, built from the ItemData passed as the tooldetail extra,
 * and lets the user share the tool or save it as a favorite. onCreate opens the SQLCipher database
 * and builds the tool URL under the app base directory. It also picks the WebView cache mode from
 * the collection and recent-use tables. The web clients and click listeners then share the
 * activity's database, toolItem, collected and loadFailed fields. Touch dispatch adds two
 * gestures: a rightward fling closes the screen, and a downward drag shows the menu bar, which
 * slides in and later fades out.
 */
package com.melvelin.medicinetools;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.ItemData;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/***
 *
 *详细信息页 页面
 */
@SuppressLint("JavascriptInterface")
public class ToolDetailActivity extends MyActivity implements View.OnClickListener{

	private Button backButton;
	private TextView titleView;
	ItemData toolItem;
	private WebView webView;
	ProgressBar progressBar;
	/**
	 * Obtained on the first event of a gesture and recycled on ACTION_UP, so each gesture starts
	 * with a fresh tracker.
	 */
	private VelocityTracker velocityTracker;
	/**
	 * Raw screen coordinates of the gesture's ACTION_DOWN, against which each move is measured.
	 */
	private float downX;
	private float moveX;
	TextView shareView;
	TextView collectView;
	private MyApplication app;
	private List<ItemData> toolItems = new ArrayList<ItemData>();

	float downY;
	float moveY;
	RelativeLayout menuLayout;
	private Dialog dialog = null;
	private CdssDatabaseHelper dbHelper;
	SQLiteDatabase database;
	/**
	 * Mirrors whether a type-2 collection row exists for this tool's title.
	 */
	boolean collected=false;
	/**
	 * Set by the web client on a load error and cleared when a page starts; while true, the menu
	 * gesture is ignored.
	 */
	boolean loadFailed=false;
	@SuppressWarnings("deprecation")
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(velocityTracker==null){
			velocityTracker=VelocityTracker.obtain();

		}
		velocityTracker.addMovement(ev);
		switch(ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			downX=ev.getRawX();
			downY=ev.getRawY();

			break;
		case MotionEvent.ACTION_MOVE:
			moveX=ev.getRawX();
			moveY=ev.getRawY();
			int distanceX=(int)(moveX-downX);
			int distanceY=(int)(moveY-downY);
			// A unit of 1000 gives velocity in pixels per second.
			velocityTracker.computeCurrentVelocity(1000);
			int xVelocity=(int) velocityTracker.getXVelocity();
			xVelocity=Math.abs(xVelocity);
			// Closing needs a rightward move over 250 pixels, a speed over 250 px/s and more
			// horizontal than vertical travel; for example, a 300-pixel swipe to the right with 40
			// pixels of drift at 600 px/s closes the screen.
			if(distanceX>250 && xVelocity>250 && distanceX>Math.abs(distanceY))
			{
				finish();
				overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);

			}
			// A mostly vertical downward drag of over 50 pixels shows the menu. The GONE check
			// means that repeated move events in one drag start it only once.
			if(distanceY>50 && distanceY>Math.abs(distanceX) && !loadFailed)
			{
				if(menuLayout.getVisibility()==View.GONE)
				{
					menuLayout.setVisibility(View.VISIBLE);
					// Slides the bar up from 100 pixels below its place over one second.
					TranslateAnimation translateAnimation=new TranslateAnimation(0, 0, 100, 0);
					translateAnimation.setDuration(1000);
					menuLayout.startAnimation(translateAnimation);
					final AlphaAnimation   fadeAnimation= new AlphaAnimation(1.0f, 0.0f);
					fadeAnimation.setDuration(1000);
					// The fade starts 2 seconds after it is started and lasts 1 second;
					// MenuHideListener handles its end.
					fadeAnimation.setStartOffset(2000);
					translateAnimation.setAnimationListener(new FadeAnimationListener(this, fadeAnimation));
					fadeAnimation.setAnimationListener(new MenuHideListener(this));
				}

			}
			break;
		case MotionEvent.ACTION_UP:
			velocityTracker.recycle();
			velocityTracker=null;
			break;
		}
		// Events are still passed on, so the WebView and buttons keep receiving touches.
		return super.dispatchTouchEvent(ev);
	}
	@SuppressWarnings("deprecation")
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View arg0) {
		switch(arg0.getId())
		{
		case R.id.backtoollistbtn:
			finish();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tool_detail);
		try {
			dbHelper=new CdssDatabaseHelper(this);
			database=dbHelper.getWritableDatabase("DATABASE_PASSWORD");
			app=(MyApplication)getApplication();

			// A missing tooldetail extra throws here, and the catch below closes the screen.
			toolItem=(ItemData)getIntent().getExtras().get("tooldetail");

			backButton=(Button)this.findViewById(R.id.backtoollistbtn);
			backButton.setOnClickListener(this);

			menuLayout=(RelativeLayout)findViewById(R.id.lay_menu);

			webView=(WebView)this.findViewById(R.id.appwebView);

			titleView=(TextView)this.findViewById(R.id.title_Name);
			titleView.setText(toolItem.getTitle());


			// 设置需要加载的页面
			String basedir=app.getBaseDirectory();
			// The URL is the base directory, then MedicineCalculateTools/, then the tool's content
			// path, then the URL-encoded title as ToolName and pageType=phone.
			String urlString=basedir+"MedicineCalculateTools/"+toolItem.getContent()+"?ToolName="+URLEncoder.encode(toolItem.getTitle())+"&pageType=phone";
			Log.e("sfvdsgbvfdbfdsbfdevbfdvfdvfdvbd", urlString);
			webView.loadUrl(urlString);
			WebSettings webSettings=webView.getSettings();

			webSettings.setUseWideViewPort(false);
			webSettings.setLoadWithOverviewMode(true);
			webView.getSettings().setAllowFileAccess(true);
			
			// 已收藏或访问过的工具优先使用缓存
			Cursor collectionCursor=database.query("konwlege_collection", null, "title=? and type=\"2\"", new String[]{toolItem.getTitle()}, null, null, null);
			// A matching type-2 row means the tool is saved, which allows a cached load.
			if(collectionCursor!=null && collectionCursor.getCount()>0)
			{
				collected=true;
			}else
			{
				collected=false;
			}
			if(collectionCursor!=null) collectionCursor.close();
			// A tool that is not saved may still load from cache if it has a recent-use row; a
			// tool never opened before always loads from the network.
			if(!collected)
			{
				Cursor activeCursor=database.query("konwlege_active", null, "title=? and type=\"2\"", new String[]{toolItem.getTitle()}, null, null, null);
				if(activeCursor==null || activeCursor.getCount()<=0)
				{
					webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
				}else
				{
					webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				}	
				if(activeCursor!=null) activeCursor.close();
			}else
			{
				webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			}
			
			progressBar=(ProgressBar)findViewById(R.id.pb_top);
			webView.setWebChromeClient(new ToolWebChromeClient(this));
			webView.setWebViewClient(new ToolWebViewClient(this));
			
			shareView=(TextView)findViewById(R.id.tv_share);
			collectView=(TextView)findViewById(R.id.tv_collect);
			shareView.setOnClickListener(new ShareClickListener(this));
			if(!collected)
			{
				collectView.setText("添加收藏");	
			}else
			{
				collectView.setText("取消收藏");
			}
			collectView.setOnClickListener(new CollectClickListener(this));

		} catch (Exception e) {
			// Any setup failure is logged and the screen closes rather than showing partial
			// content.
			Log.e("ToolDetailActivity", "setup failed", e);
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tool_detail, menu);
		return true;
	}
	@Override
	protected void onDestroy() {
		// Closing the helper releases the database opened in onCreate.
		if(dbHelper!=null) dbHelper.close();
		super.onDestroy();
	}

}
