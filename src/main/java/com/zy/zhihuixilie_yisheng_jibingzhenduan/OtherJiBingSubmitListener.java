/*
 * Turns the selection state kept in activity.contacts into the string list JianJieActivity takes
 * under "Name". It adds bodyPart under "xiaobuwei" and havaPart "false", where
 * JiBingFenLeiItemClickListener sends "true".
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

// Submit button handler for OtherJiBingActivity.
// Gathers selected symptoms and launches JianJieActivity.
final class OtherJiBingSubmitListener implements View.OnClickListener {
    final OtherJiBingActivity activity;

    OtherJiBingSubmitListener(OtherJiBingActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // This checks only that the list exists. Selection is checked after the names are
        // gathered.
        if (activity.contacts == null || activity.contacts.size() <= 0) {
            Toast.makeText(activity.context, "请选择症状!!!", Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> selectedNames = new ArrayList<>();
        // Keeps list order, so names reach JianJieActivity in the order they appear in contacts.
        for (int i = 0; i < activity.contacts.size(); ++i) {
            if (activity.contacts.get(i).isSelected()) {
                selectedNames.add(activity.contacts.get(i).getName());
            }
        }
        if (selectedNames.isEmpty()) {
            Toast.makeText(activity.context, "请选择症状!!!", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(activity.context, JianJieActivity.class);
        // The cast works because selectedNames was created as an ArrayList above; changing its
        // type would break putStringArrayListExtra.
        intent.putStringArrayListExtra("Name", (ArrayList) selectedNames);
        intent.putExtra("xiaobuwei", activity.bodyPart);
        intent.putExtra("havaPart", "false");
        activity.startActivity(intent);
    }
}
