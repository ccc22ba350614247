package com.melvelin.gccss;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.gclass.SoapClient;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * Places the order for the menu (BuyMenu, whose reply is the order number, "" when refused) and
 * goes on to the pay page to pay it
 */
final class BuyMenuTask extends AsyncTask<HashMap<String, Object>, Object, String> {
	final ApplyListDetailActivity activity;
	private final HashMap<String, Object> params;

	BuyMenuTask(ApplyListDetailActivity act, HashMap<String, Object> params) {
		activity = act;
		this.params = params;
	}

	@Override
	protected final String doInBackground(HashMap<String, Object>... args) {
		Object obj = SoapClient.callSoap("BuyMenu", params, activity, activity.app.getIosServiceUrl());
		return obj != null ? ((SoapObject) obj).getProperty(0).toString() : null;
	}

	@Override
	protected final void onPostExecute(String result) {
		super.onPostExecute(result);
		if (result == null) {
			Toast.makeText(activity, "请先检查网络！", Toast.LENGTH_SHORT).show();
		} else if (result.equals("")) {
			Toast.makeText(activity, "购买失败", Toast.LENGTH_SHORT).show();
		} else {
			// the list is fetched again on return, with the menu's new state
			ApplyListDetailActivity.markAppChanged(activity);
			Intent intent = new Intent(activity, PayPageActivity.class);
			intent.putExtra("bookname", activity.menuItem.getMenuName());
			intent.putExtra("bookcost", activity.menuItem.getMenuPrice());
			intent.putExtra("menuid", activity.menuItem.getMenuId());
			activity.startActivity(intent);
		}
	}
}
