package com.melvelin.gclass;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.melvelin.gccss.ShowWebImageActivity;

/**
 * Keeps the context passed in at construction; the field is never reassigned. Article WebViews
 * add it as "imagelistner", and their page script calls openImage with a tapped image's address.
 */
public final class ContextHolder {
	private Context context;
	public ContextHolder(Context context) {
		this.context = context;
	}

	// 打开网页中点击的图片
	@JavascriptInterface
	public void openImage(String img) {
		Intent intent = new Intent();
		intent.putExtra("image", img);
		intent.setClass(context, ShowWebImageActivity.class);
		context.startActivity(intent);
	}
}
