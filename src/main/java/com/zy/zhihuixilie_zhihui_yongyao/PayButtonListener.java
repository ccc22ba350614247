/*
 * Opens PayPageActivity from a dialog button on SymptomsOfSelfMainActivity. The name, price and id
 * of the activity's current menu are passed as the extras bookname, bookcost and menuid.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;

final class PayButtonListener
    implements android.content.DialogInterface.OnClickListener
{

    PayButtonListener(SymptomsOfSelfMainActivity symptomsofselfmainactivity)
    {
        activity = symptomsofselfmainactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent();
        // The fields are read when the button is clicked, not when the listener is built, so later
        // changes to the menu fields are picked up.
        intent.setClass(activity, PayPageActivity.class);
        intent.putExtra("bookname", activity.menuName);
        intent.putExtra("bookcost", activity.menuPrice);
        intent.putExtra("menuid", activity.menuId);
        activity.startActivity(intent);
    }

    final SymptomsOfSelfMainActivity activity;
}
