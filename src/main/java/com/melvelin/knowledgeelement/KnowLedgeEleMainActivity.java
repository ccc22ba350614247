/*
 * Hosts one knowledge entry in a three-page pager: a web article page, an element list and a
 * third, empty page. Tab labels switch pages on click and follow page changes. onCreate reads the
 * entry name from the intent, shows its last dash-separated part as the title and builds the
 * fragments in page order. dispatchTouchEvent watches every touch. A fast rightward swipe closes
 * the screen, and a downward drag briefly shows the menu bar that the first fragment hands over
 * through addLayout.
 */
package com.melvelin.knowledgeelement;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgemining.ActivityCollector;
import com.melvelin.slidingmenu.lib.SlidingMenu;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;

public class KnowLedgeEleMainActivity extends FragmentActivity implements RelativeLayoutCallback {
	
	ViewPager viewPager;
	TextView tabConcept,tabElement,tabCorrelation;
	private ArrayList<Fragment> fragments;

	Intent intent;
	String knowledgePage;
	TextView titleView;	
	Button backButton;
	TextView backImage;
	/**
	 * Supplied by the first fragment through addLayout; dispatchTouchEvent reads it on a vertical
	 * drag, so it must be set before such a drag.
	 */
	RelativeLayout menuLayout;
	private SlidingMenu slidingMenu;
	
	AsyncTask<HashMap<String, Object>, Integer, String> loadTask;
	Boolean pendingFlag = false;
	/**
	 * Static, so it is shared by every instance. The first fragment and each web client's
	 * onPageStarted reset it to false, and a WebView load error sets it to true. While true, the menu bar stays
	 * hidden and no visit is recorded.
	 */
	public static boolean loadFailed = false;	
	public static String IS_EMPTY_KEY="isEmpty";
	Boolean canShare = true;
	MyApplication app;
	//控制手指滑动翻页
	private float startX, currentX;
    float startY,currentY;
    /**
     * Obtained on the first event after a release and recycled on ACTION_UP, so each gesture
     * measures its own velocity.
     */
    private VelocityTracker velocityTracker ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_konwledge_ele_main);	
		this.app=(MyApplication)this.getApplication();
		intent = this.getIntent();
		knowledgePage = intent.getStringExtra("knowledgepage");
		canShare = intent.getBooleanExtra("canShare", true);
		
		titleView = (TextView) this.findViewById(R.id.tv_title);
		// Example: a page value of A-B-C shows C as the title; a value without a dash is shown
		// whole.
		String[] pages = knowledgePage.split("-");
		String title = pages[pages.length - 1];
		titleView.setText(title);	
		backButton = (Button)this.findViewById(R.id.btn_back);
		backImage = (TextView)this.findViewById(R.id.tv_back_img);
		backButton.setOnClickListener(new BackButtonClickListener(this));
		backImage.setOnClickListener(new BackImageClickListener(this));
		
		tabConcept = (TextView) this.findViewById(R.id.tv_zhishijianjie);
		tabElement = (TextView) this.findViewById(R.id.tv_zhishiyuansu);
		tabCorrelation = (TextView) this.findViewById(R.id.tv_xiangguanbingli);
		
		tabConcept.setOnClickListener(new TabClickListener(this,0));
		tabElement.setOnClickListener(new TabClickListener(this,1));
		tabCorrelation.setOnClickListener(new TabClickListener(this,2));
		
		viewPager = (ViewPager) this.findViewById(R.id.viewpager);

		fragments = new ArrayList<Fragment>();
		
		// List order fixes each page's index; 0, 1 and 2 here match the tab listeners and the
		// page-change switch.
		Fragment f1=new KnowledgeEleFirFragment(slidingMenu,knowledgePage,canShare);
		
		Fragment f2=new KnowledgeEleRightFragment(knowledgePage);
		
		Fragment f3=new CorrelationCaseFragment();
		
		fragments.add(f1);
		fragments.add(f2);
		fragments.add(f3);
		
		viewPager.setAdapter(new  MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);		
		// Keeps all three pages created instead of destroying off-screen ones, so the article
		// WebView keeps its page while other tabs show.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(new KnowLedgeEleMainActivity$MyOnPagerChangeListener(this));
		
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if(velocityTracker == null){
	    	velocityTracker = VelocityTracker.obtain();
	    }
	    velocityTracker.addMovement(event);
	     
	    int tmpX; // 横向滑动
	    int tmpY; // 纵向
	    // Offsets are measured from the ACTION_DOWN point in raw screen coordinates, so they do
	    // not shift while child views scroll.
	    switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            startX = event.getRawX();
	            startY = event.getRawY();
	            break;
	        case MotionEvent.ACTION_MOVE:
	            currentX = event.getRawX();
	            currentY = event.getRawY();
	            tmpX = (int) (currentX - startX); // 横向移动偏移量
	            tmpY = (int)(currentY - startY);  // 纵向移动偏移量
	            // 获取速度
		    	velocityTracker.computeCurrentVelocity(1000);//1..pixels per 1000ms ；
		    	int xVelocity = (int) velocityTracker.getXVelocity();    	 
		        xVelocity = Math.abs(xVelocity);		         
		        // Example: a drag of 600 px right and 100 px down at 800 px/s passes all three
		        // tests and closes the screen; a drag of 400 px right fails the distance test.
		        if(tmpX > 500 && xVelocity > 500 && tmpX > Math.abs(tmpY)){
		            this.finish();
			        //设置动画
			        this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
		        }
                //显示菜单条
		        if(tmpY > 50 && tmpY > Math.abs(tmpX) && !KnowLedgeEleMainActivity.loadFailed && menuLayout.getVisibility()==android.view.View.GONE){
		        	// Only a GONE bar is shown, so later move events in the same drag do not
		        	// restart the sequence. The bar slides in from 100 px below over 50 ms.
		        	// AnimationChainListener then starts the fade, which waits 2000 ms and runs 50
		        	// ms before HideViewAnimationListener hides the bar.
		        	menuLayout.setVisibility(android.view.View.VISIBLE);
		        	TranslateAnimation ta = new TranslateAnimation(0.0f, 0.0f,  100.0f, 0.0f);
	                ta.setDuration(50);
	                menuLayout.startAnimation(ta);
	                AlphaAnimation aa = new AlphaAnimation(1.0F, 0.0F);
			        aa.setDuration(50);
			        aa.setStartOffset(2000);
			        ta.setAnimationListener(new AnimationChainListener(this,aa));
			        aa.setAnimationListener(new HideViewAnimationListener(this));
	                
		        }
		        
		        break;
	        case MotionEvent.ACTION_UP:
	        	velocityTracker.recycle();
		    	velocityTracker = null;
	        	break;
	    }
	    // Every event still goes through normal dispatch, so swipes and drags also reach the pager
	    // and the WebView.
	    return super.dispatchTouchEvent(event);
	}
	
	@Override
	public final void addLayout(RelativeLayout layout) {
		
		// Callback the first fragment uses to hand over its menu bar.
		this.menuLayout = layout;		
		
	}

	@Override
	protected void onDestroy() {
		// Cancels any pending load task, without interrupting its thread, before the activity is
		// torn down.
		if(loadTask != null)
			loadTask.cancel(false);
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
	    // Runs on every resume, including the first one after onCreate.
	    ActivityCollector.clearActivities();
	}
}
