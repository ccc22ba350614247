/*
 * Follows the upsell path through three activities. A click on the advert starts the book list,
 * and a click on a book row starts the pay page with the book's name and price as extras. The
 * list's back control then finishes the list.
 */
package com.melvelin.gccss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The advert for an unpaid book leads to the books on sale, and a book to the pay page. */
@RunWith(RobolectricTestRunner.class)
public class UpsellTest extends AppTest {

	@Test
	public void advertToBookListToPayPage() {
		AdverPictureActivity ad = Robolectric.buildActivity(AdverPictureActivity.class).setup().get();
		ad.findViewById(R.id.lay_adver).performClick();
		Intent list = next();
		assertEquals(BuyAppListActivity.class.getName(), list.getComponent().getClassName());

		BuyAppListActivity books = Robolectric.buildActivity(BuyAppListActivity.class, list).setup().get();
		ListView lv = (ListView) books.findViewById(R.id.lv_buyapplist);
		assertEquals(3, lv.getCount());
		// clickRow passes the adapter's own view and id for the position, so the item listener
		// sees a real row.
		clickRow(lv, 1);
		Intent pay = next();
		assertEquals(PayPageActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("外科宝典", pay.getStringExtra("bookname"));
		// The price extra must match exactly, including the full-width yen sign and the two
		// spaces.
		assertEquals("￥  16.9", pay.getStringExtra("bookcost"));

		books.findViewById(R.id.tv_backapplist).performClick();
		assertTrue(books.isFinishing());
	}
}
