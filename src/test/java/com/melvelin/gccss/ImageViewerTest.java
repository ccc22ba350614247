/*
 * Opens ShowWebImageActivity on an image URL built from the server.host system property, waits for
 * the load, then taps the image to close the screen.
 */
package com.melvelin.gccss;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.melvelin.knowledgeelement.AppTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The zoomable image of an article: loads the image, and a single tap closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest extends AppTest {

	@Test
	public void loadsImageAndTapCloses() {
		Intent i = new Intent(app, ShowWebImageActivity.class);
		i.putExtra("image", "http://" + System.getProperty("server.host") + "/CDSS_COMMON/Logo/app_51.png");
		ShowWebImageActivity a = Robolectric.buildActivity(ShowWebImageActivity.class, i).setup().get();
		idle();
		// loadingDialog is expected to be null once the image has loaded.
		assertNull(a.loadingDialog);
		long t = SystemClock.uptimeMillis();
		// DOWN and UP at the same point, 50 ms apart, make one short tap.
		a.imageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		a.imageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
		// The looper is advanced a full second so any delayed tap handling has run before the
		// check that the screen is finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(a.isFinishing());
	}
}
