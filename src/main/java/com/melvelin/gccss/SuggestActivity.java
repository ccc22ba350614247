/*
 * Feedback screen. The send button's SuggestClickListener gets the content and contact views, and
 * sendSuggest submits them through SuggestSubmitTask together with the stored user id.
 */
package com.melvelin.gccss;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

public class SuggestActivity extends MyActivity {
	
	MyApplication app;
	//提交建议方法
	public final void sendSuggest(String suggest, String contact){
		// With no network, only a toast is shown and the screen stays open. Otherwise the task is
		// started and the screen closes at once, so the success toast appears before the task has
		// finished.
		if(!SoapClient.isNetworkAvailable(this)) {
   			 Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
   			 return;
   		}else {
			//异步提交建议
			new SuggestSubmitTask(this,suggest).execute(app.getStoredUserId(),suggest,contact);
			 Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
				finish();
   		}
		
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_suggest);
		app = (MyApplication) getApplication();
		
		//返回监听器
		TextView suggest_backsetup=(TextView) findViewById(R.id.tv_backsetup);
		suggest_backsetup.setOnClickListener(new SuggestBackListener(this));
		//发送建议监听器
		TextView tv_send = (TextView)findViewById(R.id.tv_sendsuggest);
		final TextView tv_content = (TextView)findViewById(R.id.tv_suggestcontent);
		final TextView tv_contact = (TextView)findViewById(R.id.tv_suggestcontact);
		
		tv_send.setOnClickListener(new SuggestClickListener(this, tv_content, tv_contact));
	}
}
