/*
 * Shows the history rows from the konwlege_active table in one list, with the same edit, clear-all
 * and per-row delete flow as the tabbed screen. Rows are loaded only in onResume, newest
 * active_date first, and the list falls back to an empty-state adapter when there are none.
 * Outside edit mode, tapping a row opens a screen chosen by its type: "1" opens the knowledge page
 * for its title, and "2" opens tool detail with an ItemData built from title and tool_address.
 */
package com.melvelin.gccss;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.adapter.ActiveListAdapter;
import com.melvelin.adapter.EmptyDataAdapter;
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

public class ActivePageActivity extends MyActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	ListView listView;
	TextView editView, clearView, completeView;
	/**
	 * Gates both item navigation and tv_image deletion; only tv_edit on a non-empty list sets it
	 * to true.
	 */
	boolean editMode;
	private SQLiteDatabase database;
	private CdssDatabaseHelper dbHelper;
	/**
	 * Filled in onResume; positions and tag indices from the list refer to this list.
	 */
	List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// With no items nothing happens, so the empty-state adapter stays in place.
		case R.id.tv_edit:
			if (items.size() > 0) {
				editView.setVisibility(View.GONE);
				clearView.setVisibility(View.VISIBLE);
				completeView.setVisibility(View.VISIBLE);
				editMode = true;
				ActiveListAdapter activeListAdapter = new ActiveListAdapter(
						ActivePageActivity.this, items, true, "");
				listView.setAdapter(activeListAdapter);
			}
			break;
		case R.id.tv_clear:
			clearView.setVisibility(View.GONE);
			completeView.setVisibility(View.GONE);
			editView.setVisibility(View.VISIBLE);
			editMode = false;
			// A null where clause removes all rows from the table.
			database.delete("konwlege_active", null, null);
			items.clear();
			ActiveListAdapter activeListAdapter = new ActiveListAdapter(
					ActivePageActivity.this, items, false, "");
			listView.setAdapter(activeListAdapter);
			break;
		case R.id.tv_complete:
			clearView.setVisibility(View.GONE);
			completeView.setVisibility(View.GONE);
			editView.setVisibility(View.VISIBLE);
			editMode = false;
			// This assigns the local declared in the tv_clear case, since all cases of one switch
			// share a scope; it uses the two-argument constructor instead of the flag form.
			activeListAdapter = new ActiveListAdapter(
					ActivePageActivity.this, items);
			listView.setAdapter(activeListAdapter);
			break;
		case R.id.tv_image:
			if (editMode) {
				// The tag is the row index as text, for example "0" for the first item; the
				// database row is matched by title and type.
				int i = Integer.parseInt(v.getTag().toString());
				String title = items.get(i).get("title");
				String type = items.get(i).get("type");
				database.delete("konwlege_active", "title=? and type=?",
						new String[] { title, type });
				// Removed only after title and type have been read, because removal shifts later
				// indices.
				items.remove(i);
				activeListAdapter = new ActiveListAdapter(
						ActivePageActivity.this, items, true, "");
				listView.setAdapter(activeListAdapter);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_active);
		dbHelper = new CdssDatabaseHelper(this);
		database = dbHelper
				.getWritableDatabase("DATABASE_PASSWORD");
		listView = (ListView) findViewById(R.id.list_active);
		listView.setOnItemClickListener(this);

		editView = (TextView) findViewById(R.id.tv_edit);
		editView.setOnClickListener(this);
		clearView = (TextView) findViewById(R.id.tv_clear);
		clearView.setOnClickListener(this);
		completeView = (TextView) findViewById(R.id.tv_complete);
		completeView.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		database.close();
		super.onDestroy();

	}

	/**
	 * Does nothing in edit mode, and does nothing for types other than "1" and "2".
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		if (!editMode) {
			String type = items.get(position).get("type");
			String title = items.get(position).get("title");
			String tool_address = items.get(position).get("tool_address");
			if (type.equals("1")) {
				Intent intent = new Intent(this,
						KnowLedgeEleMainActivity.class);
				intent.putExtra("knowledgepage", title);
				startActivity(intent);
			} else if (type.equals("2")) {
				// The ItemData travels to ToolDetailActivity as a serializable extra under
				// "tooldetail", with tool_address as its content.
				ItemData itemData = new ItemData();
				itemData.setTitle(title);
				itemData.setContent(tool_address);
				Bundle bundle = new Bundle();
				bundle.putSerializable("tooldetail", itemData);
				Intent myintent = new Intent();
				myintent.setClass(this, ToolDetailActivity.class);
				myintent.putExtras(bundle);
				startActivity(myintent);
			}

		}
	}

	/**
	 * The only place items is loaded: it resets edit mode and the action views, then rebuilds the
	 * list from the table on every resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		editMode = false;
		clearView.setVisibility(View.GONE);
		completeView.setVisibility(View.GONE);
		editView.setVisibility(View.VISIBLE);
		items.clear();
		Cursor cursor = database.query("konwlege_active", null, null, null,
				null, null, "active_date desc");
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("title",
						cursor.getString(cursor.getColumnIndex("title")));
				map.put("active_date", cursor.getString(cursor.getColumnIndex("active_date")));
				map.put("tool_address", cursor.getString(cursor.getColumnIndex("tool_address")));
				map.put("type", cursor.getString(cursor.getColumnIndex("type")));
				items.add(map);
				cursor.moveToNext();
			}
			cursor.close();
		}
        // A non-empty list gets the normal adapter with the edit flag false; otherwise
        // EmptyDataAdapter is bound to the list.
        if(items.size()>0){
        	ActiveListAdapter activeListAdapter = new ActiveListAdapter(
					ActivePageActivity.this, items,false,"");
			listView.setAdapter(activeListAdapter);
        }else{
        	EmptyDataAdapter emptyDataAdapter = new EmptyDataAdapter(ActivePageActivity.this, listView);
			listView.setAdapter(emptyDataAdapter);
        }
	}

}
