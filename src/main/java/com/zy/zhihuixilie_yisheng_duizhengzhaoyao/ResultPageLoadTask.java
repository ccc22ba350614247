/*
 * Looks up one page by name with GetPageParagraphJson, parses it with ParagraphLoadTask's shared
 * parser, and opens the result screen with the page name and parsed content as extras. The
 * activity must show loadingDialog before calling execute, because onPostExecute dismisses it in
 * every case.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.model.TitleContent;

import java.util.HashMap;

import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

/**
 * Fetches a result page's paragraphs and drug list (GetPageParagraphJson), then opens
 * ZhaoYaoTabHostActivity with them as "title_content", as ParagraphLoadTask does for TabHostActivity,
 * and reads the reply as it does.
 */
final class ResultPageLoadTask extends AsyncTask<Object, Integer, TitleContent> {
	final ZhaoYaoJianJieActivity activity;
	private final String pageName;

	ResultPageLoadTask(ZhaoYaoJianJieActivity activity, String pageName) {
		this.activity = activity;
		this.pageName = pageName;
	}

	@Override
	protected final TitleContent doInBackground(Object... params) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pageName", pageName);
		Object result = SoapClient.callSoap("GetPageParagraphJson", map, activity.context,
				((MyApplication) activity.getApplication()).getIosServiceUrl());
		if (result != null) {
			String s = ((SoapObject) result).getProperty(0).toString();
			if (!s.equals("[]")) {
				try {
					// A null reply, an "[]" reply and a JSONException all end as null, which
					// onPostExecute turns into the retry toast.
					return ParagraphLoadTask.parseParagraphs(s);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	@Override
	protected final void onPostExecute(TitleContent result) {
		// The dialog is dismissed first, so it closes whether the page opens or the toast shows.
		activity.loadingDialog.dismiss();
		if (result != null) {
			Intent intent = new Intent(activity.context, ZhaoYaoTabHostActivity.class);
			intent.putExtra("Name", pageName);
			intent.putExtra("title_content", result);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity.context, "网络稍慢,请重新选择病症", Toast.LENGTH_SHORT).show();
		}
	}
}
