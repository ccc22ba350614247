/*
 * Loads the symptom list in the background and then acts on the search button label. Under "智能分析"
 * it matches the typed text against known symptom names and adds the hits to selectedMap. Under
 * "推导" with something selected, it applies login, menu and payment checks like ChildClickListener
 * and opens TuiDaoTwoFragment with the selected names. The loading dialog is dismissed first in
 * every outcome.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.guidetodeduce.SymptomItem;
import com.melvelin.guidetodeduce.TuiDaoTwoFragment;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SearchTask extends AsyncTask
{
	private final View anchorView;
	final SearchClickListener owner;

	SearchTask(SearchClickListener listener, View view)
	{
		this.owner = listener;
		anchorView = view;
	}

	protected Object doInBackground(Object... params)
	{
		// The list is loaded only while itemList is null or empty, so later searches reuse the
		// first non-empty result.
		if (owner.activity.itemList == null || owner.activity.itemList.size() <= 0)
		{
			owner.activity.itemList = owner.activity.tphyHelper.loadSymptomItems();
		}
		return owner.activity.itemList;
	}

	protected void onPostExecute(Object result)
	{
		super.onPostExecute((List<SymptomItem>) result);
		owner.activity.loadingDialog.dismiss();
		// An empty or missing symptom list ends in the "数据异常" toast and nothing else.
		if (owner.activity.itemList != null && owner.activity.itemList.size() > 0)
		{
			InputMethodManager imm = (InputMethodManager) owner.activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(owner.activity.searchEdit.getWindowToken(), 0);

			if (owner.activity.searchButton.getText().toString().equals("智能分析"))
			{
				String key = owner.activity.searchEdit.getText().toString();
				for (int i = 0; i < owner.activity.itemList.size(); i++)
				{
					// Matching is by substring of the typed text: if the input contains the names
					// of two known symptoms, both are added, and a name already in selectedMap
					// keeps its earlier item.
					if (key.contains(owner.activity.itemList.get(i).name))
					{
						SymptomItem item = new SymptomItem();
						item.name = owner.activity.itemList.get(i).name;
						item.selected = true;

						if (!owner.activity.selectedMap.containsKey(owner.activity.itemList.get(i).name))
						{
							owner.activity.selectedMap.put(owner.activity.itemList.get(i).name, item);
						}
					}
				}
				// The check covers the whole selectedMap, so earlier selections switch the label
				// to "推导" even when this input matched nothing new.
				if (owner.activity.selectedMap.keySet().size() > 0)
				{
					owner.activity.searchButton.setText("推导");
					owner.activity.refreshClassify();
				}
				else
				{
					// With nothing selected at all, the input is cleared and matching mode is
					// kept.
					owner.activity.searchEdit.setText("");
					owner.activity.searchButton.setText("智能分析");
					Toast.makeText(owner.activity.context, "输入内容未找到关键词", Toast.LENGTH_SHORT).show();
				}
			}
			else if (owner.activity.searchButton.getText().toString().equals("推导") && owner.activity.selectedMap.keySet().size() > 0)
			{
				if (owner.activity.app.getStoredUserId().equals(""))
				{
					Toast.makeText(owner.activity.context, "您还未登录，请登录！", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent();
					intent.setClass(owner.activity.context, LoginNewActivity.class);
					intent.putExtra("textName", "返回");
					owner.activity.startActivity(intent);
				}
				else
				{
					// Copies the menu record keyed "333333" into the four voice fields; an empty
					// resultMap keeps their previous values.
					if (owner.activity.resultMap.size() > 0)
					{
						CategoryInfo info = owner.activity.resultMap.get("333333");
						owner.activity.voiceKey = info.getName();
						owner.activity.voiceText = info.getId();
						owner.activity.voiceTag = info.getSummary();
						owner.activity.voiceFlag = info.getText();
					}

					if (owner.activity.voiceKey != null && owner.activity.voiceText != null && owner.activity.voiceTag != null && owner.activity.voiceFlag != null)
					{
						//判断是否是付费数据
						if (owner.activity.voiceFlag.equals("1"))
						{
							if (owner.activity.app.menuIds.contains(owner.activity.voiceKey))
							{
								// Collects the selected symptom names into an ArrayList, the type
								// putStringArrayListExtra needs, sent as "zztzs".
								List<String> temporary = new ArrayList<String>();
								for (Map.Entry<String, SymptomItem> entry : owner.activity.selectedMap.entrySet())
								{
									temporary.add(entry.getKey());
								}
								Intent intent = new Intent(owner.activity.context, TuiDaoTwoFragment.class);
								intent.putStringArrayListExtra("zztzs", (ArrayList<String>) temporary);
								intent.putExtra("classifyname", owner.activity.voiceText);// 菜单名称
								intent.putExtra("menuid", owner.activity.voiceKey);
								//设置进入界面传递的参数信息
								intent.putExtra("menuName", owner.activity.voiceText);// 什么菜单进入
								intent.putExtra("menuPrice", owner.activity.voiceTag);// 菜单价格
								intent.putExtra("menuFlag", owner.activity.voiceFlag);
								owner.activity.startActivity(intent);
							}
							else
							{
								//剩余次数不足时跳转支付页面
								if (owner.activity.prefs.getInt("linchuang", 10) < 0)
								{
									// Here the pay page opens only when the "linchuang" count is
									// below zero, reading 10 when the key is absent: a stored 0
									// still opens the deduction, while a stored -1 comes here.
									Intent intent = new Intent();
									intent.setClass(owner.activity.context, PayPageActivity.class);
									intent.putExtra("bookname", owner.activity.voiceText);// 菜单名称
									intent.putExtra("bookcost", owner.activity.voiceTag);//	菜单价格
									intent.putExtra("menuid", owner.activity.voiceKey);//	菜单id
									intent.putExtra("texttitle", R.string.app_name);
									owner.activity.startActivity(intent);
								}
								else
								{
									List<String> temporary = new ArrayList<String>();
									for (Map.Entry<String, SymptomItem> entry : owner.activity.selectedMap.entrySet())
									{
										temporary.add(entry.getKey());
									}
									Intent intent = new Intent(owner.activity.context, TuiDaoTwoFragment.class);
									intent.putStringArrayListExtra("zztzs", (ArrayList<String>) temporary);
									intent.putExtra("classifyname", owner.activity.voiceText);// 菜单名称
									intent.putExtra("menuid", owner.activity.voiceKey);
									//设置进入界面传递的参数信息
									intent.putExtra("menuName", owner.activity.voiceText);// 什么菜单进入
									intent.putExtra("menuPrice", owner.activity.voiceTag);// 菜单价格
									intent.putExtra("menuFlag", owner.activity.voiceFlag);
									owner.activity.startActivity(intent);
								}
							}
						}
						else
						{
							// A menu whose flag is not "1" opens the deduction without any
							// ownership or count check.
							List<String> temporary = new ArrayList<String>();
							for (Map.Entry<String, SymptomItem> entry : owner.activity.selectedMap.entrySet())
							{
								temporary.add(entry.getKey());
							}
							Intent intent = new Intent(owner.activity.context, TuiDaoTwoFragment.class);
							intent.putStringArrayListExtra("zztzs", (ArrayList<String>) temporary);
							intent.putExtra("classifyname", owner.activity.voiceText);// 菜单名称
							intent.putExtra("menuid", owner.activity.voiceKey);
							//设置进入界面传递的参数信息
							intent.putExtra("menuName", owner.activity.voiceText);// 什么菜单进入
							intent.putExtra("menuPrice", owner.activity.voiceTag);// 菜单价格
							intent.putExtra("menuFlag", owner.activity.voiceFlag);
							owner.activity.startActivity(intent);
						}
					}
					else
					{
						// With incomplete menu data, the search is restarted only once firstRun
						// has been set.
						if (owner.activity.firstRun)
						{
							Demo.startSearch(owner.activity);
						}
					}

				}
			}
			else
			{
				// Reached when the label is "推导" but nothing is selected, or when the label holds
				// any other text.
				Toast.makeText(owner.activity.context, "请输正确的症状名字!!!", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(owner.activity.context, "数据异常!!!", Toast.LENGTH_SHORT).show();
		}
	}
}
