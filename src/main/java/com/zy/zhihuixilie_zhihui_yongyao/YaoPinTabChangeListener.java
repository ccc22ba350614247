/*
 * Reloads the YaoPinActivity drug list when the tab changes. For each of three known tab tags it
 * calls loadCategory with that same tag, and any other tag does nothing.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.widget.TabHost;

final class YaoPinTabChangeListener
    implements TabHost.OnTabChangeListener
{

    YaoPinTabChangeListener(YaoPinActivity yaopinactivity)
    {
        activity = yaopinactivity;
    }

    @Override
    public final void onTabChanged(String s)
    {
        if(s.equals("\u897F\u836F"))
            activity.loadCategory("\u897F\u836F");
        else
        if(s.equals("\u4E2D\u6210\u836F"))
            activity.loadCategory("\u4E2D\u6210\u836F");
        else
        if(s.equals("\u4E2D\u8349\u836F"))
            activity.loadCategory("\u4E2D\u8349\u836F");
    }

    final YaoPinActivity activity;
}
