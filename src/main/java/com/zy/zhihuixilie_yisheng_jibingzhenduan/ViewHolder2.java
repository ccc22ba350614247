/*
 * Holds a row's TextView, plus a reference to its owning SelectionAdapter.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.widget.TextView;

public final class ViewHolder2 {

	final SelectionAdapter owner;
	public ViewHolder2(SelectionAdapter owner){
		this.owner = owner;
	}
	public TextView textView;
}
