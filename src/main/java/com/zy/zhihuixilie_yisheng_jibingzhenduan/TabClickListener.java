/*
 * On click, moves the activity's view pager to this tab's fixed page and updates the tab
 * backgrounds to match that position.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

public final class TabClickListener
  implements View.OnClickListener
{
  private int position = 0;
  final ZhiHuiZiZhenActivity activity;
  public TabClickListener(ZhiHuiZiZhenActivity activity, int paramInt)
  {
	  this.activity = activity;
	  this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
	  this.activity.viewPager.setCurrentItem(this.position);
	  this.activity.updateTabBackground(this.position);
  }
}
