/*
 * Handles a tap on a drug category row. After a network check, it shows a loading dialog and
 * starts DrugListLoadTask for the tapped position, and that task later dismisses the dialog.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;

final class DrugItemClickListener
  implements AdapterView.OnItemClickListener
{
  final tabhostItem3Activity activity;
  
  DrugItemClickListener(tabhostItem3Activity paramTabhostItem3Activity) {
	  this.activity = paramTabhostItem3Activity;
}

public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
	if (!SoapClient.isNetworkAvailable(this.activity.context)) {
		Toast.makeText(this.activity.context, "请先检查网络！", Toast.LENGTH_SHORT).show();
		return;
	}
	this.activity.dialog = DialogUtils.createLoadingDialog(this.activity.context, "加载中...");
	this.activity.dialog.show();
	// The task appends to names, so clearing it first keeps the results of an earlier tap out of
	// this one.
	this.activity.names.clear();
	new DrugListLoadTask(this, position).execute(new HashMap[0]);
  }
}
