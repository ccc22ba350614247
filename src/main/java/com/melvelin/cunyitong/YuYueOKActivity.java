/*
 * Confirms a successful appointment and offers to send its details by SMS. onCreate registers this
 * activity with the application object, then fills the summary views. The institution name comes
 * from the PNAME key of the sp_name preferences; the other fields come from the intent's ksmc,
 * YSMC, RQ, date and JZKH extras. The back view calls app.finishActivities. The send view shows a
 * loading dialog and starts SendSmsTask with this activity.
 */
package com.melvelin.cunyitong;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

/**
 * 预约成功
 */
public class YuYueOKActivity extends MyActivity implements View.OnClickListener {

	Context mContext;
	TextView tv_back; //返回
	TextView tv_jiuzhenkahao;  //就诊卡号
	TextView tv_yuyuejigou;   //预约机构
	TextView tv_yuyuekeshi;   //预约科室
	TextView tv_yuyueyishi;  //预约医生
	TextView tv_yuyueshijian; //预约时间
	TextView tv_yuyuehao;   //预约号
	TextView tv_fasongshouji;  //发送到手机
	
	MyApplication app; //全局变量 
	SharedPreferences sp_yhinfo; //用户信息
	Dialog loadingDialog; //弹出框	
	/**
	 * Points at the same sp_name preferences file that YuYueZhuanZhenActivity reads PNAME and
	 * PCODE from, so the institution shown here is the one stored there.
	 */
	SharedPreferences sp_yyinfo;  //预约信息
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuyueok_main);
		mContext=this;
		
		app=(MyApplication)this.getApplication(); //获得Application
		// Registered with app here because the back button calls app.finishActivities() rather than finish().
		app.addActivity(this); //将this作为参数传递过去
		sp_yhinfo=this.getSharedPreferences("CYT_USERINFO", Context.MODE_PRIVATE); //用户信息
		sp_yyinfo=this.getSharedPreferences("sp_name",Context.MODE_PRIVATE);  //预约信息
		
		tv_back=(TextView) findViewById(R.id.tv_back);
		tv_back.setOnClickListener(this);
		tv_jiuzhenkahao=(TextView) findViewById(R.id.tv_jiuzhenkahao);		
		tv_yuyuejigou=(TextView) findViewById(R.id.tv_yuyuejigou);
		tv_yuyuekeshi=(TextView)findViewById(R.id.tv_yuyuekeshi);					
		tv_yuyueyishi=(TextView) findViewById(R.id.tv_yuyueyishi);
		tv_yuyueshijian=(TextView) findViewById(R.id.tv_yuyueshijian);
		tv_yuyuehao=(TextView) findViewById(R.id.tv_yuyuehao);
		tv_fasongshouji=(TextView) findViewById(R.id.tv_fasongshouji);
		tv_fasongshouji.setOnClickListener(this);
		
		//从前一页面获取预约信息
		tv_yuyuejigou.setText(sp_yyinfo.getString("PNAME", ""));
		// An absent PNAME key shows as an empty string because of the default above; absent intent
		// extras leave their views empty.
		tv_yuyuekeshi.setText(this.getIntent().getStringExtra("ksmc"));
		tv_yuyueyishi.setText(this.getIntent().getStringExtra("YSMC"));
		tv_yuyueshijian.setText(this.getIntent().getStringExtra("RQ"));
		// The appointment number view takes the extra keyed date.
		tv_yuyuehao.setText(this.getIntent().getStringExtra("date"));
		tv_jiuzhenkahao.setText(this.getIntent().getStringExtra("JZKH"));

	}
	
	//点击事件处理
	@Override
	public void onClick(View v) {
	    switch(v.getId()) {
	    case R.id.tv_back:  //返回
	    	app.finishActivities();
	    	break;
	    case R.id.tv_fasongshouji:  //发送到手机
	    	loadingDialog = DialogUtils.createLoadingDialog(this, "正在发送...");
			loadingDialog.show();	
	    	// The dialog is shown before SendSmsTask starts and is kept in a field; it is not
	    	// dismissed within this class.
	    	new SendSmsTask(this).execute();
	    	break;	
	    default:
	    	break;
	    }
	}	
	
}
