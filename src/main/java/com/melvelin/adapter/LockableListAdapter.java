/*
 * Lists strings in knowledgeitem rows, each showing only the text after its last "-", beside an
 * icon that is either a lock or an arrow. The lock appears only when all four hold: locking is
 * enabled, lockState is "1", locked is true, and the row is past the first two. Every other case
 * gets the arrow. The settings come in through the constructor, and locked is package-visible, so
 * classes in this package can change it between redraws.
 */
package com.melvelin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.List;

//带权限控制（加锁）的listView
public final class LockableListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<String> items;
	boolean locked;
	private boolean enableLock;
	private String lockState;

	public LockableListAdapter(Context context, List<String> items,
			boolean enableLock, String lockState, boolean locked) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.enableLock = enableLock;
		this.lockState = lockState;
		this.locked = locked;
	}

	@Override
	public final int getCount() {
		if (items != null) {
			return items.size();
		}
		return 0;
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		LockableHolder lockableHolder = null;
		if (convertView == null) {
			lockableHolder = new LockableHolder(this);
			convertView = inflater.inflate(R.layout.knowledgeitem, null);
			lockableHolder.text = (TextView) convertView
					.findViewById(R.id.lefttxtView);
			lockableHolder.image = (TextView) convertView
					.findViewById(R.id.tv_image);
			convertView.setTag(lockableHolder);
		} else {
			lockableHolder = (LockableHolder) convertView.getTag();
		}
		String name = items.get(position);
		// Example: "A-B-C" splits into three parts and shows "C"; a name with no "-" shows whole;
		// String.split drops trailing empty parts, so "A-" shows "A".
		String[] mm = name.split("-");

		lockableHolder.text.setText(mm[mm.length - 1]);
		// Positions 0 and 1 never lock, and a null lockState counts as unlocked; with every flag
		// set, position 2 gets the lock and position 1 the arrow.
		if (this.enableLock && position > 1 && lockState != null
				&& lockState.equals("1") && locked) {
			// Both branches set the background because rows are recycled; without one of them a
			// reused row would keep the previous row's icon.
			lockableHolder.image.setBackgroundResource(R.drawable.locked);
		} else {
			lockableHolder.image.setBackgroundResource(R.drawable.a_jiantou);
		}
		return convertView;
	}

}
