/*
 * Reports an app start by calling the StartLogAdd SOAP method in the background with the app ID
 * given as the first argument; onPostExecute adds nothing to the base call.
 */
package com.melvelin.gclass;

import android.os.AsyncTask;

import java.util.HashMap;

final class StartLogTask extends AsyncTask<String, Integer, Object>
{
    final MyApplication application;
    StartLogTask(MyApplication myapplication)
    {
        application = myapplication;
    }
    protected Object doInBackground(String as[])
    {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("appID", as[0]);
        return SoapClient.callSoap("StartLogAdd", hashmap, application.getApplicationContext(), application.getIosServiceUrl());
    }

    protected void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
    }
}
