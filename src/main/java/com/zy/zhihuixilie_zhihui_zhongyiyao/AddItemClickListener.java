/*
 * Handles a tap on a row of SecondActivity's pinyin-sorted list by adding that row's name to the
 * activity's selected symptoms, unless a symptom with the same name is already there.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melvelin.guidetodeduce.SymptomItem;
import com.zy.pinyinpaixu.PinyinItem;

final class AddItemClickListener implements AdapterView.OnItemClickListener {
	
	final SecondActivity activity;

	AddItemClickListener(SecondActivity secondActivity) {
		activity = secondActivity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The tapped row is read from the activity's adapter as a PinyinItem, and only its name is
		// kept; the new SymptomItem starts out marked as selected.
		String name = ((PinyinItem)activity.adapter.getItem(position)).getName();
		SymptomItem selectedItem = new SymptomItem();
		selectedItem.name = name;
		selectedItem.selected = true;
		// 判断是否已经添加
		boolean exist = false;
		// A linear scan compares names, so tapping the same row twice appends it once and shows
		// the "already exists" toast on the second tap; a new entry is appended and populateGrid
		// redraws the selection.
		for(int i = 0; i < activity.selectedSymptoms.size(); i++)
		{
			if(name.equals(activity.selectedSymptoms.get(i).name))
			{
				exist = true;
				break;
			}
		}
		if(exist)
		{
			Toast.makeText(activity.context, "已存在，请重新输入！", Toast.LENGTH_SHORT).show();
		}else
		{
			activity.selectedSymptoms.add(selectedItem);
			activity.populateGrid();
		}
	}
}
