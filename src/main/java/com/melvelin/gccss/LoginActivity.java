/*
 * Drives the account login screen. onCreate restores the server address, saved name, checkbox
 * state and saved password from the data preferences file, copies the app's iOS service URL into
 * sessionKey, and hands the login and config buttons to separate listener classes. callUserLogin
 * and getUserDetail call SOAP methods directly and unwrap the first property of the reply.
 * getUserDetail also parses that reply into a UserDetail stored in MyApplication. loadUserDetail
 * passes the stored user id to UserDetailTask.
 */
package com.melvelin.gccss;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.gclass.UserDetail;
import com.melvelin.zhihuiyisheng.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

@SuppressLint("HandlerLeak")
public class LoginActivity extends MyActivity implements View.OnClickListener {

    static EditText nameInput;
    static LayoutInflater layoutInflater;
    static View rootView;
    Button loginButton = null;
    Button configButton = null;
    EditText nameEdit, passwordEdit;
    /**
     * Holds the iOS service URL once onCreate has run, and callUserLogin passes it as the last
     * callSoap argument.
     */
    String sessionKey = null;
    private SoapClient soapHelper = null;
    String serverAddress;
    MyApplication app;
    private SharedPreferences prefs = null;
    Dialog loadingDialog = null;
    /**
     * Mirrors the checkState preference and sets the save-password checkbox at startup.
     */
    boolean rememberChecked;
    CheckBox emrCheckBox, savePwdCheckBox;
    private BroadcastReceiver loginReceiver = new com.melvelin.gccss.LoginReceiver(this);
    private TextView registerView;
    private TextView forgetView;
    /**
     * handler and loginReceiver are built by field initializers from this instance, so both exist
     * before onCreate binds any view.
     */
    Handler handler = new LoginHandler(this);

    /**
     * 检查用户登录
     */
    final String callUserLogin(HashMap<String, Object> map) {
        Object obj;
        String result = null;
        // Returns the first property of the UserGLogin reply as text. Any exception, including a
        // failed cast, is swallowed, so callers get null both for a null reply and for every
        // failure.
        try {
            obj = SoapClient.callSoap("UserGLogin", map, this, sessionKey);
            if (obj != null) {
                SoapObject resultObject = (SoapObject) obj;
                result = resultObject.getProperty(0).toString();
            }
        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * 获取用户详细信息，成功时保存到 MyApplication 中
     */
    static UserDetail getUserDetail(LoginActivity activity, HashMap<String, Object> map) throws JSONException {
        // Passes the app's iOS service URL directly rather than sessionKey, so the current app
        // value is used even if it changed after onCreate.
        Object obj = SoapClient.callSoap("GetGUserDetail", map, activity, activity.app.getIosServiceUrl());
        UserDetail detail = null;
        if (obj != null) {
            String result = ((SoapObject) obj).getProperty(0).toString();
            // 服务器返回 "]" 表示没有数据
            if (!result.equals("]")) {
                detail = new UserDetail();
                // Only the first array element is read. Example: a reply of [{"U_ID":"7",...}]
                // fills detail from that object. If a key is missing, getString throws
                // JSONException to the caller before setUserInfo runs, so the application keeps
                // its previous user.
                JSONObject object = (JSONObject) new JSONArray(result).get(0);
                detail.setId(object.getString("U_ID"));
                detail.setName(object.getString("U_NAME"));
                detail.setRealName(object.getString("U_REAL_NAME"));
                detail.setSex(object.getString("U_SEX"));
                detail.setCompanyId(object.getString("U_COMPANY_ID"));
                detail.setEmail(object.getString("U_EMAIL"));
                detail.setTelephone(object.getString("U_TELEPHONE"));
                detail.setCompanyName(object.getString("U_COMPANY_NAME"));
                activity.app.setUserInfo(detail);
            }
        }
        // Null both when the call returns nothing and when the reply is the no-data marker.
        return detail;
    }

    /**
     * 异步加载用户详细信息
     */
    static void loadUserDetail(LoginActivity activity) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The uId sent is whatever MyApplication stores at the moment this is called.
        map.put("uId", activity.app.getStoredUserId());
        new UserDetailTask(activity).execute(map);
    }

    /**
     * 加载服务器地址
     */
    public final void loadServerUrl() {
        // Reads the same data file that onCreate uses for the name and password. A missing
        // serverUrl leaves the app's base URL as it was.
        SharedPreferences prefs = this.getSharedPreferences("data", MODE_PRIVATE);
        if (prefs.getString("serverUrl", null) != null) {
            app.setBaseUrl(prefs.getString("serverUrl", null));
        }
    }

    @Override

    /**
     * 添加回退事件
     */
    public void onBackPressed() {
        // Shows a prompt instead of calling super, so the back key does not finish the activity
        // here.
        app.showMessageDialog(this, "提示", "退出吗？");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Only the register text has a case, and its body is empty. Taps on the
            // forgot-password text, which also uses this listener, match no case and do nothing.
            case R.id.registViewid:

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        soapHelper = new SoapClient();
        setContentView(R.layout.activity_login);
        emrCheckBox = (CheckBox) findViewById(R.id.login_Emr_checkBox);
        savePwdCheckBox = (CheckBox) findViewById(R.id.login_SavePwd_checkBox);
        loginButton = (Button) findViewById(R.id.btnLogin);//获取登录button控件对象
        configButton = (Button) findViewById(R.id.btnCongig);//获取配置button控件对象
        nameEdit = (EditText) findViewById(R.id.loginName);//获取用户名输入框
        passwordEdit = (EditText) findViewById(R.id.userpwd);//获取密码输入框

        registerView = (TextView) findViewById(R.id.registViewid);
        registerView.setOnClickListener(this);

        forgetView = (TextView) findViewById(R.id.loginforgetpassword);
        forgetView.setOnClickListener(this);
        app = (MyApplication) getApplication();
        MyApplication.getInstance().addActivity(this);

        loadServerUrl();//加载服务器地址
        //加载用户名
        SharedPreferences loginPerferences = this.getSharedPreferences("data", MODE_PRIVATE);
        if (loginPerferences.getString("saveName", null) != null) {
            nameEdit.setText(loginPerferences.getString("saveName", null).toString());
        }


        //读取勾选框的状态
        SharedPreferences checkPreferences = this.getSharedPreferences("data", MODE_PRIVATE);
        rememberChecked = checkPreferences.getBoolean("checkState", false);
        savePwdCheckBox.setChecked(rememberChecked);
        //加载密码
        try {
            SharedPreferences loginPerferences1 = this.getSharedPreferences("data", MODE_PRIVATE);
            if (loginPerferences1.getString("savePwd", null) != null) {
                passwordEdit.setText(loginPerferences1.getString("savePwd", null));
            }
        } catch (Exception e) {
        }

        // Must come after app is assigned above, since callUserLogin sends this value with every
        // login call.
        sessionKey = app.getIosServiceUrl();
        loginButton.setOnClickListener(new LoginClickListener(this));
        configButton.setOnClickListener(new ConfigDialogListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.login, menu);
        // Returning false means the inflated login menu is not displayed.
        return false;
    }


}
