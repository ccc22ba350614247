/*
 * Routes a tap on a child row of the category list. Without a login it opens LoginNewActivity.
 * Otherwise the menu record keyed "333333" fills four activity fields. With all four set, it opens
 * PayPageActivity for a paid menu that is not in app.menuIds and whose remaining count is used up,
 * and ActivityAddFriends for the tapped child in every other case.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.zhihuiyisheng.R;
import com.zy.pinyinpaixu.ActivityAddFriends;

final class ChildClickListener implements ExpandableListView.OnChildClickListener
{
	final Demo activity;

	ChildClickListener(Demo activity0)
	{
		this.activity = activity0;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
	{
		// An empty stored user id counts as not logged in.
		if (activity.app.getStoredUserId().equals(""))
		{
			Toast.makeText(activity.context, "您还未登录，请登录！", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(activity.context, LoginNewActivity.class);
			intent.putExtra("textName", "返回");
			activity.startActivity(intent);
		}
		else
		{
			// Going by the field mapping in LoadMenuTask, voiceKey receives MENU_ID, voiceText
			// MENU_NAME, voiceTag MENU_PRICE and voiceFlag MENU_MONEYFLAG; an empty map leaves
			// whatever these fields already hold.
			if (activity.resultMap.size() > 0)
			{
				CategoryInfo info = activity.resultMap.get("333333");
				activity.voiceKey = info.getName();
				activity.voiceText = info.getId();
				activity.voiceTag = info.getSummary();
				activity.voiceFlag = info.getText();
			}

			if (activity.voiceKey != null && activity.voiceText != null && activity.voiceTag != null && activity.voiceFlag != null)
			{
				//判断是否是付费数据
				if (activity.voiceFlag.equals("1"))
				{
					if (activity.app.menuIds.contains(activity.voiceKey))
					{
						Intent intent = new Intent(activity.context, ActivityAddFriends.class);
						// QiGuanName carries the classifyList child at the tapped group and child
						// position; classifyname and menuName both carry the menu name.
						intent.putExtra("QiGuanName", activity.classifyList.get(groupPosition).children.get(childPosition));
						intent.putExtra("classifyname", activity.voiceText);// 菜单名称
						intent.putExtra("menuid", activity.voiceKey);
						//设置进入界面传递的参数信息
						intent.putExtra("menuName", activity.voiceText);// 什么菜单进入
						intent.putExtra("menuPrice", activity.voiceTag);// 菜单价格
						intent.putExtra("menuFlag", activity.voiceFlag);
						activity.startActivity(intent);
					}
					else
					{
						//剩余次数不足时跳转支付页面
						if (activity.prefs.getInt("linchuang", 10) <= 0)
						{
							// Reached when the "linchuang" count is zero or below; an absent key
							// reads as 10, so a stored 0 comes here while a missing key or a
							// stored 3 opens the content.
							Intent intent = new Intent();
							intent.setClass(activity.context, PayPageActivity.class);
							intent.putExtra("bookname", activity.voiceText);// 菜单名称
							intent.putExtra("bookcost", activity.voiceTag);//	菜单价格
							intent.putExtra("menuid", activity.voiceKey);//	菜单id

							intent.putExtra("texttitle", R.string.app_name);
							activity.startActivity(intent);
						}
						else
						{
							Intent intent = new Intent(activity.context, ActivityAddFriends.class);
							intent.putExtra("QiGuanName", activity.classifyList.get(groupPosition).children.get(childPosition));
							intent.putExtra("classifyname", activity.voiceText);// 菜单名称
							intent.putExtra("menuid", activity.voiceKey);
							//设置进入界面传递的参数信息
							intent.putExtra("menuName", activity.voiceText);// 什么菜单进入
							intent.putExtra("menuPrice", activity.voiceTag);// 菜单价格
							intent.putExtra("menuFlag", activity.voiceFlag);
							activity.startActivity(intent);
						}
					}
				}
				else
				//非付费
				{
					Intent intent = new Intent(activity.context, ActivityAddFriends.class);
					intent.putExtra("QiGuanName", activity.classifyList.get(groupPosition).children.get(childPosition));
					intent.putExtra("classifyname", activity.voiceText);// 菜单名称
					intent.putExtra("menuid", activity.voiceKey);
					//设置进入界面传递的参数信息
					intent.putExtra("menuName", activity.voiceText);// 什么菜单进入
					intent.putExtra("menuPrice", activity.voiceTag);// 菜单价格
					intent.putExtra("menuFlag", activity.voiceFlag);
					activity.startActivity(intent);
				}
			}
			else
			{
				// LoadMenuTask sets firstRun when its load ends; until then a click with
				// incomplete menu data does nothing.
				if (activity.firstRun)
				{
					Demo.startSearch(activity);
				}
			}

		}
		return true;
	}
}
