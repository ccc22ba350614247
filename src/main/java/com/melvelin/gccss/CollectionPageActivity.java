/*
 * Shows the user's saved favorites from the konwlege_collection table, newest first, and opens a
 * saved item or deletes entries. Each time the screen is shown, onResume leaves edit mode and
 * reloads the list from the table. The edit, clear and complete buttons switch between browse and
 * edit mode, and in edit mode taps on views with id tv_image delete single entries. Outside edit
 * mode, tapping an item opens a knowledge page for type "1" or a tool detail page for type "2".
 */
package com.melvelin.gccss;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.adapter.ActiveListAdapter2;
import com.melvelin.adapter.EmptyCollectionAdapter;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.ItemData;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.medicinetools.ToolDetailActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 我的收藏
 */
public class CollectionPageActivity extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	ListView listView;
	TextView editButton;
	TextView clearButton;
	TextView completeButton;
	TextView groupNameView;

	private CdssDatabaseHelper dbHelper;
	private SQLiteDatabase database;
	/**
	 * True while the clear and complete buttons are shown; it makes row taps do nothing and allows
	 * deleting single rows.
	 */
	boolean editMode;

	/**
	 * Each row holds title, collection_date, tool_address and type; deletes and clicks index it by
	 * position.
	 */
	List<Map<String, String>> collections = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_active);
		dbHelper = new CdssDatabaseHelper(this);
		database = dbHelper.getWritableDatabase("DB_PASSWORD");
		listView = (ListView) findViewById(R.id.list_active);
		listView.setOnItemClickListener(this);
		editButton = (TextView) findViewById(R.id.tv_edit);
		editButton.setOnClickListener(this);
		clearButton = (TextView) findViewById(R.id.tv_clear);
		clearButton.setOnClickListener(this);
		completeButton = (TextView) findViewById(R.id.tv_complete);
		completeButton.setOnClickListener(this);
		groupNameView = (TextView) findViewById(R.id.group_Name);
		groupNameView.setText("收藏列表");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_complete:
			clearButton.setVisibility(View.GONE);
			completeButton.setVisibility(View.GONE);
			editButton.setVisibility(View.VISIBLE);
			editMode = false;
			ActiveListAdapter2 adapter5 = new ActiveListAdapter2(this, collections, false, "");
			listView.setAdapter(adapter5);
			break;
		case R.id.tv_clear:
			clearButton.setVisibility(View.GONE);
			completeButton.setVisibility(View.GONE);
			editButton.setVisibility(View.VISIBLE);
			editMode = false;
			// Deletes every row of the table; the list then shows an empty ActiveListAdapter2, not
			// the empty-state adapter, until the next onResume.
			database.delete("konwlege_collection", null, null);
			collections.clear();
			ActiveListAdapter2 adapter6 = new ActiveListAdapter2(this, collections, false, "");
			listView.setAdapter(adapter6);
			break;
		case R.id.tv_edit:
			// Edit mode is entered only when the list has entries.
			if (collections.size() > 0) {
				editButton.setVisibility(View.GONE);
				clearButton.setVisibility(View.VISIBLE);
				completeButton.setVisibility(View.VISIBLE);
				editMode = true;
				ActiveListAdapter2 adapter1 = new ActiveListAdapter2(this, collections, true, "");
				listView.setAdapter(adapter1);
			}
			break;
		case R.id.tv_image:
			if (editMode == true) {
				// The view's tag carries the row index. The delete matches on title and type, so
				// every stored row with both values is removed, while only this index leaves the
				// list.
				int index = Integer.parseInt(v.getTag().toString());
				String title = collections.get(index).get("title");
				String type = collections.get(index).get("type");
				database.delete("konwlege_collection", "title=? and type=?", new String[] { title, type });
				collections.remove(index);
				// The boolean given to ActiveListAdapter2 follows editMode in each branch.
				ActiveListAdapter2 adapter2 = new ActiveListAdapter2(this, collections, true, "");
				listView.setAdapter(adapter2);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (database != null) {
			database.close();
		}
		// The database handle is closed first, then the helper that opened it.
		if (dbHelper != null) {
			dbHelper.close();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Edit state is reset on every return to the screen, and the list is rebuilt from the
		// table so changes made elsewhere show up.
		editMode = false;
		clearButton.setVisibility(View.GONE);
		completeButton.setVisibility(View.GONE);
		editButton.setVisibility(View.VISIBLE);
		collections.clear();
		Cursor cursor = database.query("konwlege_collection", null, null, null, null, null, "collection_date desc");
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", cursor.getString(cursor.getColumnIndex("title")));
				map.put("collection_date", cursor.getString(cursor.getColumnIndex("collection_date")));
				map.put("tool_address", cursor.getString(cursor.getColumnIndex("tool_address")));
				map.put("type", cursor.getString(cursor.getColumnIndex("type")));
				collections.add(map);
				cursor.moveToNext();
			}
			cursor.close();
		}
		// An empty table gets EmptyCollectionAdapter, which is also handed the ListView.
		if (collections.size() > 0) {
			ActiveListAdapter2 adapter4 = new ActiveListAdapter2(this, collections, false, "");
			listView.setAdapter(adapter4);
		} else {
			EmptyCollectionAdapter emptyCollectionAdapter = new EmptyCollectionAdapter(this, listView);
			listView.setAdapter(emptyCollectionAdapter);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (editMode) {
			return;
		}
		String type = collections.get(position).get("type");
		String title = collections.get(position).get("title");
		String address = collections.get(position).get("tool_address");
		// Other type values open nothing.
		if(type.equals("1")){
			Intent intent = new Intent(CollectionPageActivity.this, KnowLedgeEleMainActivity.class);
			intent.putExtra("knowledgepage", title);
			startActivity(intent);
		}else if(type.equals("2")){
			// The tool's address travels as the ItemData content, in a bundle under "tooldetail".
			ItemData data = new ItemData();
			data.setTitle(title);
			data.setContent(address);
			Bundle bundle = new Bundle();
			bundle.putSerializable("tooldetail", data);
			Intent intent = new Intent();
			intent.setClass(CollectionPageActivity.this, ToolDetailActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}
}
