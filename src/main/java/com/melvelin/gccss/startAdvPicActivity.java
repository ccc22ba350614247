package com.melvelin.gccss;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelin.bean.AdvertiseInfo;
import com.melvelin.gclass.ImageLoadTask;
import com.melvelin.zhihuiyisheng.R;

/**
 * The start advertisement passed by the start screen ("startAdvertiseInfo"): its image and
 * description; a tap on the image opens its page, the close button goes on to the main screen.
 */
public class startAdvPicActivity extends MyActivity implements View.OnClickListener {
	AdvertiseInfo advertiseInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_adv);
		advertiseInfo = (AdvertiseInfo) getIntent().getSerializableExtra("startAdvertiseInfo");
		ImageView image = (ImageView) findViewById(R.id.adv_image);
		((TextView) findViewById(R.id.adv_des)).setText(advertiseInfo.androidLink);
		new ImageLoadTask(image).execute(new String[] { advertiseInfo.androidAdPage });
		image.setOnClickListener(this);
		findViewById(R.id.adv_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.adv_image && !advertiseInfo.androidAd.equals("")) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(advertiseInfo.androidAd)));
		} else {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}
}
