package com.melvelin.mulu;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.knowledgemining.KonwledgeMainActivity;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app tiles (typeid 10): login first, then the paid tile's screen while its counter lasts. */
@RunWith(RobolectricTestRunner.class)
public class MuLuYingYongTest extends AppTest {

	@Test
	public void knowledgeTileNeedsLoginThenOpensUntilCounterIsUsedUp() {
		MuLuYingYongActivity a = Robolectric.setupActivity(MuLuYingYongActivity.class);
		a.findViewById(R.id.tv_knowledge).performClick();
		assertEquals(LoginNewActivity.class.getName(), next().getComponent().getClassName());

		login();
		// the menus come from GetMenuInfo, then the click is replayed
		a.findViewById(R.id.tv_knowledge).performClick();
		idle();
		Intent i = next();
		assertEquals(KonwledgeMainActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("777777", i.getStringExtra("menuid"));
		assertEquals("知识挖掘", i.getStringExtra("menuName"));

		a.prefs.edit().putInt("numknowledge", 0).commit();
		a.findViewById(R.id.tv_knowledgemining).performClick();
		i = next();
		assertEquals(PayPageActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("知识挖掘", i.getStringExtra("bookname"));
		assertEquals("20", i.getStringExtra("bookcost"));
		assertEquals("777777", i.getStringExtra("menuid"));
	}

	/** The book directory twin: a paid, unbought book counts a free use down; rows open the next level. */
	@Test
	public void directoryCountsFreeUseAndOpensSubLevel() {
		Intent i = new Intent(app, MuLuActivity.class);
		i.putExtra("appid", "51");
		i.putExtra("menuid", "5001");
		i.putExtra("menuName", "内科学");
		i.putExtra("price", "25");
		i.putExtra("menuFlag", "1");
		MuLuActivity a = Robolectric.buildActivity(MuLuActivity.class, i).setup().get();
		idle();
		assertEquals(9, a.prefs.getInt("linchuang", 10));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent pay = next();
		assertEquals(PayPageActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("25", pay.getStringExtra("bookcost"));
		// row 0 of the list is the pull-to-refresh header
		clickRow(a.listView, 1);
		i = next();
		assertEquals(MuLuActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("内科学", i.getStringExtra("classifyname"));
	}
}
