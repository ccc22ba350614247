/*
 * Opens PayPageActivity from the free-use dialog's pay button. It passes along the book name, cost
 * and menu id that TuiDaoTwoFragment read from its launch Intent.
 */
package com.melvelin.guidetodeduce;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;

final class PayClickListener implements DialogInterface.OnClickListener {
	final TuiDaoTwoFragment fragment;
	PayClickListener(TuiDaoTwoFragment this1){
		fragment=this1;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent=new Intent();
		intent.setClass(fragment.context,PayPageActivity.class);
		intent.putExtra("bookname", fragment.bookName);
		intent.putExtra("bookcost", fragment.bookCost);
		intent.putExtra("menuid", fragment.menuid);
		fragment.startActivity(intent);
	}
}
