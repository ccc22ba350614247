/*
 * Loads one doctor's introduction and portrait address over SOAP in the background and shows them
 * on the profile screen. The request carries the YSDM and CODE extras of the activity's launch
 * intent, and the first property of the reply is parsed as a JSON array into an AppointmentInfo.
 * onPostExecute first dismisses the loading dialog on every path. It then sets the introduction
 * and starts the image load only when the portrait address is non-empty.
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

//加载医生简介和头像
final class DoctorInfoTask extends AsyncTask {
	final YiShiJianJieActivity activity;

	DoctorInfoTask(YiShiJianJieActivity activity) {
		this.activity = activity;
	}
	//加载医生数据
	private AppointmentInfo loadDoctorInfo() {
		 HashMap<String, Object> map = new HashMap<String, Object>();
         map.put("ysdm", activity.getIntent().getStringExtra("YSDM"));
         map.put("pcode", activity.getIntent().getStringExtra("CODE"));
         Context context = activity.mContext;
         SoapObject soapobject1 = (SoapObject) SoapClient.callSoap("DoctorInfo", map, context,MyApplication.getSoapUrl());
		if (soapobject1 != null) {
			AppointmentInfo defaultIndex = null;
			SoapObject soapobject = soapobject1;
            String result = soapobject.getProperty(0).toString();
			
			 if(!result.equals("[]"))
			    {
				try {
					JSONArray jsonArray = new JSONArray(result);
					// A new object is made for each element, so with several elements only the
					// last one is returned.
					for (int i = 0; i < jsonArray.length(); i++) {
						 defaultIndex = new AppointmentInfo();
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						 defaultIndex.imageUrl = jsonObject.getString("ystx");
						 defaultIndex.introduction = jsonObject.getString("ysjj");
						 }
					return defaultIndex;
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
		
		return loadDoctorInfo();

	}

	@Override
	protected void onPostExecute(Object result) {
		 AppointmentInfo ai = (AppointmentInfo) result;
		 // The dialog is dismissed before the null check, so it closes even when nothing was
		 // loaded.
		 activity.loadingDialog.dismiss();
		 if(ai!=null){
		 activity.tv_jianjie.setText(ai.introduction);
		 if (!ai.imageUrl.equals("")) {
                activity.loadText(activity.tv_image, ai.imageUrl);
            }
		 }
	}
}
