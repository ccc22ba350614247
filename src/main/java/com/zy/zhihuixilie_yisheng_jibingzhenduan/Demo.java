/*
 * Symptom lookup screen with two tabs: a navigation list, and a question-and-answer panel holding
 * a search box and a grid of chosen symptoms. onCreate wires views, listeners and tabs, starts
 * LoadListTask behind a loading dialog and registers voiceReceiver for the "com.demo" action,
 * which onDestroy unregisters. A voice popup (yuyinView) is driven by the callbacks a(int), a(d)
 * and b(int). They move voiceState between idle 0, recognizing 2 and cancelling 3, update
 * statusText and completeButton, and start or stop the recognition timer. Chosen symptoms live in
 * selectedMap, and refreshClassify rebuilds the grid from it.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.wx.voice.a.c;
import com.qq.wx.voice.a.d;
import com.melvelin.b.GroupItem;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.guidetodeduce.SymptomItem;
import com.melvelin.zhihuiyisheng.R;
import com.zy.popup.MenuPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class Demo extends Activity implements c {
	String voiceKey;
	String voiceText;
	String voiceTag;
	String voiceFlag;
	boolean isListening = false;

	TabHost tabHost;
	TextView searchButton, tuidaoView;
	RelativeLayout wendaLayout;
	ExpandableListView expandList;
	EditText searchEdit;
	LinearLayout classifyLayout;

	boolean firstRun = true;

	List<SymptomItem> itemList = new ArrayList<SymptomItem>();
	List<SymptomItem> allItems = new ArrayList<SymptomItem>();
	List<SymptomItem> selectedItems = new ArrayList<SymptomItem>();
	List<GroupItem> classifyList = new ArrayList<GroupItem>();
	Map<String, CategoryInfo> resultMap = new HashMap<String, CategoryInfo>();

	Context context;
	SharedPreferences prefs;
	MyApplication app;
	CdssDatabaseHelper tphyHelper;
	ExpandableGroupAdapter listener;
	Dialog loadingDialog;

	Button completeButton;
	TextView statusText;
	int initResult;
	private Timer recogTimer;
	private TimerTask recogTimerTask;

	SymptomItem selectedItem;
	MenuPopupWindow voiceManager;
	View yuyinView;

	// 语音状态
	int voiceState = 0;
	/**
	 * Level values from b are clamped to 0..maxLevel-1, that is 0 to 7, one per recog image.
	 */
	private final int maxLevel = 7 + 1;
	/**
	 * Created with the activity, so messages sent to it are handled by RecoAnimationHandler on the
	 * main thread's looper.
	 */
	public Handler handler = new Handler(new RecoAnimationHandler(this));

	// 有网络时清空结果并开始查询
	static void startSearch(Demo demo) {
		if (!SoapClient.isNetworkAvailable(demo)) {
			Toast.makeText(demo, "请先检查网络！", Toast.LENGTH_SHORT).show();
		} else {
			demo.resultMap.clear();
			demo.firstRun = false;
			demo.loadingDialog = DialogUtils.createLoadingDialog(demo, "加载中...");
			demo.loadingDialog.show();
			new LoadMenuTask(demo).execute(new HashMap[0]);
		}
	}

	/**
	 * Cancels the animation task and its timer; the null checks allow calls before any recognition
	 * has started, as onDestroy and a(int) make. Timer.cancel also ends the timer's background
	 * thread.
	 */
	protected final void stopRecogTimers() {
		if (recogTimerTask != null) {
			recogTimerTask.cancel();
		}
		if (recogTimer != null) {
			recogTimer.cancel();
		}
	}

	@Override
	public final void a(int errorCode) {
		if (2 == voiceState) {
			stopRecogTimers();// 识别中要停止动画
		}
		// Error code -202 stops the animation but leaves statusText, voiceState and the button as
		// they are; any other code returns the popup to idle state 0 and re-enables the button.
		if (-202 != errorCode) {
			statusText.setText("没有语音输入...");
			voiceState = 0;
			completeButton.setEnabled(true);
		}
	}

	@Override
	public final void a(d state) {
		if (state == d.Start) {
			statusText.setText("语音已开启，请说话…");
		} else if (state == d.Complete) {
			completeButton.setEnabled(false);
			// 开启动画
			statusText.setText("识别中...");
			voiceState = 2;
			// A non-daemon Timer runs CycleTimerTask first after 200 ms and then every 100 ms
			// until stopRecogTimers cancels it.
			recogTimer = new Timer(false);
			recogTimerTask = new CycleTimerTask(this);
			recogTimer.schedule(recogTimerTask, 200, 100);

		} else if (state == d.Canceling) {
			voiceState = 3;
			statusText.setText("正在取消");
		} else if (state == d.Canceled) {
			stopRecogTimers();
			statusText.setText("点击开始说话");
			voiceState = 0;
		}
	}

	@Override
	public final void b(int level) {
		int level_f = level;
		// Clamp example: level -3 becomes 0 and level 12 becomes 7, so every value lands on one of
		// the eight image cases.
		if (level < 0) {
			level_f = 0;
		} else if (level >= maxLevel) {
			level_f = maxLevel - 1;
		}

		// 转换到图片
		if (null != completeButton) {
			switch (level_f) {
			case 0:
				// Images change only while voiceState is 1; in other states the button keeps its
				// current background.
				if (1 == voiceState) {
					completeButton.setBackgroundResource(R.drawable.recog001);
				}
				break;
			case 1:
				if (1 == voiceState) {
					completeButton.setBackgroundResource(R.drawable.recog002);
				}
				break;
			case 2:
				if (1 == voiceState) {
					completeButton.setBackgroundResource(R.drawable.recog003);
				}
				break;
			case 3:
				if (1 == voiceState) {
					completeButton.setBackgroundResource(R.drawable.recog004);
				}
				break;
			case 4:
				if (1 == voiceState) {
					completeButton.setBackgroundResource(R.drawable.recog005);
				}
				break;
			case 5:
				if (1 == voiceState) {
					completeButton.setBackgroundResource(R.drawable.recog006);
				}
				break;
			case 6:
				if (1 == voiceState) {
					completeButton.setBackgroundResource(R.drawable.recog007);
				}
				break;
			case 7:
				if (1 == voiceState) {
					completeButton.setBackgroundResource(R.drawable.recog008);
				}
				break;
			default:
				completeButton.setBackgroundResource(R.drawable.recogstart);
				break;
			}
		}
	}

	protected final void initVoiceSdk() {
		// The result of the third call, which gets this activity and the key from
		// AppUtils.getMetaData, is kept in initResult; any non-zero value is reported by a toast.
		com.qq.wx.voice.a.a.e().a();
		com.qq.wx.voice.a.a.e().a(this);
		initResult = com.qq.wx.voice.a.a.e().a(this,
				AppUtils.getMetaData(context, "TengXun_YuYin_APPKEY"));
		if (initResult != 0) {
			Toast.makeText(this, "初始化失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.demo);

		app = (MyApplication) getApplication();
		context = this;
		prefs = getSharedPreferences("share", MODE_PRIVATE);
		tphyHelper = new CdssDatabaseHelper(context);

		tphyHelper = new CdssDatabaseHelper(context);
		expandList = (ExpandableListView) findViewById(R.id.lv_zizhen);
		expandList.setGroupIndicator(null); // 隐藏默认的箭头
		wendaLayout = (RelativeLayout) findViewById(R.id.re_wenda);
		searchButton = (TextView) findViewById(R.id.searchBtn);
		searchEdit = (EditText) findViewById(R.id.et_searchTxt);
		classifyLayout = (LinearLayout) findViewById(R.id.layout_classify);
		tuidaoView = (TextView) findViewById(R.id.tv_tuidao);
		tuidaoView.setOnClickListener(new PopupOpenListener(this));

		// 弹出窗口
		yuyinView = View.inflate(this, R.layout.yuyin, null);

		statusText = (TextView) yuyinView.findViewById(R.id.textView1);
		statusText.setMovementMethod(ScrollingMovementMethod.getInstance());

		completeButton = (Button) yuyinView.findViewById(R.id.complete);
		completeButton.setOnClickListener(new VoiceToggleListener(this));

		yuyinView.setOnTouchListener(new PopupTouchListener(this));
		expandList.setOnChildClickListener(new ChildClickListener(this));
		expandList.setOnGroupClickListener(new GroupClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));

		// Both tab indicators come from the same tabwidget layout with only the label changed; the
		// tab tags match the labels.
		View tabIndicator1 = LayoutInflater.from(this).inflate(
				R.layout.tabwidget, null);
		((TextView) tabIndicator1.findViewById(R.id.tab_label))
				.setText("导航模式");

		View tabIndicator2 = LayoutInflater.from(this).inflate(
				R.layout.tabwidget, null);
		((TextView) tabIndicator2.findViewById(R.id.tab_label))
				.setText("问答模式");
		tabHost = (TabHost) findViewById(R.id.tabhost);

		tabHost.setup();
		TabHost.TabSpec tabOne = tabHost.newTabSpec("导航模式")
				.setIndicator(tabIndicator1).setContent(R.id.lv_zizhen);
		tabHost.addTab(tabOne);

		TabHost.TabSpec tabTwo = tabHost.newTabSpec("问答模式")
				.setIndicator(tabIndicator2).setContent(R.id.re_wenda);
		tabHost.addTab(tabTwo);
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		searchEdit.addTextChangedListener(new InputWatcher(this));

		loadingDialog = DialogUtils.createLoadingDialog(context, "请稍后...");
		loadingDialog.show();
		classifyList.clear();
		HashMap<String, String> map = new HashMap<String, String>();
		new LoadListTask(this).execute(map);

		IntentFilter filter = new IntentFilter();
		// voiceReceiver and actionName are field initializers, so they are already set here even
		// though they are declared further down the class.
		filter.addAction(actionName);
		context.registerReceiver(voiceReceiver, filter);
	}

	protected final void refreshClassify() {
		// Rebuilds the selection grid from scratch: the view and selectedItems are cleared, then
		// selectedMap is filtered so only entries with selected set survive, in map iteration
		// order.
		classifyLayout.removeAllViews();
		selectedItems.clear();
		Set<Entry<String, SymptomItem>> set = selectedMap.entrySet();
		for (Iterator<Entry<String, SymptomItem>> iterator = set.iterator(); iterator
				.hasNext();) {
			Entry<String, SymptomItem> entry = iterator.next();
			SymptomItem item = entry.getValue();
			if (item.selected) {
				selectedItems.add(item);
			} else {
				iterator.remove();
			}
		}
		DisplayMetrics metrics = new DisplayMetrics();
		Demo.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int myPadding = (int) (15 * metrics.density);
		int myMargin = (int) (15 * metrics.density);
		// Worked example: a screen 1080 px wide at density 3 gives padding and margin of 45 px and
		// a columnWidth of (1080 - 180) / 3 = 300 px.
		int columnWidth = (width - myPadding * 4) / 3;
		LinearLayout layout2 = null;
		SelectionAdapter selectionAdapter = new SelectionAdapter(this, context,
				selectedItems);
		// Top padding is padding minus margin, which is zero when they are equal, because each
		// cell adds its own topMargin.
		classifyLayout.setPadding(myPadding, myPadding - myMargin, myPadding,
				myPadding);
		for (int i = 0; i < selectionAdapter.getCount(); i++) {
			int columnPos = i % 3;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					columnWidth, 140);
			// Every third item (i % 3 == 0) starts a new horizontal row, so item 0 always sets
			// layout2 before first use; only the second and third cells get a left margin, and
			// every cell is 140 px high.
			if (columnPos == 0) {
				layout2 = new LinearLayout(context);
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params2.weight = 1;
				layout2.setLayoutParams(params2);
				classifyLayout.addView(layout2);
			} else {
				params.leftMargin = myMargin;
			}
			View view = selectionAdapter.getView(i, null, null);
			params.topMargin = myMargin;
			layout2.addView(view, params);
		}
	}

	HashMap<String, SymptomItem> selectedMap = new HashMap<String, SymptomItem>();

	public final void updateSelection(SymptomItem item, boolean doAdd) {
		selectedMap.entrySet().iterator();
		// Only names already present in selectedMap are changed: doAdd replaces the stored item,
		// otherwise the entry is removed; an unknown name leaves the map as is. The grid is
		// rebuilt either way.
		if (selectedMap.containsKey(item.name)) {
			if (doAdd) {
				selectedMap.put(item.name, item);
			} else {
				selectedMap.remove(item.name);
			}
		}
		refreshClassify();
	}

	private BroadcastReceiver voiceReceiver = new SelectionReceiver(this);

	String actionName = "com.demo";

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Timers are stopped so no recognition task keeps running after the activity is gone;
		// unregisterReceiver pairs with the registration in onCreate.
		stopRecogTimers();
		unregisterReceiver(voiceReceiver);
	}

	/**
	 * Returns 0 when the SDK start call returns 0 and -1 otherwise; on failure the button is
	 * re-enabled so the user can try again.
	 */
	protected final int startVoiceInput() {
		// 开始语音识别
		int ret = com.qq.wx.voice.a.a.e().b();
		if (ret == 0) {
			statusText.setText("语音已开启，请说话…");
			return 0;
		} else {
			statusText.setText("启动失败");
			completeButton.setEnabled(true);
			return -1;
		}
	}

	int lastIndex = -1;
}
