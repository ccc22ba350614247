/*
 * Screen that shows a loading dialog and then starts BrareVikLoadTask with an array holding one
 * empty HashMap. The back button and the list rows are wired to listener objects that are handed
 * this activity. The list, dialog, database helper, items list and adapter are package-visible
 * fields, which is how those task and listener classes in the same package reach this screen's
 * state. The dialog is shown before the task starts.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List screen filled by BrareVikLoadTask. Taps are handled by BrareVikItemClickListener.
 */
public class BrareVikActivity extends MyActivity
{
	private TextView backView;
	
	ListView resultList;
	
	com.melvelin.gclass.CdssDatabaseHelper dataHelper;
	Context context;
	Dialog loadingDialog;
	
	List<String> items;
	TextListAdapter pageAdapter;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_jiangkangzhiku);
		
		context=this;
		
		dataHelper = new com.melvelin.gclass.CdssDatabaseHelper(context);
		backView = (TextView)findViewById(R.id.btn_back);
		backView.setOnClickListener(new BrareVikCloseListener(this));
		
		resultList=(ListView)findViewById(R.id.listView1);
		
		loadingDialog = DialogUtils.createLoadingDialog(context, "请稍后...");
		loadingDialog.show();
		
		items = new ArrayList<String>();
		items.clear();
		HashMap map = new HashMap();
		new BrareVikLoadTask(this).execute(new HashMap[] { map });

		resultList.setOnItemClickListener(new BrareVikItemClickListener(this));
	}
}
