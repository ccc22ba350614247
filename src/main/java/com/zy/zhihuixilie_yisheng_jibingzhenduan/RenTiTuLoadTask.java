/*
 * Queries every body part through the activity's database helper on a background thread and keeps
 * the result in the activity's partList. On the UI thread it dismisses the progress dialog and
 * writes part names into seventeen labels. Each label reads a fixed list index, so the query has
 * to return at least seventeen parts in a stable order.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;

final class RenTiTuLoadTask extends AsyncTask {

	final RenTiTuActivity activity;

	RenTiTuLoadTask(RenTiTuActivity renTiTuActivity){
		activity=renTiTuActivity;
	}
	
	protected final Object doInBackground(Object[] params) {
		activity.partList=activity.dbHelper.queryAllParts();
		return activity.partList;
	}
	
	protected final void onPostExecute(Object result){
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
		// With an empty list the body never runs and the labels keep their layout text. Otherwise
		// indices up to 16 are read, so a list shorter than seventeen throws
		// IndexOutOfBoundsException.
		for(int i=0;i<activity.partList.size();i++){
		// The label-to-index pairing does not follow the label numbers. For example, tvPart1 shows
		// index 15 and tvPart4 shows index 0, so changing the query order moves names between
		// labels.
		activity.tvPart1.setText(activity.partList.get(15).name);
		activity.tvPart2.setText(activity.partList.get(2).name);
		activity.tvPart3.setText(activity.partList.get(5).name);
		activity.tvPart4.setText(activity.partList.get(0).name);
		activity.tvPart5.setText(activity.partList.get(10).name);
		activity.tvPart6.setText(activity.partList.get(1).name);
		activity.tvPart7.setText(activity.partList.get(12).name);
		activity.tvPart8.setText(activity.partList.get(13).name);
		activity.tvPart9.setText(activity.partList.get(6).name);
		activity.tvPart10.setText(activity.partList.get(8).name);
		activity.tvPart11.setText(activity.partList.get(7).name);
		activity.tvPart12.setText(activity.partList.get(3).name);
		activity.tvPart13.setText(activity.partList.get(9).name);
		activity.tvPart14.setText(activity.partList.get(16).name);
		activity.tvPart15.setText(activity.partList.get(11).name);
		activity.tvPart16.setText(activity.partList.get(14).name);
		activity.tvPart17.setText(activity.partList.get(4).name);
		}
	}
}
