/*
 * Search screen with a cancel button and two tabs, disease and drug. Tapping a tab changes which
 * one is highlighted and what the input hint says. The disease tab starts selected, and cancel
 * finishes the activity.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.zhihuiyisheng.R;

/**
 * 
 * @ClassName: SouSuoActivity 搜索
 */
public class SouSuoActivity extends MyActivity implements View.OnClickListener {

    TextView cancelButton, drugTab, diseaseTab;
    EditText searchInput;
    ListView resultList;

    @Override
    public void onClick(View arg0) {
        // Tabs are told apart by view id. Each tab branch resets the other tab to transparent, so
        // only one stays green.
        switch (arg0.getId()) {

            case R.id.tv_quxiao:
                finish();
                break;
            // 选项卡切换
            case R.id.tv_jibing:
                diseaseTab.setBackgroundColor(Color.GREEN); // 设置 "疾病" 选项卡的背景色
                drugTab.setBackgroundColor(Color.TRANSPARENT);
                searchInput.setHint("请输入疾病名要名称");
                break;
            case R.id.tv_yaopin:
                drugTab.setBackgroundColor(Color.GREEN); // 设置 "药品" 选项卡的背景色
                diseaseTab.setBackgroundColor(Color.TRANSPARENT);
                searchInput.setHint("请输入药品名称");
                break;
            default:
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhihuixilie_sousuo);

        searchInput = (EditText) findViewById(R.id.et_shuru);
        cancelButton = (TextView) findViewById(R.id.tv_quxiao);
        drugTab = (TextView) findViewById(R.id.tv_yaopin);
        diseaseTab = (TextView) findViewById(R.id.tv_jibing);

        resultList = (ListView) findViewById(R.id.lv_sousuo);

        // Only the disease tab is colored here, so the drug tab keeps its layout background until
        // a tab is tapped.
        diseaseTab.setBackgroundColor(Color.GREEN); // 设置 "疾病" 选项卡的背景色
        cancelButton.setOnClickListener(this);
        drugTab.setOnClickListener(this);
        diseaseTab.setOnClickListener(this);
    }

}
