/*
 * Dialog button handler whose only effect is dismissing the dialog that was clicked; the
 * activity's state is not read or changed.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

	final ZYY_YaoPinFenLeiActivity activity;

	DialogDismissListener(ZYY_YaoPinFenLeiActivity zyy_yaopinfenleiactivity) {
		activity = zyy_yaopinfenleiactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
