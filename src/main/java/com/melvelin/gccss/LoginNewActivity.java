/*
 * Offers account login and third-party platform login. onCreate reads the method extra, opens the
 * userInfo preferences, registers loginReceiver for the "logined" broadcast, configures ShareSDK
 * timeouts and gives each tappable text its own LoginNewClickListener. The ShareSDK callbacks
 * onComplete, onError and onCancel put a code of 1, 2 or 3 in arg1 and the Platform in obj, and
 * pass the message through UIHandler to handleMessage. On success handleMessage saves the
 * platform's user id, icon, name and platform name, shows a loading dialog and starts
 * ThirdPartyLoginTask. Account login instead goes through accountLogin and AccountLoginTask.
 */
package com.melvelin.gccss;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 三方登陆界面
 *
 * 
 */

public class LoginNewActivity extends MyActivity implements
        Handler.Callback, PlatformActionListener {

    TextView backImage, backSetup, loginView, registerView, updatePwdView, qqView, rrView, sinaView, tenWbView;
    EditText nameEdit, passwordEdit;
    MyApplication app;
    String method;
    Dialog loadingDialog;
    /**
     * Starts as an empty map and is replaced by the SDK's user map each time onComplete runs.
     */
    HashMap<String, Object> userInfo = new HashMap<String, Object>();
    SharedPreferences userPrefs;
    /**
     * Must hold a Platform before authorize is called. handleMessage reassigns it from each
     * success message.
     */
    Platform platform;
    List<String> tempList = new ArrayList<String>();

    /**
     * 有网络时发起第三方平台授权
     */
    static void authorize(LoginNewActivity activity) {
        // Offline, this only shows a toast and no authorization starts.
        if (!SoapClient.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "请先检查网络！", Toast.LENGTH_SHORT).show();
        } else {
            activity.platform.authorize();
        }
    }

    public static boolean isAppForeground(Context context) {
        // Looks for a running process named like this package and reports whether its importance
        // equals IMPORTANCE_BACKGROUND. It returns false when no process matches.
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : list) {
            if (process.processName.equals(context.getPackageName())) {

                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
            }
        }
        return false;

    }

    /**
     * 登记活跃用户，返回服务器是否返回 "true"
     */
    static boolean insertActiveUser(LoginNewActivity activity, String userId) {
        boolean inserted = false;
        // The server is contacted only when isAppForeground returns false, otherwise this returns
        // false at once. A reply whose first property is exactly "true" gives true, and any other
        // text gives false.
        if (!isAppForeground(activity)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("userID", userId);
            Object obj = SoapClient.callSoap("InsertActiveUser", map, activity, activity.app.getIosServiceUrl());
            if (obj != null) {
                inserted = ((SoapObject) obj).getProperty(0).toString().equals("true");
            }
        }
        return inserted;
    }

    /**
     * 有网络时显示加载框并执行账号登录
     */
    static void accountLogin(LoginNewActivity activity) {
        if (!SoapClient.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "请先检查网络！", Toast.LENGTH_SHORT).show();
        } else {
            // The new dialog replaces any earlier one in loadingDialog before AccountLoginTask
            // starts.
            activity.loadingDialog = DialogUtils.createLoadingDialog(activity, "登录中...");
            activity.loadingDialog.show();
            new AccountLoginTask(activity).execute();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The code travels in arg1, not in what: 1 means completed, 2 error and 3 cancelled,
        // matching onComplete, onError and onCancel. Any other code falls through and does
        // nothing.
        int what = msg.arg1;
        Object obj = msg.obj;
        // obj is cast to Platform for every code, so each sender must put a Platform there.
        Platform plantform = (Platform) obj;
        switch (what) {
            case 1:
                new StringBuilder(String.valueOf(plantform.getName()))
                        .append("completed").toString();
                platform = plantform;
                // Login continues only for a valid platform with a non-null user id. Otherwise the
                // message is dropped with no toast and no dialog.
                if (platform.isValid()) {// 得到用户id
                    String uid = platform.getDb().getUserId();
                    if (uid != null) {
                        // commit writes synchronously, so the four userInfo keys are saved before
                        // the login task starts.
                        SharedPreferences.Editor editor = userPrefs.edit();
                        editor.putString("uid", platform.getDb().getUserId());
                        editor.putString("uimg", platform.getDb().getUserIcon());
                        editor.putString("uname", platform.getDb().getUserName());
                        editor.putString("platform", platform.getName());
                        editor.commit();
                        String userName = platform.getDb().getUserName();
                        loadingDialog = DialogUtils.createLoadingDialog(this,
                                "登录中...");
                        loadingDialog.show();
                        ThirdPartyLoginTask tLoginTask = new ThirdPartyLoginTask(
                                this);
                        // The task receives the platform uid and the platform user name as its two
                        // parameters.
                        tLoginTask.execute(uid, userName);
                    }
                }
                break;
            case 2:
                new StringBuilder(String.valueOf(plantform.getName()))
                        .append(" caught error at ").append("").toString();
                Toast.makeText(this, "登录失败！", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                new StringBuilder(String.valueOf(plantform.getName()))
                        .append(" canceled at ").append("").toString();
                Toast.makeText(this, "登录取消！", Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
        Message mssage = new Message();
        // Code 3 selects the cancel branch of handleMessage, which shows the cancelled toast.
        mssage.arg1 = 3;
        mssage.arg2 = arg1;
        mssage.obj = arg0;
        UIHandler.sendMessage(mssage, this);
    }

    @Override
    public void onComplete(Platform plantform, int i,
                           HashMap<String, Object> hashmap) {
        Message localMessage = new Message();
        localMessage.arg1 = 1;
        localMessage.arg2 = i;
        localMessage.obj = plantform;
        // userInfo is replaced before the message is posted, so the new map is already in place
        // when handleMessage runs.
        userInfo = hashmap;
        UIHandler.sendMessage(localMessage, this);// 发送消息
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        method = getIntent().getStringExtra("method");
        app = (MyApplication) getApplication();
        userPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        IntentFilter filter = new IntentFilter("logined");
        // loginReceiver is declared further down, but as a field initializer it is set when the
        // instance is built, so it is not null here. onDestroy unregisters it.
        registerReceiver(loginReceiver, filter);

        // 声明各控件
        backImage = (TextView) findViewById(R.id.tv_back_img);
        backSetup = (TextView) findViewById(R.id.tv_backsetup);
        loginView = (TextView) findViewById(R.id.tv_login);
        registerView = (TextView) findViewById(R.id.tv_register);
        updatePwdView = (TextView) findViewById(R.id.tvupdatepwd);
        nameEdit = (EditText) findViewById(R.id.et_name);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        qqView = (TextView) findViewById(R.id.tv_QQ);
        rrView = (TextView) findViewById(R.id.tv_RR);
        sinaView = (TextView) findViewById(R.id.tv_Sina);
        tenWbView = (TextView) findViewById(R.id.tv_TenWB);

        String backName = getIntent().getStringExtra("textName");
        if (backName != null) {
            backSetup.setText(backName);
        }
        ShareSDK.initSDK(this);
        // Timeouts are in milliseconds: 5000 for connecting and 10000 for reading.
        ShareSDK.setConnTimeout(5000);
        ShareSDK.setReadTimeout(10000);
        backImage.setOnClickListener(new LoginNewClickListener(this));
        backSetup.setOnClickListener(new LoginNewClickListener(this));
        loginView.setOnClickListener(new LoginNewClickListener(this));
        registerView.setOnClickListener(new LoginNewClickListener(this));
        updatePwdView.setOnClickListener(new LoginNewClickListener(this));
        qqView.setOnClickListener(new LoginNewClickListener(this));
        rrView.setOnClickListener(new LoginNewClickListener(this));
        sinaView.setOnClickListener(new LoginNewClickListener(this));
        tenWbView.setOnClickListener(new LoginNewClickListener(this));

    }

    /**
     * 接收 "logined" 广播的接收者
     */
    BroadcastReceiver loginReceiver = new com.melvelin.gccss.NewLoginReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the single registration made in onCreate.
        unregisterReceiver(loginReceiver);
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable throwable) {
        // After printing the trace, code 2 makes handleMessage show the login-failed toast.
        throwable.printStackTrace();
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = arg1;
        msg.obj = arg0;
        UIHandler.sendMessage(msg, this);
    }

}
