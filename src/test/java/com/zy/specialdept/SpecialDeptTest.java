package com.zy.specialdept;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.melvelin.ScreenShow;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgemining.KonwledgeMainActivity;
import com.melvelin.medicinebook.ClassifyAndPageActivity;
import com.melvelin.zhihuiyisheng.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The special-department menu: menus from GetMenuInfo, free-use counters, the guide directory. */
@RunWith(RobolectricTestRunner.class)
public class SpecialDeptTest {
	@Test
	public void menuOpensKnowledgeGuideAndCountsFreeUses() {
		ScreenShow.startServer();
		ScreenShow.runTasksAtOnce();
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		app.serverUrl = "51";
		app.getSharedPreferences("userInfo", 0).edit().putString("myuid", "10001").commit();
		SharedPreferences share = app.getSharedPreferences("share", 0);
		MainFunctionActivity menu = Robolectric.buildActivity(MainFunctionActivity.class).setup().get();

		// the menus load on the first tap, then the tap is replayed
		menu.findViewById(R.id.tv_knowledge).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent knowledge = shadowOf(menu).getNextStartedActivity();
		assertEquals(KonwledgeMainActivity.class.getName(), knowledge.getComponent().getClassName());
		assertEquals("777777", knowledge.getStringExtra("menuid"));

		menu.findViewById(R.id.tv_navbook).performClick();
		Intent guide = shadowOf(menu).getNextStartedActivity();
		assertEquals("0", guide.getStringExtra("type"));
		DeptNavBookActivity book = Robolectric.buildActivity(DeptNavBookActivity.class, guide).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("内科学", book.items.get(0).getName());
		// opened without a menu, no chapter is locked: the last (row 3, under the pull header) opens
		book.listView.performItemClick(book.listView.getAdapter().getView(3, null, book.listView), 3, 2);
		assertEquals(ClassifyAndPageActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());

		// 症状推导 is paid: each opening uses one free use, none left leads to the pay page
		menu.findViewById(R.id.tv_zztd).performClick();
		Robolectric.buildActivity(DeptNavBookActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
		assertEquals(9, share.getInt("numzztd", 10));
		share.edit().putInt("numzztd", 0).commit();
		menu.findViewById(R.id.tv_zztd).performClick();
		assertEquals(PayPageActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
