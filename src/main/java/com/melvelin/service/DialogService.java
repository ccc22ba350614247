package com.melvelin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stopped by MainActivity on exit; nothing starts it.
 */
public class DialogService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
