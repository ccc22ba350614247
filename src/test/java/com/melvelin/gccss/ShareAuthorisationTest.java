/*
 * Checks the share-authorisation screen under Robolectric. It reads the QQ toggle's unchecked
 * state and its label, clicks it, and drains the main looper. It then expects the sign-in failure
 * toast, with the toggle still unchecked.
 */
package com.melvelin.gccss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckedTextView;

import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 分享授权: every platform shows unauthorised; linking one reports the sign-in service's failure. */
@RunWith(RobolectricTestRunner.class)
public class ShareAuthorisationTest extends AppTest {

	@Test
	public void platformsUnlinkedAndLinkFails() {
		ShareShouQuanActivity a = Robolectric.buildActivity(ShareShouQuanActivity.class).setup().get();
		CheckedTextView qq = (CheckedTextView) a.findViewById(R.id.qqCheckedTextView);
		assertFalse(qq.isChecked());
		assertEquals("尚未授权", qq.getText().toString());
		qq.performClick();
		// Runs queued main-looper work so the toast raised after the click exists before it is
		// read.
		idle();
		assertEquals("获取授权失败", ShadowToast.getTextOfLatestToast());
		assertFalse(qq.isChecked());
	}
}
