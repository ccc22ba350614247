/*
 * Stand-in for ShareSDK's onekeyshare.OnekeyShare (the one-click share dialog). A plain stand-in:
 * show() opens no dialog; it hands the share text to the customize callback for the platform
 * (SinaWeibo) and shares it there, which fails here: the error shows as a toast, nothing is shared.
 */
package onekeyshare;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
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

	public void show(final Context context) {
		Platform plat = ShareSDK.getPlatform(context, platform);
		ShareParams params = new ShareParams();
		params.setText(text);
		if (customizeCallback != null) {
			customizeCallback.onShare(plat, params);
		}
		plat.setPlatformActionListener(new PlatformActionListener() {
			public void onComplete(Platform p, int action, HashMap<String, Object> res) {
			}

			public void onError(Platform p, int action, Throwable t) {
				Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
			}

			public void onCancel(Platform p, int action) {
			}
		});
		plat.share(params);
	}
}
