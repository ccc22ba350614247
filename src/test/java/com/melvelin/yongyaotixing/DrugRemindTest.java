/*
 * Drives the medication reminder screen from end to end. It reaches DrugRemindFirActivity through
 * a tile on the ZhongYiYaoActivity hub, adds a reminder whose drug comes back from SearchActivity,
 * then edits and deletes it. After each step it checks both the list adapter and the rows
 * CdssDatabaseHelper loads. The three reminders present at the start set the expected counts: 3,
 * then 4, then 3.
 */
package com.melvelin.yongyaotixing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melvelin.gccss.SearchActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_zhihui_zhongyiyao.ZhongYiYaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** 服药提醒: a reminder added (drug picked through the search), listed, changed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DrugRemindTest extends AppTest {

	@Test
	public void reminderAddedListedChangedDeleted() {
		ZhongYiYaoActivity hub = Robolectric.buildActivity(ZhongYiYaoActivity.class).setup().get();
		hub.findViewById(R.id.tv_fuyao).performClick();
		// The reminder screen is built from the intent the hub's tile started, so that intent's
		// extras reach it.
		DrugRemindFirActivity remind = Robolectric.buildActivity(DrugRemindFirActivity.class, next()).setup().get();
		// the three shipped reminders
		assertEquals(3, remind.reminderList.getAdapter().getCount());

		remind.findViewById(R.id.tv_add).performClick();
		// Adding goes through startActivityForResult, so the search intent is taken from the
		// for-result queue; its type extra tells the search which screen asked.
		Intent search = shadowOf(remind).getNextStartedActivityForResult().intent;
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("服药提醒", search.getStringExtra("type"));
		// The drug name comes back with request code 10. The latest dialog after that is taken to
		// be the add form.
		shadowOf(remind).receiveResult(search, 10, new Intent().putExtra("yaopinName", "板蓝根颗粒"));
		AlertDialog form = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) form.findViewById(R.id.et_username)).setText("王五");
		((EditText) form.findViewById(R.id.et_times)).setText("08:00,20:00");
		form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		List<MedicationReminder> stored = new CdssDatabaseHelper(remind).loadReminders();
		assertEquals(4, stored.size());
		// newest start date first
		MedicationReminder added = remind.reminders.get(0);
		assertEquals("板蓝根颗粒", added.drugName);
		// The typed 08:00,20:00 is split into two times, which List.toString prints as [08:00,
		// 20:00].
		assertEquals("[08:00, 20:00]", added.times.toString());
		assertEquals("板蓝根颗粒", ((TextView) remind.reminderList.getAdapter().getView(0, null, remind.reminderList)
				.findViewById(android.R.id.text1)).getText().toString());

		// change: tap the row, edit the times
		remind.reminderList.performItemClick(null, 0, 0);
		// Tapping row 0, the newest reminder and so the one just added, opened the edit form.
		form = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) form.findViewById(R.id.et_times)).setText("09:00");
		form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("[09:00]", new CdssDatabaseHelper(remind).loadReminders().get(0).times.toString());

		// delete: long press, confirm
		remind.reminderList.getOnItemLongClickListener().onItemLongClick(remind.reminderList, null, 0, 0);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Both the adapter and the database are back to three, so the long-press delete removed
		// the added reminder from each.
		assertEquals(3, remind.reminderList.getAdapter().getCount());
		assertEquals(3, new CdssDatabaseHelper(remind).loadReminders().size());
	}
}
