/*
 * Opens the server settings dialog on a click. It inflates the txtconfig layout and prefills the
 * url, ip and port fields from the private "data" preferences. It then shows an alert whose OK
 * button hands the ip and port fields to ConfigSaveListener and whose cancel button uses
 * ConfigCancelListener. The url field lives in LoginActivity's static nameInput, which the save
 * listener reads, so this click must have built the dialog before any save runs.
 */
package com.melvelin.gccss;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melvelin.zhihuiyisheng.R;

final class ConfigDialogListener implements View.OnClickListener {
	/**
	 * Package-visible so the save and cancel listeners can reach the activity through this object.
	 */
	final LoginActivity activity;

	ConfigDialogListener(LoginActivity paramLoginActivity) {
		activity = paramLoginActivity;
	}

	@Override
	public final void onClick(View paramView) {
		// Each click re-inflates the layout and overwrites LoginActivity's static layoutInflater,
		// rootView and nameInput, so they point at the newest dialog.
		LoginActivity.layoutInflater = activity.getLayoutInflater();
		LoginActivity.rootView = LoginActivity.layoutInflater
				.inflate(R.layout.txtconfig,
						(ViewGroup) activity.findViewById(R.id.dialog));
		LoginActivity.nameInput = ((EditText) LoginActivity.rootView
				.findViewById(R.id.editTextConfig));
		EditText localEditText1 = (EditText) LoginActivity.rootView
				.findViewById(R.id.userquestion);
		EditText localEditText2 = (EditText) LoginActivity.rootView
				.findViewById(R.id.editText2);
		LoginActivity.nameInput.getText();
		SharedPreferences localSharedPreferences = this.activity
				.getSharedPreferences("data", Context.MODE_PRIVATE);
		// A key that was never saved reads as null and leaves its field at the layout's default; a
		// stored "port" of "8080" would be shown unchanged.
		if (localSharedPreferences.getString("serverUrl", null) != null)
			LoginActivity.nameInput.setText(localSharedPreferences.getString(
					"serverUrl", null));
		if (localSharedPreferences.getString("ip", null) != null)
			localEditText1.setText(localSharedPreferences.getString("ip", null));
		if (localSharedPreferences.getString("port", null) != null)
			localEditText2.setText(localSharedPreferences.getString("port",
					null));
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				this.activity);
		localBuilder.setTitle("提示");
		localBuilder.setView(LoginActivity.rootView);
		// The listener gets this object to reach the activity, and gets the ip and port fields
		// directly, since only the url field is kept in a static.
		ConfigSaveListener localConfigSaveListener = new ConfigSaveListener(
				this, localEditText1, localEditText2);
		localBuilder.setPositiveButton("确定", localConfigSaveListener)
				.setNegativeButton("取消", new ConfigCancelListener(this));
		localBuilder.create().show();
	}
}
