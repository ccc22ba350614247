/*
 * Shows two tabs, history and favourites, each listing rows read from its own table in an
 * encrypted SQLite database. loadActive and loadCollection each turn their table's rows into a
 * list of string maps and set a list adapter, or an empty-state adapter when there are no rows.
 * The edit, clear and complete views switch edit mode on and off, clear a whole table, or, through
 * tv_image clicks, delete single rows. The currentTab string decides which table and list each
 * click acts on. onResume resets edit mode and reloads both lists, so returning to the screen
 * shows the current database contents.
 */
package com.melvelin.gccss;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.melvelin.adapter.ActiveListAdapter;
import com.melvelin.adapter.ActiveListAdapter2;
import com.melvelin.adapter.EmptyCollectionAdapter;
import com.melvelin.adapter.EmptyDataAdapter;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public class ActiveAndCollectionActivity extends MyActivity implements View.OnClickListener {
	// 历史，收藏列表
	ListView activeListView, collectionListView;
	// 编辑，清空，完成，标题
	TextView editView, clearView, completeView, titleView;
	SQLiteDatabase database;
	CdssDatabaseHelper dbHelper;
	/**
	 * True only after tv_edit on a non-empty list; tv_image deletions are ignored while false, and
	 * clear, complete and onResume set it back to false.
	 */
	boolean editMode;
	// 当前选项卡标识，默认是历史
	String currentTab = "历史";
	// 历史数据
	List<Map<String, String>> activeItems = new ArrayList<Map<String, String>>();
	// 收藏数据
	List<Map<String, String>> collectionItems = new ArrayList<Map<String, String>>();
	TabHost tabHost;

	/**
	 * Rebuilds activeItems from konwlege_active, newest active_date first, keeping the columns
	 * title, active_date, tool_address and type per row; the boolean given to ActiveListAdapter is
	 * the same flag onClick sets to true for edit mode.
	 */
	protected final void loadActive() {
		
		// onCreate and onResume both call this, so without the clear every reload would append a
		// second copy of the rows.
		activeItems.clear();
		
		Cursor cursor = database.query("konwlege_active", null, null, null,
				null, null, "active_date desc");
		if (cursor != null) {
			// On an empty cursor isAfterLast is already true after moveToFirst, so the loop adds
			// nothing and the empty-state adapter is chosen below.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("title",
						cursor.getString(cursor.getColumnIndex("title")));
				map.put("active_date", cursor.getString(cursor
						.getColumnIndex("active_date")));
				map.put("tool_address", cursor.getString(cursor
						.getColumnIndex("tool_address")));
				map.put("type",
						cursor.getString(cursor.getColumnIndex("type")));
				activeItems.add(map);
				cursor.moveToNext();
			}
			cursor.close();
		}
		// 装载历史listview
		if (activeItems.size() > 0) {
			ActiveListAdapter activeListAdapter = new ActiveListAdapter(
					ActiveAndCollectionActivity.this, activeItems, false, "3");
			activeListView.setAdapter(activeListAdapter);
		} else {
			EmptyDataAdapter emptyDataAdapter = new EmptyDataAdapter(
					ActiveAndCollectionActivity.this, activeListView);
			activeListView.setAdapter(emptyDataAdapter);
		}

	}

	/**
	 * Same steps as loadActive but for konwlege_collection ordered by collection_date, using
	 * ActiveListAdapter2 and EmptyCollectionAdapter for the empty case.
	 */
	protected final void loadCollection() {
		
		collectionItems.clear();
		
		Cursor cursor = database.query("konwlege_collection", null, null,
				null, null, null, "collection_date desc");
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("title",
						cursor.getString(cursor.getColumnIndex("title")));
				map.put("collection_date", cursor.getString(cursor
						.getColumnIndex("collection_date")));
				map.put("tool_address", cursor.getString(cursor
						.getColumnIndex("tool_address")));
				map.put("type",
						cursor.getString(cursor.getColumnIndex("type")));
				collectionItems.add(map);
				cursor.moveToNext();
			}
			cursor.close();
		}
		// 装载收藏listview
		if (collectionItems.size() > 0) {
			ActiveListAdapter2 collectionListAdapter = new ActiveListAdapter2(
					ActiveAndCollectionActivity.this, collectionItems, false, "3");
			collectionListView.setAdapter(collectionListAdapter);
		} else {
			EmptyCollectionAdapter emptyDataAdapter = new EmptyCollectionAdapter(
					ActiveAndCollectionActivity.this, collectionListView);
			collectionListView.setAdapter(emptyDataAdapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Edit mode is entered only when the current list has rows, so an empty-state adapter is
		// never replaced by an edit adapter.
		case R.id.tv_edit:
			if (currentTab.equals("历史")) {
				if (activeItems.size() > 0) {
					editView.setVisibility(View.GONE);
					clearView.setVisibility(View.VISIBLE);
					completeView.setVisibility(View.VISIBLE);
					editMode = true;
					ActiveListAdapter activeListAdapter = new ActiveListAdapter(
							ActiveAndCollectionActivity.this, activeItems, true, "3");
					activeListView.setAdapter(activeListAdapter);
				}
			} else if (currentTab.equals("收藏")) {
				if (collectionItems.size() > 0) {
					editView.setVisibility(View.GONE);
					clearView.setVisibility(View.VISIBLE);
					completeView.setVisibility(View.VISIBLE);
					editMode = true;
					ActiveListAdapter2 collectionListAdapter = new ActiveListAdapter2(
							ActiveAndCollectionActivity.this, collectionItems,
							true, "3");
					collectionListView.setAdapter(collectionListAdapter);
				}
			}
			break;
		// Deletes every row of the current tab's table, because the where clause is null, then
		// empties the list; the list then uses a normal adapter with no items until the next
		// reload puts the empty-state adapter back.
		case R.id.tv_clear:
			if (currentTab.equals("历史")) {
				clearView.setVisibility(View.GONE);
				completeView.setVisibility(View.GONE);
				editView.setVisibility(View.VISIBLE);
				editMode = false;
				database.delete("konwlege_active", null, null);
				activeItems.clear();
				ActiveListAdapter activeListAdapter = new ActiveListAdapter(
						ActiveAndCollectionActivity.this, activeItems, false, "3");
				activeListView.setAdapter(activeListAdapter);
			} else if (currentTab.equals("收藏")) {
				clearView.setVisibility(View.GONE);
				completeView.setVisibility(View.GONE);
				editView.setVisibility(View.VISIBLE);
				editMode = false;
				database.delete("konwlege_collection", null, null);
				collectionItems.clear();
				ActiveListAdapter2 collectionListAdapter = new ActiveListAdapter2(
						ActiveAndCollectionActivity.this, collectionItems, false, "3");
				collectionListView.setAdapter(collectionListAdapter);
			}
			break;
		// Leaves edit mode without touching the database, rebuilding the adapter with the edit
		// flag false.
		case R.id.tv_complete:
			if (currentTab.equals("历史")) {
				clearView.setVisibility(View.GONE);
				completeView.setVisibility(View.GONE);
				editView.setVisibility(View.VISIBLE);
				editMode = false;
				ActiveListAdapter activeListAdapter = new ActiveListAdapter(
						ActiveAndCollectionActivity.this, activeItems, false, "3");
				activeListView.setAdapter(activeListAdapter);
			} else if (currentTab.equals("收藏")) {
				clearView.setVisibility(View.GONE);
				completeView.setVisibility(View.GONE);
				editView.setVisibility(View.VISIBLE);
				editMode = false;
				ActiveListAdapter2 collectionListAdapter = new ActiveListAdapter2(
						ActiveAndCollectionActivity.this, collectionItems, false, "3");
				collectionListView.setAdapter(collectionListAdapter);
			}
			break;
		// The clicked view's tag holds the row's list index as text; the database row is matched
		// by title and type, so every table row sharing both values is deleted, while only index i
		// leaves the list.
		case R.id.tv_image:
			if (currentTab.equals("历史")) {
				if (editMode) {
					// For example a tag of "2" gives i = 2, the third map in activeItems.
					int i = Integer.parseInt(v.getTag().toString());
					String title = activeItems.get(i).get("title");
					String type = activeItems.get(i).get("type");
					database.delete("konwlege_active", "title=? and type=?",
							new String[] { title, type });
					// Title and type are read before removal because remove shifts later entries
					// down one index; the rebuilt adapter keeps the edit flag true so the user
					// stays in edit mode.
					activeItems.remove(i);
					ActiveListAdapter activeListAdapter = new ActiveListAdapter(
							ActiveAndCollectionActivity.this, activeItems, true, "3");
					activeListView.setAdapter(activeListAdapter);
				}
			} else if (currentTab.equals("收藏")) {
				if (editMode) {
					int i = Integer.parseInt(v.getTag().toString());
					String title = collectionItems.get(i).get("title");
					String type = collectionItems.get(i).get("type");
					database.delete("konwlege_collection",
							"title=? and type=?", new String[] { title, type });
					collectionItems.remove(i);

					ActiveListAdapter2 collectionListAdapter = new ActiveListAdapter2(
							ActiveAndCollectionActivity.this, collectionItems,
							true, "3");
					collectionListView.setAdapter(collectionListAdapter);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the database, wires the three action views and both lists, then builds two tabs whose
	 * content views are the two ListViews; only history is loaded here, and onResume runs right
	 * after and loads both.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hezuo);

		dbHelper = new CdssDatabaseHelper(this);
		// The same database handle is used by every query and delete in this activity until
		// onDestroy closes it.
		database = dbHelper
				.getWritableDatabase("DATABASE_PASSWORD");

		editView = (TextView) findViewById(R.id.tv_edit);
		editView.setOnClickListener(this);
		clearView = (TextView) findViewById(R.id.tv_clear);
		clearView.setOnClickListener(this);
		completeView = (TextView) findViewById(R.id.tv_complete);
		completeView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("历史");

		// 历史listview
		activeListView = (ListView) findViewById(R.id.lv_huoyue);
		activeListView
				.setOnItemClickListener(new ActiveItemClickListener(this));

		// 收藏listview
		collectionListView = (ListView) findViewById(R.id.lv_shoucang);
		collectionListView
				.setOnItemClickListener(new CollectionItemClickListener(this));

		// tab设置
		// 历史tab
		View historyView = LayoutInflater.from(this).inflate(
				R.layout.tabwidget, null);
		TextView historyTab = (TextView) (historyView
				.findViewById(R.id.tab_label));
		historyTab.setText("历史");
		// 收藏tab
		View collectionView = LayoutInflater.from(this).inflate(
				R.layout.tabwidget, null);
		TextView collectionTab = (TextView) (collectionView
				.findViewById(R.id.tab_label));
		collectionTab.setText("收藏");
		// 选项卡
		tabHost = (TabHost) findViewById(R.id.tabhost);
		// A TabHost obtained through findViewById needs setup before addTab can be called.
		tabHost.setup();
		// 历史对应listview
		TabSpec tabPage1 = tabHost.newTabSpec("历史").setIndicator(historyView)
				.setContent(R.id.lv_huoyue);
		// The spec tags 历史 and 收藏 are the same strings onClick compares currentTab against.
		tabHost.addTab(tabPage1);
		// 收藏对应listview
		TabSpec tabPage2 = tabHost.newTabSpec("收藏")
				.setIndicator(collectionView).setContent(R.id.lv_shoucang);
		tabHost.addTab(tabPage2);
		tabHost.setOnTabChangedListener(new TabChangeListener2(this));
		
		//加载历史
		loadActive();

	}

	/**
	 * Runs after onCreate and on every return to the screen, so the history table is queried twice
	 * on first start.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		editMode = false;
		clearView.setVisibility(View.GONE);
		completeView.setVisibility(View.GONE);
		editView.setVisibility(View.VISIBLE);
		// 加载历史
		loadActive();
		// 加载收藏
		loadCollection();
	}

	/**
	 * Closes the database before the superclass teardown.
	 */
	@Override
	protected void onDestroy() {
		if (database != null) {
			database.close();
		}
		super.onDestroy();
	}

}
