/*
 * Fetches a user's pay menu in the background and stores the menu ids on the application.
 * doInBackground takes the user ID as the first argument and calls GetPayMenu over SOAP;
 * onPostExecute runs on the UI thread and replaces application.menuIds with the list of ids.
 */
package com.melvelin.gclass;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

final class PayMenuTask extends AsyncTask
{

    final MyApplication application;

    PayMenuTask(MyApplication myapplication)
    {
        application = myapplication;
    }

    /**
     * Returns an empty list, never null, when the call gives null, the reply is "[]" or parsing
     * fails; if parsing fails partway, ids read before the failure are kept.
     */
    private List<String> loadPayMenu(String as[])
    {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("userID", as[0]);
        List<String> customlist = new ArrayList<String>();
        Object obj = SoapClient.callSoap("GetPayMenu", hashmap, application.getApplicationContext(), application.getIosServiceUrl());
        if(obj != null)
        {
            // The first property of the SOAP result is parsed as a JSON array;
            // [{"menu_id":"3"},{"menu_id":"7"}] gives ["3","7"].
            String s = ((SoapObject)obj).getProperty(0).toString();
            if(!s.equals("[]"))
                try
                {
                    JSONArray jsonarray = new JSONArray(s);
                    for(int i = 0; i < jsonarray.length(); i++)
                        customlist.add(jsonarray.getJSONObject(i).getString("menu_id"));

                }
                catch(JSONException jsonexception)
                {
                    jsonexception.printStackTrace();
                }
        }
        return customlist;
    }

    protected Object doInBackground(Object aobj[])
    {
        // The cast works only when execute is handed an actual String[] as its argument array, for
        // example execute(new String[]{userId}).
        return loadPayMenu((String[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        List<String> customlist = (List<String>)obj;
        super.onPostExecute(customlist);
        application.menuIds = customlist;
    }
}
