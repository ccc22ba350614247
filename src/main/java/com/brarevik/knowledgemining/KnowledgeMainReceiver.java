/*
 * Updates KnowledgeMainActivity's fields from the two broadcast actions it registers for: a select
 * broadcast replaces historyItems with the serializable "msg" extra, and a remove broadcast stores
 * the "zztz" extra as selectedKey and, when "status" is true, starts a search for that key.
 */
package com.brarevik.knowledgemining;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvelin.knowledgemining.KnowledgeGroup;

import java.util.List;

final class KnowledgeMainReceiver extends BroadcastReceiver {

    final KnowledgeMainActivity activity;

    KnowledgeMainReceiver(KnowledgeMainActivity activity){
        this.activity = activity;
    }


    @SuppressWarnings("unchecked")
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals(activity.selectAction)){
            activity.historyItems = (List<KnowledgeGroup>)intent.getSerializableExtra("msg");
        }else if(action.equals(activity.removeAction)){
            activity.selectedKey = (String)intent.getSerializableExtra("zztz");
            // Defaults to false, so a remove broadcast without the status extra only updates
            // selectedKey.
            if(intent.getBooleanExtra("status", false)){
                activity.keyword = activity.selectedKey;
                activity.searchResults = null;
                activity.startSearch();
            }
        }
    }

}
