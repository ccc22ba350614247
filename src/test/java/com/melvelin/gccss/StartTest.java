package com.melvelin.gccss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.melvelin.ScreenShow;
import com.melvelin.gclass.AppUtils;
import com.melvelin.zhihuiyisheng.R;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: splash on a fresh install copies cdss.db, the guide shows once, then the main
 * screen with the product's tabs. Also the README's run of the app (prints and saves each screen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@BeforeClass
	public static void server() {
		ScreenShow.startServer();
	}

	@Test
	public void freshInstallCopiesDatabaseThenGuideThenMainTabs() throws Exception {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		ScreenShow.show(start, "1-start");
		Intent next = waitForStarted(start);
		File db = new File(AppUtils.getDatabasePath(start) + "cdss.db");
		assertTrue(db.length() > 0);
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
		ScreenShow.show(guide, "2-guide");
		((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3, false);
		shadowOf(Looper.getMainLooper()).idle();
		ScreenShow.show(guide, "3-guide-last");
		guide.findViewById(R.id.iv_start_weibo).performClick();
		next = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		String texts = ScreenShow.show(main, "4-main");
		assertEquals(5, main.getTabHost().getTabWidget().getTabCount());
		System.out.println("tab " + main.getTabHost().getCurrentTab() + ": " + texts);
		for (int tab = 0; tab < 5; tab++) {
			((android.widget.RadioButton) main.findViewById(tabButtonId(tab))).setChecked(true);
			assertEquals(tab, main.getTabHost().getCurrentTab());
			ScreenShow.show(main, "5-tab" + tab);
		}
	}

	private static int tabButtonId(int tab) {
		int[] ids = { R.id.radio_button0, R.id.radio_button1, R.id.radio_button2, R.id.radio_button3, R.id.radio_button4 };
		return ids[tab];
	}

	/** StartDelayThread copies the database, waits 2 s and opens the next screen. */
	private static Intent waitForStarted(StartActivity start) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(start).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("the start screen opened nothing");
	}
}
