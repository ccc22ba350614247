/*
 * Opens the item tapped in the SCHYZX collection list, unless the activity is in edit mode. Each
 * row is a map taken from collectionData at the tapped position, and its "type" value picks the
 * target. Type "1" opens the knowledge-element screen with the title as "knowledgepage". Type "2"
 * opens ToolDetailActivity with a serialized ItemData of title and tool_address under
 * "tooldetail"; any other type opens nothing.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.melvelin.gclass.ItemData;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.medicinetools.ToolDetailActivity;

import java.util.Map;

final class SchyzxItemClickListener implements OnItemClickListener {
    final SCHYZX activity;

    SchyzxItemClickListener(SCHYZX activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In edit mode a tap opens nothing.
        if (!this.activity.editMode) {
            String str;
            Map<String, String> itemMap = this.activity.collectionData.get(position);
            String itemName = itemMap.get("title");
            String toolAddress= itemMap.get("tool_address");
            String type = itemMap.get("type");
            // Every row map must carry a "type" entry, since equals is called on it directly.
            if (type.equals("1")) {
                Intent intent = new Intent(this.activity, KnowLedgeEleMainActivity.class);
                intent.putExtra("knowledgepage", itemName);
                this.activity.startActivity(intent);
            }else if(type.equals("2")) {
                ItemData itemData = new ItemData();
                itemData.setTitle(itemName);
                itemData.setContent(toolAddress);
                str="tooldetail";
                Bundle bundle = new Bundle();
                bundle.putSerializable(str, itemData);
                Intent intent = new Intent();
                intent.setClass(this.activity, ToolDetailActivity.class);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
            }
        }
    }
}
