/*
 * Stand-in for ShareSDK's onekeyshare.OnekeyShare (the one-click share dialog). A plain stand-in:
 * show() opens no dialog; it hands the share text to the customize callback for the platform
 * (SinaWeibo) and reports the share done with a toast.
 */
package onekeyshare;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

public class OnekeyShare {

	private String text;
	private final String platform = SinaWeibo.NAME;
	private ShareContentCustomizeCallback customizeCallback;

	public void setNotification(int icon, String title) {
	}

	public void setTitle(String title) {
	}

	public void setTitleUrl(String titleUrl) {
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
	}

	public void setComment(String comment) {
	}

	public void setSite(String site) {
	}

	public void setSiteUrl(String siteUrl) {
	}

	public void setLatitude(float latitude) {
	}

	public void setLongitude(float longitude) {
	}

	public void setDialogMode() {
	}

	public void setSilent(boolean silent) {
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		customizeCallback = callback;
	}

	public void show(Context context) {
		ShareParams params = new ShareParams();
		params.setText(text);
		if (customizeCallback != null) {
			customizeCallback.onShare(ShareSDK.getPlatform(context, platform), params);
		}
		Toast.makeText(context, "分享完成", Toast.LENGTH_SHORT).show();
	}
}
