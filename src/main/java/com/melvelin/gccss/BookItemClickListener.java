/*
 * Uses the tapped position to index the activity's books list directly, so the list and the
 * adapter rows must stay in the same order with no header rows. The map's bookname and bookcost
 * travel to the pay page as extras.
 */
package com.melvelin.gccss;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A tapped book goes to the pay page with its name and price
 */
final class BookItemClickListener implements AdapterView.OnItemClickListener {
	final BuyAppListActivity activity;

	BookItemClickListener(BuyAppListActivity act) {activity = act;}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<String, String> book = activity.books.get(position);
		Intent intent = new Intent(activity, PayPageActivity.class);
		intent.putExtra("bookname", book.get("bookname"));
		intent.putExtra("bookcost", book.get("bookcost"));
		activity.startActivity(intent);
	}
}
