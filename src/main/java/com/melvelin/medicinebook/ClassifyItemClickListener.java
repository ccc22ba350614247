/*
 * Routes taps on rows of a classify list by the row's content marker. A category row whose holder
 * is unlocked opens the same screen one level down. A locked category row runs the unlock flow. A
 * page row opens the knowledge page screen. The unlock flow asks for payment through a confirm
 * dialog when a user id is stored and both price and menu id are present. Otherwise it shows a
 * prompt, or it sends the user to login with the same purchase extras.
 */
package com.melvelin.medicinebook;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melvelin.adapter.ClassifyItemHolder;
import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;

final class ClassifyItemClickListener implements
		AdapterView.OnItemClickListener {

	final ClassifyAndPageActivity activity;
	ClassifyItemClickListener(ClassifyAndPageActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> listView, View view,
			int position, long id) {
		// ListView reports id -1 for header and footer rows, so taps on them return before
		// menuItems is indexed.
		if(id<0)
		{
			return;

		}
		String titleHolder=activity.menuItems.get((int)id).getTitle();
		String typeString=activity.menuItems.get((int)id).getContent();
		// An empty title or missing content ends the tap silently; content other than the two
		// markers also does nothing.
		if(titleHolder==null || typeString==null || titleHolder.equals(""))
		{
			return;
		}
		if(typeString.equals("cat"))
		{
			ClassifyItemHolder holder=(ClassifyItemHolder)view.getTag();
			if (holder.locked) {
				// An empty stored user id means nobody is logged in, which leads to the login
				// branch below.
				if(!activity.app.getStoredUserId().equals(""))
				{
					// Price and menu id must both be non-empty; if either is missing, a reload
					// prompt appears instead of the dialog.
					if(activity.price!=null && !activity.price.equals("")
							&& activity.menuId!=null && !activity.menuId.equals(""))
					{


						android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(activity);
						builder.setTitle("提示");
						builder.setMessage("支付后将解锁本书所有章节").setPositiveButton("确认支付", new CheckoutConfirmListener(this))
						.setNegativeButton("取消", new CancelDialogListener(this));
						android.app.AlertDialog dialog=builder.create();
						dialog.setCanceledOnTouchOutside(true);
						dialog.show();

					}else
					{
						Toast.makeText(activity, "数据异常，请重新加载！！", Toast.LENGTH_SHORT).show();
					}
				}else
				{
					Toast.makeText(activity, "您还没有登录，请先登录！", Toast.LENGTH_SHORT).show();
					Intent intent=new Intent(activity,LoginNewActivity.class);
					// The login screen receives method paylogin together with the book title,
					// price and menu id.
					intent.putExtra("method", "paylogin");
					intent.putExtra("bookname", activity.tvTitle.getText());
					intent.putExtra("bookcost", activity.price);
					intent.putExtra("menuid", activity.menuId);
					intent.putExtra("textName", "返回");
					activity.startActivity(intent);
				}

			} else {
				// 跳转到下一级分类
				Intent intent = new Intent(activity,
						ClassifyAndPageActivity.class);
				intent.putExtra("appid", activity.appId);
				// The tapped title becomes the classify name of the child screen, which keeps the
				// same app id.
				intent.putExtra("classifyname", titleHolder);
				activity.startActivity(intent);
			}
		}else if(typeString.equals("page"))
		{
			// 跳转到内容页
			Intent intent = new Intent(activity, KnowLedgeEleMainActivity.class);
			intent.putExtra("knowledgepage", titleHolder);
			// Pages opened from this list are started with sharing turned off.
			intent.putExtra("canShare", false);
			activity.startActivity(intent);
		}
	}

}
