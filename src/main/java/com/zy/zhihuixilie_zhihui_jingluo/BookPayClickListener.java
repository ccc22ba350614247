/*
 * Dismisses the dialog, then opens PayPageActivity with the book name fixed at construction and
 * the activity's current cost and menu id.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;

final class BookPayClickListener implements DialogInterface.OnClickListener {
	final JL_YaoPinFenLeiActivity activity;
	private final String bookName;

	BookPayClickListener(final JL_YaoPinFenLeiActivity activity, final String bookName) {
		this.activity = activity;
		this.bookName = bookName;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		final Intent intent = new Intent(activity, PayPageActivity.class);
		intent.putExtra("bookname", bookName);
		// Cost and menu id are read from the activity at click time, so their latest values are
		// sent.
		intent.putExtra("bookcost", activity.bookCost);
		intent.putExtra("menuid", activity.menuId);
		activity.startActivity(intent);
	}
}
