/*
 * Shows a progress bar and starts DataDownloadThread, handing it this activity. The download
 * address comes from the app_dataurl extra, and progress starts at 0.
 */
package com.melvelin.gccss;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.zhihuiyisheng.R;

public class SqlDataUpdate extends MyActivity {
	ProgressBar progressBar;
	CdssDatabaseHelper dataUpdater;
	String dataUrl;
	int progress = 0;
	Handler updateHandler = new ProgressHandler(this);
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sqldataupdate);
		dataUpdater=new CdssDatabaseHelper(this);
		
        Intent getIntent =  getIntent();
        dataUrl=getIntent.getStringExtra("app_dataurl");
        
		progressBar= (ProgressBar) findViewById(R.id.progressBar1);
		
		//启动后台线程
		DataDownloadThread download=new DataDownloadThread(this);
		download.start();
		
		
	}
}
