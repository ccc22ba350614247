/*
 * Handles the OK button of the server settings dialog. If the url field in LoginActivity.nameInput
 * is empty or only spaces, it shows a failure toast and writes nothing. Otherwise it stores url,
 * ip and port in the "data" preferences, copies the url into the activity's sessionKey, asks the
 * activity to reload its server url and shows a success toast.
 */
package com.melvelin.gccss;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

final class ConfigSaveListener implements DialogInterface.OnClickListener {
	private final EditText ipInput;
	private final EditText portInput;
	final ConfigDialogListener owner;

	ConfigSaveListener(ConfigDialogListener ConfigDialogListener,
			EditText ipInput, EditText portInput) {
		owner = ConfigDialogListener;
		this.ipInput = ipInput;
		this.portInput = portInput;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// trim() makes a field of only spaces count as empty, so it is refused like an empty one.
		if ((LoginActivity.nameInput.getText().toString().trim().equals(""))
				|| (LoginActivity.nameInput.getText() == null)) {
			Toast.makeText(owner.activity, "保存失败!", Toast.LENGTH_LONG).show();
			return;
		} else {
			SharedPreferences.Editor localSharedPreferences = owner.activity
					.getSharedPreferences("data", Context.MODE_PRIVATE)
					.edit();
			// Each key is committed on its own, so an error after the first commit leaves the url
			// saved without the ip or port.
			localSharedPreferences.putString("serverUrl",
					LoginActivity.nameInput.getText().toString());
			localSharedPreferences.commit();
			localSharedPreferences.putString("ip", ipInput.getText().toString());
			localSharedPreferences.commit();
			localSharedPreferences.putString("port", portInput.getText()
					.toString());
			localSharedPreferences.commit();
			// The untrimmed text is stored and passed on, so " a " keeps its spaces.
			owner.activity.sessionKey = LoginActivity.nameInput.getText()
					.toString();
			owner.activity.loadServerUrl();
			Toast.makeText(owner.activity, "保存成功!", Toast.LENGTH_LONG).show();
		}
	}
}
