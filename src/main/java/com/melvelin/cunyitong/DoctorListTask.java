/*
 * Fetches the doctors that can be booked for a hospital, department and registration category, and
 * fills the doctor-selection list. loadDoctors sends the activity's three codes to the QueryDoctor
 * SOAP method and parses each JSON object into an AppointmentInfo. Each entry is appended straight
 * to the activity's items list from the background thread. onPostExecute dismisses the loading
 * dialog and, if that list is non-empty, adds a header row and binds an AppointmentAdapter that
 * also serves as the list's scroll listener.
 */
package com.melvelin.cunyitong;

import android.os.AsyncTask;
import android.view.View;

import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

//根据医院、科室代码和挂号类别，加载对应科室的可选择预约医生信息
final class DoctorListTask extends AsyncTask {
	final XuanZeYiShiActivity activity;

	DoctorListTask(XuanZeYiShiActivity activity) {
		this.activity = activity;
	}

	// 加载医生数据
	private List<AppointmentInfo> loadDoctors() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("yydm", activity.hospitalCode);
		map.put("ksdm", activity.deptCode);
		map.put("ghlb", activity.categoryCode);
		Object object = SoapClient.callSoap("QueryDoctor", map, activity.context, MyApplication.getSoapUrl());
		if (object != null) {
			SoapObject soapobject = (SoapObject) object;
			List<AppointmentInfo> items = null;
			String result = soapobject.getProperty(0).toString();
			
			 if(!result.equals("[]"))
			    {
				try {
					JSONArray jsonArray = new JSONArray(result);
					     for (int i = 0; i < jsonArray.length(); i++) {
							 JSONObject jsonObject = jsonArray.getJSONObject(i);
							 AppointmentInfo ai = new AppointmentInfo();
							 ai.doctorCode=jsonObject.getString("YSDM");
							 ai.date=jsonObject.getString("RQ");
							 ai.week=jsonObject.getString("WEEKDAY");
							 ai.doctorName=jsonObject.getString("YSMC");
							 ai.titleName=jsonObject.getString("zcmc");
							 ai.categoryCode=jsonObject.getString("LXDM");
							 ai.availableCount=jsonObject.getString("GHXH");
							 // The department name is not in the reply; it is copied from the
							 // activity so each row can show it.
							 ai.deptName=activity.deptName;
							 activity.items.add(ai);
							 }
					 // The returned list is the activity's own list, so the task, the activity and
					 // the adapter share one instance.
					 items = activity.items;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			    }
			
			return items;
		} else {
			return null;
		}

	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadDoctors();

	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute((List<AppointmentInfo>) result);
		activity.loadingDialog.dismiss();
		// The check reads activity.items rather than the result, so rows appended before a parse
		// failure are still shown.
		if (activity.items != null && activity.items.size() > 0) {
			View view = activity.getLayoutInflater().inflate(
					R.layout.listview_item_header, activity.listView, false);
			activity.listView.addHeaderView(view);
			AppointmentAdapter appointmentAdapter = new AppointmentAdapter(
					activity.context, activity.items,activity.getIntent().getStringExtra("YYMZ"),activity.deptName,activity.hospitalCode);
			activity.listView.setAdapter(appointmentAdapter);
			activity.listView.setOnScrollListener(appointmentAdapter);
		 	
		}
	}
}
