/*
 * Screen of entry labels, each given its own MuLuClickListener in onCreate. Menu data is kept in
 * menuInfos, keyed by menu id. requestMenuInfo clears the map, sets loaded to false and shows a
 * loading dialog. MenuInfoLoadTask then refills the map, sets loaded back to true and replays the
 * original click on the same view. The constructor starts loaded as true, so no load counts as
 * pending before the first request.
 */
package com.melvelin.mulu;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.HashMap;
import java.util.Map;

public class MuLuYingYongActivity extends MyActivity {
    TextView digTdText;
    TextView navTdText;
    TextView medToolText;
    TextView icd10Text;
    TextView knowledgeMiningText;
    TextView pharmaceuticalText;
    TextView zixunText;
    TextView zztdText;
    TextView zntdText;
    TextView knowledgeText;
    TextView icdPhotoText;
    TextView medToolsText;
    TextView pharmaceuticalWzText;
    TextView zixunWzText;
    SharedPreferences prefs;
    boolean loaded;
    /**
     * Filled by MenuInfoLoadTask; if it is still empty after a load, the task shows an error toast
     * instead of replaying the click.
     */
    Map<String, CategoryInfo> menuInfos;
    MyApplication app;
    String menuId;
    String menuName;
    String menuPrice;
    String moneyFlag;
    Dialog loadingDialog;

    public MuLuYingYongActivity() {
        super();
        menuInfos = new HashMap();
        loaded = true;
    }

    // Reloads the menu list and then replays the click on the given view.
    static void requestMenuInfo(MuLuYingYongActivity activity, View view) {
        // Without a network nothing is cleared or started, so menuInfos and loaded keep their
        // previous values.
        if (!SoapClient.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "\u8BF7\u5148\u68C0\u67E5\u7F51\u7EDC\uFF01", Toast.LENGTH_SHORT).show();
        } else {
            // Clearing first lets MenuInfoLoadTask judge success by whether the map ends up
            // non-empty.
            activity.menuInfos.clear();
            activity.loaded = false;
            activity.loadingDialog = DialogUtils.createLoadingDialog(activity, "\u52A0\u8F7D\u4E2D...");
            activity.loadingDialog.show();
            (new MenuInfoLoadTask(activity, view)).execute(new HashMap[0]);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mulu_yingyong);
        // The same share preferences file that MuLuActivity opens.
        prefs = getSharedPreferences("share", Context.MODE_PRIVATE);
        digTdText = (TextView)findViewById(R.id.tv_digtd);
        // Each label gets a separate listener instance, and all of them refer to this activity.
        digTdText.setOnClickListener(new MuLuClickListener(this));
        navTdText = (TextView)findViewById(R.id.tv_navtd);
        navTdText.setOnClickListener(new MuLuClickListener(this));
        medToolText = (TextView)findViewById(R.id.tv_medtool);
        medToolText.setOnClickListener(new MuLuClickListener(this));
        icd10Text = (TextView)findViewById(R.id.tv_icd10);
        icd10Text.setOnClickListener(new MuLuClickListener(this));
        knowledgeMiningText = (TextView)findViewById(R.id.tv_knowledgemining);
        knowledgeMiningText.setOnClickListener(new MuLuClickListener(this));
        icdPhotoText = (TextView)findViewById(R.id.tv_icdphoto);
        knowledgeText = (TextView)findViewById(R.id.tv_knowledge);
        medToolsText = (TextView)findViewById(R.id.tv_medtools);
        zntdText = (TextView)findViewById(R.id.tv_zntd);
        zztdText = (TextView)findViewById(R.id.tv_zztd);
        pharmaceuticalText = (TextView)findViewById(R.id.tv_pharmaceutical);
        pharmaceuticalWzText = (TextView)findViewById(R.id.tv_pharmaceutical_wz);
        zixunText = (TextView)findViewById(R.id.tv_zixun);
        zixunWzText = (TextView)findViewById(R.id.tv_zixun_wz);
        // The labels looked up above are wired here in the same way as the first five.
        icdPhotoText.setOnClickListener(new MuLuClickListener(this));
        knowledgeText.setOnClickListener(new MuLuClickListener(this));
        medToolsText.setOnClickListener(new MuLuClickListener(this));
        zntdText.setOnClickListener(new MuLuClickListener(this));
        zztdText.setOnClickListener(new MuLuClickListener(this));
        pharmaceuticalText.setOnClickListener(new MuLuClickListener(this));
        pharmaceuticalWzText.setOnClickListener(new MuLuClickListener(this));
        zixunText.setOnClickListener(new MuLuClickListener(this));
        zixunWzText.setOnClickListener(new MuLuClickListener(this));
        app = (MyApplication)getApplication();
    }
}
