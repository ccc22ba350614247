/*
 * Fetches meridian pages off the main thread and binds them to the owner's list. doInBackground
 * searches with owner's names and a limit of 500 and stores the result in owner.items.
 * onPostExecute then reads owner.items, not its argument.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.guidetodeduce.ResultItem;

import java.util.HashMap;
import java.util.List;

// 异步加载经络信息
final class JingLuoLoadTask extends AsyncTask<HashMap<String, Object>, Void, List<ResultItem>> {
	final JingLuoThird owner;
	JingLuoLoadTask(JingLuoThird owner) { this.owner = owner; }
	@Override
	protected final List<ResultItem> doInBackground(HashMap<String, Object>... arg0) {
		new HashMap<String, Object>();
		owner.items = owner.navHelper.searchZhjlPages(owner.names,
				500);
		return owner.items;
	}

	@Override
	protected final void onPostExecute(List<ResultItem> allchild) {
		super.onPostExecute(allchild);
		if (owner.items != null && owner.items.size() > 0) {
			// On success the name list is emptied after the search has used it. A null or empty
			// result leaves names and the adapter untouched and only shows the network toast.
			owner.names.clear();
			owner.adapter = new TextItemAdapter(owner.context, owner.items);
			owner.listView.setAdapter(owner.adapter);
		} else {
			Toast.makeText(owner.context, "请先检查网络！",
					Toast.LENGTH_SHORT).show();
		}
	}
}
