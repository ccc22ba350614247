/*
 * Screen for the body part named by the "PART" extra: it shows that name as the title, then shows
 * a loading dialog and starts DepartmentLoadTask with the part and an array holding one empty
 * HashMap. The two buttons and list taps go to listener classes that get this activity, and items
 * is the package-visible list shared with them.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RenTiNextAactivity extends MyActivity
{
	com.melvelin.gclass.CdssDatabaseHelper dataHelper;
	Dialog loadingDialog;
	
	Context context;
	
	TextView backButton,backView,titleView;
	ListView listView;
	
	List<String> items=new ArrayList<String>();
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rentinext);
		context=this;
		
		dataHelper = new com.melvelin.gclass.CdssDatabaseHelper(context);
	    Intent intent=getIntent();
		titleView=(TextView)findViewById(R.id.tv_title);
		backView=(TextView)findViewById(R.id.tv_back);
		backButton=(TextView)findViewById(R.id.tv_back_img);
		backButton.setOnClickListener(new RenTiNextBackListener(this));
		backView.setOnClickListener(new RenTiNextCancelListener(this));
		
		listView=(ListView)findViewById(R.id.lv);
		listView.setOnItemClickListener(new RenTiNextItemClickListener(this));
		titleView.setText(intent.getStringExtra("PART"));
		String part=intent.getStringExtra("PART");
		
		loadingDialog = DialogUtils.createLoadingDialog(this, "请稍后...");
		loadingDialog.show();
		// items is emptied before the task starts, so it begins from an empty list each time
		// onCreate runs.
		items.clear();
		HashMap map = new HashMap();
		new DepartmentLoadTask(this,part).execute(new HashMap[] { map });
	}
}
