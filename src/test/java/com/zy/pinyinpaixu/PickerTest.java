/*
 * Opens the symptom picker for the body part 全身 on the database ScreenShow installs for app 51. It
 * checks that the four symptoms come sorted by pinyin letter, selects one row and submits. The
 * expected result is the disease ranking screen, with the chosen symptom and the part as extras.
 */
package com.zy.pinyinpaixu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.JianJieActivity;


import com.melvelin.ScreenShow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Symptoms of one body part, pinyin-sorted; the picked ones go to the disease inference. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
	@Test
	public void symptomsOfPartSortedPickedAndSubmitted() throws Exception {
		ScreenShow.runTasksAtOnce();
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// The app number 51 is set before installDatabase, which is given the application.
		app.serverUrl = "51";
		ScreenShow.installDatabase(app);

		ActivityAddFriends picker = Robolectric.buildActivity(ActivityAddFriends.class, new Intent().putExtra("QiGuanName", "全身")).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, picker.items.size());
		assertEquals("多饮", picker.items.get(0).getName());
		assertEquals("X", picker.items.get(3).getLetter());

		// the rows are on screen beside the letter bar, and a shown row is tapped
		assertEquals(4, picker.listView.getChildCount());
		// Position 3 matches item index 3, the fourth and last symptom with letter X. That is why
		// items.get(3) is the one checked as selected.
		picker.listView.performItemClick(picker.listView.getChildAt(3), 3, 3);
		assertTrue(picker.items.get(3).isSelected());
		picker.findViewById(R.id.searchBtn).performClick();
		Intent next = shadowOf(picker).getNextStartedActivity();
		assertEquals(JianJieActivity.class.getName(), next.getComponent().getClassName());
		// Only the selected row is sent, so the Name list starts with 消瘦.
		assertEquals("消瘦", next.getStringArrayListExtra("Name").get(0));
		assertEquals("全身", next.getStringExtra("xiaobuwei"));
	}
}
