/*
 * Sends the chosen symptom names from SecondActivity on to ThirdActivity, or shows a toast asking
 * the user to select a symptom when none are chosen.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

final class ConfirmClickListener implements android.view.View.OnClickListener {
	
	final SecondActivity activity;

	ConfirmClickListener(SecondActivity secondActivity) {
		activity = secondActivity;
	}

	public final void onClick(View view)
	{
		// A null list and an empty list both take the toast branch, so ThirdActivity is never
		// started without names.
		if(activity.selectedSymptoms != null && activity.selectedSymptoms.size() > 0)
		{
			List<String> qiGuanNames = new ArrayList<String>();
			
			for(int i = 0; i < activity.selectedSymptoms.size(); i++)
			{
				qiGuanNames.add(activity.selectedSymptoms.get(i).name);
			}
			
			Intent intent = new Intent(activity.context, ThirdActivity.class);
			// The cast holds because the list was built as an ArrayList just above; the names
			// travel under the "QiGuanName" extra key.
			intent.putStringArrayListExtra("QiGuanName", (ArrayList<String>) qiGuanNames);
			
			activity.startActivity(intent);
		}else
		{
			Toast.makeText(activity.context ,"请选择症状!!!", Toast.LENGTH_SHORT).show();
		}	        
	}
}
