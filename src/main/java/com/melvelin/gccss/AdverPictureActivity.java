/*
 * Shows an advertisement page whose close view and picture area each get a click listener
 * constructed with this activity.
 */
package com.melvelin.gccss;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

public class AdverPictureActivity extends MyActivity {
	TextView closeView;
	RelativeLayout pictureLayout;
	MyApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adver_picture);
		// The application object is kept in a field, cast to MyApplication.
		app = ((MyApplication) getApplication());
		
		closeView = (TextView) findViewById(R.id.tv_close);
		pictureLayout = (RelativeLayout) findViewById(R.id.lay_adver);
		//关闭
		closeView.setOnClickListener(new CloseClickListener(this));
		//广告页单击事件
		pictureLayout.setOnClickListener(new PictureClickListener(this));

	}
}
