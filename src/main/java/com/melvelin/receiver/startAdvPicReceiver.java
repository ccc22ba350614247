/*
 * On each broadcast, creates an image loader and starts AdvPicTask in the background to fetch and
 * store the advert.
 */
package com.melvelin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvelin.imageloader.ImageLoader;

import java.util.HashMap;

public class startAdvPicReceiver extends BroadcastReceiver {

	ImageLoader advManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Must be set before the task starts because its onPostExecute reads advManager; each
		// broadcast replaces it.
		advManager = new ImageLoader(context);
		AdvPicTask createTask = new AdvPicTask(this, context);
		createTask.execute(new HashMap[] {});
	}

}
