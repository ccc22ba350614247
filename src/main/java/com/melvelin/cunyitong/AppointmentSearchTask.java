/*
 * Runs a filtered appointment search through the QueryAppointment SOAP operation off the main
 * thread. It sends status, gender, code, ID number, phone and a start and end date, with the
 * stored user code. Parsed rows are appended to the activity's records list. onPostExecute shows
 * that list through a ReferralRecordAdapter, or shows an EmptyAdapter when the list is null or
 * empty, and then calls finishListRefresh. Parsing and display work the same way as in
 * AppointmentListTask, so both tasks fill records with the same AppointmentInfo fields.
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

final class AppointmentSearchTask extends AsyncTask {
	final YuYueJiLuActivity activity;
	private final String status;
	private final String gender;
	private final String appointmentCode;
	private final String idCard;
	private final String phone;
	private final String startDate;
	private final String endDate;
	/**
	 * Each filter is stored unchanged and later sent as is under its own SOAP key; nothing here
	 * checks, trims or drops empty values.
	 */
	AppointmentSearchTask(YuYueJiLuActivity activity, String status, String gender, String appointmentCode, String idCard, String phone, String startDate, String endDate) {
		this.activity = activity;
		this.status = status;
		this.gender = gender;
		this.appointmentCode = appointmentCode;
		this.idCard = idCard;
		this.phone = phone;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		return this.queryAppointments();
	}
	private List<AppointmentInfo> queryAppointments() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("status", this.status);
		params.put("xb", this.gender);
		params.put("yydm", this.appointmentCode);
		params.put("sfzh", this.idCard);
		params.put("jtdh", this.phone);
		params.put("qssj", this.startDate);
		params.put("jssj", this.endDate);
		// Falls back to an empty string when no "userinfo" has been stored.
		params.put("user_code", this.activity.sp_yhinfo.getString("userinfo", ""));
		MyApplication myApplication = this.activity.app;
		Object response = SoapClient.callSoap("QueryAppointment", params, this.activity.mContext, MyApplication.getSoapUrl());
		if (response != null) {
			// The reply's first property is JSON array text. The exact text "[]" skips parsing and
			// returns null.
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
						appointment.hospitalName = jsonObject.getString("yymc");
						appointment.phone = jsonObject.getString("jtdh");
						appointment.idCard = jsonObject.getString("sfzh");
						appointment.deptName = jsonObject.getString("ksmc");
						appointment.doctorName = jsonObject.getString("YSMC");
						appointment.createTime = jsonObject.getString("CZSJ");
						appointment.orderDate = jsonObject.getString("YYRQ");
						appointment.mzh = jsonObject.getString("MZH");
						appointment.status = jsonObject.getString("STATUS");
						appointment.scheduleTime = jsonObject.getString("GHSD");
						// Matches are appended to records rather than put in a new list. Entries
						// already in the list are shown together with the search results.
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
		// Checks records rather than result. A failed search with a non-empty records list still
		// takes the adapter path below.
		if (this.activity.records == null || this.activity.records.size() <= 0) {
			EmptyAdapter emptyAdapter = new EmptyAdapter(this.activity.mContext, this.activity.lv_yuyueRecord);
			this.activity.lv_yuyueRecord.setAdapter(emptyAdapter);
			this.activity.finishListRefresh();
			return;
		}
		// A new adapter is built on every run, wrapping the activity's shared list.
		ReferralRecordAdapter referralAdapter = new ReferralRecordAdapter(this.activity.mContext, this.activity.records);
		this.activity.lv_yuyueRecord.setAdapter(referralAdapter);
		referralAdapter.notifyDataSetChanged();
		this.activity.finishListRefresh();
	}
}
