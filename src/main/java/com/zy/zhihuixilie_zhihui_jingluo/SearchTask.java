/*
 * Loads the full symptom list into pendingItems on a worker thread, then acts on the search button
 * label on the UI thread. With 添加, it appends each known symptom whose name occurs in the typed
 * text to categories, checks whether those additions already appear in shownItems, and either
 * rolls back or rebuilds the grid. With 推导, it opens TuiDaoTwoFragment with the names of the
 * selected shown symptoms.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.melvelin.guidetodeduce.SymptomItem;
import com.melvelin.guidetodeduce.TuiDaoTwoFragment;

import java.util.ArrayList;
import java.util.List;

final class SearchTask extends AsyncTask {
	final SearchClickListener owner;

	SearchTask(final SearchClickListener owner) {
		super();
		this.owner = owner;
	}

	protected final Object doInBackground(final Object... params) {
		// The field is replaced rather than filled, and onPostExecute reads the field rather than
		// its argument.
		owner.activity.pendingItems = owner.activity.navHelper.loadSymptomItems();
		return owner.activity.pendingItems;
	}

	protected final void onPostExecute(final Object results) {
		super.onPostExecute((List) results);
		owner.activity.loadingDialog.dismiss();
		/* 判断症状数据是否已加载 */
		if (owner.activity.pendingItems != null && owner.activity.pendingItems.size() > 0) {
			// Hides the soft keyboard before either branch runs, using the search field's window
			// token.
			final InputMethodManager inputMethodManager = (InputMethodManager) owner.activity.context.getSystemService("input_method");
			inputMethodManager.hideSoftInputFromWindow(owner.activity.searchInput.getWindowToken(), 0);
			/* 添加：把输入中包含的症状加入已选列表 */
			if (owner.activity.searchButton.getText().equals("添加")) {
				final String query = owner.activity.searchInput.getText().toString();
				// Example: with 3 entries already in categories and two names matched, the
				// additions sit at indexes 3 and 4.
				final int addedFrom = owner.activity.categories.size();
				for (int posA = 0; posA < owner.activity.pendingItems.size(); posA++) {
					// This is a substring test, so one input containing several known names adds
					// an entry for each of them.
					if (query.contains(owner.activity.pendingItems.get(posA).name)) {
						final SymptomItem selection = new SymptomItem();
						selection.name = owner.activity.pendingItems.get(posA).name;
						selection.selected = true;
						owner.activity.categories.add(selection);
					}
				}
				// Only the entries this input added (from addedFrom) are checked. Each miss resets
				// exactMatch to false and a hit only breaks the inner loop, so the last of them
				// decides; with none added it stays false.
				boolean exactMatch = false;
				if (owner.activity.shownItems != null && owner.activity.shownItems.size() > 0) {
					for (int posB = addedFrom; posB < owner.activity.categories.size(); posB++) {
						for (int posC = 0; posC < owner.activity.shownItems.size(); posC++) {
							if (owner.activity.shownItems.get(posC).name.equals(owner.activity.categories
									.get(posB).name)
									&& owner.activity.categories.get(posB).selected.equals(true)) {
								exactMatch = true;
								break;
							}
							exactMatch = false;
						}
					}
				} else {
					// With nothing shown yet, each pendingItems entry is compared with categories
					// entries from its own index onward. A match also needs the pendingItems entry
					// itself to be selected, and the last comparison made decides.
					for (int posA = 0; posA < owner.activity.pendingItems.size(); posA++) {
						for (int posB = posA; posB < owner.activity.categories.size(); posB++) {
							if (owner.activity.categories.get(posB).name.equals(owner.activity.pendingItems.get(posA).name)
									&& owner.activity.pendingItems.get(posA).selected.equals(true)) {
								exactMatch = true;
								break;
							}
							exactMatch = false;
						}
					}
				}
				if (exactMatch) {
					Toast.makeText(owner.activity.context, "已存在，请重新输入！", Toast.LENGTH_SHORT).show();
					// retainAll keeps only entries equal to some shown item, so whether this
					// input's additions survive depends on SymptomItem's equality.
					owner.activity.categories.retainAll(owner.activity.shownItems);
					owner.activity.searchInput.setText("");
					owner.activity.searchButton.setText("推导");
					return;
				} else {
					// Clearing the input also fires SearchInputWatcher, which ends on 推导, matching
					// the explicit label set here.
					owner.activity.buildGrid();
					owner.activity.searchInput.setText("");
					owner.activity.searchButton.setText("推导");
					return;
				}
			}
			/* 推导：携带已选症状跳转 */
			if (owner.activity.searchButton.getText().toString().equals("推导") && owner.activity.shownItems != null && owner.activity.shownItems.size() > 0) {
				// Only shown items flagged selected are sent; if none are, the screen still opens
				// with an empty list.
				final List<String> zztzs = new ArrayList<String>();
				for (int d = 0; d < owner.activity.shownItems.size(); d++) {
					if (owner.activity.shownItems.get(d).selected) zztzs.add(owner.activity.shownItems.get(d).name);
				}
				final Intent intent = new Intent(owner.activity.context, TuiDaoTwoFragment.class);
				intent.putStringArrayListExtra("zztzs", (ArrayList<String>) zztzs);
				owner.activity.startActivity(intent);
				return;
			} else {
				// Reached when the label is 推导 but nothing is shown yet, or when the label is
				// anything other than 添加 or 推导.
				Toast.makeText(owner.activity.context, "请输正确的症状名字!!!", Toast.LENGTH_SHORT).show();
				return;
			}
		} else {
			// Shown when the symptom list came back null or empty. The input and label are left
			// unchanged.
			Toast.makeText(owner.activity.context, "数据异常!!!", Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
