/*
 * A dialog button listener that only dismisses the dialog; the YaoPinActivity it stores is not
 * used.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.DialogInterface;

final class YaoPinDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    YaoPinDismissListener(YaoPinActivity yaopinactivity)
    {
        activity = yaopinactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    final YaoPinActivity activity;
}
