package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;

/**
 * Opens PayPageActivity from a YaoPinActivity dialog button. The dialog is dismissed first. The
 * book name given to the constructor goes into the intent along with the activity's bookCost and
 * menuId.
 */
final class PayDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    PayDialogListener(YaoPinActivity yaopinactivity, String s)
    {
        activity = yaopinactivity;
        bookName = s;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Dismissing before starting the next screen keeps the dialog from staying attached to the
        // activity behind the payment page.
        dialoginterface.dismiss();
        Intent intent = new Intent(activity, PayPageActivity.class);
        // The name is fixed when the listener is built, while the cost and id are read from the
        // activity at click time.
        intent.putExtra("bookname", bookName);
        intent.putExtra("bookcost", activity.bookCost);
        intent.putExtra("menuid", activity.menuId);
        activity.startActivity(intent);
    }

    final YaoPinActivity activity;
    private final String bookName;
}
