/*
 * Submits an appointment through the ConfirmAppointment SOAP operation. It takes the department,
 * doctor, registration type, date and half-day values from YuYueQueDingActivity fields, and the
 * patient details from its edit fields. Any non-null, non-empty reply counts as success. On
 * success it shows a toast and starts YuYueOKActivity with the department, doctor, date text,
 * reply, card number and phone as extras. Otherwise it shows a failure toast.
 */
package com.melvelin.cunyitong;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

final class ConfirmAppointmentTask extends AsyncTask {
	final YuYueQueDingActivity activity;
	ConfirmAppointmentTask(YuYueQueDingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		String result = null;
		HashMap params = new HashMap();
		params.put("ksdm",  this.activity.ksdm);
		params.put("ysdm",  this.activity.ysdm);
		params.put("ghlx",  this.activity.ghlx);
		// Patient fields are sent exactly as typed, including empty strings.
		params.put("xm",  this.activity.et_huanzhexingming.getText().toString());
		params.put("xb",  this.activity.tv_xingbie.getText().toString());
		params.put("sfzh",  this.activity.et_shenfenzhenghao.getText().toString());
		params.put("jtdh",  this.activity.et_shoujihaoma.getText().toString());
		params.put("zs",  this.activity.et_zhusu.getText().toString());
		params.put("jcxm",  this.activity.et_jianchaxiangmu.getText().toString());
		params.put("yydm",  this.activity.yydm);
		params.put("usercode",  this.activity.sp_yhinfo.getString("userinfo", ""));
		params.put("ghsd",  this.activity.AMPM);
		params.put("yyrq",  this.activity.RQ);
		params.put("jzkh", this.activity.et_jiuzhenkahao.getText().toString());
		Context context =  this.activity.mContext;
		MyApplication app =  this.activity.app;
		Object response = SoapClient.callSoap("ConfirmAppointment", params, context, MyApplication.getSoapUrl());
		if (response != null)
			result = ((SoapObject) response).getProperty(0).toString();
		return result;
	}
	@Override
	protected final void onPostExecute(Object response) {
		String result = (String) response;
		super.onPostExecute(result);
		this.activity.loadingDialog.dismiss();
		if (result != null && !result.equals("")) {
			Toast.makeText(this.activity.mContext, "预约成功!!!", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this.activity.mContext, YuYueOKActivity.class);
			intent.putExtra("ksmc", this.activity.ksmc);
			intent.putExtra("YSMC", this.activity.YSMC);
			String[] dateParts = this.activity.RQ.split(" ");
			// Keeps RQ up to its first space and adds two spaces and AMPM. For example, RQ "a b"
			// with AMPM "x" gives "a  x".
			intent.putExtra("RQ", dateParts[0] + "  " + this.activity.AMPM);
			// The raw server reply is passed under the key "date". SendSmsTask sends that extra as
			// yyh.
			intent.putExtra("date", result);
			intent.putExtra("JZKH", this.activity.et_jiuzhenkahao.getText().toString());
			intent.putExtra("phone", this.activity.et_shoujihaoma.getText().toString());
			this.activity.startActivity(intent);
			return;
		}
		Toast.makeText(this.activity.mContext, "预约失败!!!", Toast.LENGTH_SHORT).show();
	}
}
