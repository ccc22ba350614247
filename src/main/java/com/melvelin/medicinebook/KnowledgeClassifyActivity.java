/*
 * Shows one knowledge category, passed as the "knowledge" extra, in two tabs: sub-categories and
 * pages. loadData sets the title and starts ClassifyListLoadTask and TabOneListLoadTask; fetchTree
 * and fetchPages are the blocking GetTree and GetPagesByCat SOAP calls that return name lists.
 * subClassNames and pageTitles back the item clicks. A sub-category click opens this activity
 * again for the chosen name unless a paid level-1 book is locked, a page click opens
 * KnowLedgeEleMainActivity, and a fast right swipe on the title closes the screen.
 */
package com.melvelin.medicinebook;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.SetUpActivity;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

//知识分类
public class KnowledgeClassifyActivity extends MyActivity implements
		GestureDetector.OnGestureListener, View.OnClickListener,
		View.OnTouchListener, AdapterView.OnItemClickListener {

	private Button backButton;
	ListView classList;
	ListView pageList;
	TabHost tabHost;
	MyApplication app;

	private TextView titleView;

	private float touchDownX;
	private float touchX;
	private VelocityTracker velocityTracker;

	String knowledgeName;
	String level;
	String price;
	String menuId;
	/**
	 * Holds the same list object as app.menuIds after onCreate; onResume compares their sizes to
	 * decide on a reload.
	 */
	List<String> knownPaidIds = new ArrayList<String>();
	/**
	 * onItemClick looks up the clicked position in these lists.
	 */
	List<String> subClassNames = new ArrayList<String>();
	List<String> pageTitles = new ArrayList<String>();

	/**
	 * Blocking call; returns null for no response, a "[]" reply or a JSON error, else each array
	 * element cast to a String, in order.
	 */
	public final List<String> fetchTree(HashMap<String, Object> params) {
		List<String> knowledgeNames = new ArrayList<String>();
		Object response = SoapClient.callSoap("GetTree", params, this,
				app.getIosServiceUrl());

		if (response != null) {
			SoapObject resp = (SoapObject) response;
			String str = resp.getProperty(0).toString();
			boolean bl = str.equals("[]");
			try {
				if (bl == false) {
					JSONArray jsonArray = new JSONArray(str);
					for (int i = 0; i < jsonArray.length(); i++) {
						String knowledgeName = (String) jsonArray.get(i);
						knowledgeNames.add(knowledgeName);
					}
					return knowledgeNames;
				} else {
					return null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public final List<String> fetchPages(HashMap<String, Object> params) {
		List<String> knowledgePages = new ArrayList<String>();
		Object response = SoapClient.callSoap("GetPagesByCat", params, this,
				app.getIosServiceUrl());

		if (response != null) {
			SoapObject resp = (SoapObject) response;
			String str = resp.getProperty(0).toString();
			// Here the empty reply checked is "{}"; a "[]" reply parses to an empty list rather
			// than null.
			boolean bl = str.equals("{}");
			try {
				if (bl == false) {
					JSONArray jsonArray = new JSONArray(str);
					for (int i = 0; i < jsonArray.length(); i++) {
						String knowledgePage = (String) jsonArray.get(i);
						knowledgePages.add(knowledgePage);
					}
					return knowledgePages;
				} else {
					return null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	Dialog loadingDialog = null;

	// 列表异步加载数据
	private void loadData() {

		if (!SoapClient.isNetworkAvailable(this)) { // 判断网络是否可用
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			return;
		}

		// The title is the last dash-separated part of the name, e.g. "内科-心血管" shows "心血管".
		String[] cNames = knowledgeName.split("-");
		titleView.setText(cNames[cNames.length - 1]); /// 设置标题

		// 加载动画
		loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
		loadingDialog.show();

		HashMap<String, Object> params = new HashMap<String, Object>();
		// The two services take the category name under different keys, "catname" here and
		// "cateName" below; both tasks start at once while only one loading dialog is shown.
		params.put("catname", knowledgeName);

		new ClassifyListLoadTask(this).execute(params);

		HashMap<String, Object> params1 = new HashMap<String, Object>();
		params1.put("cateName", knowledgeName);

		new TabOneListLoadTask(this).execute(params1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The starting intent must carry extras; loadData needs only "knowledge", while level,
		// menuid and price may be absent.
		Bundle bd = intent.getExtras();
		MyApplication.getInstance().addActivity(this);
		knowledgeName = bd.getString("knowledge");
		level = bd.getString("level");
		menuId = bd.getString("menuid");
		price = bd.getString("price");
		setContentView(R.layout.activity_knowledge_classify);
		app = (MyApplication) getApplication();
		app.registerActivity(this); // 注册activity
		View view = LayoutInflater.from(this)
				.inflate(R.layout.tabwidget, null);
		TextView textView = (TextView) view.findViewById(R.id.tab_label);
		textView.setText("子类");

		View view1 = LayoutInflater.from(this)
				.inflate(R.layout.tabwidget, null);
		TextView textView1 = (TextView) view1.findViewById(R.id.tab_label);
		textView1.setText("页面");
		tabHost = (TabHost) findViewById(R.id.tabhost); // 获取TabHost对象
		// setup() is needed because the TabHost comes from a layout instead of a TabActivity.
		tabHost.setup();
		TabHost.TabSpec spec1 = tabHost.newTabSpec("子类").setIndicator(view)
				.setContent(R.id.classListView); // 加载选项1
		tabHost.addTab(spec1);

		TabHost.TabSpec spec2 = tabHost.newTabSpec("页面").setIndicator(view1)
				.setContent(R.id.pageListView); // 加载选项2
		tabHost.addTab(spec2);
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		knownPaidIds = app.menuIds;
		// Any exception while wiring views or starting the load is swallowed, leaving the screen
		// as far as it got.
		try {
			titleView = (TextView) findViewById(R.id.knowledageTitle);
			titleView.setOnTouchListener(this);

			pageList = (ListView) findViewById(R.id.pageListView);
			pageList.setOnItemClickListener(this);

			classList = (ListView) findViewById(R.id.classListView);
			classList.setOnItemClickListener(this);

			backButton = (Button) findViewById(R.id.returnBackMain);
			backButton.setOnClickListener(this);

			loadData();
		} catch (Exception e) {

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.knowledge_classify, menu);
		// Returning false keeps the inflated menu from being shown.
		return false;
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		float y1 = e2.getX();
		float y2 = e1.getX();
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View srcView,
			int selectedIdx, long id) {

		if (parent == classList) // 选择了子类列表
		{
			try {
				boolean known = true;
				// Rows 0 and 1 are always open; a later row is locked only when level is "1", a
				// menu id is known and app.menuIds lacks it. Example: level "1", menuid "7" not
				// purchased: row 2 is locked, row 1 opens.
				if (selectedIdx > 1) {

					if ((level != null && level.equals("1"))) {
						known = (!(menuId != null && !app.menuIds
								.contains(menuId)));
					}

				}
				if ((level != null && level.equals("1")) && !known) // 不允许查看
				{
					// 未登录则跳转到登录页面
					if (app.getStoredUserId().equals("")) {
						// An empty stored user id counts as not logged in; the login screen gets
						// "paylogin" plus the book name, price and menu id.
						Toast.makeText(this, "您还没有登录，请先登录！",
								Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(this, SetUpActivity.class);
						intent.putExtra("method", "paylogin");
						intent.putExtra("bookname", knowledgeName);
						intent.putExtra("bookcost", price);
						intent.putExtra("menuid", menuId);
						startActivity(intent);
					} else {
						// Logged in but with no price, the tap does nothing.
						if (price != null && !price.equals("")) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									KnowledgeClassifyActivity.this);
							builder.setTitle("提示");
							builder.setMessage("支付后将解锁本书所有章节")
									.setPositiveButton("确认支付",
											new CheckoutDialogListener(this))
									.setNegativeButton("取消",
											new DismissDialogListener(this));
							AlertDialog dialog = builder.create();
							dialog.setCanceledOnTouchOutside(true);
							dialog.show();
						}
					}

				} else {
					// The child screen receives only "knowledge", so its level, menu id and price
					// are null and none of its rows are locked.
					Bundle bd = new Bundle();
					bd.putString("knowledge", subClassNames.get(selectedIdx));
					Intent in = new Intent();
					in.setClass(KnowledgeClassifyActivity.this,
							KnowledgeClassifyActivity.class);
					in.putExtras(bd);
					startActivity(in);
				}
			} catch (Exception e) {
			}

		} else if (parent == pageList) // 选择了页面列表
		{
			// Opens the page viewer with the clicked page title.
			try {
				Bundle bd = new Bundle();
				bd.putString("knowledgepage", pageTitles.get(selectedIdx));
				Intent in = new Intent();
				in.setClass(KnowledgeClassifyActivity.this,
						KnowLedgeEleMainActivity.class);
				in.putExtras(bd);
				startActivity(in);
			} catch (Exception e) {
				Bundle bd = new Bundle();
				bd.putString("knowledgepage", pageTitles.get(selectedIdx));
				Intent in = new Intent();
				in.setClass(KnowledgeClassifyActivity.this,
						KnowLedgeEleMainActivity.class);
				in.putExtras(bd);
				startActivity(in);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.returnBackMain: {
			finish();
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Since knownPaidIds and app.menuIds are one list after onCreate, the sizes differ only if
		// the application has put a new list of another size into menuIds.
		if (knownPaidIds.size() != app.menuIds.size()) {
			loadData();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// A tracker is obtained at the first event of a gesture and recycled on ACTION_UP.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}

		velocityTracker.addMovement(event);

		int dx, speedx;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			touchDownX = event.getRawX();

			break;
		case MotionEvent.ACTION_MOVE:

			touchX = event.getRawX();

			dx = (int) (touchX - touchDownX);

			// Units of 1000 give pixels per second. Example: a drag from x=100 to x=300 at 500
			// px/s gives dx=200 and speed 500, passing both thresholds and closing the screen; a
			// leftward drag makes dx negative and never closes.
			velocityTracker.computeCurrentVelocity(1000);

			speedx = Math.abs((int) velocityTracker.getXVelocity());

			// 向右快速滑动时关闭页面
			if (dx > 150 && speedx > 200) {
				finish();
				overridePendingTransition(R.anim.in_from_left,
						R.anim.out_to_right);
			}

			break;
		case MotionEvent.ACTION_UP:
			velocityTracker.recycle();
			velocityTracker = null;
		}

		// Returning true consumes every event, so the title keeps receiving MOVE and UP for the
		// whole gesture.
		return true;
	}
}
