/*
 * Third-level screen that reuses the second-page layout. It titles itself with the "QiGuanName"
 * extra and lists ResultItem entries through TextItemAdapter. When the network is available,
 * onCreate clears items and starts JingLuoLoadTask. The back button is handled by
 * JingLuoThirdBackListener, which finishes the activity.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.guidetodeduce.ResultItem;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JingLuoThird extends MyActivity {
	TextView titleText;// 第三页顶部的标题
	TextView backButton;// 返回键
	ListView listView;// 列表
	Context context;
	CdssDatabaseHelper navHelper = null;
	List<ResultItem> items = new ArrayList<ResultItem>();
	List<String> names = new ArrayList<String>();
	TextItemAdapter adapter;
	MyApplication app;

	private Dialog loadingDialog;
	String qiguanName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhongyiyao_second);
		context = this;
		app=(MyApplication)getApplication();
		navHelper = new CdssDatabaseHelper(context);
		titleText = (TextView) findViewById(R.id.tv_title);
		backButton = (TextView) findViewById(R.id.tv_second_fanhui);
		listView = (ListView) findViewById(R.id.lv_second);
		listView.setOnItemClickListener(new JingLuoItemClickListener(this));
		backButton.setOnClickListener(new JingLuoThirdBackListener(this));
		qiguanName = getIntent().getStringExtra("QiGuanName");
		titleText.setText(qiguanName);

		// names starts with the screen's own name before any loading begins.
		names.add(qiguanName);
		boolean is = SoapClient.isNetworkAvailable(context);
		// Without network only a toast appears, and the list stays empty.
		if (!is) {
			Toast.makeText(context, "请先检查网络！", Toast.LENGTH_SHORT).show();
		} else {
			loadingDialog = DialogUtils.createLoadingDialog(context, "请稍后...");
			items.clear();
			HashMap<String, Object> params = new HashMap<String, Object>();
			new JingLuoLoadTask(this).execute(params);
		}
	
	}
}
