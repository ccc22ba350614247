/*
 * Screen that lists a directory of categories and pages, either an app's top level or one named
 * category. From it the user opens, searches or pays for entries. onCreate reads the intent
 * extras, registers ChangeReceiver for the change and sharechange broadcasts and starts the first
 * load. loadData shows a loading state and runs MenuLoadTask, which also calls updateMenuInfo on
 * its thread to fill menu data and record shares. The receiver only sets flags, which onResume
 * turns into a reload, while pull to refresh reloads with no action.
 */
package com.melvelin.mulu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.view.View;

import com.melvelin.adapter.KnowledgeTreeAdapter;
import com.melvelin.gccss.ListRefreshCallback;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.MyListView;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.DirectoryItem;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class MuLuActivity extends MyActivity implements ListRefreshCallback {
    Button backButton;
    TextView backImage;
    Button searchButton;
    TextView titleView;
    MyListView listView;
    String appId;
    String classifyName;
    String level;
    String menuId;
    String price;
    String moneyFlag;
    Dialog loadingDialog;
    MyApplication app;
    boolean changed;
    boolean shareChanged;
    SharedPreferences prefs;
    String menuName;
    String spareText;
    String menuFlag;
    /**
     * Rows of the list, indexed by row id in MenuItemClickListener; each successful MenuLoadTask
     * replaces it with its own list.
     */
    List<DirectoryItem> items;
    List<String> purchasedIds;
    /**
     * One receiver instance is registered for both broadcasts in onCreate and unregistered in
     * onDestroy.
     */
    BroadcastReceiver receiver = new ChangeReceiver(this);

    public MuLuActivity() {
        super();
        items = new ArrayList();
        purchasedIds = new ArrayList();
    }

    // Fetches the book's menu entry when it is not known yet, and records a share for the user.
    static void updateMenuInfo(MuLuActivity activity, String action) {
        // Only a screen opened with a level and still lacking a menuId asks GetAppMenu; with
        // several entries in the reply, the last one's id, price and money flag are kept.
        if (activity.level != null && activity.menuId == null) {
            HashMap hashmap = new HashMap();
            hashmap.put("appID", activity.appId);
            Object obj = SoapClient.callSoap("GetAppMenu", hashmap, activity, activity.app.getIosServiceUrl());
            if (obj != null) {
                String s = ((SoapObject)obj).getProperty(0).toString();
                if (!s.equals("[]"))
                    try {
                        JSONArray jsonarray = new JSONArray(s);
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            activity.menuId = jsonobject.getString("MENU_ID");
                            activity.price = jsonobject.getString("MENU_PRICE");
                            activity.moneyFlag = jsonobject.getString("MENU_MONEYFLAG");
                        }
                    }
                    catch (JSONException jsonexception) {
                        jsonexception.printStackTrace();
                    }
            }
        }
        // A share action inserts a share record for the stored user and the menuId, which may have
        // just been filled above, then calls app.loadPayMenu(false).
        if (action.equals("share")) {
            HashMap hashmap1 = new HashMap();
            hashmap1.put("userid", activity.app.getStoredUserId());
            hashmap1.put("menuid", activity.menuId);
            SoapClient.callSoap("InsertShareMenu", hashmap1, activity, activity.app.getIosServiceUrl());
            activity.app.loadPayMenu(false);
        }
    }

    /**
     * Without a network, only a toast and the empty-list adapter are shown and the refresh is
     * ended. Otherwise items is cleared and an empty adapter is shown first; MenuLoadTask then puts
     * its own list in items. A dialog left by a load still running is closed first.
     */
    private void loadData(String s) {
        if (!SoapClient.isNetworkAvailable(this)) {
            Toast.makeText(this, "\u8BF7\u5148\u68C0\u67E5\u7F51\u7EDC\uFF01", Toast.LENGTH_SHORT).show();
            AppUtils.setAdapter(this, listView);
            listView.onRefreshComplete();
        } else {
            items.clear();
            KnowledgeTreeAdapter knowledgetreeadapter = new KnowledgeTreeAdapter(this, null, true);
            listView.setAdapter(knowledgetreeadapter);
            if (loadingDialog != null)
                loadingDialog.dismiss();
            loadingDialog = DialogUtils.createLoadingDialog(this, "\u52A0\u8F7D\u4E2D...");
            loadingDialog.show();
            (new MenuLoadTask(this, s)).execute(new HashMap[0]);
        }
    }

    @Override
    public final void onRefresh() {
        loadData("");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_classifyandpage);
        // The "linchuang" counter below is kept in this file.
        prefs = getSharedPreferences("share", Context.MODE_PRIVATE);
        titleView = (TextView)findViewById(R.id.tv_title);
        backButton = (Button)findViewById(R.id.btn_back);
        listView = (MyListView)findViewById(R.id.lv_classify_page);
        backImage = (TextView)findViewById(R.id.tv_back_img);
        IntentFilter intentfilter = new IntentFilter("change");
        registerReceiver(receiver, intentfilter);
        IntentFilter intentfilter1 = new IntentFilter("sharechange");
        registerReceiver(receiver, intentfilter1);
        backButton.setOnClickListener(new BackClickListener(this));
        backImage.setOnClickListener(new BackImageClickListener(this));
        searchButton = (Button)findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new SearchClickListener(this));
        app = (MyApplication)getApplication();
        Intent intent = getIntent();
        appId = intent.getStringExtra("appid");
        classifyName = intent.getStringExtra("classifyname");
        level = intent.getStringExtra("level");
        menuId = intent.getStringExtra("menuid");
        price = intent.getStringExtra("price");
        menuName = intent.getStringExtra("menuName");
        menuFlag = intent.getStringExtra("menuFlag");
        moneyFlag = intent.getStringExtra("money_flag");
        // Search is hidden when no level was passed.
        if (level == null)
            searchButton.setVisibility(View.GONE);
        if (classifyName != null) {
            backButton.setVisibility(View.VISIBLE);
            backImage.setVisibility(View.VISIBLE);
            // The title is the part after the last hyphen, so a-b-c shows c and a name without
            // hyphens is shown whole.
            String as[] = classifyName.split("-");
            titleView.setText(as[-1 + as.length]);
        }
        listView.setOnItemClickListener(new MenuItemClickListener(this));
        listView.setRefreshListener(this);
        // purchasedIds now refers to the application's own menuIds list.
        purchasedIds = app.menuIds;
        loadData("");
        // With token 3, the prompt is skipped and search is hidden. With token 9, the prompt may
        // show and search is then hidden. Any other token returns here and leaves search as set
        // above.
        if (!app.token.equals("3")) {
            if (!app.token.equals("9"))
                return;
            // The prompt shows only for menuFlag 1 with a menuId not in menuIds. The counter
            // defaults to 10, so the first visit stores and shows 9, and at 0 or below the other
            // message is used.
            if (menuFlag != null && menuFlag.equals("1") && !app.menuIds.contains(menuId)) {
                int i = -1 + prefs.getInt("linchuang", 10);
                prefs.edit().putInt("linchuang", i).commit();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("\u63D0\u793A");
                if (i <= 0)
                    builder.setMessage("\u8FD9\u662F\u60A8\u6700\u540E\u4E00\u6B21\u514D\u8D39\u4F7F\u7528\uFF01");
                else
                    builder.setMessage((new StringBuilder("\u60A8\u8FD8\u80FD\u514D\u8D39\u4F7F\u7528")).append(i).append("\u6B21\uFF01").toString());
                builder.setPositiveButton("\u53BB\u652F\u4ED8", new PayDialogListener(this));
                builder.setNegativeButton("\u53D6\u6D88", new CancelDialogListener(this));
                AlertDialog alertdialog = builder.create();
                alertdialog.setCanceledOnTouchOutside(true);
                alertdialog.show();
            }
        }
        searchButton.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        // A pending share takes precedence, but changed stays set, so the next resume runs another
        // plain reload.
        if (shareChanged) {
            loadData("share");
            shareChanged = false;
        } else
        if (changed) {
            loadData("");
            changed = false;
        }
        super.onResume();
    }
}
