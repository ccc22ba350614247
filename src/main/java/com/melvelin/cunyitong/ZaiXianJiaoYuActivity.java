/*
 * Serves as a menu of nine tappable tiles, each opening a separate reference or tool screen.
 * onCreate binds every tile to this activity's onClick. onClick picks the target screen by view id
 * and adds any extras that screen is given.
 */
package com.melvelin.cunyitong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.tools.icd.ICDFirstActivity;
import com.melvelin.gccss.MyActivity;
import com.melvelin.knowledgemining.KonwledgeMainActivity;
import com.melvelin.medicinebook.ClassifyAndPageActivity;
import com.melvelin.zhihuiyisheng.R;
import com.zy.specialdept.DeptNavBookActivity;
import com.zy.zhihuixilie_yisheng_duizhengzhaoyao.ZhiHuiZhaoYaoActivity;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.ZhiHuiZiZhenActivity;
import com.zy.zhihuixilie_zhihui_yongyao.YaoPinActivity;

public class ZaiXianJiaoYuActivity extends MyActivity implements View.OnClickListener{

	Context mContext;
	RelativeLayout re_zn; //指南
	RelativeLayout re_hy; //化验
	RelativeLayout re_zs; //知识
	RelativeLayout re_yx; //影像
	RelativeLayout re_yp; //用药
	RelativeLayout re_cg; //常规
	RelativeLayout re_icd; //icd
	RelativeLayout re_zz; //智诊

	RelativeLayout re_zhzy;//智慧找药

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zaixianjiaoyu);
		mContext=this;
		
		re_zn=(RelativeLayout)findViewById(R.id.re_zn);
		re_zn.setOnClickListener(this);
		re_hy=(RelativeLayout)findViewById(R.id.re_hy);
		re_hy.setOnClickListener(this);
		re_zs=(RelativeLayout)findViewById(R.id.re_zs);
		re_zs.setOnClickListener(this);
		re_yx=(RelativeLayout)findViewById(R.id.re_yx);
		re_yx.setOnClickListener(this);
		re_yp=(RelativeLayout)findViewById(R.id.re_yp);
		re_yp.setOnClickListener(this);
		re_cg=(RelativeLayout)findViewById(R.id.re_cg);
		re_cg.setOnClickListener(this);
		re_zz=(RelativeLayout)findViewById(R.id.re_zz);
		re_zz.setOnClickListener(this);
		re_icd=(RelativeLayout)findViewById(R.id.re_icd);
		re_icd.setOnClickListener(this);
		re_zhzy=(RelativeLayout)findViewById(R.id.re_zhzy);
		re_zhzy.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		switch(v.getId()) {
		case R.id.re_zn://指南
			intent = new Intent(mContext,DeptNavBookActivity.class);
			// DeptNavBookActivity is opened by both the guide tile and the imaging tile. The type
			// extra differs between them: 0 here and 2 for imaging.
			intent.putExtra("type", "0");
			startActivity(intent);
			break;
		case R.id.re_hy: //化验（检验）
			intent = new Intent(mContext,ClassifyAndPageActivity.class);
			// ClassifyAndPageActivity is opened by both the lab tile and the routine tile, which
			// differ only in the classifyname extra: 检验项目 here and 检查项目 for routine.
			intent.putExtra("classifyname","检验项目");
			startActivity(intent);
			break;
		case R.id.re_zs: //知识
			intent = new Intent(mContext, KonwledgeMainActivity.class);
			// The four menu extras are sent as empty strings rather than left out, so
			// getStringExtra on the receiving side returns empty text instead of null.
			intent.putExtra("menuid", "");
			intent.putExtra("menuName", "");
			intent.putExtra("menuPrice", "");
			intent.putExtra("menuFlag", "");
			startActivity(intent);
			break;
		case R.id.re_yx: //影像
			intent = new Intent(mContext, DeptNavBookActivity.class);
			intent.putExtra("type", "2");
			// The imaging tile sends the same four empty menu extras alongside type 2.
			intent.putExtra("menuid", "");
			intent.putExtra("menuName", "");
			intent.putExtra("menuPrice", "");
			intent.putExtra("menuFlag", "");
			startActivity(intent);
			break;
		case R.id.re_yp://用药
			// Tiles without extras start their screens with a bare intent.
			startActivity(new Intent(mContext, YaoPinActivity.class));
			break;
		case R.id.re_cg: //常规（检查）
			intent = new Intent(mContext,ClassifyAndPageActivity.class);
			intent.putExtra("classifyname","检查项目");
			startActivity(intent);
			break;
		case R.id.re_zhzy: //智慧找药
			startActivity(new Intent(mContext, ZhiHuiZhaoYaoActivity.class));
			break;
		case R.id.re_icd: //icd
			startActivity(new Intent(mContext, ICDFirstActivity.class));
			break;
		case R.id.re_zz: //智诊
			startActivity(new Intent(mContext, ZhiHuiZiZhenActivity.class));
			break;
		// Clicks from any view not listed above are ignored.
		default:
			break;
		}
	}
}
