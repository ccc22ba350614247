/*
 * Lists the menus that can be applied for under one app id, from the server through FetchApplyTask
 * or from the local apply_table, and opens a tapped menu in ApplyListDetailActivity. onCreate
 * opens the database and starts a server fetch right away. requestAllMenu turns a GetAllMenu reply
 * into row maps and refills apply_table. search reads that table back into maps with the same
 * U_MENU_* keys, so one adapter shape serves both sources. The appChanged flag is set when the
 * detail screen reports a change, and it is handed back under "addappstate" on each way out: the
 * back key, the back button or a rightward swipe.
 */
package com.melvelin.gccss;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.melvelin.adapter.PurchaseListAdapter;
import com.melvelin.gclass.ApplyMenu;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class ApplyListActivity extends MyActivity implements View.OnClickListener,
        View.OnTouchListener, AdapterView.OnItemClickListener {

    private Button addBackButton;
    private Button searchButton;
    /**
     * downX is the raw screen X of the last ACTION_DOWN and lastX the latest ACTION_MOVE position;
     * their difference is the swipe distance in onTouch.
     */
    private float downX;
    private float lastX;
    /**
     * Created on the first touch event and recycled and nulled on ACTION_UP, so each gesture
     * measures velocity from fresh samples.
     */
    private VelocityTracker velocityTracker;
    ListView applyList;
    /**
     * Becomes true once the detail screen returns appstate true and is never reset, so every later
     * exit keeps reporting the change.
     */
    private boolean appChanged = false;
    /**
     * Backing list for the adapter, indexed by list position in onItemClick; rows hold U_MENU_ID,
     * U_MENU_NAME, U_MENU_DETAIL, U_MENU_PRICE, U_MENU_IMAGE_URL, U_MENU_ENABLE_STATE, U_DEPART_ID
     * and U_DEPART_NAME.
     */
    List<Map<String, String>> applyItems = new ArrayList<Map<String, String>>();
    private EditText searchInput;
    private MyApplication app;
    Dialog progressDialog = null;
    private String appId;
    private CdssDatabaseHelper dbHelper;
    private SQLiteDatabase database;
    /**
     * Holds the cursor from the latest search and is reassigned by each search.
     */
    private Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_apply);
        app = (MyApplication) (this.getApplication());
        dbHelper = new CdssDatabaseHelper(this);
        // Opened once here and closed in onDestroy; search and requestAllMenu both use this
        // handle.
        database = dbHelper.getWritableDatabase("DB_PASSWORD");
        applyList = (ListView) findViewById(R.id.list_add_apply);
        applyList.setOnItemClickListener(this);
        applyList.setOnTouchListener(this);
        addBackButton = (Button) findViewById(R.id.add_back_btn);
        addBackButton.setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.search_app);
        searchButton = (Button) findViewById(R.id.search_btn);
        searchButton.setOnClickListener(this);

        // The app id comes from the launching intent's "appid" extra and is sent as "AppId" on
        // every fetch; the fetch starts before the user can type, so menuname is empty on the
        // first load.
        appId = getIntent().getStringExtra("appid");
        fetchApplyList();

    }

    private void fetchApplyList() {
        // Shows a loading dialog, then hands this activity and the parameters to FetchApplyTask;
        // menuname carries whatever is in the search box.
        progressDialog = DialogUtils.createLoadingDialog(this,
                (String) getResources().getText(R.string.dialog_text));
        progressDialog.show();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userid", app.getStoredUserId());
        params.put("AppId", appId);
        params.put("menuname", searchInput.getText().toString());
        new FetchApplyTask(this).execute(params);
    }


    /**
     * 查询本地保存的应用
     */
    private void search() {
        String searchName = "";
        // Input that is empty after trimming lists every stored row through queryApplyTable.
        if (searchInput.getText().toString().trim().equals("")
                || searchInput.getText().toString().trim() == null) {
            // 查询所有应用
            cursor = dbHelper.queryApplyTable();
        } else {
            searchName = searchInput.getText().toString();
            // Otherwise the untrimmed text must equal umenuname exactly, so a typed "abc " does
            // not match a stored "abc".
            cursor = database.query("apply_table", null, "umenuname=?",
                    new String[]{searchName}, null, null, null);
        }
        // A non-null cursor always replaces the list, even with no rows: on an empty cursor
        // moveToFirst leaves it after the last row, the loop is skipped and an empty list is
        // shown.
        if (cursor != null) {
            applyItems.clear();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                HashMap<String, String> map = new HashMap<String, String>();
                // Column names map to the same U_MENU_* keys that requestAllMenu writes, so
                // PurchaseListAdapter and onItemClick see one row shape whichever source filled
                // the list.
                map.put("U_MENU_ID",
                        cursor.getString(cursor.getColumnIndexOrThrow("umenuid")));
                map.put("U_MENU_NAME",
                        cursor.getString(cursor.getColumnIndexOrThrow("umenuname")));
                map.put("U_MENU_DETAIL", cursor.getString(cursor
                        .getColumnIndexOrThrow("umenuiddetail")));
                map.put("U_MENU_PRICE",
                        cursor.getString(cursor.getColumnIndexOrThrow("umenuprice")));
                map.put("U_MENU_IMAGE_URL", cursor.getString(cursor
                        .getColumnIndexOrThrow("umenuimageurl")));
                map.put("U_MENU_ENABLE_STATE", cursor.getString(cursor
                        .getColumnIndexOrThrow("umenuenablestate")));
                map.put("U_DEPART_ID",
                        cursor.getString(cursor.getColumnIndexOrThrow("udepartid")));
                map.put("U_DEPART_NAME", cursor.getString(cursor
                        .getColumnIndexOrThrow("udepartname")));
                applyItems.add(map);
                cursor.moveToNext();
            }
            // A new adapter is built on each search instead of updating the old one.
            PurchaseListAdapter adapter = new PurchaseListAdapter(this,
                    applyItems);
            adapter.notifyDataSetChanged();
            applyList.setAdapter(adapter);
        } else {
            // 如果没有查这个应用，那么就从服务器上去查询
            fetchApplyList();
        }

    }

    /**
     * 请求所有菜单
     */
    public final List<Map<String, String>> requestAllMenu(
            HashMap<String, Object> params) {
        List<Map<String, String>> listItems = new ArrayList<Map<String, String>>();
        // Calls the GetAllMenu SOAP operation at the service URL held by MyApplication; the
        // reply's first property is parsed as a JSON array of menu objects.
        Object resultObj = SoapClient.callSoap("GetAllMenu", params, this,
                app.getIosServiceUrl());
        Log.e("suoyou", String.valueOf(resultObj));
        if (resultObj != null) {
            String jsonStr = ((SoapObject) resultObj).getProperty(0).toString();
            Log.e("vfdsgvfds", jsonStr);
            // A bare "]" reply returns null and leaves apply_table as it was.
            if (jsonStr.equals("]")) {
                return null;
            } else {
                try {
                    JSONArray jsonItems = new JSONArray(jsonStr);
                    // One ContentValues is reused for every row; each pass puts all eight columns
                    // again, so no value from the previous row survives.
                    ContentValues values = new ContentValues();
                    // clearApplyTable runs before parsing, and rows are inserted one at a time as
                    // they parse. A JSONException partway through keeps the rows already inserted
                    // and returns null.
                    dbHelper.clearApplyTable();
                    for (int i = 0; i < jsonItems.length(); i++) {
                        JSONObject jsonItem = jsonItems.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<String, String>();
                        // Each field goes into the returned map under its U_MENU_* key and into
                        // the insert values under its table column; a missing field makes
                        // getString throw and ends the whole parse.
                        map.put("U_MENU_ID", jsonItem.getString("u_menu_id"));
                        values.put("umenuid", jsonItem.getString("u_menu_id"));
                        map.put("U_MENU_NAME",
                                jsonItem.getString("u_menu_name"));
                        values.put("umenuname",
                                jsonItem.getString("u_menu_name"));
                        map.put("U_MENU_DETAIL",
                                jsonItem.getString("u_menu_detail"));
                        values.put("umenuiddetail",
                                jsonItem.getString("u_menu_detail"));
                        map.put("U_MENU_PRICE",
                                jsonItem.getString("u_menu_price"));
                        values.put("umenuprice",
                                jsonItem.getString("u_menu_price"));
                        map.put("U_MENU_IMAGE_URL",
                                jsonItem.getString("u_menu_image_url"));
                        values.put("umenuimageurl",
                                jsonItem.getString("u_menu_image_url"));
                        map.put("U_MENU_ENABLE_STATE",
                                jsonItem.getString("u_menu_enable_state"));
                        values.put("umenuenablestate",
                                jsonItem.getString("u_menu_enable_state"));
                        map.put("U_DEPART_NAME",
                                jsonItem.getString("u_depart_name"));
                        values.put("udepartname",
                                jsonItem.getString("u_depart_name"));
                        map.put("U_DEPART_ID",
                                jsonItem.getString("u_depart_id"));
                        values.put("udepartid",
                                jsonItem.getString("u_depart_id"));
                        // umenuid is passed as the null-column hack, which SQLite uses only when
                        // the values are empty; here they never are.
                        database.insert("apply_table", "umenuid", values);
                        listItems.add(map);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } else {
            // A missing reply also calls clearApplyTable before returning null, unlike the bare
            // "]" case, which leaves the table untouched.
            dbHelper.clearApplyTable();
            listItems = null;
        }
        return listItems;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the code onItemClick starts the detail screen with, is handled; the
        // result code is not checked, and the detail screen replies with 2.
        if (requestCode == 1) {
            // appstate true means something changed on the detail screen, so the list is fetched
            // again from the server and the change is kept for the caller.
            if (data.getExtras().getBoolean("appstate")) {
                appChanged = true;
                fetchApplyList();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the flag under "addappstate" with result code 1, the key
        // DeduceActivity.onActivityResult reads to decide on a reload; setResult must run before
        // super.onBackPressed finishes the activity.
        Intent intent = new Intent();
        intent.putExtra("addappstate", appChanged);
        this.setResult(1, intent);
        super.onBackPressed();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // 把滑动事件加入velocity对象
        velocityTracker.addMovement(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录开始移动的位置
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 记录移动
                lastX = event.getRawX();
                // A positive distance means the finger is now to the right of where it went down.
                int distance = (int) (lastX - downX);
                // 定义并获取移动的速度
                velocityTracker.computeCurrentVelocity(1000);
                int xVelocity = Math
                        .abs((int) velocityTracker.getXVelocity());
                // 当距离以及移动的速度到达满足时，转移页面
                if (distance > 150 && xVelocity > 200) {
                    Intent intent = new Intent();
                    intent.putExtra("addappstate", appChanged);
                    this.setResult(1, intent);
                    finish();
                    overridePendingTransition(R.anim.in_from_left,
                            R.anim.out_to_right);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 释放操作
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        // Returning false leaves the event to the ListView, so scrolling and item clicks still
        // work during a swipe.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_back_btn:
                // Sends the same result as the back key, but finishes directly.
                Intent intent = new Intent();
                intent.putExtra("addappstate", appChanged);
                this.setResult(1, intent);
                finish();
                break;
            case R.id.search_btn:
                search();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        ApplyMenu menuItem = new ApplyMenu();
        // The position indexes applyItems directly. The menu's name, id, detail and price go into
        // a serializable ApplyMenu under the "umenuname" key, which
        // ApplyListDetailActivity.onCreate reads back.
        HashMap<String, String> item = (HashMap<String, String>) applyItems
                .get(position);
        menuItem.setMenuName(item.get("U_MENU_NAME"));
        menuItem.setMenuId(item.get("U_MENU_ID"));
        menuItem.setMenuDetail(item.get("U_MENU_DETAIL"));
        menuItem.setMenuPrice(item.get("U_MENU_PRICE"));
        Log.e("cvdscv", applyItems.get(position).get("U_MENU_NAME"));
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("umenuname", menuItem);
        intent.putExtras(mBundle);
        intent.setClass(this, ApplyListDetailActivity.class);
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onDestroy() {
        // Closes the database handle opened in onCreate.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }
}
