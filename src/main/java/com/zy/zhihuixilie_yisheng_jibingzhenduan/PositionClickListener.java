/*
 * Forwards a click to the adapter's loadDetail, using the row position fixed when the listener was
 * created.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class PositionClickListener
  implements View.OnClickListener
{
  private final int position;
  final ProgressItemAdapter host;
  
  PositionClickListener(ProgressItemAdapter host, int position) {
	    this.host = host;
	   this.position = position;
  }
  public final void onClick(View v)
  {
      this.host.loadDetail(position);
      return;
  }
}
