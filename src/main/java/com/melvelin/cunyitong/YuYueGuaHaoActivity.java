/*
 * Offers a choice between two registration types and forwards it to XuanZeKeShiActivity. onCreate
 * reads the CODE extra and makes this activity the click listener of all three views. onClick then
 * either finishes or starts XuanZeKeShiActivity. It passes CODE through unchanged and sets GHLB to
 * 普通号 or 专家号 depending on the tapped view.
 */
package com.melvelin.cunyitong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.zhihuiyisheng.R;

/**
 * 预约挂号
 */
public class YuYueGuaHaoActivity extends MyActivity implements View.OnClickListener {

	Context mContext;
	TextView tv_Back; //返回
	TextView tv_putongguahao; //普通挂号
	TextView tv_zhuanjiaguahao; //专家挂号
	
	/**
	 * Starts as an empty string, but onCreate replaces it with the CODE extra, which is null if
	 * the launcher did not supply it.
	 */
	String code="";
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuyueguahao);
		mContext=this;		
		
		code=this.getIntent().getStringExtra("CODE");  //上一页面传过来的Code码
		
		//获得各控件
		tv_Back= (TextView) findViewById(R.id.tv_back);  //返回
		tv_putongguahao = (TextView) findViewById(R.id.tv_putongguahao);  //普通挂号
		tv_zhuanjiaguahao = (TextView) findViewById(R.id.tv_zhuanjiaguahao);  //专家挂号
		//为各控件添加事件监听器
		tv_Back.setOnClickListener(this);
		tv_putongguahao.setOnClickListener(this);
		tv_zhuanjiaguahao.setOnClickListener(this);
	}
	
	//点击事件处理
	@Override
	public void onClick(View v) {
		Intent intent;
	    // Dispatch is by view id, so a view with any other id falls to the default branch and
	    // nothing happens.
	    switch(v.getId()) {
	    case R.id.tv_back:  //返回
	    	finish();
	    	break;
	    case R.id.tv_putongguahao:  //普通挂号
	    	intent = new Intent(mContext,XuanZeKeShiActivity.class);
	    	intent.putExtra("CODE", code);
	    	intent.putExtra("GHLB","普通号");
	    	startActivity(intent);
	    	break;
	    case R.id.tv_zhuanjiaguahao: //专家挂号
	    	intent = new Intent(mContext,XuanZeKeShiActivity.class);
	    	intent.putExtra("CODE", code);
	    	intent.putExtra("GHLB","专家号");
	    	startActivity(intent);
	    	break;
	    default:
	    	break;
	    }
	}	
}
