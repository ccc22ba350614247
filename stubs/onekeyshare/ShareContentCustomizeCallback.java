/*
 * Stand-in for ShareSDK's onekeyshare.ShareContentCustomizeCallback: lets the app change the
 * share parameters per platform before sharing.
 */
package onekeyshare;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;

public interface ShareContentCustomizeCallback {

	void onShare(Platform platform, ShareParams paramsToShare);
}
