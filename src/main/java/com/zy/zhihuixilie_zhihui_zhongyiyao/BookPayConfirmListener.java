/*
 * Dialog button handler that dismisses the dialog and opens PayPageActivity for the book named at
 * construction, passing that name with the activity's bookCost and menuId as extras.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;

final class BookPayConfirmListener implements DialogInterface.OnClickListener {

	final ZYY_YaoPinFenLeiActivity activity;
	private final String bookName;

	BookPayConfirmListener(ZYY_YaoPinFenLeiActivity zyy_yaopinfenleiactivity,
			String s) {
		activity = zyy_yaopinfenleiactivity;
		bookName = s;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		Intent intent = new Intent(activity, PayPageActivity.class);
		intent.putExtra("bookname", bookName);
		// Cost and menu id are read from the activity at click time, so later changes to those
		// fields are what gets sent.
		intent.putExtra("bookcost", activity.bookCost);
		intent.putExtra("menuid", activity.menuId);
		activity.startActivity(intent);
	}
}
