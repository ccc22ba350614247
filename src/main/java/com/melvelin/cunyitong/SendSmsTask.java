/*
 * Sends an appointment message through the SendMessage SOAP operation. Its parameters come from
 * the extras that started YuYueOKActivity (phone, department, doctor, date text, appointment
 * reply) and from PNAME in sp_yyinfo. A reply of "true" shows a success toast and calls
 * app.finishActivities. A null, empty or "false" reply shows a failure toast.
 */
package com.melvelin.cunyitong;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

final class SendSmsTask extends AsyncTask {
	final YuYueOKActivity activity;
	SendSmsTask(YuYueOKActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		String result = null;
		HashMap params = new HashMap();
		params.put("phoneNumber", this.activity.getIntent().getStringExtra("phone"));
		params.put("yyjg", this.activity.sp_yyinfo.getString("PNAME", ""));
		params.put("yyks", this.activity.getIntent().getStringExtra("ksmc"));
		params.put("yyys", this.activity.getIntent().getStringExtra("YSMC"));
		params.put("yyrq", this.activity.getIntent().getStringExtra("RQ"));
		// The "date" extra holds the ConfirmAppointment reply, not a calendar date.
		params.put("yyh", this.activity.getIntent().getStringExtra("date"));
		Context context = this.activity.mContext;
		MyApplication app = this.activity.app;
		Object response = SoapClient.callSoap("SendMessage", params, context, MyApplication.getSoapUrl());
		if (response != null)
			result = ((SoapObject) response).getProperty(0).toString();
		return result;
	}
	@Override
	protected final void onPostExecute(Object response) {
		String result = (String) response;
		super.onPostExecute(result);
		this.activity.loadingDialog.dismiss();
		// A reply other than null, "", "false" or "true" matches neither check, so no toast is
		// shown.
		if (result == null || result.equals("") || result.equals("false")) {
			Toast.makeText(this.activity.mContext, "发送失败!!!", Toast.LENGTH_SHORT).show();
		}
		if ("true".equals(result)) {
			Toast.makeText(this.activity.mContext, "发送成功!!!", Toast.LENGTH_SHORT).show();
			this.activity.app.finishActivities();
		}
	}
}
