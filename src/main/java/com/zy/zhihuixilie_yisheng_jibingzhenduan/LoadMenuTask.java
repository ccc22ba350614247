/*
 * Fetches the app's menu records over SOAP in the background and stores each one in
 * activity.resultMap keyed by MENU_ID, where ChildClickListener and SearchTask read it. When done
 * it sets firstRun, dismisses the loading dialog and reports by toast whether resultMap holds
 * anything.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.HashMap;

import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.SoapClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class LoadMenuTask extends AsyncTask
{
	final Demo activity;

	LoadMenuTask(Demo activity0)
	{
		this.activity = activity0;
	}

	private String fetchMenuInfo()
	{
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("appID", activity.app.serverUrl);
		map.put("type", "3");
		Object result = SoapClient.callSoap("GetMenuInfo", map, activity.context, activity.app.getIosServiceUrl());
		if (result != null)
		{
			// The first property holds a JSON array string; "[]" means no records and yields null.
			String data = ((SoapObject) result).getProperty(0).toString();
			if (!data.equals("[]"))
				try
				{
					JSONArray array = new JSONArray(data);
					for (int i = 0; i < array.length(); i++)
					{
						JSONObject obj = array.getJSONObject(i);

						CategoryInfo info = new CategoryInfo();
						// The fields are stored crosswise: name holds MENU_ID, id holds MENU_NAME,
						// summary holds MENU_PRICE and text holds the MENU_MONEYFLAG paid flag.
						info.setName(obj.getString("MENU_ID"));
						info.setId(obj.getString("MENU_NAME"));
						info.setSummary(obj.getString("MENU_PRICE"));
						info.setText(obj.getString("MENU_MONEYFLAG"));

						activity.resultMap.put(obj.getString("MENU_ID"), info);
					}
					return "";
				}
				catch (JSONException e)
				{
					// Records parsed before a JSON error stay in resultMap while the method
					// returns null.
					e.printStackTrace();
				}
		}
		return null;
	}

	protected Object doInBackground(Object... params)
	{
		return fetchMenuInfo();
	}

	protected void onPostExecute(Object result)
	{
		super.onPostExecute((String) result);
		activity.firstRun = true;
		activity.loadingDialog.dismiss();
		// The outcome is judged by resultMap size, not by the returned value, so entries from any
		// earlier load count too.
		if (activity.resultMap.size() == 0)
		{
			Toast.makeText(activity.context, "数据异常，请重新加载！！", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(activity.context, "再次点击可查看内容！！", Toast.LENGTH_SHORT).show();
		}
	}
}
