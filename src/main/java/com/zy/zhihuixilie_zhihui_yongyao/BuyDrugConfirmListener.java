/*
 * Dialog button handler that dismisses its dialog and then starts PayPageActivity with the
 * bookname given to the constructor plus the activity's current bookCost and menuId.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;

/**
 * 跳转到支付页面的处理器。
 */
final class BuyDrugConfirmListener  implements android.content.DialogInterface.OnClickListener {
    final YaoPinActivity activity;
    private final String bookName;

    BuyDrugConfirmListener(YaoPinActivity activity, String bookName) {
        this.activity = activity;
        this.bookName = bookName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        final Intent intent = new Intent(activity, PayPageActivity.class);
        intent.putExtra("bookname", this.bookName);
        // Cost and menu id come from the YaoPinActivity fields at click time, so the payment page
        // gets whatever values the activity holds at that moment.
        intent.putExtra("bookcost", activity.bookCost);
        intent.putExtra("menuid", activity.menuId);
        activity.startActivity(intent);
    }
}
