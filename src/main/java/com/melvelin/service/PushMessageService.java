/*
 * Holds the message list and notification state that PushTask fills and uses to post a
 * notification. Creating the service starts a PushThread with its running flag set, and destroying
 * the service clears that flag.
 */
package com.melvelin.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.melvelin.gclass.MyApplication;
import com.melvelin.pushmessage.PushMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PushMessageService extends Service {
	MyApplication app;
	Context context;
	List<PushMessage> messages = new ArrayList<PushMessage>();
	Object soapResult;
	String deviceId = null;
	private PushThread pushThread = null;

	// notification
	Intent intent = null;
	PendingIntent pendingIntent = null;
	/**
	 * Incremented after each posted notification, so later ones get new ids instead of replacing
	 * the previous one.
	 */
	int notificationId = 1000;
	Notification notification = null;
	NotificationManager notificationManager = null;

	/**
	 * 获取推送消息列表
	 */
	public final void refreshMessages() {
		// The task appends to this same list, so clearing it first keeps messages from an earlier
		// fetch from being shown again.
		messages.clear();
		PushTask task = new PushTask(this);
		task.execute(new HashMap[] {});
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		context = this;
		app = (MyApplication) this.getApplication();
		notification = new Notification();
		pushThread = new PushThread(this);
		pushThread.running = true;
		pushThread.start();
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		pushThread.running = false;
		super.onDestroy();
	}

}
