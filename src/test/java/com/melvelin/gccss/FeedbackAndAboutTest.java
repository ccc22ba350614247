/*
 * Checks SuggestActivity's length rule and its send, and the contact link of AboutUSActivity. A
 * one-character text is refused by a toast and the screen stays open. An eight-character text is
 * stored as one feedback row after idling, and the screen finishes.
 */
package com.melvelin.gccss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 意见反馈 refuses a text under 3 characters and sends a longer one; 关于我们 links to it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndAboutTest extends AppTest {

	@Test
	public void shortTextRefusedThenSent() {
		SuggestActivity a = Robolectric.buildActivity(SuggestActivity.class).setup().get();
		TextView text = (TextView) a.findViewById(R.id.tv_suggestcontent);
		text.setText("好");
		a.findViewById(R.id.tv_sendsuggest).performClick();
		// The refusal is read without idling, so the length check happens on the click itself.
		assertEquals("请不要少于两个字，谢谢理解！", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());

		text.setText("希望增加儿科内容");
		a.findViewById(R.id.tv_sendsuggest).performClick();
		idle();
		assertTrue(a.isFinishing());
		// Exactly one feedback row must hold the sent text as its idea.
		assertEquals(1, stubserver.StubServer.store().find("feedback", "idea", "希望增加儿科内容").size());
	}

	@Test
	public void aboutContactOpensFeedback() {
		AboutUSActivity a = Robolectric.buildActivity(AboutUSActivity.class).setup().get();
		a.findViewById(R.id.tv_companycontact).performClick();
		assertEquals(SuggestActivity.class.getName(), next().getComponent().getClassName());
	}
}
