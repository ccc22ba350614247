package com.melvelin.mulu;

import static org.junit.Assert.assertEquals;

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
}
