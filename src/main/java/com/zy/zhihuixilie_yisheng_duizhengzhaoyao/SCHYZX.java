/*
 * Shows a three-tab screen: the first two tabs list rows read from two local SQLCipher tables, and
 * the third holds a pull-to-refresh list filled by a background task. onCreate opens the database,
 * wires the views and tabs, and loads the active list. onResume resets edit mode and reloads both
 * local lists. The edit, clear and complete buttons and per-row image taps all use the currentTab
 * and editMode fields to pick which table and in-memory list to change. After each change they
 * rebuild that tab's adapter from activeData or collectionData, which are kept in step with their
 * table rows.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.adapter.ActiveListAdapter;
import com.melvelin.adapter.ActiveListAdapter2;
import com.melvelin.adapter.ApplyInfoAdapter;
import com.melvelin.adapter.EmptyCollectionAdapter;
import com.melvelin.adapter.EmptyDataAdapter;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.MyListView;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.NewsItem;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public class SCHYZX extends MyActivity implements View.OnClickListener{
	CdssDatabaseHelper dbHelper;
	SQLiteDatabase database;
	MyApplication app;
	SharedPreferences prefs;
	TabHost tabHost;
	TextView titleView,clearButton,editButton,completeButton;
	ListView activeListView,collectionListView;
	MyListView consultListView;
	/**
	 * Result items for the consult tab; searchKnowledge empties this list before each online
	 * search.
	 */
	List<NewsItem> items = new ArrayList();
	ApplyInfoAdapter adapter;
	Dialog loadingDialog;
	/**
	 * Starts at the first tab's tag. onClick acts only when this equals "活跃" or "收藏" and does
	 * nothing for any other value, including the consult tab's tag.
	 */
	String currentTab="活跃";
	/**
	 * Set true only when the edit button finds rows in the current tab. Row image taps delete only
	 * while it is true. onResume and the clear and complete buttons set it back to false.
	 */
	boolean editMode;//维护状态
	Context context;
	/**
	 * One map per konwlege_active row with title, active_date, tool_address and type, newest
	 * first. onClick treats a tapped view's tag as an index into this list.
	 */
	List<Map<String, String>> activeData = new ArrayList();
	List<Map<String, String>> collectionData = new ArrayList();

	/* 加载活跃 */
	protected final void loadActive() {
		// Clearing first stops repeated calls, such as onCreate followed by onResume, from
		// appending the same rows twice.
		activeData.clear();
		// All columns, no filter, sorted by active_date descending so the newest entry is at index
		// 0.
		Cursor cursor = database.query("konwlege_active", null, null,
				null, null, null, "active_date desc");
		if (cursor != null) {
			cursor.moveToFirst();
			// Columns are looked up by name on every row, so the map keys match the column names
			// onClick reads back.
			while (!cursor.isAfterLast()) {
				HashMap<String, String> schm = new HashMap();
				schm.put("title", cursor.getString(cursor
						.getColumnIndex("title")));
				schm.put("active_date", cursor.getString(cursor
						.getColumnIndex("active_date")));
				schm.put("tool_address", cursor.getString(cursor
						.getColumnIndex("tool_address")));
				schm.put("type", cursor.getString(cursor.getColumnIndex("type")));
				activeData.add(schm);
				cursor.moveToNext();
			}
			cursor.close();
		}
		// A non-empty list gets the real adapter, with the third argument false to match editMode
		// being off here. An empty list gets a dedicated empty-state adapter instead.
		if (activeData.size() > 0) {
			ActiveListAdapter activeAdapter = new ActiveListAdapter(this,
					activeData, false, "9");
			activeListView.setAdapter(activeAdapter);
		} else {
			EmptyDataAdapter emptyDataAdapter = new EmptyDataAdapter(this,
					activeListView);
			activeListView.setAdapter(emptyDataAdapter);
		}
	}

	/* 加载新闻信息 */
	public final void searchKnowledge(String searchWord) {
		// Offline, the consult list gets an adapter from AppUtils and its refresh is marked
		// complete, so a pull-to-refresh started by the user is closed even though nothing loads.
		if (!SoapClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			AppUtils.setAdapter(this, consultListView);
			consultListView.onRefreshComplete();
		} else {
			// Online, old items are cleared and a loading dialog is shown before LoadNewsTask runs
			// with the search word and an empty parameter array.
			items.clear();
			loadingDialog = DialogUtils.createLoadingDialog(context,
					"加载中...");
			loadingDialog.show();
			LoadNewsTask loadNewsTask = new LoadNewsTask(this, searchWord);
			loadNewsTask.execute(new HashMap[0]);
		}
	}	
	/* 加载收藏 */
	protected final void loadCollection() {
		// Mirrors loadActive for konwlege_collection: sorted by collection_date descending, built
		// with ActiveListAdapter2, and given an EmptyCollectionAdapter when no rows exist.
		collectionData.clear();
		Cursor cursor = database.query("konwlege_collection", null, null,
				null, null, null, "collection_date desc");
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Map<String, String> schm = new HashMap();
				schm.put("title", cursor.getString(cursor
						.getColumnIndex("title")));
				schm.put("collection_date", cursor.getString(cursor
						.getColumnIndex("collection_date")));
				schm.put("tool_address", cursor.getString(cursor
						.getColumnIndex("tool_address")));
				schm.put("type", cursor.getString(cursor
						.getColumnIndex("type")));
				collectionData.add(schm);
				cursor.moveToNext();
			}
			cursor.close();
		}
		if (collectionData.size() > 0) {
			ActiveListAdapter2 collectionAdapter = new ActiveListAdapter2(this,
					collectionData, false, "4");
			collectionListView.setAdapter(collectionAdapter);
		} else {
			EmptyCollectionAdapter emptyCollectionAdapter = new EmptyCollectionAdapter(
					this, collectionListView);
			collectionListView.setAdapter(emptyCollectionAdapter);
		}
	}

	@Override
	public void onClick(View view) {
		// Every branch below first checks currentTab, so the same button acts on the table and
		// list of whichever tab is showing.
		switch (view.getId()) {

		// Edit mode starts only if the current list has rows. The edit button is swapped for clear
		// and complete, and the list is rebuilt with the edit flag true.
		case R.id.tv_edit:
			if (currentTab.equals("活跃")) {
				if (activeData.size() > 0) {
					editButton.setVisibility(View.GONE);
					clearButton.setVisibility(View.VISIBLE);
					completeButton.setVisibility(View.VISIBLE);
					editMode = true;
					ActiveListAdapter activeAdapter = new ActiveListAdapter(
							this, activeData, true, "9");
					activeListView.setAdapter(activeAdapter);
				}
			} else if (currentTab.equals("收藏")) {
				if (collectionData.size() > 0) {
					editButton.setVisibility(View.GONE);
					clearButton.setVisibility(View.VISIBLE);
					completeButton.setVisibility(View.VISIBLE);
					editMode = true;
					ActiveListAdapter2 collectionAdapter = new ActiveListAdapter2(this, collectionData, true, "4");
					collectionListView.setAdapter(collectionAdapter);
				}
			}
			break;

		// Clear deletes every row of the current tab's table, since the where clause is null. It
		// then empties the matching list and leaves edit mode. The other tab's table and list are
		// not touched.
		case R.id.tv_clear:
			if (currentTab.equals("活跃")) {
				clearButton.setVisibility(View.GONE);
				completeButton.setVisibility(View.GONE);
				editButton.setVisibility(View.VISIBLE);
				editMode = false;

				// The database delete comes before activeData.clear(), so the stored rows and the
				// list end empty together.
				database.delete("konwlege_active", null, null);
				activeData.clear();
				ActiveListAdapter activeAdapter = new ActiveListAdapter(this,
						activeData, false, "9");
				activeListView.setAdapter(activeAdapter);
			} else if (currentTab.equals("收藏")) {
				clearButton.setVisibility(View.GONE);
				completeButton.setVisibility(View.GONE);
				editButton.setVisibility(View.VISIBLE);
				editMode = false;
				database.delete("konwlege_collection", null, null);
				collectionData.clear();
				ActiveListAdapter2 collectionAdapter = new ActiveListAdapter2(this, collectionData, false, "4");
				collectionListView.setAdapter(collectionAdapter);
			}
			break;

		// Complete only leaves edit mode and redraws without the edit flag. Nothing is written to
		// the database.
		case R.id.tv_complete:
			if (currentTab.equals("活跃")) {
				clearButton.setVisibility(View.GONE);
				completeButton.setVisibility(View.GONE);
				editButton.setVisibility(View.VISIBLE);
				editMode = false;
				ActiveListAdapter activeAdapter = new ActiveListAdapter(this,
						activeData, false, "9");
				activeListView.setAdapter(activeAdapter);
			} else if (currentTab.equals("收藏")) {
				clearButton.setVisibility(View.GONE);
				completeButton.setVisibility(View.GONE);
				editButton.setVisibility(View.VISIBLE);
				editMode = false;
				
				ActiveListAdapter2 collectionAdapter = new ActiveListAdapter2(this, collectionData, false, "4");
				collectionListView.setAdapter(collectionAdapter);
			}
			break;

		// Row deletes happen only in edit mode; outside it, a tap on the image does nothing here.
		case R.id.tv_image:
			if (currentTab.equals("活跃")) {
				if (editMode) {
					// The tag is parsed as the row index; for example, tag "2" picks the third
					// entry. The table delete matches on title and type, so every stored row
					// sharing both values goes, while only the one list entry at that index is
					// removed.
					int position=Integer.parseInt(view.getTag().toString());
					
					String title = activeData.get(position).get("title");
					String type = activeData.get(position).get("type");
					database.delete("konwlege_active", "title=? and type=?",
							new String[] { title, type });
					// Title and type are read before the entry is removed. After removal, later
					// entries shift down by one, and the adapter is rebuilt with the edit flag
					// still true.
					activeData.remove(position);
					ActiveListAdapter activeAdapter = new ActiveListAdapter(
							this, activeData, true, "9");
					activeListView.setAdapter(activeAdapter);
				}
			} else if (currentTab.equals("收藏")) {
				if (editMode) {
					int position=Integer.parseInt(view.getTag().toString());
					
					String title = collectionData.get(position).get("title");
					String type = collectionData.get(position).get("type");
					database.delete("konwlege_collection",
							"title=? and type=?", new String[] { title, type });
					collectionData.remove(position);
					ActiveListAdapter2 collectionAdapter = new ActiveListAdapter2(this, collectionData, true, "4");
					collectionListView.setAdapter(collectionAdapter);
				}
			}
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schyzx);

		// The writable database must be open before loadActive below and before any click handler,
		// since all of them query or delete through it.
		dbHelper = new CdssDatabaseHelper(this);
		database = dbHelper.getWritableDatabase("YOUR_DATABASE_PASSWORD");
		context = this;
		app = (MyApplication) getApplication();
		prefs=getSharedPreferences("userInfo", Context.MODE_PRIVATE);

		editButton = (TextView) findViewById(R.id.tv_edit);
		editButton.setOnClickListener(this);
		clearButton = (TextView) findViewById(R.id.tv_clear);
		clearButton.setOnClickListener(this);
		completeButton = (TextView) findViewById(R.id.tv_complete);
		completeButton.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("活跃");

		activeListView = (ListView) findViewById(R.id.lv_huoyue);
		// Each list gets its own item click listener built with this activity.
		activeListView.setOnItemClickListener(new ToolItemClickListener(this));

		collectionListView = (ListView) findViewById(R.id.lv_shoucang);
		collectionListView.setOnItemClickListener(new SchyzxItemClickListener(this));

		consultListView = (MyListView) findViewById(R.id.list_zixun);
		consultListView.setOnItemClickListener(new KnowledgeItemClickListener(this));
		// The consult list also gets a refresh listener for its pull-to-refresh gesture.
		consultListView.setRefreshListener(new SchyzxRefreshListener(this));
		
		/************************* 标签页 **********************************/
		View tabActive=LayoutInflater.from(SCHYZX.this).inflate(R.layout.tabwidget, null);
		// Every tab indicator is inflated from the same tabwidget layout, and only its label text
		// differs.
		TextView txt_active=(TextView)tabActive.findViewById(R.id.tab_label);
		txt_active.setText("活跃");

		View tabCollection=LayoutInflater.from(SCHYZX.this).inflate(R.layout.tabwidget, null);
		TextView txt_collection=(TextView)tabCollection.findViewById(R.id.tab_label);
		txt_collection.setText("收藏");
		
		View tabConsult=LayoutInflater.from(SCHYZX.this).inflate(R.layout.tabwidget, null);
		TextView txt_consult=(TextView)tabConsult.findViewById(R.id.tab_label);
		txt_consult.setText("咨询");
		
		tabHost = (TabHost) findViewById(R.id.tabhost);
		// setup() is required before addTab when the TabHost is found by id rather than supplied
		// by a TabActivity.
		tabHost.setup();

		// Each tab's tag equals its label, and these tags are the strings onClick compares against
		// currentTab. Each tab's content is the matching list view.
		TabHost.TabSpec active = tabHost.newTabSpec("活跃").setIndicator(tabActive)
				.setContent(R.id.lv_huoyue);
		tabHost.addTab(active);

		TabHost.TabSpec collection = tabHost.newTabSpec("收藏")
				.setIndicator(tabCollection).setContent(R.id.lv_shoucang);
		tabHost.addTab(collection);

		TabHost.TabSpec consult = tabHost.newTabSpec("咨询").setIndicator(tabConsult)
				.setContent(R.id.list_zixun);
		tabHost.addTab(consult);
		
		tabHost.setOnTabChangedListener(new TabChangeListener(SCHYZX.this));
		
		// Only the active list is loaded here. onResume, which always follows onCreate, reloads it
		// together with the collection list.
		loadActive();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any edit mode left over when the screen was hidden is dropped, so the buttons and lists
		// start in view mode.
		editMode=false;
		clearButton.setVisibility(View.GONE);
		completeButton.setVisibility(View.GONE);
		editButton.setVisibility(View.VISIBLE);
		loadActive();
		loadCollection();
	}

	@Override
	protected void onDestroy() {
		// The database is closed before its helper, and both are null-checked in case onCreate did
		// not finish.
		if (database != null) {
			database.close();
		}
		if (dbHelper != null) {
			dbHelper.close();
		}
		super.onDestroy();
	}
	
	
}
