/*
 * Fetches one page of paragraph data off the UI thread and then opens the detail tabs for it.
 * doInBackground calls the GetPageParagraphJson SOAP method with the page name. It parses the JSON
 * into a TitleContent holding drug names and titled content items, and stores that in the
 * activity's adapter2. onPostExecute then either starts TabHostActivity with that object and the
 * activity's book fields, or shows a retry toast. The activity's loadingDialog is dismissed in
 * both outcomes, so it must be set before the task finishes.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.melvelin.bean.ContentItem;
import com.melvelin.model.TitleContent;
import com.melvelin.gclass.SoapClient;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.TabHostActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("rawtypes")
final class SearchChildrenTask extends AsyncTask {
	final ZhaoYaoExpandActivity activity;
	private final String pageName;

	SearchChildrenTask(ZhaoYaoExpandActivity act, String string) {
		this.activity = act;
		this.pageName = string;
	}

	private TitleContent fetchParagraphPage() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pageName", pageName);

		Object result = SoapClient.callSoap("GetPageParagraphJson", map,
				activity.context, activity.app.getIosServiceUrl());
		if (result != null) {
			String josn;
			SoapObject so = (SoapObject) result;
			josn = so.getProperty(0).toString();

			// A body of "[]" means no matching page, and a null SOAP result means the call gave
			// nothing; both fall through to return null.
			if (!josn.equals("[]")) {
				try {
					JSONArray ja = new JSONArray(josn);
					JSONObject jo = ja.getJSONObject(0);
					// PList and DrugList are themselves JSON-array strings, so each is parsed a
					// second time below.
					String PList = jo.getString("PList");

					// 取出药品
					String sDrugList = jo.getString("DrugList");
					List<String> drugs = new ArrayList<String>();
					JSONArray jaDrug = new JSONArray(sDrugList);
					for (int i = 0; i < jaDrug.length(); i++) {
						drugs.add(jaDrug.getString(i));
					}

					// 取出分析详情
					List<ContentItem> aList = new ArrayList<ContentItem>();
					JSONArray pl = new JSONArray(PList);
					for (int i = 0; i < pl.length(); i++) {
						ContentItem bean = new ContentItem();
						// Each PList element is in turn a JSON string, parsed here into an object
						// with Title and Content.
						JSONObject item = new JSONObject(pl.getString(i));
						bean.setTitle(item.getString("Title"));
						bean.setContent(item.getString("Content"));
						aList.add(bean);
					}

					activity.adapter2 = new TitleContent();
					activity.adapter2.setDrugNames(drugs);
					activity.adapter2.setItems(aList);

					return activity.adapter2;
				} catch (JSONException e) {
					// A parse error is only logged; the method then returns null, which sends
					// onPostExecute to the toast branch.
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchParagraphPage();
	}

	@Override
	protected final void onPostExecute(Object object) {
		TitleContent result = (TitleContent) object;
		super.onPostExecute(result);
		if (result != null) {
			Bundle bundle = new Bundle();
			Intent intent = new Intent(activity.context, TabHostActivity.class);
			bundle.putString("Name", pageName); // 病名
			bundle.putSerializable("title_content", activity.adapter2);
			intent.putExtras(bundle);
			intent.putExtra("classifyname", activity.bookName);
			intent.putExtra("menuid", activity.menuId);
			intent.putExtra("menuName", activity.bookName);
			intent.putExtra("menuPrice", activity.bookCost);
			intent.putExtra("menuFlag", activity.bookId);

			activity.startActivity(intent);
			activity.loadingDialog.dismiss();
		} else {
			activity.loadingDialog.dismiss();
			Toast.makeText(activity.context, "网络稍慢,请重新选择病症", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
