/*
 * Serves as a launcher page of eight entries, each made of a text view and an image view that
 * share one click handler. onClick maps both views of an entry to one destination: a knowledge
 * screen, a drug list, a category page opened with a fixed classifyname, a drug reminder screen,
 * or a map screen told what to look for through the content extra. Views that match no case do
 * nothing.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgemining.KonwledgeMainActivity;
import com.melvelin.map.MapActivity;
import com.melvelin.medicinebook.ClassifyAndPageActivity;
import com.melvelin.yongyaotixing.DrugRemindFirActivity;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_zhihui_yongyao.YaoPinActivity;

import java.util.HashMap;
import java.util.Map;

public class ZhiHuiFristActivity extends MyActivity implements View.OnClickListener {

	TextView tvJiangkang;
	TextView tvChangyong;
	TextView tvJiuyi;
	TextView tvHuayan;
	TextView tvJianchan;
	TextView tvFuyao;
	TextView tvYiyuan;
	TextView tvYaodian;

	TextView tvJiangkangImg;
	TextView tvChangyongImg;
	TextView tvJiuyiImg;
	TextView tvHuayanImg;
	TextView tvJianchanImg;
	TextView tvFuyaoImg;
	TextView tvYiyuanImg;
	TextView tvYaodianImg;

	Context context;
	MyApplication app;
	Map<String, CategoryInfo> itemMap = new HashMap<String, CategoryInfo>();
	boolean firstLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_firstpge);
		// context is this activity and is used to build the intents in onClick.
		context = this;
		app = (MyApplication) getApplication();
		tvJiangkang = (TextView) findViewById(R.id.tv_jiangkang);
		tvJiangkangImg = (TextView) findViewById(R.id.tv_jiangkang_img);
		tvChangyong = (TextView) findViewById(R.id.tv_changyong);
		tvChangyongImg = (TextView) findViewById(R.id.tv_changyong_img);
		tvJiuyi = (TextView) findViewById(R.id.tv_jiuyi);
		tvJiuyiImg = (TextView) findViewById(R.id.tv_jiuyi_img);
		tvHuayan = (TextView) findViewById(R.id.tv_huayan);
		tvHuayanImg = (TextView) findViewById(R.id.tv_huayan_img);
		tvJianchan = (TextView) findViewById(R.id.tv_jianchan);
		tvJianchanImg = (TextView) findViewById(R.id.tv_jianchan_img);
		tvFuyao = (TextView) findViewById(R.id.tv_fuyao);
		tvFuyaoImg = (TextView) findViewById(R.id.tv_fuyao_img);
		tvYiyuan = (TextView) findViewById(R.id.tv_yiyuan);
		tvYiyuanImg = (TextView) findViewById(R.id.tv_yiyuan_img);
		tvYaodianImg = (TextView) findViewById(R.id.tv_yaodian_img);
		tvYaodian = (TextView) findViewById(R.id.tv_yaodian);

		// Both the text and the image of each entry use this activity as listener, so a tap on
		// either one takes the same switch branch.
		tvJiangkang.setOnClickListener(this);
		tvJiangkangImg.setOnClickListener(this);
		tvChangyong.setOnClickListener(this);
		tvChangyongImg.setOnClickListener(this);
		tvJiuyi.setOnClickListener(this);
		tvJiuyiImg.setOnClickListener(this);
		tvHuayan.setOnClickListener(this);
		tvHuayanImg.setOnClickListener(this);
		tvJianchan.setOnClickListener(this);
		tvJianchanImg.setOnClickListener(this);
		tvFuyao.setOnClickListener(this);
		tvFuyaoImg.setOnClickListener(this);
		tvYiyuan.setOnClickListener(this);
		tvYiyuanImg.setOnClickListener(this);
		tvYaodian.setOnClickListener(this);
		tvYaodianImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Each pair of text and image ids shares one case by falling through, so both views open
		// the same screen.
		case R.id.tv_jiangkang:
		case R.id.tv_jiangkang_img:
			startActivity(new Intent(context,
					KonwledgeMainActivity.class));
			break;
		case R.id.tv_changyong:
		case R.id.tv_changyong_img:
			startActivity(new Intent(context, YaoPinActivity.class));
			break;
		case R.id.tv_jiuyi:
		case R.id.tv_jiuyi_img:
			// The three ClassifyAndPageActivity entries differ only in the classifyname extra,
			// which is 就医常识, 检验项目 or 检查项目.
			Intent jiuyi = new Intent(context, ClassifyAndPageActivity.class);
			jiuyi.putExtra("classifyname", "就医常识");
			startActivity(jiuyi);
			break;
		case R.id.tv_huayan:
		case R.id.tv_huayan_img:
			Intent huayan = new Intent(context, ClassifyAndPageActivity.class);
			huayan.putExtra("classifyname", "检验项目");
			startActivity(huayan);
			break;
		case R.id.tv_jianchan:
		case R.id.tv_jianchan_img:
			Intent jianchan = new Intent(context, ClassifyAndPageActivity.class);
			jianchan.putExtra("classifyname", "检查项目");
			startActivity(jianchan);
			break;
		case R.id.tv_fuyao:
		case R.id.tv_fuyao_img:
			// ZhiHuiFristActivity.this is the same object as context, so this intent is built the
			// same way as the others.
			startActivity(new Intent(ZhiHuiFristActivity.this,
					DrugRemindFirActivity.class));
			break;
		case R.id.tv_yiyuan:
		case R.id.tv_yiyuan_img:
			// Both map entries open MapActivity and differ only in the content extra, 附近医院 for
			// hospitals or 附近药店 for pharmacies.
			Intent yiyuan = new Intent(context, MapActivity.class);
			yiyuan.putExtra("content", "附近医院");
			startActivity(yiyuan);

			break;
		case R.id.tv_yaodian:
		case R.id.tv_yaodian_img:
			Intent yaodian = new Intent(context, MapActivity.class);
			yaodian.putExtra("content", "附近药店");
			startActivity(yaodian);
			break;

		}
	}

}
