/*
 * Menu screen with five entries, each shown as a text view and an image view that share one click
 * case. Most entries open a fixed screen. The clinical entry needs book details that it reads from
 * the "370" entry of categoryMap. While any detail is missing, the first online tap shows a
 * loading dialog and starts a MenuLoadTask with the tapped view. Once the details are known, the
 * "linchuang" preference count decides between the payment page and the book itself.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.MyUtility;
import com.melvelin.medicinebook.ClassifyAndPageActivity;
import com.melvelin.yongyaotixing.DrugRemindFirActivity;
import com.melvelin.zhihuiyisheng.R;
import com.zy.specialdept.DeptNavBookActivity;

import java.util.HashMap;
import java.util.Map;

public class YingYongActivity extends MyActivity implements View.OnClickListener{
	TextView yaopinButton;
	TextView jiuyiButton;
	TextView yixueButton;
	TextView linchuangButton;
	TextView fuyaoButton;
	TextView yaopinImgButton;
	TextView jiuyiImgButton;
	TextView yixueImgButton;
	TextView linchuangImgButton;
	TextView fuyaoImgButton;
	/**
	 * Private preferences file "share", read for the "linchuang" count.
	 */
	SharedPreferences preferences;
	MyApplication app;
	/**
	 * Looked up only under key "370", and emptied just before a fetch starts.
	 */
	Map<String, CategoryInfo> categoryMap = new HashMap<String, CategoryInfo>();
	String linchuangMenuId;
	String linchuangBookName;
	String linchuangPrice;
	String linchuangFlag;
	/**
	 * Cleared when a fetch starts, so later taps with missing details start no second fetch.
	 */
	boolean firstLoad = true;
	Dialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yongyaoweishi_yingyong);
		app = (MyApplication)getApplication();
        preferences = getSharedPreferences("share",  MODE_PRIVATE);
		yaopinButton = (TextView)findViewById(R.id.tv_yaopin);
		yaopinButton.setOnClickListener(this);
		yaopinImgButton = (TextView)findViewById(R.id.tv_yaopin_img);
		yaopinImgButton.setOnClickListener(this);
		jiuyiImgButton = (TextView)findViewById(R.id.tv_jiuyi_img);
		jiuyiImgButton.setOnClickListener(this);
		jiuyiButton = (TextView)findViewById(R.id.tv_jiuyi);
		jiuyiButton.setOnClickListener(this);
		yixueButton = (TextView)findViewById(R.id.tv_yixue);
		yixueButton.setOnClickListener(this);
		yixueImgButton = (TextView)findViewById(R.id.tv_yixue_img);
		yixueImgButton.setOnClickListener(this);
		linchuangButton = (TextView)findViewById(R.id.tv_linchuang);
		linchuangButton.setOnClickListener(this);
		linchuangImgButton = (TextView)findViewById(R.id.tv_linchuang_img);
		linchuangImgButton.setOnClickListener(this);
		fuyaoButton = (TextView)findViewById(R.id.tv_fuyao);
		fuyaoButton.setOnClickListener(this);
		fuyaoImgButton = (TextView)findViewById(R.id.tv_fuyao_img);
		fuyaoImgButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
        switch (v.getId()) {
		case R.id.tv_yaopin:
		case R.id.tv_yaopin_img:
			startActivity(new Intent(this,YaoPinActivity.class));
			break;
		case R.id.tv_jiuyi:
		case R.id.tv_jiuyi_img:
			Intent intent2 = new Intent(this, ClassifyAndPageActivity.class);
            intent2.putExtra("classifyname", "就医常识");
            startActivity(intent2);
			break;
		case R.id.tv_yixue:
		case R.id.tv_yixue_img:
			Intent intent1 = new Intent(this, DeptNavBookActivity.class);
			intent1.putExtra("type", "2");
			// linchuangBookName stays null until a clinical tap has read the "370" entry, so this
			// extra can be null.
			intent1.putExtra("menuid", linchuangBookName);
			intent1.putExtra("menuName", "");
			intent1.putExtra("menuPrice", "");
			intent1.putExtra("menuFlag", "");
			startActivity(intent1);
			break;
		case R.id.tv_linchuang:
		case R.id.tv_linchuang_img:
            // The fields are mapped across: the name gives the menu id, the id gives the book
            // name, the summary gives the price and the text gives the flag.
            if(categoryMap.size() > 0){
                CategoryInfo temp = categoryMap.get("370");
                linchuangMenuId = temp.getName();
                linchuangBookName = temp.getId();
                linchuangPrice = temp.getSummary();
                linchuangFlag = temp.getText();
            }
            // Any missing detail sends the tap down the fetch path instead of opening the book.
            if(linchuangMenuId == null || linchuangBookName == null || linchuangPrice == null || linchuangFlag == null){
		        if(firstLoad){
		            // Offline returns before firstLoad is cleared, so a later tap online can still
		            // fetch.
		            if(MyUtility.isNetworkAvailable(this) == false){
		    			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
		    			return;
		            }
		            categoryMap.clear();
		            firstLoad = false;
		            loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
		            loadingDialog.show();
		            // The tapped view goes to the task along with the activity.
		            MenuLoadTask task = new MenuLoadTask(this, v);
		            task.execute(new HashMap[]{});
		        }
            }else{
                // The count defaults to 10 when unset. A stored 0 or less opens the payment page;
                // an absent value (10) opens the book.
                if(preferences.getInt("linchuang", 10) <= 0){
                    Intent intent = new Intent();
                    intent.setClass(this, PayPageActivity.class);
                    intent.putExtra("bookname", linchuangBookName);
                    intent.putExtra("bookcost", linchuangPrice);
                    intent.putExtra("menuid", linchuangMenuId);
                    // The title extra is the app-name resource id, an int, not the text itself.
                    intent.putExtra("texttitle", R.string.app_name);
                    startActivity(intent);
                }else{
                    // A count above zero opens the clinical book with its menu id, name, price and
                    // flag.
                    Intent intent = new Intent(this, ClassifyAndPageActivity.class);
                    intent.putExtra("classifyname", linchuangBookName);
                    intent.putExtra("menuid", linchuangMenuId);
                    intent.putExtra("menuName", linchuangBookName);
                    intent.putExtra("price", linchuangPrice);
                    intent.putExtra("menuFlag", linchuangFlag);
                    startActivity(intent);
                }
            } 
			break;
		case R.id.tv_fuyao:
		case R.id.tv_fuyao_img:
			// The medicine-reminder entry opens the reminder screen with no extras.
			startActivity(new Intent(this, DrugRemindFirActivity.class));
			break;
		}
	}
}
