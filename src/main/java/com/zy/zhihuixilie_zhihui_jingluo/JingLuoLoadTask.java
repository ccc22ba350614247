package com.zy.zhihuixilie_zhihui_jingluo;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;

// 异步加载经络信息
final class JingLuoLoadTask extends AsyncTask<HashMap<String, Object>, Void, List<CategoryInfo>> {
	final JingLuoThird owner;
	JingLuoLoadTask(JingLuoThird owner) { this.owner = owner; }
	@Override
	protected final List<CategoryInfo> doInBackground(HashMap<String, Object>... arg0) {
		new HashMap<String, Object>();
		owner.items = owner.navHelper.loadItems(owner.names,
				500);
		return owner.items;
	}

	@Override
	protected final void onPostExecute(List<CategoryInfo> allchild) {
		super.onPostExecute(allchild);
		if (owner.items != null && owner.items.size() > 0) {
			owner.names.clear();
			owner.adapter = new TextItemAdapter(owner.context, owner.items);
			owner.listView.setAdapter(owner.adapter);
		} else {
			Toast.makeText(owner.context, "请先检查网络！",
					Toast.LENGTH_SHORT).show();
		}
	}
}
