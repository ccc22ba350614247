/*
 * Sets up the pharmacy index screen. onCreate inflates the layout and looks up the four category
 * labels, the more label, the count label and the list. It registers this activity as the click
 * listener for the labels and as the item listener for the list.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.zhihuiyisheng.R;

/**
 * 
 * 药学指示(index)
 * */

public class PharmceIndexActivity extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	private TextView allView;// 全部
	private TextView westernMedicineView;// 西药
	private TextView herbView;// 草药
	private TextView patentView;// 成药
	private TextView newNumView; // 最新条数
	private TextView moreView;// 更多
	private ListView listView;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_all:
	
			case R.id.tv_xiyao:
	
			case R.id.tv_caoyao:
	
			case R.id.tv_chengyao:
			}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pharmce_index);
		allView=(TextView) findViewById(R.id.tv_all);
		westernMedicineView=(TextView) findViewById(R.id.tv_xiyao);
		herbView=(TextView) findViewById(R.id.tv_caoyao);
		patentView=(TextView) findViewById(R.id.tv_chengyao);
		moreView=(TextView) findViewById(R.id.tv_more);
		// newNumView is looked up but gets no listener; only moreView, the four category labels
		// and the list are wired.
		newNumView = (TextView) findViewById(R.id.tv_newNum);
		listView = (ListView) findViewById(R.id.listactive);
		moreView.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		
		allView.setOnClickListener(this);
		westernMedicineView.setOnClickListener(this);
		herbView.setOnClickListener(this);
		patentView.setOnClickListener(this);
	
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		
	}

}
