/*
 * Opens the OnekeyShare dialog for one URL from the fragment's menu. The URL serves as both title
 * link and site link and is appended to the share text. A ShareCustomizer is set as the content
 * customizer before the dialog is shown in dialog mode.
 */
package com.melvelin.knowledgeelement;

import android.os.Environment;
import android.view.View;

import com.melvelin.gclass.ShareCustomizer;
import com.melvelin.zhihuiyisheng.R;

import onekeyshare.OnekeyShare;

final class ShareClickListener implements View.OnClickListener {
	final KnowledgeEleFirFragment fragment;
	private final String shareUrl;

	ShareClickListener(KnowledgeEleFirFragment doc, String s) {
		fragment = doc;
		this.shareUrl = s;
	}

	@Override
	public final void onClick(View v) {
		// Stops any animation running on the static menuLayout before the dialog opens.
		KnowledgeEleFirFragment.menuLayout.clearAnimation();
		OnekeyShare oks = new OnekeyShare();
		String appName = fragment.context.getString(R.string.app_name);
		oks.setNotification(R.drawable.logo, appName);
		oks.setTitle(fragment.context.getString(R.string.share));
		oks.setTitleUrl(shareUrl);
		oks.setText(fragment.context.getString(R.string.share_content)
				+ shareUrl);
		// The image path comes from the app name: an app named X gives the external storage
		// directory followed by /hxPath/pic/X.png.
		String path = Environment.getExternalStorageDirectory().getPath()
				+ "/hxPath/pic/" + appName + ".png";
		oks.setImagePath(path);
		oks.setComment(fragment.context.getString(R.string.share));
		oks.setSite(fragment.context.getString(R.string.app_name));
		oks.setSiteUrl(shareUrl);
		oks.setLatitude(23.122620f);
		oks.setDialogMode();
		oks.setLongitude(113.372340f);
		oks.setShareContentCustomizeCallback(new ShareCustomizer());
		oks.show(fragment.context);
	}
}
