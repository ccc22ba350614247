/*
 * Opens PayPageActivity with the book extras the book directory passes. Checks the labels built
 * from those extras and the outcome of the pay button.
 */
package com.melvelin.gccss;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The pay page (billing stand-in): shows the book, and paying answers "not paid". */
@RunWith(RobolectricTestRunner.class)
public class PayPageTest extends AppTest {

	@Test
	public void payingAnswersNotPaidAndKeepsPurchasedMenus() {
		// menuIds is copied first so that it can be compared, unchanged, after the failed payment.
		List<String> before = new ArrayList<String>(app.menuIds);
		// as the book directory opens it for a locked chapter
		Intent i = new Intent(app, PayPageActivity.class);
		i.putExtra("bookname", "内科学");
		i.putExtra("bookcost", "25");
		i.putExtra("menuid", "5001");
		PayPageActivity page = Robolectric.buildActivity(PayPageActivity.class, i).setup().get();
		// Each label prefixes its extra: bookname 内科学 gives 书名：内科学, and bookcost 25 gives 价格：25元.
		assertEquals("书名：内科学", ((TextView) page.findViewById(R.id.tv_pay_bookname)).getText().toString());
		assertEquals("价格：25元", ((TextView) page.findViewById(R.id.tv_pay_bookcost)).getText().toString());

		page.findViewById(R.id.btn_pay).performClick();
		// Paying ends in the 支付未完成 toast and adds no menu id.
		assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
		assertEquals(before, app.menuIds);
	}
}
