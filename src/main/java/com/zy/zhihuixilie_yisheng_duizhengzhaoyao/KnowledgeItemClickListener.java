/*
 * Opens the knowledge-element screen for a tapped row of the SCHYZX list. It passes the page name
 * of the matching entry in the activity's items under the "knowledgepage" extra.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;

final class KnowledgeItemClickListener implements OnItemClickListener {
    final SCHYZX activity;

    KnowledgeItemClickListener(SCHYZX activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A negative row id opens nothing. The id, not the position, indexes items, so adapter ids
        // must match item indices.
        if (id >= 0) {
            Intent intent = new Intent(this.activity.context, KnowLedgeEleMainActivity.class);
            intent.putExtra("knowledgepage", this.activity.items.get((int) id).getPageName());
            this.activity.startActivity(intent);
        }
    }
}
