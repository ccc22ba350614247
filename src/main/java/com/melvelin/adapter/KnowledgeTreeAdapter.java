/*
 * Shows DirectoryItem nodes as rows labelled with the last "-" segment of each path. When locking
 * is enabled, rows past a lock index get a locked icon and holder.locked set to true. The index is
 * fixed the first time a "cat" node is bound. Holders kept in view tags let recycled rows reuse
 * their views.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.gclass.DirectoryItem;
import com.melvelin.zhihuiyisheng.R;

import java.util.List;

/**
 * 知识树adapter
 * 
 */
public final class KnowledgeTreeAdapter extends BaseAdapter
{
	LayoutInflater inflater;

	Context context;

	List<DirectoryItem> nodes;
	boolean lockEnabled;
	/**
	 * Once set, this stays true for the adapter's life, so lockIndex is computed only once and
	 * later cat nodes do not move it.
	 */
	boolean catFound;// 第一个cat出现后，后面的锁定
	int lockIndex;// 锁定开始的索引

	public KnowledgeTreeAdapter(Context context, List<DirectoryItem> nodes, boolean enableTry)
	{
		this.context = context;
		this.nodes = nodes;
		this.lockEnabled = enableTry;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount()
	{
		return nodes != null && nodes.size() > 0 ? nodes.size() : 0;
	}

	@Override
	public final Object getItem(int paramInt)
	{
		return nodes != null ? nodes.get(paramInt) : null;
	}

	@Override
	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, android.view.ViewGroup paramViewGroup)
	{

		ClassifyItemHolder holder;
		if (paramView == null)
		{
			holder = new ClassifyItemHolder(this);
			paramView = inflater.inflate(R.layout.knowledgeitem, null);
			holder.textView = (TextView) paramView.findViewById(R.id.lefttxtView);
			holder.iconView = (TextView) paramView.findViewById(R.id.tv_image);
			paramView.setTag(holder);
		}
		else
		{
			holder = (ClassifyItemHolder) paramView.getTag();
		}
		String[] path = nodes.get(paramInt).getPath().split("-");

		holder.textView.setText(path[path.length - 1]);// 只显示最后一段

		if (nodes.get(paramInt).getType().equals("cat") && catFound == false) // //只处理第一个cat
		{
			catFound = true;
			// Leaves the first 30% of the rows below the cat unlocked, rounded down. With 10 nodes
			// and the cat at 2, (10-2-1)*0.3 = 2.1 becomes 2, so lockIndex is 4 and rows 5 to 9
			// are locked.
			lockIndex = paramInt + (int) ((nodes.size() - paramInt - 1) * 0.3);//向下取整
		}

		// Rows bound before any cat node has been seen stay unlocked. holder.locked mirrors the
		// icon, so code that reads the row's tag can check it.
		if (lockEnabled == true && catFound == true && paramInt > lockIndex)//锁定索引之后的项加锁
		{
			holder.iconView.setBackgroundResource(R.drawable.locked);
			holder.locked = true;
		}
		else
		{
			holder.iconView.setBackgroundResource(R.drawable.a_jiantou);
			holder.locked = false;
		}
		return paramView;
	}
}
