/*
 * Shows the list of strings that the launching intent passes under yaopin_list, takes pageName
 * from the same intent, and hands item clicks to YaoPinItemClickListener.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

public class YaoPinFenLeiActivity extends MyActivity {

	ListView listView;
	StringListAdapter adapter;
	String pageName;
	List<String> yaopinList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_yaopinxiangxi);
		listView = (ListView) findViewById(R.id.listView1);
		Intent currentIntent = getIntent();
		pageName = currentIntent.getStringExtra("pageName");
		// Replaces the empty initial list with the intent's list; if the extra is absent,
		// getStringArrayListExtra returns null.
		yaopinList = currentIntent.getStringArrayListExtra("yaopin_list");
		adapter = new StringListAdapter(this, yaopinList);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new YaoPinItemClickListener(this));
	}

}
