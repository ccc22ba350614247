/*
 * Base activity that registers each instance with MyApplication when created and locks portrait
 * orientation. It reports pause and resume to the statistics service and moves the task to the
 * background on the Home key.
 */
package com.melvelin.gccss;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import com.baidu.mobstat.StatService;
import com.melvelin.gclass.MyApplication;

public abstract class MyActivity extends Activity {
    private Application application;


    public MyActivity() {
        this.application = getApplication();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 屏幕方向为竖直
    }

    // 按Home键时将程序移到后台
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the key, so the superclass does not handle it.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause report here pairs with the resume report in onResume.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this); // 百度统计
    }
}
