/*
 * Routes a tap on a favourites row of ActiveAndCollectionActivity to a detail screen. onItemClick
 * acts only outside edit mode and only for a position backed by collectionItems, then passes that
 * row's map to the static open. open picks the target screen from the row's "type" value and
 * starts nothing for any other value.
 */
package com.melvelin.gccss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melvelin.gclass.ItemData;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.medicinetools.ToolDetailActivity;

import java.util.Map;

/**
 * Opens a favourites row (outside edit mode): a knowledge page or a tool
 */
final class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	final ActiveAndCollectionActivity activity;

	CollectionItemClickListener(ActiveAndCollectionActivity act) {activity = act;}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position at or past collectionItems.size() has no backing map, so the bound check
		// keeps get from throwing.
		if (!activity.editMode && position < activity.collectionItems.size()) {
			open(activity, activity.collectionItems.get(position));
		}
	}

	/**
	 * Type "1" opens the knowledge page of the title, type "2" the tool at tool_address
	 */
	static void open(ActiveAndCollectionActivity activity, Map<String, String> item) {
		String type = item.get("type");
		if ("1".equals(type)) {
			Intent intent = new Intent(activity, KnowLedgeEleMainActivity.class);
			intent.putExtra("knowledgepage", item.get("title"));
			activity.startActivity(intent);
		} else if ("2".equals(type)) {
			ItemData itemData = new ItemData();
			itemData.setTitle(item.get("title"));
			// The tool's address travels as the ItemData content, serialized into the bundle under
			// the key "tooldetail".
			itemData.setContent(item.get("tool_address"));
			Bundle bundle = new Bundle();
			bundle.putSerializable("tooldetail", itemData);
			Intent intent = new Intent(activity, ToolDetailActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
}
