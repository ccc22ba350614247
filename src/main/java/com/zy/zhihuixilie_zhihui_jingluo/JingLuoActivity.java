/*
 * Home screen of this section. It binds five icon-and-label pairs of text views to one click
 * handler that routes to features. The hospital and pharmacy entries open the same map screen with
 * different content extras. Meridian basics opens JL_YaoPinFenLeiActivity, medical knowledge opens
 * ClassifyAndPageActivity with a fixed classify name, and the medication reminder opens
 * DrugRemindFirActivity. onCreate registers both views of each pair, since onClick treats the icon
 * and label ids alike.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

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

public class JingLuoActivity extends MyActivity implements View.OnClickListener {
	TextView yiyuanImg;// 周边医院图标
	TextView yiyuanText;// 周边医院文字
	TextView yaodianText;// 周边药店文字
	TextView yaodianImg;// 周边药店图标
	TextView fuyaoText;// 服药提醒文字
	TextView fuyaoImg;// 服药提醒图标
	TextView yaopinText;// 经络常识文字
	TextView yaopinImg;// 经络常识图标
	private TextView jiuyiText;// 就医常识文字
	private TextView jiuyiImg;// 就医常识图标
	TextView titleText;// 标题
	Map<String, CategoryInfo> cache = new HashMap<String, CategoryInfo>();// 整体分类缓存
	SharedPreferences prefs;
	MyApplication app;

	@Override
	public void onClick(View v) {
		// Each case lists an icon id and a text id, so tapping either view of a pair does the same
		// thing.
		switch (v.getId()) {
		case R.id.tv_yiyuan:
		case R.id.tv_yiyuan_img:
			Intent yyintent = new Intent(JingLuoActivity.this, MapActivity.class);
			// The hospital and pharmacy entries differ only in this content extra.
			yyintent.putExtra("content", "附近医院");
			startActivity(yyintent);
			break;
		case R.id.tv_yaopin_img:
		case R.id.tv_yaopin:
			startActivity(new Intent(JingLuoActivity.this,
					JL_YaoPinFenLeiActivity.class));
			break;
		case R.id.tv_jiuyi_img:
		case R.id.tv_jiuyi:
			// Only classifyname is passed; no appid or tag extra is added here.
			Intent intent1 = new Intent(this, ClassifyAndPageActivity.class);
			intent1.putExtra("classifyname", "就医常识");
			startActivity(intent1);
			break;
		case R.id.tv_fuyao_img:
		case R.id.tv_fuyao:
			 startActivity(new
					 Intent(JingLuoActivity.this,DrugRemindFirActivity.class));

			break;
		case R.id.tv_yaodian_img:
		case R.id.tv_yaodian:
			Intent yyintent2 = new Intent(JingLuoActivity.this, MapActivity.class);
			yyintent2.putExtra("content", "附近药店");
			startActivity(yyintent2);
			break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhongyiyao_main);
		app = (MyApplication)getApplication();
		prefs = getSharedPreferences("share", MODE_PRIVATE);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("智慧经络");
		yaopinText = (TextView) findViewById(R.id.tv_yaopin);
		yaopinText.setOnClickListener(this);
		// The label text is set in code to 经络常识, replacing whatever the layout defines.
		yaopinText.setText("经络常识");
		yaopinImg = (TextView) findViewById(R.id.tv_yaopin_img);
		yaopinImg.setOnClickListener(this);
		jiuyiImg = (TextView) findViewById(R.id.tv_jiuyi_img);
		jiuyiText = (TextView) findViewById(R.id.tv_jiuyi);
	    jiuyiImg.setOnClickListener(this);
		jiuyiText.setOnClickListener(this);

		yiyuanText = (TextView) findViewById(R.id.tv_yiyuan);
		yiyuanImg = (TextView) findViewById(R.id.tv_yiyuan_img);
		yaodianImg = (TextView) findViewById(R.id.tv_yaodian_img);
		yaodianText = (TextView) findViewById(R.id.tv_yaodian);
		yiyuanText.setOnClickListener(this);
		yiyuanImg.setOnClickListener(this);
		yaodianText.setOnClickListener(this);
		yaodianImg.setOnClickListener(this);

		fuyaoText = (TextView) findViewById(R.id.tv_fuyao);
		fuyaoText.setOnClickListener(this);
		fuyaoImg = (TextView) findViewById(R.id.tv_fuyao_img);
		fuyaoImg.setOnClickListener(this);
	}
}
