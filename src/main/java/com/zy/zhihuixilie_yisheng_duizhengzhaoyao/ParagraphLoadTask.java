/*
 * Fetches a page's paragraph data over SOAP for ZhaoYaoFenLeiActivity and opens TabHostActivity
 * with it. doInBackground calls loadParagraphs, which sends the page name to the
 * GetPageParagraphJson operation and turns the JSON reply into a TitleContent through
 * parseParagraphs, keeping it in activity.tabAdapter as well. onPostExecute then runs on the UI
 * thread, starts TabHostActivity with that object or shows a toast, and dismisses the activity's
 * loading dialog either way.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.melvelin.bean.ContentItem;
import com.melvelin.model.TitleContent;
import com.melvelin.gclass.SoapClient;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.TabHostActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class ParagraphLoadTask extends AsyncTask {

	private final String pageName;
	final ZhaoYaoFenLeiActivity activity;

	/**
	 * Returns null on three paths: no SOAP reply, a reply of exactly "[]", or a JSONException
	 * while parsing; a full parse is the one path that returns a TitleContent.
	 */
	private TitleContent loadParagraphs()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("pageName", pageName);
        // The service address comes from the application's getIosServiceUrl, and pageName is the
        // one argument sent.
        SoapObject soapobject = (SoapObject)SoapClient.callSoap("GetPageParagraphJson", hashmap, activity.context,activity.app.getIosServiceUrl());
        if(soapobject != null)
        {
            // The first property of the reply holds the JSON text.
            String s = soapobject.getProperty(0).toString();
            boolean flag;
            if(!s.equals("[]"))
                flag = false;
            else
                flag = true;
            if(!flag)
                try
                {
                    // Kept on the activity as well as returned, because onPostExecute puts
                    // activity.tabAdapter, not its own argument, into the intent; both are the
                    // same object here.
                    activity.tabAdapter = parseParagraphs(s);
                    return activity.tabAdapter;
                }
                catch(JSONException jsonexception)
                {
                    jsonexception.printStackTrace();
                }
        }
        return null;
    }

	/** Reads a GetPageParagraphJson reply other than "[]" (ResultPageLoadTask reads it too). */
	static TitleContent parseParagraphs(String s) throws JSONException
    {
        // Only the first array element is read. Its "DrugList" and "PList" are JSON
        // arrays stored as strings; a missing key or malformed JSON throws, which the
        // caller catches and turns into null.
        JSONObject jsonobject = (new JSONArray(s)).getJSONObject(0);
        jsonobject.getString("PList");
        ArrayList arraylist = new ArrayList();
        // Example: a DrugList of ["x","y"] gives the drug list x, y, and a PList of
        // [{"Title":"t","Content":"c"}] gives one ContentItem with title t and content c, in reply
        // order.
        JSONArray jsonarray = new JSONArray(jsonobject.getString("DrugList"));
        Object obj;
        for(int i = 0; i < jsonarray.length(); i++)
            arraylist.add(jsonarray.getString(i));

        obj = new ArrayList();
        JSONArray jsonarray1 = new JSONArray(jsonobject.getString("PList"));
        for(int j = 0; j < jsonarray1.length(); j++)
        {
            ContentItem contentitem = new ContentItem();
            // Each PList element is read as text and parsed again, so an element without Title or
            // Content throws and the whole parse fails.
            JSONObject jsonobject1 = new JSONObject(jsonarray1.getString(j));
            contentitem.setTitle(jsonobject1.getString("Title"));
            contentitem.setContent(jsonobject1.getString("Content"));
            ((List) (obj)).add(contentitem);
        }

        TitleContent titlecontent = new TitleContent();
        titlecontent.setDrugList(arraylist);
        titlecontent.setContentList(((List) (obj)));
        return titlecontent;
    }

	@Override
protected final Object doInBackground(Object aobj[])
    {
        return loadParagraphs();
    }

	@Override
protected final void onPostExecute(Object obj)
    {
        TitleContent titlecontent = (TitleContent)obj;
        super.onPostExecute(titlecontent);
        // Null covers every failure path of loadParagraphs; the toast asks the user to choose
        // again.
        if(titlecontent != null)
        {
            Bundle bundle = new Bundle();
            // The new screen gets the page name under "Name" and the parsed TitleContent under
            // "title_content".
            Intent intent1 = new Intent(activity.context, TabHostActivity.class);
            bundle.putString("Name", pageName);
            bundle.putSerializable("title_content", activity.tabAdapter);
            intent1.putExtras(bundle);
            activity.startActivity(intent1);
            activity.loadingDialog.dismiss();

        } else
        {
            activity.loadingDialog.dismiss();
            Toast.makeText(activity.context, "网络稍慢,请重新选择病症", Toast.LENGTH_SHORT).show();
        }
    }

    ParagraphLoadTask(ZhaoYaoFenLeiActivity zhaoyaofenleiactivity, String s)
    {
        super();
        activity = zhaoyaofenleiactivity;
        pageName = s;
    }
}
