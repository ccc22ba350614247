/*
 * Loads one disease page's paragraphs and its related drug names from a SOAP service in the
 * background, then opens a screen for that page. The page name comes from owner.items at the given
 * position. The parsed TitleContent is both returned and stored in owner.helper, and onPostExecute
 * reads owner.helper when it fills the bundle. onPostExecute dismisses owner.progressDialog on
 * every path, so that dialog must be set before the task runs.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.melvelin.gclass.SoapClient;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.bean.ContentItem;
import com.melvelin.model.TitleContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class ParagraphLoadTask extends AsyncTask
{
  final ProgressItemAdapter owner;
  private final int position;
  ParagraphLoadTask(ProgressItemAdapter owner, int position)
  {
    super();
    this.owner = owner;
    this.position = position;
  }

  private TitleContent loadParagraphs()
  {
    JSONObject localJSONObject2 = null;
    HashMap localHashMap = new HashMap();
    localHashMap.put("pageName", this.owner.items.get(this.position).pageName);
    Object localObject1 = SoapClient.callSoap("GetPageParagraphJson", localHashMap, this.owner.context, this.owner.app.getIosServiceUrl());
	List localArrayList = new ArrayList();
    if (localObject1 != null)
    {
      Object localObject2 = ((SoapObject)localObject1).getProperty(0).toString();
      // A "[]" reply means there is no page data, so the method yields null, which onPostExecute
      // reports with a toast.
      boolean bool = ((String)localObject2).equals("[]");
      try
      {
        if (!bool)
        {
          // Only the first object of the reply array is used. Its DrugList and PList fields each
          // hold a JSON array written as a string, so each is parsed a second time.
          localJSONObject2 = new JSONArray((String)localObject2).getJSONObject(0);
          localJSONObject2.getString("PList");
          JSONArray localJSONArray1 = new JSONArray(localJSONObject2.getString("DrugList"));
          // The loop exits from inside once n reaches the DrugList length, and only then are the
          // paragraphs read. For example, DrugList ["A","B"] adds A and then B before PList is
          // parsed.
          for (int n = 0; ; n++)
          {
            if (n >= localJSONArray1.length())
            {
              List localList = new ArrayList();
              JSONArray localJSONArray2 = new JSONArray(localJSONObject2.getString("PList"));
              for (int i1 = 0; ; i1++)
              {
                if (i1 >= localJSONArray2.length())
                {
                  // helper is set before returning because onPostExecute serialises owner.helper,
                  // not its own parameter.
                  this.owner.helper = new TitleContent();
                  this.owner.helper.setDrugList(localArrayList);
                  this.owner.helper.setParagraphs(localList);
                  return this.owner.helper;
                }
                ContentItem localContentItem = new ContentItem();
                // Each PList element is itself a JSON object string with Title and Content. A
                // missing key throws JSONException, which is printed, and the method yields null.
                JSONObject localJSONObject3 = new JSONObject(localJSONArray2.getString(i1));
                localContentItem.setTitle(localJSONObject3.getString("Title"));
                localContentItem.setContent(localJSONObject3.getString("Content"));
                localList.add(localContentItem);
              }
            }
            localArrayList.add(localJSONArray1.getString(n));
          }
        }
        else
        {
        	return null;
        }
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }
    return null;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadParagraphs();
  }

  protected final void onPostExecute(Object paramObject)
  {
	  TitleContent localTitleContent = (TitleContent)paramObject;
	  super.onPostExecute(localTitleContent);
	  if (localTitleContent != null)
	    {
	      // When serverUrl equals "57", the knowledge page opens instead of TabHostActivity, and
	      // the parsed content is not passed on.
	      if (this.owner.app.serverUrl.equals("57"))
	      {
	        Intent localIntent2 = new Intent(this.owner.context, KnowLedgeEleMainActivity.class);
	        localIntent2.putExtra("knowledgepage", this.owner.items.get(this.position).pageName);
	        this.owner.context.startActivity(localIntent2);
	        this.owner.progressDialog.dismiss();
	        return;
	      }
	      Bundle localBundle = new Bundle();
	      Intent localIntent1 = new Intent(this.owner.context, TabHostActivity.class);
	      localBundle.putString("Name", this.owner.items.get(this.position).pageName);
	      localBundle.putSerializable("title_content", this.owner.helper);
	      localIntent1.putExtras(localBundle);
	      this.owner.context.startActivity(localIntent1);
	      this.owner.progressDialog.dismiss();
	      return;
	    }
	  this.owner.progressDialog.dismiss();
	  // A null result covers a failed SOAP call, an empty reply and a parse error alike.
	  Toast.makeText(this.owner.context, "网络稍慢,请重新选择病症", Toast.LENGTH_SHORT).show();
  }
}
