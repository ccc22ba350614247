/*
 * On a search tap, gathers the names of the selected items in list order and opens
 * JianJieActivity. The names go in "Name", the part name in "xiaobuwei", and "havaPart" is set to
 * the string "true". If the list is not loaded or is empty, a toast asks the user to pick symptoms
 * instead.
 */
package com.zy.pinyinpaixu;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zy.zhihuixilie_yisheng_jibingzhenduan.JianJieActivity;

import java.util.ArrayList;
import java.util.List;

final class SubmitClickListener implements View.OnClickListener {
    final ActivityAddFriends activity;
    SubmitClickListener(ActivityAddFriends activity){
    	this.activity = activity;
    }

		@Override
		public final void onClick(View arg0) {
			// This tests whether any items are loaded, not whether any are selected; with none
			// selected, the next screen receives an empty name list.
			if(activity.items != null && activity.items.size() > 0){
				List<String>  list = new ArrayList<String>();
				for (int i = 0; i < activity.items.size(); i++) {
					if(activity.items.get(i).isSelected()){
						list.add(activity.items.get(i).getName());
					}	
				}
				Intent intent1 = new Intent(activity.context , JianJieActivity.class);
				intent1.putStringArrayListExtra("Name", (ArrayList<String>)list);
				intent1.putExtra("xiaobuwei", activity.qiGuanName);
				intent1.putExtra("havaPart", "true");
				activity.startActivity(intent1);
			}else{
				Toast.makeText(activity.context, "请选择症状!!!", Toast.LENGTH_SHORT).show();	
			}

		}
  }
