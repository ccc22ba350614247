/*
 * For the platform named "Twitter" only, replaces the share text with the share_content string
 * resource; every other platform keeps its parameters unchanged.
 */
package com.melvelin.gclass;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;

import com.melvelin.zhihuiyisheng.R;

import onekeyshare.ShareContentCustomizeCallback;

public final class ShareCustomizer
    implements ShareContentCustomizeCallback
{

    public void onShare(Platform platform, ShareParams shareparams)
    {
        if("Twitter".equals(platform.getName()))
            shareparams.setText(platform.getContext().getString(R.string.share_content));
    }
}
