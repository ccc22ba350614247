/*
 * Hosts the app's five bottom tabs and configures them from the asset appSetting.xml. onCreate
 * parses the id, typeid and channelid attributes of the last <app> element and pushes them into
 * MyApplication. It then uses typeid and id to pick the layout, the activity behind each tab and
 * the tab that opens first, and attaches the RadioGroup listener and a background task last.
 * updateTabIcon and currentTab share a 1-based tab numbering that restores the unselected icon of
 * the tab being left. A back press within two seconds of the previous one stops DialogService and
 * exits the process, and the notification receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.melvelin.gccss;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.tools.icd.ICDFirstActivity;
import com.melvelin.cunyitong.WoActivity;
import com.melvelin.cunyitong.YuYueJiLuActivity;
import com.melvelin.cunyitong.YuYueZhuanZhenActivity;
import com.melvelin.cunyitong.ZaiXianJiaoYuActivity;
import com.melvelin.db.DbHelper;
import com.melvelin.gclass.MyApplication;
import com.melvelin.medicinebook.ClassifyAndPageActivity;
import com.melvelin.mulu.MuLuYingYongActivity;
import com.melvelin.service.DialogService;
import com.melvelin.zhihuiyisheng.R;
import com.zy.specialdept.DeptNavBookActivity;
import com.zy.zhihuixilie_yisheng_duizhengzhaoyao.ZhiHuiZhaoYaoActivity;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.Demo;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.ZhiHuiFristActivity;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.ZhiHuiZiZhenActivity;
import com.zy.zhihuixilie_zhihui_jingluo.JL_YaoPinFenLeiActivity;
import com.zy.zhihuixilie_zhihui_yongyao.FirstPageActivity;
import com.zy.zhihuixilie_zhihui_yongyao.YingYongActivity;
import com.zy.zhihuixilie_zhihui_yongyao.YingYongJiaTingBanActivity;
import com.zy.zhihuixilie_zhihui_zhongyiyao.ZhongYiYaoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.sqlcipher.database.SQLiteDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * <p/>
 * 底部菜单切换各TAB的主界面
 */
public class MainActivity extends TabActivity {
    /**
     * Same object as getApplication(), cast in onCreate; it receives the configuration values read
     * from appSetting.xml.
     */
    MyApplication app;
    /**
     * Bound in onCreate to radio_button0 through radio_button4, so every layout chosen there must
     * contain these ids; for typeid 7 or 8 the first two are hidden.
     */
    public RadioButton tabButton0, tabButton1, tabButton2, tabButton3, tabButton4; // 底部菜单按钮
    /**
     * 1-based number of the selected tab as read by updateTabIcon, so 3 means tabButton2; the
     * initial 0 matches no case there and restores nothing.
     */
    public int currentTab = 0; //当前哪个TAB被选中

    /**
     * Unselected and selected icon pairs, numbered 1 to 5 to match currentTab rather than the
     * 0-based button names.
     */
    Drawable tabIcon1, tabIconSelected1, // 菜单图片
            tabIcon2, tabIconSelected2,
            tabIcon3, tabIconSelected3,
            tabIcon4, tabIconSelected4,
            tabIcon5, tabIconSelected5;

    /**
     * Bound to tv_notify and tv_find_notify in whichever layout onCreate selects.
     */
    TextView notifyText, findNotifyText; // 通知图标
    Context activityContext;

    DbHelper helper;
    /**
     * Opened privately in onCreate under the names SQL_VERSION and userInfo.
     */
    SharedPreferences versionPrefs, userPrefs;
    /**
     * channelid attribute of the last <app> element in appSetting.xml, copied into
     * MyApplication.channelId.
     */
    String channelId;

    /**
     * TAB图标切换的方法,用于在图标被离开时还原不被选中状态
     */
    public final void updateTabIcon() { // 更新图标状态
        // Call before changing currentTab: it reads the old value and resets that button's top
        // drawable to its unselected icon. Example: currentTab 3 sets tabButton2 to tabIcon3; any
        // value outside 1 to 5 leaves every button unchanged.
        switch (currentTab) {
            case 1:// 第一个菜单被取消时
                tabButton0.setCompoundDrawablesWithIntrinsicBounds(null, tabIcon1, null, null);
                break;
            case 2:// 第二个菜单被取消时
                tabButton1.setCompoundDrawablesWithIntrinsicBounds(null, tabIcon2, null, null);
                break;
            case 3:// 第三个菜单被取消时
                tabButton2.setCompoundDrawablesWithIntrinsicBounds(null, tabIcon3, null, null);
                break;
            case 4:// 第四个菜单被取消时
                tabButton3.setCompoundDrawablesWithIntrinsicBounds(null, tabIcon4, null, null);
                break;
            case 5:// 第五个菜单被取消时
                tabButton4.setCompoundDrawablesWithIntrinsicBounds(null, tabIcon5, null, null);
                break;
        }
    }

    /**
     * Obtained through getTabHost() only after setContentView has installed a layout.
     */
    TabHost tabHost; // tab宿主
    /**
     * Content intents for the five tabs, in the order 活跃, 收藏, 应用, 发现, 设置, each chosen in onCreate
     * from typeid and id.
     */
    Intent activeIntent = null, collectionIntent = null, appIntent = null, findIntent = null, settingsIntent = null;
    private RadioGroup mainRadioGroup; // 一组单选按钮

    /**
     * 按两次Back键退出
     */
    long lastBackPressTime = 0; // 最后一次 按后退键的时间，表示至今未按过后退键

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the Back key's ACTION_DOWN is intercepted; ACTION_UP and all other keys go to the
        // superclass. Example: a press at 10000 ms shows the toast and records 10000. A second
        // press at 11500 ms is 1500 ms later, not over 2000, so the app exits. A second press at
        // 12500 ms instead shows the toast again. Because lastBackPressTime starts at 0, the first
        // press only shows the toast.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long curTime = System.currentTimeMillis();
            if (curTime - lastBackPressTime > 2000) { // 大于2秒
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = curTime; // 当前点击的时间变为开始时间
                return true; // 不退出
            } else {
                // DialogService is stopped before System.exit(0) terminates the whole process,
                // activities included.
                stopService(new Intent(this, DialogService.class));
                System.exit(0);
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * appId and appTypeId come from the id and typeid attributes of appSetting.xml; every layout
     * and tab choice in onCreate branches on their string values.
     */
    private String appId = null;
    private String appTypeId = null;
    String extraInfo = null;
    /**
     * Stays empty unless the launching intent carries an information extra.
     */
    String information = "";

    @Override
    @SuppressLint("NewApi")
    @TargetApi(9)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        versionPrefs = getSharedPreferences("SQL_VERSION", Context.MODE_PRIVATE);
        userPrefs = getSharedPreferences("userInfo", MODE_PRIVATE);
        // The preferences are opened first; SQLCipher's native libraries are then loaded before
        // anything can open an encrypted database.
        SQLiteDatabase.loadLibs(this);

        try {
            // addActivity runs before the extras lookup, so an intent without extras still
            // registers the activity. When getExtras() returns null, the resulting exception is
            // swallowed and information keeps its empty default.
            MyApplication.getInstance().addActivity(this);
            information = getIntent().getExtras().getString("information");
        } catch (Exception ex) {
        }

        activityContext = this;
        app = (MyApplication) getApplication();

        // 读取应用配置
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(getResources().getAssets().open("appSetting.xml"));
            Element rootElement = doc.getDocumentElement();
            NodeList items = rootElement.getElementsByTagName("app");
            // The loop overwrites the three values on each pass, so with several <app> elements
            // the last one wins. With none, they keep their earlier values, and appId and
            // appTypeId start null. Parser and I/O errors are only printed.
            for (int i = 0; i < items.getLength(); i++) {
                Element e = (Element) items.item(i);
                appId = e.getAttribute("id");
                appTypeId = e.getAttribute("typeid");
                channelId = e.getAttribute("channelid");
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 向APP注入应用参数
        app.serverUrl = appId;
        app.token = appTypeId;
        app.channelId = channelId;
        app.loadPayMenu(true);
        app.loadServerInfo();

        // Layout choice: typeid 9 with id 50, 54 or 56 uses yongyaoweishi_apply, 51 uses
        // zhihuixilie_main, 57 uses jingluo_main and any other id uses activity_main. Typeid 10
        // uses mulu_main, and typeid 3 and every other value use cunyitong_main.
        if (!appTypeId.equals("3")) {
            if (appTypeId.equals("9")) {
                if (appId.equals("50")) {
                    setContentView(R.layout.yongyaoweishi_apply);
                } else if (appId.equals("51")) {
                    setContentView(R.layout.zhihuixilie_main);
                } else if (appId.equals("54")) {
                    setContentView(R.layout.yongyaoweishi_apply);
                } else if (appId.equals("56")) {
                    setContentView(R.layout.yongyaoweishi_apply);
                } else if (appId.equals("57")) {
                    setContentView(R.layout.jingluo_main);
                } else {
                    setContentView(R.layout.activity_main);
                }
            } else if (appTypeId.equals("10")) {
                setContentView(R.layout.mulu_main);
            } else {
                setContentView(R.layout.cunyitong_main);
            }
        } else {
            setContentView(R.layout.cunyitong_main);
        }

        // Each layout above must define radio_button0 to radio_button4 and main_radio, because
        // later steps call methods on these views.
        tabButton0 = (RadioButton) findViewById(R.id.radio_button0);
        tabButton1 = (RadioButton) findViewById(R.id.radio_button1);
        tabButton2 = (RadioButton) findViewById(R.id.radio_button2);
        tabButton3 = (RadioButton) findViewById(R.id.radio_button3);
        tabButton4 = (RadioButton) findViewById(R.id.radio_button4);

        notifyText = (TextView) findViewById(R.id.tv_notify);
        findNotifyText = (TextView) findViewById(R.id.tv_find_notify);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 屏幕方向为竖直
        // 注册通知广播消息
        IntentFilter intentFilter = new IntentFilter("numchange");
        // One receiver instance is registered for both the numchange and NumClear actions; it is
        // built by a field initializer, which runs before onCreate.
        registerReceiver(notifyReceiver, intentFilter);
        // 注册消除通知广播消息
        intentFilter = new IntentFilter("NumClear");
        registerReceiver(notifyReceiver, intentFilter);

        // 寻找控件
        mainRadioGroup = (RadioGroup) findViewById(R.id.main_radio);

        tabHost = getTabHost(); // 取得tabHost

        // First two tabs: typeid 3 and unlisted typeids get ZaiXianJiaoYuActivity and
        // YuYueJiLuActivity, and typeid 10 gets ActiveAndCollectionActivity and
        // MuLuYingYongActivity. Typeid 9 picks a pair by id; for example, id 57 gives
        // ZiXunActivity, then ActiveAndCollectionActivity.
        if (appTypeId.equals("3")) {
            activeIntent = new Intent(this, ZaiXianJiaoYuActivity.class);
            collectionIntent = new Intent(this, YuYueJiLuActivity.class);
        } else if (appTypeId.equals("9")) {
            if (appId.equals("50")) {
                activeIntent = new Intent(this, FirstPageActivity.class);// 第一个TAB被点，跳转到主页面Activity
                collectionIntent = new Intent(this, ActiveAndCollectionActivity.class);// 第二个TAB被点，跳转到活跃Activity
            } else if (appId.equals("51")) {
                activeIntent = new Intent(this, ActiveAndCollectionActivity.class);
                collectionIntent = new Intent(this, ZhiHuiZiZhenActivity.class);
            } else if (appId.equals("54")) {
                activeIntent = new Intent(this, FirstPageActivity.class);
                collectionIntent = new Intent(this, ActiveAndCollectionActivity.class);
            } else if (appId.equals("56")) {
                activeIntent = new Intent(this, FirstPageActivity.class);
                collectionIntent = new Intent(this, ActiveAndCollectionActivity.class);
            } else if (appId.equals("57")) {
                activeIntent = new Intent(this, ZiXunActivity.class);
                collectionIntent = new Intent(this, ActiveAndCollectionActivity.class);
            }
        } else if (appTypeId.equals("10")) {
            activeIntent = new Intent(this, ActiveAndCollectionActivity.class);
            collectionIntent = new Intent(this, MuLuYingYongActivity.class);
        } else {
            activeIntent = new Intent(this, ZaiXianJiaoYuActivity.class);
            collectionIntent = new Intent(this, YuYueJiLuActivity.class);
        }

        // The 应用 tab always receives the appid extra. Typeid 1, 4, 5 and 6 open
        // ClassifyAndPageActivity at level 1, and 2 and 8 open DeptNavBookActivity with type 2 or
        // 1. Typeid 7 and 8 also hide the first two bottom buttons.
        appIntent = new Intent();
        appIntent.putExtra("appid", appId);
        if (appTypeId.equals("1")) {
            appIntent.putExtra("level", "1");
            appIntent.setClass(this, ClassifyAndPageActivity.class);
        } else if (appTypeId.equals("2")) {
            appIntent.putExtra("type", "2");
            appIntent.putExtra("noback", "");
            appIntent.setClass(this, DeptNavBookActivity.class);
        } else if (appTypeId.equals("3")) {
            appIntent.setClass(this, YuYueZhuanZhenActivity.class);
        } else if (appTypeId.equals("4")) {
            appIntent.putExtra("level", "1");
            appIntent.setClass(this, ClassifyAndPageActivity.class);
        } else if (appTypeId.equals("5")) {
            appIntent.putExtra("level", "1");
            appIntent.setClass(this, ClassifyAndPageActivity.class);
        } else if (appTypeId.equals("6")) {
            appIntent.putExtra("level", "1");
            appIntent.setClass(this, ClassifyAndPageActivity.class);
        } else if (appTypeId.equals("7")) {
            tabButton0.setVisibility(View.GONE);
            tabButton1.setVisibility(View.GONE);
            appIntent.putExtra("noback", "");
            appIntent.setClass(this, ICDFirstActivity.class);
        } else if (appTypeId.equals("8")) {
            tabButton0.setVisibility(View.GONE);
            tabButton1.setVisibility(View.GONE);
            appIntent.putExtra("type", "1");
            appIntent.putExtra("noback", "");
            appIntent.setClass(this, DeptNavBookActivity.class);
        } else if (appTypeId.equals("9")) {
            if (appId.equals("50")) {
                appIntent.setClass(this, YingYongActivity.class);
            } else if (appId.equals("51")) {
                appIntent.setClass(this, ZhiHuiFristActivity.class);
            } else if (appId.equals("54")) {
                appIntent.setClass(this, YingYongJiaTingBanActivity.class);
            } else if (appId.equals("56")) {
                appIntent.setClass(this, ZhongYiYaoActivity.class);//中医药
            } else if (appId.equals("57")) {
                appIntent.setClass(this, JL_YaoPinFenLeiActivity.class);
            }
        } else if (appTypeId.equals("10")) {
            // Typeid 10 reuses ClassifyAndPageActivity but passes typeid instead of level.
            appIntent.putExtra("typeid", appTypeId);
            appIntent.setClass(this, ClassifyAndPageActivity.class);
        } else {
            // Unlisted typeids fall back to the same screen as typeid 3.
            appIntent.setClass(this, YuYueZhuanZhenActivity.class);
        }

        // The 发现 tab uses FindActivity outside typeid 9; within typeid 9, id 57 opens Demo and ids
        // 50, 51, 54 and 56 open ZhiHuiZhaoYaoActivity.
        if (appTypeId.equals("9")) {
            if (appId.equals("51")) {
                findIntent = new Intent(this, ZhiHuiZhaoYaoActivity.class);
            } else if (appId.equals("54")) {
                findIntent = new Intent(this, ZhiHuiZhaoYaoActivity.class);
            } else if (appId.equals("50")) {
                findIntent = new Intent(this, ZhiHuiZhaoYaoActivity.class);
            } else if (appId.equals("56")) {
                findIntent = new Intent(this, ZhiHuiZhaoYaoActivity.class);
            } else if (appId.equals("57")) {
                findIntent = new Intent(this, Demo.class);
            }
        } else {
            findIntent = new Intent(this, FindActivity.class);
        }

        // The settings tab depends on id alone, whatever the typeid: 51 and 54 get SetUpActivity,
        // and everything else gets WoActivity.
        if (appId.equals("54")) {
            settingsIntent = new Intent(this, SetUpActivity.class);
        } else if (appId.equals("51")) {
            settingsIntent = new Intent(this, SetUpActivity.class);
        } else {
            settingsIntent = new Intent(this, WoActivity.class);
        }

        // The order of the addTab calls fixes tab indices 0 to 4 (活跃, 收藏, 应用, 发现, 设置) that
        // setCurrentTab uses below.
        TabHost.TabSpec spec;

        spec = tabHost.newTabSpec("活跃").setIndicator("活跃");
        spec.setContent(activeIntent);
        tabHost.addTab(spec);

        spec = tabHost.newTabSpec("收藏").setIndicator("收藏");
        spec.setContent(collectionIntent);
        tabHost.addTab(spec);

        spec = tabHost.newTabSpec("应用").setIndicator("应用");
        spec.setContent(appIntent);
        tabHost.addTab(spec);

        spec = tabHost.newTabSpec("发现").setIndicator("发现");
        spec.setContent(findIntent);
        tabHost.addTab(spec);

        spec = tabHost.newTabSpec("设置").setIndicator("设置");
        spec.setContent(settingsIntent);
        tabHost.addTab(spec);

        mainRadioGroup = ((RadioGroup) findViewById(R.id.main_radio));
        // 默认设置
        if (appId.equals("50")) {
            tabButton0.setChecked(true);// 第一个tab默认图标
            tabHost.setCurrentTab(0);// 第一个主界面默认
        } else if (appId.equals("56")) {
            tabButton0.setChecked(true);
            tabHost.setCurrentTab(0);
        } else if (appId.equals("54")) {
            tabButton0.setChecked(true);
            tabHost.setCurrentTab(0);
        } else {
            tabButton2.setChecked(true);
            tabHost.setCurrentTab(2);
        }

        // When a selected icon for tab 3 is present, tabButton2 shows it and currentTab becomes 3,
        // so the next updateTabIcon call restores tabButton2.
        if (tabIconSelected3 != null) {
            tabButton2.setCompoundDrawablesWithIntrinsicBounds(null, tabIconSelected3, null, null);
            currentTab = 3;
        }

        // 绑定底部菜单切换监听器
        mainRadioGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this));

        // 保存logo图标
        saveLogoToSdcard(this);

        // 启动后台任务
        new StartupTask(this).execute();

    }

    /**
     * 保存Logo图标到手机
     *
     * @param context
     */
    private void saveLogoToSdcard(Context context) {
        // The logo is only written when external storage is mounted, to
        // /hxPath/pic/<app_name>.png. Any existing copy is deleted so each start writes a fresh
        // one. On any exception the partial file is deleted and the streams are closed.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// SD卡可用
            String sdPath = Environment.getExternalStorageDirectory().getPath();
            String dirPath = sdPath + "/hxPath/pic/";
            File dir = new File(dirPath);// 目录对象
            if (!dir.exists()) {// 文件目录不存在
                // mkdirs also creates any missing parent directories of hxPath/pic.
                dir.mkdirs();// 创建目录
            }
            // The file name comes from the app_name string resource plus .png.
            String file = dirPath + getString(R.string.app_name) + ".png";
            File logoFile = new File(file);
            if (logoFile.exists()) {
                logoFile.delete(); // 删除旧文件
            }

            // 开始输出logo图标
            InputStream is = null;
            FileOutputStream os = null;
            try {
                logoFile.createNewFile();
                is = context.getResources().openRawResource(R.drawable.logo);
                os = new FileOutputStream(logoFile);
                // Copies the raw logo resource in 8192-byte chunks; read returns -1 at end of
                // stream, which ends the loop, and a zero-byte read writes nothing.
                byte[] by = new byte[8192];
                int length = 0;
                while ((length = is.read(by)) >= 0) {
                    os.write(by, 0, length);
                }
                os.close();
                // os is set to null once closed, so the catch block only closes a stream that is
                // still open.
                os = null;
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (os != null) {
                        os.close();
                    }
                } catch (IOException ignored) {
                }
                logoFile.delete(); // 删除不完整的文件
            } finally {
                // The resource stream is closed in finally on both paths, and close errors are
                // ignored.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Receives the numchange and NumClear broadcasts registered in onCreate and is built with this
     * activity as its argument.
     */
    BroadcastReceiver notifyReceiver = new NotifyNumReceiver(this);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu has no entries.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A single unregister call covers both filters, because one receiver instance was
        // registered for both actions.
        unregisterReceiver(notifyReceiver);
    }

}
