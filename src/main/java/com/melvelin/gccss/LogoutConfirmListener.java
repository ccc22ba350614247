/*
 * Handles the positive button of the logout dialog. It clears the "userInfo" preferences and the
 * UserStore session, resets the setup screen and the shareCount preferences, and removes all
 * accounts. It then opens DengLuActivity and finishes the setup screen.
 */
package com.melvelin.gccss;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melvelin.cunyitong.DengLuActivity;
import com.melvelin.gclass.UserStore;

final class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener {
	final MainClickListener owner;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.userPrefs = owner.activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		owner.activity.userPrefs.edit().clear().commit();
		// one login state: the village-doctor user goes with the account user
		UserStore.clearSession(owner.activity);
		
		owner.activity.app.setLoggedIn(true);
		
		SetUpActivity.showLoggedOut(owner.activity);
		/************退出登录之后清空分享状态值***********/
		SharedPreferences sharePrefs = owner.activity.getSharedPreferences("shareCount", Context.MODE_PRIVATE);
		// Wiping shareCount keeps the share state from carrying over to the next account that logs
		// in.
		sharePrefs.edit().clear().commit();
		SetUpActivity.removeAllAccounts(owner.activity);
		
		dialog.dismiss();
		
		Intent intent = new Intent(owner.activity.context, DengLuActivity.class);
		owner.activity.startActivity(intent);
		owner.activity.finish();
	}
	
	LogoutConfirmListener(MainClickListener mainClickListener) {
		owner = mainClickListener;
	}
}
