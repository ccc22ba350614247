/*
 * Shows one web image in a zoomable view. onCreate takes the URL from the image extra, attaches a
 * close listener to the image, and starts WebImageDownloadTask with this activity. A loading
 * dialog can be shown and dismissed through the two helper methods.
 */
package com.melvelin.gccss;

import android.os.Bundle;

import com.melvelin.common.LoadingDialog;
import com.melvelin.imageloader.ImageLoader;
import com.melvelin.zhihuiyisheng.R;

public class ShowWebImageActivity extends MyActivity {
	
    //URL地址
    private String imageUrl = null;
    //加载图片工具
	private ImageLoader cacheHelper;
    //放大缩小图片控件
    ZoomableImageView imageView = null;
    //加载对话框
	LoadingDialog loadingDialog = null;
    
    //关闭加载框
    final void dismissLoadingDialog() {
        // Setting the field to null makes a second call do nothing and lets showLoadingDialog
        // build a fresh dialog.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    
    //显示加载框
    final void showLoadingDialog() {
        if(loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(this);
        }
        loadingDialog.show();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showwebimage);
        
        imageUrl = getIntent().getStringExtra("image");
        // 加载缓存工具
        cacheHelper = new ImageLoader(this);

        //设置监听事件
        imageView = (ZoomableImageView) findViewById(R.id.show_webimage_imageview);
        imageView.setImageClickListener(new ShowWebImageCloseListener(this));

        //加载图片
        new WebImageDownloadTask(this).execute(imageUrl);
    }
    
    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so it does not outlive the
        // activity's window.
        dismissLoadingDialog();
        super.onDestroy();
    }

   
}
