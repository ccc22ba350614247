/*
 * Loads the first page of appointment records for the user code in sp_yhinfo by calling the
 * QueryAppointmentList SOAP operation off the main thread. Each JSON object in the reply becomes
 * an AppointmentInfo appended to the activity's records list. onPostExecute then dismisses the
 * loading dialog, puts either an EmptyAdapter or a ReferralRecordAdapter on lv_yuyueRecord, and
 * calls finishListRefresh. Records are appended, not replaced, so anything the list already held
 * stays in it.
 */
package com.melvelin.cunyitong;

import android.os.AsyncTask;

import com.melvelin.adapter.EmptyAdapter;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class AppointmentListTask extends AsyncTask {
	final YuYueJiLuActivity activity;
	AppointmentListTask(YuYueJiLuActivity activity) {
		this.activity = activity;
	}


	@Override
	protected final Object doInBackground(Object... args) {
		return this.queryAppointments();
	}
	private List<AppointmentInfo> queryAppointments() {
		HashMap params = new HashMap();
		params.put("user_code", this.activity.sp_yhinfo.getString("userinfo", ""));
		// Always asks for page 1; no other page is requested here.
		params.put("pageIndex", 1);
		MyApplication app = this.activity.app;
		Object response = SoapClient.callSoap("QueryAppointmentList", params, this.activity.mContext, MyApplication.getSoapUrl());
		if (response != null) {
			// The first property of the SOAP reply holds JSON array text. "[]" is treated as no
			// records, and parsing is skipped.
			String result = ((SoapObject) response).getProperty(0).toString();
			boolean isEmpty = result.equals("[]");
			try {
				if (!isEmpty) {
					JSONArray array = new JSONArray(result);
					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonObject = array.getJSONObject(i);
						AppointmentInfo appointment = new AppointmentInfo();
						appointment.name = jsonObject.getString("xm");
						appointment.gender = jsonObject.getString("xb");
						appointment.scheduleTime = jsonObject.getString("GHSD");
						appointment.hospitalName = jsonObject.getString("yymc");
						appointment.phone = jsonObject.getString("jtdh");
						appointment.idCard = jsonObject.getString("sfzh");
						appointment.deptName = jsonObject.getString("ksmc");
						appointment.doctorName = jsonObject.getString("YSMC");
						appointment.createTime = jsonObject.getString("CZSJ");
						appointment.orderDate = jsonObject.getString("YYRQ");
						appointment.mzh = jsonObject.getString("MZH");
						appointment.status = jsonObject.getString("STATUS");
						// Adds to the activity's list itself, so the value returned below is that
						// same list object.
						this.activity.records.add(appointment);
					}
					return this.activity.records;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((List<AppointmentInfo>) result);
		this.activity.loadingDialog.dismiss();
		// The adapter is chosen from records, not from result. A failed call still shows records
		// if the list already held some.
		if (this.activity.records == null || this.activity.records.size() <= 0) {
			EmptyAdapter emptyAdapter = new EmptyAdapter(this.activity.mContext, this.activity.lv_yuyueRecord);
			this.activity.lv_yuyueRecord.setAdapter(emptyAdapter);
			this.activity.finishListRefresh();
			return;
		}
		ReferralRecordAdapter referralAdapter = new ReferralRecordAdapter(this.activity.mContext, this.activity.records);
		this.activity.lv_yuyueRecord.setAdapter(referralAdapter);
		referralAdapter.notifyDataSetChanged();
		this.activity.finishListRefresh();
	}
}
