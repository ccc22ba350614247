/*
 * Lets the user collect symptom tags through keyword search, a popup entry or voice input, and
 * lays the selected tags out in rows. The voice callbacks a(int) and a(d) move voiceState among 0,
 * 2 and 3, update statusText and completeButton, and start or stop recogTimer, while b(int) swaps
 * volume frames on completeButton. Selections live in itemCache, keyed by symptom name: updateItem
 * changes an entry, and refreshLayout prunes unselected entries and rebuilds resultItems and
 * classifyLayout from what remains. Search and reload run as tasks started with execute behind a
 * loading dialog, and a broadcast receiver for actionName is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.NetworkUtils;
import com.melvelin.guidetodeduce.SymptomItem;
import com.melvelin.zhihuiyisheng.R;
import com.zy.popup.MenuPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class WenDaActivity extends MyActivity implements View.OnClickListener,
		com.qq.wx.voice.a.c {
	View voiceView;
	EditText searchEdit;
	TextView tuidaoText;
	LinearLayout classifyLayout;
	TextView statusText;
	Button completeButton;

	MenuPopupWindow recognizer;
	Context context;
	Dialog loadingDialog;
	SymptomItem selectedItem;
	/**
	 * Rebuilt by refreshLayout from the selected entries of itemCache and rendered by
	 * SymptomAdapter, so edits made to it elsewhere are lost on the next refresh.
	 */
	List<SymptomItem> resultItems = new ArrayList<SymptomItem>();
	Map<String, CategoryInfo> itemMap = new HashMap<String, CategoryInfo>();
	CdssDatabaseHelper utils;
	MyApplication app;
	String pageName;
	String category;
	String keyword;

	/**
	 * Set to false when loadClassifyData starts a reload.
	 */
	boolean idle = true;
	SharedPreferences prefs;
	RelativeLayout rootLayout;
	TextView searchButton;
	private final int maxLevel = 8;
	private Timer recogTimer;
	private TimerTask recogTask;
	/**
	 * Set to 0 on cancel or when a(int) reports a code other than -202, to 2 after Complete and to
	 * 3 while canceling; b(int) draws volume frames only in state 1.
	 */
	int voiceState = 0;
	String pendingText;

	/**
	 * Built with a callback in the field initializer, so it binds to the looper of the thread that
	 * constructs the activity.
	 */
	public Handler handler = new Handler(new WenDaAnimationHandler(this));

	// 检查网络后重新加载数据
	static void loadClassifyData(WenDaActivity activity, View view) {
		// With no network only the toast is shown, and itemMap, idle and any dialog are left as
		// they were.
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			Toast.makeText(activity, "请先检查网络！", Toast.LENGTH_SHORT).show();
		} else {
			activity.itemMap.clear();
			activity.idle = false;
			// The dialog is built on getParent() because this activity runs embedded in
			// ZhiHuiZiZhenActivity through LocalActivityManager, so the hosting activity owns it.
			activity.loadingDialog = DialogUtils.createLoadingDialog(
					activity.getParent(), "加载中...");
			activity.loadingDialog.show();
			// An empty HashMap array is passed, so the task gets no map arguments, only the view
			// given to its constructor.
			new WenDaMenuLoadTask(activity, view).execute(new HashMap[0]);
		}
	}

	/**
	 * Both null checks cover calls made before any Complete event has created the fields. A
	 * cancelled Timer cannot schedule again, which is why a(d) builds a new one on every Complete.
	 */
	protected final void cancelTimers() {
		if (this.recogTask != null) {
			this.recogTask.cancel();
		}
		if (this.recogTimer != null) {
			this.recogTimer.cancel();
		}
	}

	@Override
	public final void a(int errorCode) {
		// The timer runs only in state 2, so it is stopped there before the code is examined.
		if (2 == voiceState) {
			cancelTimers();
		}
		// Any code other than -202 resets the panel to state 0 and re-enables completeButton; -202
		// leaves the state and the button unchanged.
		if (-202 != errorCode) {
			statusText.setText("没有语音输入...");
			voiceState = 0;
			completeButton.setEnabled(true);
		}
	}

	@Override
	public final void a(com.qq.wx.voice.a.d event) {
		if (event == com.qq.wx.voice.a.d.Start) {
			statusText.setText("语音已开启，请说话…");
		} else if (event == com.qq.wx.voice.a.d.Complete) {
			// The button stays disabled while recognizing; in this class only a(int) or a failed
			// startRecognizer enables it again.
			completeButton.setEnabled(false);
			statusText.setText("识别中...");
			voiceState = 2;
			// A fresh non-daemon Timer runs WenDaAnimationTimerTask after 200 ms and then every
			// 100 ms until cancelTimers stops it.
			this.recogTimer = new Timer(false);
			this.recogTask = new WenDaAnimationTimerTask(this);
			this.recogTimer.schedule(this.recogTask, 200L, 100L);
		} else if (event == com.qq.wx.voice.a.d.Canceling) {
			voiceState = 3;
			statusText.setText("正在取消");
		} else if (event == com.qq.wx.voice.a.d.Canceled) {
			cancelTimers();
			statusText.setText("点击开始说话");
			voiceState = 0;
		}
	}

	/**
	 * 刷新已选框
	 * 
	 * @param changedItem
	 *            需要更新的数据对象
	 * @param isSelected
	 *            是否是选中状态
	 */
	public final void updateItem(SymptomItem changedItem, boolean isSelected) {
		itemCache.entrySet().iterator();
		// Only names already in itemCache change: a selected item replaces the cached one and a
		// deselected one is removed, while an unknown name just triggers the redraw.
		if (itemCache.containsKey(changedItem.name)) {
			if (isSelected) {
				itemCache.put(changedItem.name, changedItem);
			} else {
				itemCache.remove(changedItem.name);
			}
		}
		refreshLayout();
	}

	List<SymptomItem> itemList = new ArrayList<SymptomItem>();

	protected final int startRecognizer() {
		int temp;
		// When the call returns 0 the prompt is shown and 0 is returned; any other result shows
		// the failure text, re-enables completeButton and returns -1.
		if (com.qq.wx.voice.a.a.e().b() == 0) {
			statusText.setText("语音已开启，请说话…");
			temp = 0;
		} else {
			statusText.setText("启动失败");
			completeButton.setEnabled(true);
			temp = -1;
		}
		return temp;
	}

	@Override
	public final void b(int volume) {
		// Clamps the volume to 0..7, one value per frame: 12 becomes 7 and shows recog008, and -3
		// becomes 0 and shows recog001.
		if (volume < 0) {
			volume = 0;
		} else if (volume >= 8) {
			volume = 7;
		}

		// Guards against a callback that arrives before onCreate assigns completeButton.
		if (completeButton == null) {
			return;
		}

		// Frames change only in state 1, and the volume is ignored in every other state.
		if (1 == voiceState) {
			switch (volume) {
			case 0:
				completeButton.setBackgroundResource(R.drawable.recog001);
				break;
			case 1:
				completeButton.setBackgroundResource(R.drawable.recog002);
				break;
			case 2:
				completeButton.setBackgroundResource(R.drawable.recog003);
				break;
			case 3:
				completeButton.setBackgroundResource(R.drawable.recog004);
				break;
			case 4:
				completeButton.setBackgroundResource(R.drawable.recog005);
				break;
			case 5:
				completeButton.setBackgroundResource(R.drawable.recog006);
				break;
			case 6:
				completeButton.setBackgroundResource(R.drawable.recog007);
				break;
			case 7:
				completeButton.setBackgroundResource(R.drawable.recog008);
				break;

			default:
				completeButton.setBackgroundResource(R.drawable.recogstart);
				break;
			}

		}
	}

	int initResult = 0;

	protected final void initVoice() {
		// The app key is read through AppUtils.getMetaData under TengXun_YuYin_APPKEY. A nonzero
		// result from the call that takes the key is kept in initResult and shown as a failure
		// toast, and nothing here retries.
		com.qq.wx.voice.a.a.e().a();
		com.qq.wx.voice.a.a.e().a(this);
		String appkey = AppUtils.getMetaData(context, "TengXun_YuYin_APPKEY");
		this.initResult = com.qq.wx.voice.a.a.e().a(this, appkey);
		if (initResult != 0) {
			Toast.makeText(this,
					"初始化失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Because the key is the item's name, two items with the same name share one entry;
	 * refreshLayout drops entries whose selected flag is false.
	 */
	HashMap<String, SymptomItem> itemCache = new HashMap<String, SymptomItem>();

	/**
	 * 渲染已选症状标签
	 */
	protected final void refreshLayout() {
		classifyLayout.removeAllViews();
		resultItems.clear();
		for (java.util.Iterator<java.util.Map.Entry<String, SymptomItem>> it = itemCache
				.entrySet().iterator(); it.hasNext();) {
			// Removing through the iterator rather than through the map avoids a
			// ConcurrentModificationException while walking entrySet.
			java.util.Map.Entry<String, SymptomItem> entry = it.next();
			SymptomItem value = entry.getValue();
			if (value.selected) {
				resultItems.add(value);
			} else {
				it.remove();
			}
		}

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenWidth = displayMetrics.widthPixels;
		float density = displayMetrics.density;
		int screenPadding = (int) (15 * density);
		int margin = (int) (15 * density);
		// Three tags fit across with four gaps of screenPadding. On a 1080 px screen at density 3
		// the padding is 45, so each tag is (1080 - 180) / 3 = 300 px wide and 140 px high.
		int typeBoxWidth = (screenWidth - screenPadding * 4) / 3;
		// 宽度减去左右内边距和标签之间的间距
		SymptomAdapter gvAdapter = new SymptomAdapter(this, context, resultItems);

		// Top padding is screenPadding - margin, which is 0 with both at 15 dp, because every tag
		// adds its own topMargin.
		classifyLayout.setPadding(screenPadding, screenPadding - margin,
				screenPadding, screenPadding);
		LinearLayout layout = null;
		// 绑定适配器 每个元素增加一个行的线性布局
		for (int i = 0; i < gvAdapter.getCount(); i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					typeBoxWidth, 140);
			if (i % 1 == 0) {
				layout = new LinearLayout(context);
				layout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2,
						1.0f));
				classifyLayout.addView(layout);
			} else {
				params.leftMargin = margin;
			}
			View temp = gvAdapter.getView(i, null, null);
			params.topMargin = margin;
			layout.addView(temp, params);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.searchBtn:
			// Like the reload dialog, this one is built on the hosting activity. The search task
			// gets an empty argument map and the clicked view.
			loadingDialog = DialogUtils.createLoadingDialog(WenDaActivity.this
					.getParent(), "请稍后...");
			loadingDialog.show();
			HashMap<String, String> arguments = new HashMap<String, String>();
			new SymptomSearchTask(this, v).execute(arguments);

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wenda);
		app = (MyApplication) getApplication();
		context = this;
		// 获取应用程序配置
		this.prefs = getSharedPreferences("share", Context.MODE_PRIVATE);
		utils = new CdssDatabaseHelper(context);
		utils = new CdssDatabaseHelper(context);
		rootLayout = (RelativeLayout) findViewById(R.id.re_wenda);
		searchButton = (TextView) findViewById(R.id.searchBtn);
		searchButton.setOnClickListener(this);
		searchEdit = ((EditText) findViewById(R.id.et_searchTxt));// 关键字搜索输入框
		classifyLayout = ((LinearLayout) findViewById(R.id.layout_classify));
		tuidaoText = (TextView) findViewById(R.id.tv_tuidao);// 推导录入
		tuidaoText.setOnClickListener(new WenDaShowPopupClickListener(this));
		searchEdit.addTextChangedListener(new WenDaInputWatcher(this));

		// The voice panel is inflated but not attached here; its status text and button are wired
		// now so the voice callbacks can update them.
		voiceView = View.inflate(this, R.layout.yuyin, null);
		statusText = (TextView) voiceView.findViewById(R.id.textView1);
		statusText.setMovementMethod(ScrollingMovementMethod.getInstance());
		completeButton = (Button) voiceView.findViewById(R.id.complete);
		completeButton.setOnClickListener(new WenDaRecordClickListener(this));
		voiceView.setOnTouchListener(new WenDaTouchDismissListener(this));
		

		//广播接收器接收结果
		IntentFilter filter = new IntentFilter();  
		// actionName and receiver are field initializers, so they are already set when onCreate
		// runs, even though they are declared below it.
		filter.addAction(actionName);
		context.registerReceiver(receiver, filter);  

	}
	//广播接收器接收结果
	String actionName = "com.demo";  
    private BroadcastReceiver receiver = new WenDaResultReceiver(this);
  //广播接收器注销
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate, where context is this activity, so the same
		// receiver is removed.
		unregisterReceiver(receiver);
	}

}
