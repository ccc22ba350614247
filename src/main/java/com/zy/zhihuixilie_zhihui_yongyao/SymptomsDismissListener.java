/*
 * A dialog button listener that only dismisses the dialog; the SymptomsOfSelf reference it stores
 * is not used.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.DialogInterface;

final class SymptomsDismissListener
    implements DialogInterface.OnClickListener
{

    SymptomsDismissListener(SymptomsOfSelf symptomsOfSelf2)
    {
        this.symptomsOfSelf = symptomsOfSelf2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
    final SymptomsOfSelf symptomsOfSelf;
}
