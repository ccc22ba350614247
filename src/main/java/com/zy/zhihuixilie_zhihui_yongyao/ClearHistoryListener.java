/*
 * Clears the symptom search history when the user confirms a dialog. The in-memory list, the list
 * view's adapter and the stored type-6 history are all reset in one click, after which a toast is
 * shown and the dialog closes.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.DialogInterface;

import com.melvelin.guidetodeduce.HistoryAdapter;
import com.melvelin.knowledgemining.ToastUtil;

final class ClearHistoryListener
    implements DialogInterface.OnClickListener
{

    ClearHistoryListener(SymptomsOfSelf symptomsOfSelf2)
    {
        this.symptomsOfSelf = symptomsOfSelf2;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The in-memory list is emptied first, so the fresh adapter below binds to an empty list
        // and the view shows nothing.
        symptomsOfSelf.historyRecords.clear();
        HistoryAdapter historyadapter = new HistoryAdapter(symptomsOfSelf.context, symptomsOfSelf.historyRecords);
        symptomsOfSelf.historyList.setAdapter(historyadapter);
        // The stored history is cleared after the screen, so the view is already empty even if
        // this step fails.
        symptomsOfSelf.historyStore.clearHistoryType6();
        ToastUtil.showToast(symptomsOfSelf.context, "\u6E05\u7A7A\u5386\u53F2\u6210\u529F!");
        dialoginterface.dismiss();
    }

    final SymptomsOfSelf symptomsOfSelf;
}
