/*
 * Opens the tapped entry from SCHYZX.activeData unless the activity is in editMode. Type "1" opens
 * KnowLedgeEleMainActivity with the title as knowledgepage. Type "2" opens ToolDetailActivity with
 * an ItemData holding the title and tool_address.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melvelin.gclass.ItemData;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.medicinetools.ToolDetailActivity;

final class ToolItemClickListener implements AdapterView.OnItemClickListener {
	final SCHYZX activity;

	ToolItemClickListener(SCHYZX paramSCHYZX) {
		this.activity = paramSCHYZX;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// In edit mode, taps open nothing through this listener.
		if (!this.activity.editMode) {
			String str1 = this.activity.activeData.get(paramInt).get(
					"type");
			String str2 = this.activity.activeData.get(paramInt).get(
					"title");
			String str3 = this.activity.activeData.get(paramInt).get(
					"tool_address");
			// Any type other than "1" or "2" opens nothing.
			if (str1.equals("1")) {
				Intent intent = new Intent(this.activity,
						KnowLedgeEleMainActivity.class);
				intent.putExtra("knowledgepage", str2);
				this.activity.startActivity(intent);
			} else if (str1.equals("2")) {
				ItemData itemData = new ItemData();
				itemData.setTitle(str2);
				// tool_address becomes the ItemData content, which is passed as a Serializable
				// under the key "tooldetail".
				itemData.setContent(str3);
				Bundle bundle = new Bundle();
				bundle.putSerializable("tooldetail",
						itemData);
				Intent intent = new Intent();
				intent.setClass(this.activity, ToolDetailActivity.class);
				intent.putExtras(bundle);
				this.activity.startActivity(intent);
			}
		}
	}
}
