/*
 * Shows one knowledge page by name in a WebView, with back, forward, refresh, share and collect
 * buttons. All of this is set up only when the passed TitleContent contains an item titled "疾病简介";
 * otherwise the web view loads nothing and no button is wired. Whether the page is in the
 * SQLCipher database's konwlege_collection or konwlege_active table chooses the WebView cache
 * mode. Static helpers write those tables and keep the button images in step. A touch handler
 * finishes the screen on a fast right swipe and slides in the menu bar on a downward drag. The
 * menu layout sits in a static field shared by every instance, so the drag handler checks that it
 * belongs to this screen.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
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
import android.view.View;

import com.melvelin.bean.ContentItem;
import com.melvelin.model.TitleContent;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.ContextHolder;
import com.melvelin.gclass.DateUtil;
import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgeelement.RelativeLayoutCallback;
import com.melvelin.zhihuiyisheng.R;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class tabhostItem1Activity extends MyActivity implements RelativeLayoutCallback {
    /**
     * Shared by all instances and set through addLayout, so another screen's layout may be stored
     * here; onTouchEvent compares its context with this activity before showing it.
     */
    public static RelativeLayout menuLayout;
    /**
     * Also static; while true, a downward drag never reveals the menu. It is reset to false
     * whenever a page with the intro section opens.
     */
    public static boolean menuHidden = false;

    /**
     * Raw screen coordinates of the last down event, used as the origin for drag deltas.
     */
    float downY;

    float moveY;
    /**
     * Points at this activity; onCreate passes the menu layout through it, which lands in the
     * static menuLayout.
     */
    RelativeLayoutCallback layoutCallback = this;
    TextView prevButton;
    TextView nextButton;
    TextView refreshButton;
    TextView shareButton;
    TextView collectButton;
    WebView webView;
    String itemName;
    ProgressBar progressBar;
    MyApplication app;
    CdssDatabaseHelper dbHelper;
    String currentTitle;
    Intent intent;
    private float downX;
    private float moveX;
    /**
     * Obtained on the first touch and recycled and nulled on the up action, so a fresh tracker
     * serves each gesture.
     */
    private VelocityTracker velocityTracker;
    SQLiteDatabase database;
    /**
     * True when the page has a type "1" row in konwlege_collection; the add and remove helpers
     * keep it in step with the collect button image.
     */
    boolean collected = false;

    TitleContent titleContent = new TitleContent();

    // Routes clicks on every image of the page to the "imagelistner" JavaScript bridge.
    static void addImageClickListener(WebView view) {
        view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()");
    }

    /**
     * Sets each button's image from the web view's current back and forward history; the buttons'
     * click handling is not changed.
     */
    static void updateNavigationButtons(tabhostItem1Activity activity) {
        if (activity.webView.canGoBack()) {
            activity.prevButton.setBackgroundResource(R.drawable.shangyiji_ok);
        } else {
            activity.prevButton.setBackgroundResource(R.drawable.shangyiji_no);
        }
        if (activity.webView.canGoForward()) {
            activity.nextButton.setBackgroundResource(R.drawable.xiayiji_ok);
        } else {
            activity.nextButton.setBackgroundResource(R.drawable.xiayiji_no);
        }
    }

    /**
     * Deletes the title's old type "1" rows before inserting, so they are replaced by a single row
     * dated now instead of piling up.
     */
    static void saveBrowseHistory(tabhostItem1Activity activity) {
        activity.database.delete("konwlege_active", "title=? and type=\"1\"", new String[]{activity.itemName});
        ContentValues values = new ContentValues();
        values.put("title", activity.itemName);
        values.put("active_date", DateUtil.getCurrentDate());
        values.put("type", "1");
        activity.database.insert("konwlege_active", null, values);
    }

    /**
     * Uses the same delete-then-insert pattern. SQLite insert returns the new row id or -1 on
     * error, so only a positive id sets the flag and the filled button image.
     */
    static boolean addToCollection(tabhostItem1Activity activity) {
        boolean added = true;
        activity.database.delete("konwlege_collection", "title=? and type=\"1\"", new String[]{activity.itemName});
        ContentValues values = new ContentValues();
        values.put("title", activity.itemName);
        values.put("collection_date", DateUtil.getCurrentDate());
        values.put("type", "1");
        if (activity.database.insert("konwlege_collection", null, values) > 0L) {
            activity.collected = true;
            activity.collectButton.setBackgroundResource(R.drawable.shoucang_ok);
            Toast.makeText(activity, "收藏成功！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "收藏失败！", Toast.LENGTH_SHORT).show();
            added = false;
        }
        return added;
    }

    /**
     * Succeeds only if at least one row was deleted; removing a title that was never collected
     * reports failure and leaves the flag unchanged.
     */
    static boolean removeFromCollection(tabhostItem1Activity activity) {
        boolean removed = true;
        if (activity.database.delete("konwlege_collection", "title=? and type=\"1\"", new String[]{activity.itemName}) > 0) {
            activity.collected = false;
            activity.collectButton.setBackgroundResource(R.drawable.shoucang_no);
            Toast.makeText(activity, "取消成功！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "取消失败！", Toast.LENGTH_SHORT).show();
            removed = false;
        }
        return removed;
    }

    /**
     * Stores the layout in the static field, overwriting whatever layout another instance put
     * there.
     */
    public final void addLayout(RelativeLayout relativeLayout) {
        menuLayout = relativeLayout;
    }

    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        List<ContentItem> contentItemList;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhihuixilie_tabhostitem_one);
        this.app = (MyApplication) getApplication();
        this.progressBar = (ProgressBar) findViewById(R.id.pb_top);
        this.webView = (WebView) findViewById(R.id.wv_one);
        Boolean show = Boolean.valueOf(false);
        this.dbHelper = new CdssDatabaseHelper(this);
        // This writable handle serves the lookups below and every collection and history helper.
        this.database = this.dbHelper.getWritableDatabase("YOUR_DB_PASSWORD");
        this.intent = getIntent();
        this.itemName = this.intent.getStringExtra("Name");
        // The intent must carry title_content; without it, the next line fails on a null object.
        this.titleContent = (TitleContent) this.intent.getSerializableExtra("title_content");
        contentItemList = titleContent.getContentItems();
        // The scan stops at the first item titled "疾病简介". If none matches, currentTitle ends as
        // the last item's title and nothing below is set up.
        for(int i=0;i<contentItemList.size();i++){
            this.currentTitle = contentItemList.get(i).getTitle();
            if(this.currentTitle.equals("疾病简介")){
                show=true;
                break;
            }
        }
        if(show){
            this.menuHidden = false;
            this.menuLayout = (RelativeLayout) findViewById(R.id.layout_menu);
            this.layoutCallback.addLayout(this.menuLayout);
            WebSettings webSettings = this.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            Cursor cursor = this.database.query("konwlege_collection", null, "title=? and type=\"1\"", new String[]{this.itemName}, null, null, null);
            // A null cursor and zero rows both mean not collected; the cursor is closed before the
            // variable is reused.
            if (cursor == null || cursor.getCount() <= 0) {
                this.collected = false;
            } else {
                this.collected = true;
            }
            if (cursor != null) {
                cursor.close();
            }
            // Cache mode 1 (LOAD_CACHE_ELSE_NETWORK) applies to pages that are collected or were
            // visited before; all others get mode 2 (LOAD_NO_CACHE). E.g. a page absent from the
            // collection but present in konwlege_active gets mode 1.
            boolean active = this.collected;
            if (!active) {
                cursor = this.database.query("konwlege_active", null, "title=? and type=\"1\"", new String[]{this.itemName}, null, null, null);
                if (cursor == null || cursor.getCount() <= 0) {
                    active = false;
                } else {
                    active = true;
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (active) {
                    webSettings.setCacheMode(1);
                } else {
                    webSettings.setCacheMode(2);
                }
            } else {
                webSettings.setCacheMode(1);
            }
            webSettings.setBuiltInZoomControls(true);
            // From API 11, setDisplayZoomControls hides the zoom buttons directly. Older versions
            // reach getZoomButtonsController by reflection, and any failure there only logs,
            // leaving the buttons visible.
            if (Build.VERSION.SDK_INT >= 11) {
                webSettings.setDisplayZoomControls(false);
            } else {
                try {
                    Method method = Class.forName("android.webkit.WebView").getMethod("getZoomButtonsController", new Class[0]);
                    ZoomButtonsController zoomButtonsController = (ZoomButtonsController) method.invoke(this.webView, new Object[0]);
                    if (zoomButtonsController != null) {
                        zoomButtonsController.setVisible(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.webView.setWebChromeClient(new Tab1ProgressChromeClient(this));
            // The URL is the base directory plus the URL-encoded item name plus ".ashx". E.g. the
            // name "ab c" gives base + "ab+c.ashx", because URLEncoder turns a space into '+'.
            this.webView.loadUrl(new StringBuilder(String.valueOf(this.app.getBaseDirectory())).append(URLEncoder.encode(this.itemName)).append(".ashx").toString());
            // Registers the "imagelistner" bridge whose openImage method the script in
            // addImageClickListener calls.
            this.webView.addJavascriptInterface(new ContextHolder(this), "imagelistner");
            this.webView.setWebViewClient(new PageLoadWebViewClient(this));
            this.prevButton = (TextView) findViewById(R.id.tv_shangyiji);
            this.refreshButton = (TextView) findViewById(R.id.tv_shuaxin);
            this.nextButton = (TextView) findViewById(R.id.tv_xiayiji);
            this.prevButton.setOnClickListener(new BackClickListener2(this));
            this.nextButton.setOnClickListener(new ForwardClickListener(this));
            this.refreshButton.setOnClickListener(new ReloadClickListener(this));
            this.shareButton = (TextView) findViewById(R.id.tv_share);
            this.collectButton = (TextView) findViewById(R.id.tv_collect);
            this.shareButton.setOnClickListener(new ClearAnimationClickListener(this));
            // The collect button's starting image reflects the collected state read above.
            if (!this.collected) {
                this.collectButton.setBackgroundResource(R.drawable.shoucang_no);
            } else {
                this.collectButton.setBackgroundResource(R.drawable.shoucang_ok);
            }
            this.collectButton.setOnClickListener(new ToggleClickListener(this));
        }
    }

    /**
     * Tracks one gesture at a time: down records the origin, each move measures the offset from
     * it, and up releases the tracker.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int velocityX;
        int deltaX;
        int deltaY;
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(event);
        // Actions are compared by raw value: 0 is down, 1 is up, 2 is move.
        switch (event.getAction()) {
            case 0:
                this.downX = event.getRawX();
                this.downY = event.getRawY();
                break;

            case 1:
                this.velocityTracker.recycle();
                this.velocityTracker = null;
                break;
            case 2:
                this.moveX = event.getRawX();
                this.moveY = event.getRawY();
                deltaX = (int) (this.moveX - this.downX);
                deltaY = (int) (this.moveY - this.downY);
                // With 1000 as the unit, velocities are in pixels per second.
                this.velocityTracker.computeCurrentVelocity(1000);
                velocityX = Math.abs((int) this.velocityTracker.getXVelocity());
                // A right swipe closes the screen when it moves over 500 px right, faster than 500
                // px/s, and more horizontally than vertically. E.g. deltaX 600, deltaY 100 at 800
                // px/s finishes with a slide-right transition; deltaX 600, deltaY 700 does not.
                if (deltaX > 500 && velocityX > 500) {
                    if (deltaX > Math.abs(deltaY)) {
                        finish();
                        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                    }
                }
                // A mostly vertical downward drag of more than 50 px shows the menu, but only if
                // it is this screen's own, not flagged hidden and GONE. It then becomes VISIBLE
                // with a 50 ms slide.
                if (deltaY > 50) {
                    if (deltaY > Math.abs(deltaX) && !this.menuHidden && this.menuLayout != null && this.menuLayout.getContext() == this && this.menuLayout.getVisibility() == View.GONE) {
                        this.menuLayout.setVisibility(View.VISIBLE);
                        // Slides the menu in from 100 px below over 50 ms. The slide's end goes to
                        // AnimationRestartListener along with the fade, which runs 50 ms after a
                        // 2000 ms start offset; the fade's end goes to HideOnAnimationEndListener.
                        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 100.0f, 0.0f);
                        translateAnimation.setDuration(50);
                        this.menuLayout.startAnimation(translateAnimation);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                        alphaAnimation.setDuration(50);
                        alphaAnimation.setStartOffset(2000);
                        translateAnimation.setAnimationListener(new AnimationRestartListener(this, alphaAnimation));
                        alphaAnimation.setAnimationListener(new HideOnAnimationEndListener(this));
                        break;
                    }
                }
                break;
        }
        // Every event is still passed to the superclass, even after finish().
        return super.onTouchEvent(event);
    }
}
