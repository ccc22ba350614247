/*
 * Drives the start-up sequence under Robolectric with native graphics. The splash activity copies
 * the database and starts the guide, the guide's last page starts the main screen, and each of the
 * main screen's five tabs is built from the intent its tab spec holds. ScreenShow's server is
 * started once for the class. The second test blocks the database path with a directory and checks
 * that the reset flag stays set after the failed copy and is cleared once a later start succeeds.
 */
package com.melvelin.gccss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.melvelin.ScreenShow;
import com.melvelin.gclass.AppUtils;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.ZhiHuiFristActivity;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The app's start: splash on a fresh install copies cdss.db, the guide shows once, then the main
 * screen with the product's tabs. Also the README's run of the app (prints and saves each screen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScreenShow.HostedActivityShadow.class)
public class StartTest {
	@BeforeClass
	public static void server() {
		ScreenShow.startServer();
		ScreenShow.allowHostedScreens();
	}

	@Test
	public void freshInstallCopiesDatabaseThenGuideThenMainTabs() throws Exception {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		ScreenShow.show(start, "1-start");
		Intent next = waitForStarted(start);
		File db = new File(AppUtils.getDatabasePath(start) + "cdss.db");
		// File.length is 0 for a missing file, so a positive length shows the copy wrote data.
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
		ScreenShow.show(main, "4-main");
		// Robolectric's TabHost keeps the tabs' intents without starting them: each is started here
		int[] buttons = { R.id.radio_button0, R.id.radio_button1, R.id.radio_button2, R.id.radio_button3, R.id.radio_button4 };
		for (int tab = 0; tab < 5; tab++) {
			((RadioButton) main.findViewById(buttons[tab])).setChecked(true);
			assertEquals(tab, main.getTabHost().getCurrentTab());
			ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(main.getTabHost()).getCurrentTabSpec());
			Intent content = spec.getContentAsIntent();
			// The tab-2 class is pinned only when serverUrl is "51"; for any other value, whatever
			// activity the tab names is built.
			if (tab == 2 && "51".equals(main.app.serverUrl)) {
				assertEquals(ZhiHuiFristActivity.class.getName(), content.getComponent().getClassName());
			}
			Class<? extends Activity> screen = Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class);
			ScreenShow.show(Robolectric.buildActivity(screen, content).setup().get(), "5-tab" + tab);
		}
	}

	@Test
	public void aFailedDatabaseCopyRunsAgainOnTheNextStart() throws Exception {
		// a folder where the file goes makes the copy fail
		File blocked = new File(AppUtils.getDatabasePath(RuntimeEnvironment.getApplication()) + "cdss.db/old");
		// mkdirs must succeed, so cdss.db exists as a folder before the start and cannot be
		// written as a file.
		assertTrue(blocked.mkdirs());
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		waitForStarted(start);
		// Read with default true, the flag is still true after the failed copy, so the next start
		// copies again.
		assertTrue(start.getSharedPreferences("resetDB0913", 0).getBoolean("resetDB0913", true));

		// Deletes only the inner folder and leaves an empty cdss.db directory, which the next
		// start's copy must get past, as the asserts below require.
		blocked.delete();
		start = Robolectric.buildActivity(StartActivity.class).setup().get();
		waitForStarted(start);
		assertTrue(new File(AppUtils.getDatabasePath(start) + "cdss.db").length() > 0);
		assertFalse(start.getSharedPreferences("resetDB0913", 0).getBoolean("resetDB0913", true));
	}

	/** StartDelayThread copies the database, waits 2 s and opens the next screen. */
	private static Intent waitForStarted(StartActivity start) throws InterruptedException {
		// Up to 100 rounds of idle plus a 100 ms sleep, about 10 s in all. The sleep gives the
		// off-looper thread time to post before the next idle; if nothing is started, the loop
		// ends in the error.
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
