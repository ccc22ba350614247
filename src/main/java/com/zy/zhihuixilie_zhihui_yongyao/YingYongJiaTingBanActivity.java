/*
 * Menu screen that turns twelve text views into six shortcuts. onCreate inflates the layout, looks
 * up the views and registers the activity as the click listener of each; onClick maps the clicked
 * view's id to a destination, with each label and its companion image view sharing one case. The
 * two map shortcuts pass a search phrase in content, two topic shortcuts open
 * ClassifyAndPageActivity with a classifyname, and the rest open YaoPinActivity or
 * DrugRemindFirActivity without extras.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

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

public class YingYongJiaTingBanActivity extends MyActivity implements
		View.OnClickListener {

	TextView yaopinText;
	TextView jiuyiText;
	TextView fuyaoText;
	TextView yongyaozhinanText;
	TextView yaopinImage;
	TextView jiuyiImage;
	TextView fuyaoImage;
	TextView yongyaozhinanImage;
	TextView yiyuanImage;
	TextView yaodianImage;
	TextView yiyuanText;
	TextView yaodianText;
	/**
	 * Private preferences file named "share", opened in onCreate.
	 */
	SharedPreferences prefs;
	MyApplication app;
	Map<String, CategoryInfo> menuItems = new HashMap<String, CategoryInfo>();
	boolean enabled = true;

	@Override
	public void onClick(View arg0) {
		Intent intent;
		// An id not listed in the cases matches nothing, and no screen is started.
		switch (arg0.getId()) {
		case R.id.tv_yiyuan_img:
		case R.id.tv_yiyuan:
			// Both map cases open MapActivity and differ only in the content phrase: "附近医院" here,
			// "附近药店" below.
			intent = new Intent(YingYongJiaTingBanActivity.this,
					MapActivity.class);
			intent.putExtra("content", "附近医院");
			startActivity(intent);
			break;
		case R.id.tv_yaopin_img:
		case R.id.tv_yaopin:
			intent = new Intent(YingYongJiaTingBanActivity.this,
					YaoPinActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_jiuyi_img:
		case R.id.tv_jiuyi:
			intent = new Intent(YingYongJiaTingBanActivity.this,
					ClassifyAndPageActivity.class);
			intent.putExtra("classifyname", "就医常识");
			startActivity(intent);
			break;
		case R.id.tv_fuyao_img:
		case R.id.tv_fuyao:
			intent = new Intent(YingYongJiaTingBanActivity.this,
					DrugRemindFirActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_yongyaozhinan_img:
		case R.id.tv_yongyaozhinan:
			intent = new Intent(YingYongJiaTingBanActivity.this,
					ClassifyAndPageActivity.class);
			intent.putExtra("classifyname", "用药指南");
			startActivity(intent);
			break;
		case R.id.tv_yaodian_img:
		case R.id.tv_yaodian:
			intent = new Intent(YingYongJiaTingBanActivity.this,
					MapActivity.class);
			intent.putExtra("content", "附近药店");
			startActivity(intent);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls; without it they return null and
		// the following setOnClickListener calls throw.
		this.setContentView(R.layout.yongyaojiating_yingyong);

		app = (MyApplication) this.getApplication();
		prefs = getSharedPreferences("share", MODE_PRIVATE);
		// Every view found here gets this activity as its listener; a view missing from the layout
		// would throw a NullPointerException when its listener is set.
		yaopinText = (TextView) this.findViewById(R.id.tv_yaopin);
		yaopinText.setOnClickListener(this);
		yaopinImage = (TextView) this.findViewById(R.id.tv_yaopin_img);
		yaopinImage.setOnClickListener(this);

		jiuyiImage = (TextView) this.findViewById(R.id.tv_jiuyi_img);
		jiuyiImage.setOnClickListener(this);
		jiuyiText = (TextView) findViewById(R.id.tv_jiuyi);

		jiuyiText.setOnClickListener(this);

		yiyuanText = (TextView) this.findViewById(R.id.tv_yiyuan);
		yiyuanImage = (TextView) this.findViewById(R.id.tv_yiyuan_img);
		yaodianImage = (TextView) this.findViewById(R.id.tv_yaodian_img);
		yaodianText = (TextView) this.findViewById(R.id.tv_yaodian);
		yiyuanText.setOnClickListener(this);
		yiyuanImage.setOnClickListener(this);
		yaodianText.setOnClickListener(this);
		yaodianImage.setOnClickListener(this);

		fuyaoText = (TextView) this.findViewById(R.id.tv_fuyao);
		fuyaoText.setOnClickListener(this);
		fuyaoImage = (TextView) this.findViewById(R.id.tv_fuyao_img);
		fuyaoImage.setOnClickListener(this);

		yongyaozhinanText = (TextView) this.findViewById(R.id.tv_yongyaozhinan);
		yongyaozhinanImage = (TextView) this.findViewById(R.id.tv_yongyaozhinan_img);
		yongyaozhinanText.setOnClickListener(this);
		yongyaozhinanImage.setOnClickListener(this);

	}
}
