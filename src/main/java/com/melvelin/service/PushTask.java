/*
 * Fetches pending push messages for this app's id from a SOAP service on a background thread and,
 * back on the main thread, posts a system notification. It works entirely through fields of the
 * owning PushMessageService. The device id, raw SOAP result, message list and notification objects
 * are all stored on the service, so the service must have run onCreate first to set its context
 * and notification.
 */
package com.melvelin.service;

import com.melvelin.gclass.MyApplication;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.melvelin.gccss.StartActivity;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.SoapClient;
import com.melvelin.pushmessage.PushMessage;
import com.melvelin.zhihuiyisheng.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class PushTask
				extends AsyncTask {
		final PushMessageService service;

        PushTask(PushMessageService service1)
        {
            super();
            service = service1;
        }

        /**
         * 获取推送消息列表
         * 
         * @return 推送消息列表
         */
        private List<PushMessage> fetchMessages() {
            HashMap<String,Object> properties = new HashMap<String,Object>();
            // The id from AppUtils.getAppId is kept on the service as deviceId and sent as the
            // appid property.
            service.deviceId = AppUtils.getAppId(service.context);
            properties.put("appid",service.deviceId);
            service.soapResult = SoapClient.callSoap("GetSendMessage", properties, service.context, "http://" + MyApplication.host("203.0.113.10") + "/CDSS_COMMON/IOSService.asmx");
            if (service.soapResult != null) {
                String information = ((SoapObject) service.soapResult).getProperty(0).toString();
                // A null result or an empty array leaves the list as it was, which is empty after
                // refreshMessages.
                if (!information.equals("[]")) {
                    try {
                        JSONArray messageArray = new JSONArray(information);
                        // Each array element becomes one message titled with the app name, read
                        // from message_conten, with extra always empty.
                        for (int i = 0; i < messageArray.length(); i++) {
                            JSONObject json = messageArray.getJSONObject(i);
                            PushMessage message = new PushMessage();
                            message.title = service.context.getString(R.string.app_name);
                            message.content = json.getString("message_conten");
                            message.extra = "";
                            service.messages.add(message);
                        }
                    } catch (JSONException e) {
                        // On a parse error, the messages added before it stay in the list and are
                        // returned.
                        return service.messages;
                    }
                }
            }
            return service.messages;
        }

        @Override
        protected Object doInBackground(Object... params) {
            return fetchMessages();
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute((List<PushMessage>)result);
            // Reads the service's list rather than result; both refer to the same list object.
            if (service.messages != null && service.messages.size() > 0) {

                // The current notification's fields serve as holders for the icon, ticker and
                // sound defaults given to the builder, and the notification is then replaced by
                // the built one.
                service.notification.icon = R.drawable.logo;
                service.notification.tickerText = service.messages.get(0).title;
                service.notification.defaults = Notification.DEFAULT_SOUND;
                service.notificationManager = (NotificationManager) service
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                // Tapping the notification opens StartActivity.
                service.intent = new Intent(service.context, StartActivity.class);
                service.pendingIntent = PendingIntent.getActivity(service.context, 0,
                        service.intent, 0);
                // Only the first message is shown, even when several were fetched; its content and
                // extra are joined as the text.
                service.notification = new Notification.Builder(service).setSmallIcon(service.notification.icon)
                        .setTicker(service.notification.tickerText).setDefaults(service.notification.defaults)
                        .setContentTitle(service.messages.get(0).title)
                        .setContentText(service.messages.get(0).content + service.messages.get(0).extra)
                        .setContentIntent(service.pendingIntent).build();
                service.notificationManager.notify(service.notificationId, service.notification);

                service.notificationId++;
            }
        }


	}
