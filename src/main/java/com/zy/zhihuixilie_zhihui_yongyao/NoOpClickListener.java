/*
 * A dialog button listener whose click does nothing. It keeps the activity reference but ignores
 * both the dialog and the button index.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.DialogInterface;

final class NoOpClickListener
    implements android.content.DialogInterface.OnClickListener
{

    NoOpClickListener(SymptomsOfSelfMainActivity symptomsofselfmainactivity)
    {
        activity = symptomsofselfmainactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    final SymptomsOfSelfMainActivity activity;
}
