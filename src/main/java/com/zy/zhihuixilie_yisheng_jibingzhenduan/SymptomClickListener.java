/*
 * Reports a tapped symptom by system broadcast, sending the SymptomItem and a false status under
 * the adapter's action name.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Intent;
import android.view.View;

import com.melvelin.guidetodeduce.SymptomItem;

final class SymptomClickListener
  implements View.OnClickListener
{
  final SymptomAdapter adapter;
  private final SymptomItem item;

  SymptomClickListener(SymptomAdapter adapter, SymptomItem paramItem)
  {
    this.adapter = adapter;
    this.item = paramItem;
  }

  public final void onClick(View paramView)
  {
    // Broadcast that this symptom was deselected
    Intent localIntent = new Intent();
    localIntent.setAction(adapter.actionName);
    // Choosing this putExtra overload requires SymptomItem to be Serializable or Parcelable.
    localIntent.putExtra("z", this.item);
    localIntent.putExtra("status", false);
    adapter.context.sendBroadcast(localIntent);
  }
}
