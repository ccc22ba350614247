/*
 * Opens the knowledge page for the tapped drug name, taken from the activity's yaopinList at the
 * tapped position.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;

final class YaoPinItemClickListener
  implements AdapterView.OnItemClickListener
{
  final YaoPinFenLeiActivity activity;
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(this.activity, KnowLedgeEleMainActivity.class);
    // position indexes yaopinList directly, so the list view must show that list in the same order
    // with no header rows.
    localIntent.putExtra("knowledgepage", this.activity.yaopinList.get(paramInt));
    this.activity.startActivity(localIntent);
  }
  
  YaoPinItemClickListener(YaoPinFenLeiActivity paramYaoPinFenLeiActivity)
  {
	  this.activity = paramYaoPinFenLeiActivity;
  }
}
