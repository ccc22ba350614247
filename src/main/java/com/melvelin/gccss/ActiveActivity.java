/*
 * Lists the user's saved records of one kind from the encrypted local database and lets the user
 * open, delete or clear them. The typeid extra selects the kind: "3" means knowledge-page history
 * filtered by the appid extra, and "111" means symptom-deduction records. onResume leaves edit
 * mode and reloads, and each loader refills the shared items list of maps and binds a new
 * MenuListAdapter. The edit, clear and complete buttons switch edit mode, during which a tap on a
 * row's tv_image view deletes that row. Outside edit mode, a tap opens the record and a long press
 * offers a choice dialog.
 */
package com.melvelin.gccss;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.adapter.MenuListAdapter;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DeduceInfo;
import com.melvelin.gclass.ItemData;
import com.melvelin.gclass.NameHolder;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.medicinetools.ToolDetailActivity;
import com.melvelin.guidetodeduce.TuiDaoMainActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public class ActiveActivity extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    /**
     * Created in onCreate; all loaders query through it.
     */
    private CdssDatabaseHelper dbHelper;
    /**
     * Each cursor is closed by its loader once its rows have been copied into items.
     */
    private Cursor historyCursor, appToolCursor, deduceCursor;
    /**
     * Rows currently shown. onClick and onItemClick index into it by list position, so it must
     * stay in the same order as the adapter's rows.
     */
    List<Map<String, String>> items = new ArrayList<Map<String, String>>();
    List<String> names = new ArrayList<String>();
    private String appId;
    /**
     * Decides which table is loaded, cleared, deleted from and opened; it is compared with "3" and
     * "111".
     */
    String typeId;
    private ListView listView;
    /**
     * Writable handle used for all deletions here; it is closed in onDestroy.
     */
    SQLiteDatabase database;
    TextView editView, clearView, completeView;
    /**
     * Set by the edit button and cleared by clear, complete and onResume. While it is set, row
     * taps do not navigate, and tv_image clicks delete rows.
     */
    boolean editMode;

    /**
     * 加载历史记录
     *
     */
    final void loadHistory() {

        // History is scoped to the current appId.
        historyCursor = dbHelper.queryHistory(appId);
        items.clear();
        // With a null cursor, items is still cleared but no new adapter is set.
        if (historyCursor != null) {
            // moveToFirst followed by the isAfterLast loop visits each row once; on an empty
            // cursor isAfterLast is already true, so nothing is added.
            historyCursor.moveToFirst();
            while (!historyCursor.isAfterLast()) {
                HashMap<String, String> data = new HashMap<String, String>();
                // menuname is the key every handler uses for a row's display name and for delete
                // lookups.
                data.put("menuname", historyCursor.getString(historyCursor.getColumnIndexOrThrow("historyname")));
                data.put("historyUserid", historyCursor.getString(historyCursor.getColumnIndexOrThrow("historyuserid")));
                data.put("historyContent", historyCursor.getString(historyCursor.getColumnIndexOrThrow("historycontent")));
                data.put("menudate", historyCursor.getString(historyCursor.getColumnIndexOrThrow("historystrdatatime")));
                items.add(data);

                historyCursor.moveToNext();
            }
            historyCursor.close();
            // The adapter is built with its edit flag false, giving the normal, non-editing rows.
            MenuListAdapter adapter = new MenuListAdapter(this, items, false);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listView.setAdapter(adapter);
        }
    }

    /**
     * 加载应用工具
     *
     */
    final void loadAppTools() {
        // Unlike loadHistory, this loader does not check the cursor for null before reading it.
        appToolCursor = dbHelper.queryAppToolTable();
        items.clear();
        appToolCursor.moveToFirst();
        while (!appToolCursor.isAfterLast()) {
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("menuname", appToolCursor.getString(appToolCursor.getColumnIndexOrThrow("apptoolname")));
            // The address is later passed as the content of the tool detail screen.
            data.put("address", appToolCursor.getString(appToolCursor.getColumnIndexOrThrow("apptooladdress")));
            data.put("menudate", appToolCursor.getString(appToolCursor.getColumnIndexOrThrow("apptooldate")));
            items.add(data);
            appToolCursor.moveToNext();
        }

        appToolCursor.close();

        MenuListAdapter adapter = new MenuListAdapter(this, items, false);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
    }

    /**
     * 加载症状推导记录
     *
     */
    final void loadDeduces() {
        deduceCursor = dbHelper.queryDeduceTable();
        items.clear();
        deduceCursor.moveToFirst();
        while (!deduceCursor.isAfterLast()) {
            HashMap<String, String> data = new HashMap<String, String>();
            // onItemClick reads bookname, deduceid and deducemodel back to rebuild a DeduceInfo;
            // menuname holds the symptom name used for display and deletion.
            data.put("bookname", deduceCursor.getString(deduceCursor.getColumnIndexOrThrow("deducename")));
            data.put("deduceid", deduceCursor.getString(deduceCursor.getColumnIndexOrThrow("deduceid")));
            data.put("deducemodel", deduceCursor.getString(deduceCursor.getColumnIndexOrThrow("deducmodel")));
            data.put("menuname", deduceCursor.getString(deduceCursor.getColumnIndexOrThrow("deducesymname")));
            data.put("menudate", deduceCursor.getString(deduceCursor.getColumnIndexOrThrow("deducdate")));
            items.add(data);
            deduceCursor.moveToNext();
        }
        deduceCursor.close();
        MenuListAdapter adapter = new MenuListAdapter(this, items, false);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // Edit mode is entered only when at least one row is listed.
                if (items.size() > 0) {
                    editView.setVisibility(View.GONE);
                    clearView.setVisibility(View.VISIBLE);
                    completeView.setVisibility(View.VISIBLE);
                    editMode = true;
                    // Replacing the adapter with one whose edit flag is set redraws every row in
                    // its editing form.
                    MenuListAdapter adapter = new MenuListAdapter(this, items, true);
                    listView.setAdapter(adapter);
                }
                break;
            case R.id.tv_clear:
                clearView.setVisibility(View.GONE);
                completeView.setVisibility(View.GONE);
                editView.setVisibility(View.VISIBLE);
                editMode = false;
                // For "3", clearing removes only this appId's history rows; for "111", it empties
                // the whole deducetable.
                if (typeId.equals("3")) {
                    database.delete("history_table", "appid=?", new String[]{appId});
                } else if (typeId.equals("111")) {
                    database.delete("deducetable", null, null);
                } else if (typeId.equals("111")) {
                    database.delete("apptooltable", null, null);
                }
                // items is emptied in memory as well, so the list shows nothing without a reload.
                items.clear();
                MenuListAdapter adapter = new MenuListAdapter(this, items, false);
                listView.setAdapter(adapter);
                break;
            case R.id.tv_complete:
                clearView.setVisibility(View.GONE);
                completeView.setVisibility(View.GONE);
                editView.setVisibility(View.VISIBLE);
                editMode = false;
                MenuListAdapter listAdapter = new MenuListAdapter(this, items, false);
                listView.setAdapter(listAdapter);
                break;
            case R.id.tv_image:
                if (editMode) {
                    // The clicked view's tag holds the row position as text, and it must parse to
                    // a valid index into items.
                    int position = Integer.parseInt(v.getTag().toString());
                    String name = items.get(position).get("menuname");
                    if (typeId.equals("111")) {
                        // Deleting by deducesymname removes every stored deduction with that
                        // symptom name, not only this row.
                        database.delete("deducetable", "deducesymname=?", new String[]{name});
                    } else if (typeId.equals("3")) {
                        database.delete("history_table", "historyname=? and appid=?", new String[]{name, appId});
                    } else if (typeId.equals("111")) {
                        database.delete("apptooltable", "apptoolname=?", new String[]{name});
                    }
                    // The in-memory row is removed by position after the database delete. For rows
                    // A, B, C, deleting B at position 1 leaves A and C at positions 0 and 1,
                    // redrawn by a new edit-mode adapter.
                    items.remove(position);
                    MenuListAdapter adapter2 = new MenuListAdapter(this, items, true);
                    listView.setAdapter(adapter2);
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active);
        Intent intent = getIntent();
        // Both extras come from the launching intent; the other handlers call equals on typeId, so
        // typeid must be present.
        appId = intent.getStringExtra("appid");
        typeId = intent.getStringExtra("typeid");
        dbHelper = new CdssDatabaseHelper(this);
        // This handle opens the SQLCipher database for writing and serves every delete made by
        // this screen.
        database = dbHelper.getWritableDatabase("YOUR_DB_PASSWORD");
        listView = (ListView) findViewById(R.id.list_active);
        // Row clicks and long clicks are handled by this activity itself.
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        editView = (TextView) findViewById(R.id.tv_edit);
        editView.setOnClickListener(this);
        clearView = (TextView) findViewById(R.id.tv_clear);
        clearView.setOnClickListener(this);
        completeView = (TextView) findViewById(R.id.tv_complete);
        completeView.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate did not get as far as opening the
        // database.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored in edit mode, so deletions go only through the tv_image clicks in
        // onClick.
        if (!editMode) {
            if (typeId.equals("111")) {
                DeduceInfo deduceInfo = new DeduceInfo();
                @SuppressWarnings("unchecked")
                HashMap<String, String> item = (HashMap<String, String>) items.get(position);
                deduceInfo.setModel(item.get("deducemodel"));
                deduceInfo.setDeduceId(item.get("deduceid"));
                deduceInfo.setName(item.get("bookname"));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The stored mode text picks the extra: 导航模式 and 检索模式 both open the symptom
                // deduction screen. Any other value opens nothing.
                if (deduceInfo.getModel().equals("导航模式")) {
                    bundle.putSerializable("softSymptom", deduceInfo);
                    intent.putExtras(bundle);
                    intent.setClass(this, TuiDaoMainActivity.class);
                    startActivity(intent);
                } else if (deduceInfo.getModel().equals("检索模式")) {
                    bundle.putSerializable("followSymptom", deduceInfo);
                    intent.putExtras(bundle);
                    intent.setClass(this, TuiDaoMainActivity.class);
                    startActivity(intent);
                }
            } else if (typeId.equals("3")) {
                // For a history row, the stored name is passed as the knowledgepage extra to open
                // that knowledge page.
                NameHolder holder = new NameHolder();
                @SuppressWarnings("unchecked")
                HashMap<String, String> item = (HashMap<String, String>) items.get(position);
                holder.setName(item.get("menuname"));
                Bundle bundle = new Bundle();
                bundle.putString("knowledgepage", holder.getName());
                Intent intent = new Intent();
                intent.setClass(this, KnowLedgeEleMainActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (typeId.equals("111")) {
                @SuppressWarnings("unchecked")
                HashMap<String, String> item = (HashMap<String, String>) items.get(position);
                ItemData itemData = new ItemData();
                itemData.setTitle(item.get("menuname"));
                itemData.setContent(item.get("address"));
                Bundle bundle = new Bundle();
                bundle.putSerializable("tooldetail", itemData);
                Intent intent = new Intent();
                intent.setClass(this, ToolDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Long press works in both modes. DeleteItemListener receives the row's menuname, and the
        // dialog's choices come from R.array.chose.
        String name = items.get(position).get("menuname");
        AlertDialog dialog = new AlertDialog.Builder(this).setItems(R.array.chose,
                new DeleteItemListener(this, name)).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    protected void onResume() {
        // Edit mode and the button visibility are reset before loading, so returning from another
        // screen shows the normal list, and the reload reflects any database changes made while
        // away.
        editMode = false;
        clearView.setVisibility(View.GONE);
        completeView.setVisibility(View.GONE);
        editView.setVisibility(View.VISIBLE);
        super.onResume();
        // "111" loads symptom-deduction records and "3" loads this app's history.
        if (typeId.equals("111")) {
            loadDeduces();
        } else if (typeId.equals("3")) {
            loadHistory();
        } else if (typeId.equals("111")) {
            loadAppTools();
        }
    }
}
