/*
 * Home screen of the medicine section: a grid of entries where an icon and its label both lead to
 * the same place. The click handler sends three entries to ClassifyAndPageActivity under a fixed
 * category name, and two to MapActivity with a search phrase. The medicine entry opens the
 * category tabs screen and the medication entry opens the reminder screen. onCreate registers the
 * activity as the click listener of all fourteen views, so every id handled in onClick must be
 * registered there.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.MyApplication;
import com.melvelin.map.MapActivity;
import com.melvelin.medicinebook.ClassifyAndPageActivity;
import com.melvelin.yongyaotixing.DrugRemindFirActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.HashMap;
import java.util.Map;

public class ZhongYiYaoActivity extends MyActivity implements View.OnClickListener{

	TextView titleView;
	TextView yaoPinView;
	TextView yaoPinImgView;
	private TextView jiuYiImgView;
	private TextView jiuYiView;
	TextView yiYuanView;
	TextView yiYuanImgView;
	TextView yaoDianImgView;
	TextView yaoDianView;
	TextView fuYaoView;
	TextView fuYaoImgView; 
	TextView xiangGuanZuoYongView;
	TextView xiangGuanZuoYongImgView;
	TextView yongYaoZhiNanView;
	TextView yongYaoZhiNanImgView;
	
	SharedPreferences prefs;
	MyApplication app;
	
	/**
	 * Map from a string key to CategoryInfo, created empty.
	 */
	Map<String, CategoryInfo> drugCache = new HashMap<String, CategoryInfo>();
	
	@Override
	public void onClick(View arg0) {
		// Each entry has an image view and a label view; their case labels fall through to one
		// shared branch.
		switch(arg0.getId())
		{
		case R.id.tv_jiuyi_img:
		case R.id.tv_jiuyi:
			// ClassifyAndPageActivity receives only the category name under "classifyname", with
			// no "appid" or "tag" extras.
			Intent intent = new Intent(this, ClassifyAndPageActivity.class);
			intent.putExtra("classifyname", "就医常识");
			startActivity(intent);
			break;
			
		case R.id.tv_yongyaozhinan_img:
		case R.id.tv_yongyaozhinan:
			
			Intent intent2 = new Intent(this, ClassifyAndPageActivity.class);
			intent2.putExtra("classifyname", "用药指南");
			startActivity(intent2);
			
			break;
			
		case R.id.tv_xiangguanzuoyong_img:
		case R.id.tv_xiangguanzuoyong:
			Intent intent7 = new Intent(this, ClassifyAndPageActivity.class);
			intent7.putExtra("classifyname", "相关作用");
			startActivity(intent7);
			break;
			
		case R.id.tv_yiyuan_img:
		case R.id.tv_yiyuan:
			// MapActivity receives the search phrase under "content", either nearby hospitals or
			// nearby pharmacies.
			Intent intent3 = new Intent(this, MapActivity.class);
			intent3.putExtra("content", "附近医院");
			startActivity(intent3);
			break;
			
		case R.id.tv_yaopin_img:
		case R.id.tv_yaopin:
			
			// Opens the two-tab medicine category screen with no extras.
			Intent intent4 = new Intent(this, ZYY_YaoPinFenLeiActivity.class);
			startActivity(intent4);
			
			break;
			
		case R.id.tv_yaodian_img:
		case R.id.tv_yaodian:
			Intent intent5 = new Intent(this, MapActivity.class);
			intent5.putExtra("content", "附近药店");
			startActivity(intent5);
			break;
			
		case R.id.tv_fuyao_img:
		case R.id.tv_fuyao:
			// Opens the medication reminder screen with no extras.
			Intent intent6 = new Intent(this, DrugRemindFirActivity.class);
			startActivity(intent6);
			break;
			
			
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhongyiyao_main);
		
		app = (MyApplication)getApplication();
		// Private SharedPreferences file named "share".
		prefs = getSharedPreferences("share", MODE_PRIVATE);
		
		titleView = (TextView)findViewById(R.id.tv_title);
		titleView.setText("智慧中医药");
		
		// Each view must be registered here for its case in onClick to run; an id handled in
		// onClick but never registered here would not be reached.
		yaoPinView = (TextView)findViewById(R.id.tv_yaopin); 
		yaoPinView.setOnClickListener(this);
		
		yaoPinImgView  = (TextView)findViewById(R.id.tv_yaopin_img);
		yaoPinImgView.setOnClickListener(this);
		
		jiuYiImgView = (TextView)findViewById(R.id.tv_jiuyi_img);
		jiuYiView = (TextView)findViewById(R.id.tv_jiuyi);
		
		jiuYiImgView.setOnClickListener(this);
		jiuYiView.setOnClickListener(this);
		
		yiYuanView = (TextView)findViewById(R.id.tv_yiyuan);
		yiYuanImgView = (TextView)findViewById(R.id.tv_yiyuan_img);
		yaoDianImgView = (TextView)findViewById(R.id.tv_yaodian_img);
		yaoDianView = (TextView)findViewById(R.id.tv_yaodian);
		
		yiYuanView.setOnClickListener(this);
		yiYuanImgView.setOnClickListener(this);
		yaoDianView.setOnClickListener(this);
		yaoDianImgView.setOnClickListener(this);
		
		fuYaoView = (TextView)findViewById(R.id.tv_fuyao); 
		fuYaoView.setOnClickListener(this);
		
		fuYaoImgView  = (TextView)findViewById(R.id.tv_fuyao_img);
		fuYaoImgView.setOnClickListener(this);
		
		xiangGuanZuoYongView = (TextView)findViewById(R.id.tv_xiangguanzuoyong); 
		xiangGuanZuoYongImgView  = (TextView)findViewById(R.id.tv_xiangguanzuoyong_img);
		
		xiangGuanZuoYongView.setOnClickListener(this);
		xiangGuanZuoYongImgView.setOnClickListener(this);
		
		yongYaoZhiNanView = (TextView)findViewById(R.id.tv_yongyaozhinan);
		yongYaoZhiNanImgView = (TextView)findViewById(R.id.tv_yongyaozhinan_img);
		
		yongYaoZhiNanView.setOnClickListener(this);
		yongYaoZhiNanImgView.setOnClickListener(this);
	}
}
