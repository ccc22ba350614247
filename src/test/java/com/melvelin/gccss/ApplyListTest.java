/*
 * Tests the list of menus on sale for app 51, the detail page a row opens, and the buy flow.
 * Buying confirms a dialog, records an order row and opens PayPageActivity. openFirstMenu loads
 * the list, checks it against apply_table in the local database, clicks the first row and builds
 * the detail activity from the intent that click produced. buy presses the buy button and accepts
 * the confirmation dialog. Whether a user is stored decides between an order and the 购买失败 toast.
 */
package com.melvelin.gccss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.melvelin.gclass.ApplyMenu;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The menus on sale (GetAllMenu): a menu's page, and buying it places an order that goes to the pay page. */
@RunWith(RobolectricTestRunner.class)
public class ApplyListTest extends AppTest {

	/**
	 * The appid extra 51 selects which menus are fetched. The list's count must equal the rows
	 * cached in apply_table, and more than one row is required.
	 */
	ApplyListDetailActivity openFirstMenu() {
		Intent i = new Intent(app, ApplyListActivity.class);
		i.putExtra("appid", "51");
		ApplyListActivity list = Robolectric.buildActivity(ApplyListActivity.class, i).setup().get();
		idle();
		// the fetched menus are listed and kept in apply_table for the search button
		Cursor c = new CdssDatabaseHelper(app).queryApplyTable();
		assertTrue(c.getCount() > 1);
		assertEquals(c.getCount(), list.applyList.getCount());
		c.close();
		clickRow(list.applyList, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals("临床路径", ((ApplyMenu) detail.getSerializableExtra("umenuname")).getMenuName());
		// The detail screen is built from the intent the row click started, so it receives the
		// ApplyMenu extra.
		return Robolectric.buildActivity(ApplyListDetailActivity.class, detail).setup().get();
	}

	void buy(ApplyListDetailActivity d) {
		// The purchase goes ahead only once the dialog's positive button is pressed; idling
		// afterwards lets the reply arrive.
		d.findViewById(R.id.buy_btn).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void buyingGoesToThePayPage() {
		// The order below is looked up under user u1, the user this login leaves stored.
		login();
		ApplyListDetailActivity d = openFirstMenu();
		buy(d);
		Intent pay = shadowOf(d).getNextStartedActivity();
		assertEquals(PayPageActivity.class.getName(), pay.getComponent().getClassName());
		// The first menu's id, 370, is passed on to the pay page and recorded exactly once in the
		// order table.
		assertEquals("370", pay.getStringExtra("menuid"));
		assertEquals(1, stubserver.StubServer.store().find("order", "user_id", "u1", "menu_id", "370").size());
	}

	/** 已购买 only on the menus the user has paid for (test code marks one paid), 购买 on the others. */
	@Test
	public void boughtStateIsTheUsersPaidMenus() {
		// User u18 is written straight into userInfo instead of logging in, and menu 370 is marked
		// paid for that user only.
		app.getSharedPreferences("userInfo", 0).edit().putString("myuid", "u18").commit();
		stubserver.StubServer.store().add("paid", stubserver.Store.row("user_id", "u18", "menu_id", "370"));
		Intent i = new Intent(app, ApplyListActivity.class);
		i.putExtra("appid", "51");
		ApplyListActivity list = Robolectric.buildActivity(ApplyListActivity.class, i).setup().get();
		idle();
		// Row 0 is menu 370, so it reads 已购买, while row 1 keeps 购买.
		for (int k = 0; k < 2; k++)
			assertEquals(k == 0 ? "已购买" : "购买", ((TextView) list.applyList.getAdapter().getView(k, null, list.applyList)
					.findViewById(R.id.add_apply_date)).getText().toString());
	}

	@Test
	public void buyingWithoutUserIsRefused() {
		// This test stores no user, so the buy is refused.
		ApplyListDetailActivity d = openFirstMenu();
		buy(d);
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
	}
}
