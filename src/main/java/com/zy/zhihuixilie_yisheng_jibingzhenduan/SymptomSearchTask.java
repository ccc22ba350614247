/*
 * Drives the symptom search button. The background step loads the known symptom list once, and
 * onPostExecute then acts on the button label. With the label "智能分析", it collects every known
 * symptom named in the typed text into activity.itemCache and switches the label to "推导". With the
 * label "推导" and a non-empty cache, it requires a stored user id and category details. It then
 * opens TuiDaoTwoFragment with the cached symptom names, or PayPageActivity when every access
 * check fails. All state lives on the activity.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.guidetodeduce.SymptomItem;
import com.melvelin.guidetodeduce.TuiDaoTwoFragment;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class SymptomSearchTask extends AsyncTask
{
  final WenDaActivity activity;
  private final View view;

  SymptomSearchTask(WenDaActivity activity, View view)
  {
    this.activity = activity;
    this.view = view;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    // The list loads only when it is absent or empty, so a failed load is retried on the next run
    // and a loaded list is reused. The assignment happens on the background thread.
    if ((this.activity.itemList == null) || (this.activity.itemList.size() <= 0))
    {
    	this.activity.itemList = this.activity.utils.loadSymptomItems();
    }
    return this.activity.itemList;
  }

  protected final void onPostExecute(Object paramObject)
  {
    super.onPostExecute((List)paramObject);
    this.activity.loadingDialog.dismiss();
    if ((this.activity.itemList != null) && (this.activity.itemList.size() > 0))
    {
      ((InputMethodManager)this.activity.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.searchEdit.getWindowToken(), 0);
      if (this.activity.searchButton.getText().toString().equals("智能分析"))
      {
        // Collect every known symptom whose name appears in the typed text
        String str = this.activity.searchEdit.getText().toString();
        for (int i = 0; i < this.activity.itemList.size(); i++)
        {
          // Matching is by substring, so a name inside a longer word also matches. For example,
          // text "headache and fever" with names "headache", "ache" and "cough" adds both
          // "headache" and "ache".
          if (str.contains(this.activity.itemList.get(i).name))
          {
            SymptomItem localItem = new SymptomItem();
            localItem.name = this.activity.itemList.get(i).name;
            localItem.selected = true;
            // The first item stored for a name is kept. itemCache is not cleared here, so matches
            // build up across analyses.
            if (!this.activity.itemCache.containsKey(this.activity.itemList.get(i).name))
              this.activity.itemCache.put(this.activity.itemList.get(i).name, localItem);
          }
        }
        // Any cached symptom, including one from an earlier run, moves the flow to the deduce
        // step.
        if (this.activity.itemCache.keySet().size() > 0)
        {
          this.activity.searchButton.setText("推导");
          this.activity.refreshLayout();
          return;
        }
        // With no match at all, the text is cleared and the label stays on analysis.
        this.activity.searchEdit.setText("");
        this.activity.searchButton.setText("智能分析");
        Toast.makeText(this.activity.context, "输入内容未找到关键词", Toast.LENGTH_SHORT).show();
        return;
      }
      // With an empty cache or any other label, control skips this block and reaches the final
      // toast asking for a correct symptom name.
      if ((this.activity.searchButton.getText().toString().equals("推导")) && (this.activity.itemCache.keySet().size() > 0))
      {
        // An empty stored user id sends the user to the login screen, and this run ends there.
        if (this.activity.app.getStoredUserId().equals(""))
        {
          Toast.makeText(this.activity.context, "您还未登录，请登录！", Toast.LENGTH_SHORT).show();
          Intent localIntent2 = new Intent();
          localIntent2.setClass(this.activity.context, LoginNewActivity.class);
          localIntent2.putExtra("textName", "返回");
          this.activity.startActivity(localIntent2);
          return;
        }
    	  // When itemMap has entries, the category under key "333333" fills four fields: name into
    	  // pendingText, id into keyword, summary into category and text into pageName.
    	  if (this.activity.itemMap.size() > 0)
        {
          CategoryInfo localCategoryInfo = this.activity.itemMap.get("333333");
          this.activity.pendingText = localCategoryInfo.getName();
          this.activity.keyword = localCategoryInfo.getId();
          this.activity.category = localCategoryInfo.getSummary();
          this.activity.pageName = localCategoryInfo.getText();
        }
        // If any field is still null, category data is requested through loadClassifyData, but
        // only while the activity is idle. Either way, this run opens nothing.
        if ((this.activity.pendingText == null) || (this.activity.keyword == null) || (this.activity.category == null) || (this.activity.pageName == null))
        {
          if (this.activity.idle)
          {
        	  WenDaActivity.loadClassifyData(this.activity, this.view);
          }
          return;
        }
        else
        {
          // Free content, already purchased content, or remaining trial uses open the deduction page
          if (!this.activity.pageName.equals("1"))
          {
            // The symptom names sent are the keys of itemCache. keyword is sent as both
            // classifyname and menuName, and pageName is sent as menuFlag.
            ArrayList localArrayList = new ArrayList();
            Iterator localIterator = this.activity.itemCache.entrySet().iterator();
            while (true)
            {
              if (!localIterator.hasNext())
              {
                Intent localIntent1 = new Intent(this.activity.context, TuiDaoTwoFragment.class);
                localIntent1.putStringArrayListExtra("zztzs", localArrayList);
                localIntent1.putExtra("classifyname", this.activity.keyword);
                localIntent1.putExtra("menuid", this.activity.pendingText);
                localIntent1.putExtra("menuName", this.activity.keyword);
                localIntent1.putExtra("menuPrice", this.activity.category);
                localIntent1.putExtra("menuFlag", this.activity.pageName);
                this.activity.startActivity(localIntent1);
                return;
              }
              localArrayList.add(((Map.Entry)localIterator.next()).getKey());
            }
          }
          // Access is also granted when the app's menuIds contains this menu id (pendingText).
          if (this.activity.app.menuIds.contains(this.activity.pendingText))
          {
            ArrayList localArrayList = new ArrayList();
            Iterator localIterator = this.activity.itemCache.entrySet().iterator();
            while (true)
            {
              if (!localIterator.hasNext())
              {
                Intent localIntent1 = new Intent(this.activity.context, TuiDaoTwoFragment.class);
                localIntent1.putStringArrayListExtra("zztzs", localArrayList);
                localIntent1.putExtra("classifyname", this.activity.keyword);
                localIntent1.putExtra("menuid", this.activity.pendingText);
                localIntent1.putExtra("menuName", this.activity.keyword);
                localIntent1.putExtra("menuPrice", this.activity.category);
                localIntent1.putExtra("menuFlag", this.activity.pageName);
                this.activity.startActivity(localIntent1);
                return;
              }
              localArrayList.add(((Map.Entry)localIterator.next()).getKey());
            }
          }
          // The last check reads the count stored under "linchuang". A missing key counts as 10
          // and passes, and this task only reads the count, never changes it.
          if (this.activity.prefs.getInt("linchuang", 10) >= 0)
          {
            ArrayList localArrayList = new ArrayList();
            Iterator localIterator = this.activity.itemCache.entrySet().iterator();
            while (true)
            {
              if (!localIterator.hasNext())
              {
                Intent localIntent1 = new Intent(this.activity.context, TuiDaoTwoFragment.class);
                localIntent1.putStringArrayListExtra("zztzs", localArrayList);
                localIntent1.putExtra("classifyname", this.activity.keyword);
                localIntent1.putExtra("menuid", this.activity.pendingText);
                localIntent1.putExtra("menuName", this.activity.keyword);
                localIntent1.putExtra("menuPrice", this.activity.category);
                localIntent1.putExtra("menuFlag", this.activity.pageName);
                this.activity.startActivity(localIntent1);
                return;
              }
              localArrayList.add(((Map.Entry)localIterator.next()).getKey());
            }
          }
          // Every check failed, so the payment page opens. texttitle carries the app name's
          // resource id, which is an int, not the text.
          Intent localIntent = new Intent();
          localIntent.setClass(this.activity.context, PayPageActivity.class);
          localIntent.putExtra("bookname", this.activity.keyword);
          localIntent.putExtra("bookcost", this.activity.category);
          localIntent.putExtra("menuid", this.activity.pendingText);
          localIntent.putExtra("texttitle", R.string.app_name);
          this.activity.startActivity(localIntent);
          return;
        }
      }
    }
    else
    {
      // Reached when the symptom list is still null or empty after the background step.
      Toast.makeText(this.activity.context, "数据异常!!!", Toast.LENGTH_SHORT).show();
      return;
    }
    Toast.makeText(this.activity.context, "请输正确的症状名字!!!", Toast.LENGTH_SHORT).show();
  }
}
