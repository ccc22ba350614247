/*
 * Fetches the appointment-record totals for the logged-in user over SOAP on a background thread
 * and shows them in three text views of the owning activity. loadCounts builds the request from
 * the stored user code, parses the JSON array in the first property of the reply, and hands an
 * AppointmentInfo or null to onPostExecute. onPostExecute runs on the UI thread and writes the
 * three counts only when that result is non-null.
 */
package com.melvelin.cunyitong;

import android.content.Context;
import android.os.AsyncTask;

import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class CountsTask extends AsyncTask {
	final YuYueJiLuActivity activity;

	CountsTask(YuYueJiLuActivity activity) {
		this.activity = activity;
	}

	//查询预约记录的总数、已就诊数和未就诊数
	private AppointmentInfo loadCounts() {
		 HashMap<String, Object> map = new HashMap<String, Object>();
         // The user code is read from the userinfo preference, with an empty string as the default
         // when the key is missing.
         map.put("user_code", activity.sp_yhinfo.getString("userinfo", ""));
         Context context = activity.mContext;
         // A null reply makes the method return null, which leaves the count views untouched.
         SoapObject soapobject1 = (SoapObject) SoapClient.callSoap("QueryCounts", map, context,MyApplication.getSoapUrl());
		if (soapobject1 != null) {
			AppointmentInfo ai = null;
			SoapObject soapobject = soapobject1;
            String result = soapobject.getProperty(0).toString();
			
			 // A reply of exactly "[]" is not parsed and yields null.
			 if(!result.equals("[]"))
			    {
				try {
					JSONArray jsonArray = new JSONArray(result);
					ai = new AppointmentInfo();
					// Each element overwrites the same three fields, so if several objects arrive,
					// the last one's counts are the ones shown.
					for (int i = 0; i < jsonArray.length(); i++) {
						
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						 ai.totalCount= jsonObject.getString("zcount");
						 ai.seenCount= jsonObject.getString("ycount");
						 ai.unseenCount= jsonObject.getString("wcount");
						}
					return ai;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			    }
			return null;
		} else {
			return null;
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadCounts();

	}

	@Override
	protected void onPostExecute(Object result) {
		 AppointmentInfo result1 = (AppointmentInfo) result;
		super.onPostExecute(result1);
		if (result1 != null) {
			 activity.tv_zongrenshu.setText(result1.totalCount);
			 activity.tv_yijiuzhen.setText(result1.seenCount);
			 activity.tv_weijiuzhen.setText(result1.unseenCount);
		}
	
	}
}
