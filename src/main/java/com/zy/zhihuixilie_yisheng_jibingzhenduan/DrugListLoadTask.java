/*
 * Fetches the drug page names for one category from a SOAP service off the UI thread, then opens
 * either a drug list screen or the category's own knowledge page. The listener clears
 * activity.names and shows activity.dialog before it starts this task. The task fills names in the
 * background, and onPostExecute reads names again instead of the return value. onPostExecute
 * dismisses the dialog on every path.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Intent;
import android.os.AsyncTask;

import com.melvelin.gclass.SoapClient;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.ksoap2.serialization.SoapObject;

final class DrugListLoadTask
  extends AsyncTask
{
  final DrugItemClickListener owner;
  private final int position;
  DrugListLoadTask(DrugItemClickListener paramDrugItemClickListener, int position)
  {
    super();
    this.owner = paramDrugItemClickListener;
    this.position = position;
  }

  private List<String> loadDrugNames()
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("pageName", this.owner.activity.items.get(this.position));
    Object localObject1 = SoapClient.callSoap("getDrugPagesBySampleName", localHashMap, this.owner.activity.context, this.owner.activity.app.getIosServiceUrl());

    if (localObject1 != null)
    {
    	String localObject2 = ((SoapObject)localObject1).getProperty(0).toString();
    	// A reply of "[]" skips parsing and returns null, which leaves names empty.
    	boolean bool = localObject2.equals("[]");
      try
      {
        if (!bool)
        {
          JSONArray localJSONArray = new JSONArray(localObject2);
          for (int i = 0; i < localJSONArray.length(); i++)
          	this.owner.activity.names.add(localJSONArray.getString(i));
          return this.owner.activity.names;
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    return null;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadDrugNames();
  }

  protected final void onPostExecute(Object paramObject)
  {
	  super.onPostExecute((List<String>)paramObject);
	  // Any names at all open the list screen. The cast below needs names to be an ArrayList at
	  // runtime.
	  if ((this.owner.activity.names != null) && (this.owner.activity.names.size() > 0))
	    {
	      Intent localIntent = new Intent(this.owner.activity.context, YaoPinFenLeiActivity.class);
	      localIntent.putExtra("pageName", this.owner.activity.items.get(this.position));
	      localIntent.putStringArrayListExtra("yaopin_list", (ArrayList)this.owner.activity.names);
	      this.owner.activity.startActivity(localIntent);
	      this.owner.activity.dialog.dismiss();
	      return;
	    }
	  // An empty names list covers a "[]" reply, a null SOAP result and a parse error before the
	  // first add, because names was cleared before the task started.
	  if ((this.owner.activity.names != null) && (this.owner.activity.names.size() == 0))
	    {
	      Intent localIntent = new Intent(this.owner.activity.context, KnowLedgeEleMainActivity.class);
	      localIntent.putExtra("knowledgepage", this.owner.activity.items.get(this.position));
	      this.owner.activity.startActivity(localIntent);
	    }
	  this.owner.activity.dialog.dismiss();
  }
}
