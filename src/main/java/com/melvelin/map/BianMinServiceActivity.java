/*
 * Shows a service-type menu. Three layouts each open MapActivity with a "title" extra for its
 * header and a "content" extra that MapActivity uses as its search category. A back button closes
 * the screen. onCreate registers this activity as the click listener of all four views, and the
 * single onClick dispatches on the view id.
 */
package com.melvelin.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.zhihuiyisheng.R;

/**
 * @Title: BianMinServiceActivity.java 
 * @Package com.melvelin.map 
 * @Description:服务类型选择
 */
public class BianMinServiceActivity extends MyActivity implements View.OnClickListener {
	private LinearLayout yaodianLayout,hospitalLayout,goLayout;
	private TextView backButton;

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.btn_back :
				finish();
				break;
			case R.id.lay_yaodian :
				// MapActivity reads only these two extras: title goes to its header, and content
				// becomes the keyword passed to its searches.
				intent = new Intent(BianMinServiceActivity.this,MapActivity.class);
				intent.putExtra("title", "附近药店");
				intent.putExtra("content", "药店");
				startActivity(intent);
				break;
			case R.id.lay_hosptail :
				intent = new Intent(BianMinServiceActivity.this,MapActivity.class);
				intent.putExtra("title", "附近医院");
				intent.putExtra("content", "医院");
				startActivity(intent);
				break;
			case R.id.lay_go :
				intent = new Intent(BianMinServiceActivity.this,MapActivity.class);
				intent.putExtra("title", "附近出行");
				intent.putExtra("content", "公交");
				startActivity(intent);
				break;
			// Any other view id is ignored.
			default :
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bianmin_service);
		yaodianLayout = (LinearLayout) findViewById(R.id.lay_yaodian);
		hospitalLayout = (LinearLayout) findViewById(R.id.lay_hosptail);
		goLayout = (LinearLayout) findViewById(R.id.lay_go);
		backButton = (TextView) findViewById(R.id.btn_back);
		
		// These listener calls must come after the findViewById calls above, because they use the
		// fields those calls assign.
		yaodianLayout.setOnClickListener(this);
		hospitalLayout.setOnClickListener(this);
		goLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
}
