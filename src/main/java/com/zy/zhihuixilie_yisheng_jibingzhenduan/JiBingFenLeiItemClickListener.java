/*
 * Starts JianJieActivity for the tapped row, sending a one-element name list, the activity's
 * qiGuanName, and havaPart set to "true".
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class JiBingFenLeiItemClickListener implements AdapterView.OnItemClickListener {
    final JiBingFenLeiActivity activity;

    JiBingFenLeiItemClickListener(JiBingFenLeiActivity act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View v, int i, long l) {
        Intent intent = new Intent(activity.context, JianJieActivity.class);
        // The "Name" extra is a string list, as OtherJiBingSubmitListener also sends, so the
        // single name from activity.names is wrapped in a one-element list.
        ArrayList<String> name = new ArrayList<String>();
        name.add(activity.names.get(i));
        intent.putStringArrayListExtra("Name", name);
        intent.putExtra("xiaobuwei", activity.qiGuanName);
        intent.putExtra("havaPart", "true");
        activity.startActivity(intent);
    }
}
