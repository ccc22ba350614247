/*
 * Sends a broadcast asking for one symptom to be removed when its label is tapped. The intent uses
 * the adapter's action, carries the SymptomItem under "zztz" and sets "status" to false.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.Intent;
import android.view.View;

import com.melvelin.guidetodeduce.SymptomItem;

final class ResultItemClickListener
    implements android.view.View.OnClickListener
{

    ResultItemClickListener(ResultItemAdapter resultitemadapter, SymptomItem symptomitem1)
    {
        adapter = resultitemadapter;
        item = symptomitem1;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setAction(adapter.action);
        intent.putExtra("zztz", item);
        intent.putExtra("status", false);
        // Sent through the adapter's Context to every registered receiver of that action; nothing
        // here waits for a reply.
        adapter.context.sendBroadcast(intent);
    }

    final ResultItemAdapter adapter;
    private final SymptomItem item;
}
