/*
 * Opens KnowledgeClassifyActivity for a tapped second-level menu item, after first recording that
 * item in activity_table. It uses the database, cursor and context held by its GroupListAdapter,
 * so the adapter must have opened the database before the click.
 */
package com.melvelin.adapter;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melvelin.gclass.ApplyMenu;
import com.melvelin.medicinebook.KnowledgeClassifyActivity;

final class ChildClickListener implements View.OnClickListener {
		final GroupListAdapter adapter;
		private final ApplyMenu childItem;

		ChildClickListener(GroupListAdapter adapter, ApplyMenu childItem) {
			this.adapter = adapter;
			this.childItem= childItem;
		}

		@Override
		public final void onClick(View v) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("serveinfo", childItem);// 封装完整的菜单数据
				intent.putExtras(bundle);
				String name = childItem.getMenuName();//二级菜单名称
				ContentValues values=new ContentValues();
				values.put("menuid", childItem.getMenuId());//二级菜单id
				values.put("menuname", childItem.getMenuName());//二级菜单名称
				values.put("menutype", childItem.getMenuType());//二级菜单类型
				// Any rows with this menuname are deleted and one new row is inserted, so the name
				// ends up in a single row holding the latest id and type.
				adapter.cursor = adapter.database.query("activity_table", null, "menuname=?", new String[]{name}, null, null, null);
				if(adapter.cursor!=null){//判断查询结果是否存在
					adapter.database.delete("activity_table", "menuname=?", new String[]{name});//删除表现在存在的数据(菜单名称等于二级菜单名的数据)
					adapter.database.insert("activity_table", "menuid", values);//再从新添加一条数据
					adapter.cursor.close();
					}else if(adapter.cursor==null){//如果cursor不存在，则直接向表中添加数据
						adapter.database.insert("activity_table", "menuid", values);
					}

				intent.setClass(adapter.context,
						KnowledgeClassifyActivity.class);
				intent.putExtra("knowledge", name);// 二级菜单名字

				// The target activity receives the menu's name, id and price, with level fixed at
				// "1".
				intent.putExtra("level", "1");
				intent.putExtra("menuid", childItem.getMenuId());
				intent.putExtra("price", childItem.getPrice());
				adapter.context.startActivity(intent);
		}


	}
