/*
 * Walks the ICD browser down four screens against the server ScreenShow starts. The screens are
 * the chapter list, a chapter's sections with include and exclude tabs, a section's categories,
 * and one category's detail with its own include and exclude lists. Helpers find a row by its
 * ICDItem name and tap it, then build the next activity from the intent that tap started. The main
 * looper is idled around each step so that posted loads finish before lists are read.
 */
package com.tools.icd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.melvelin.ScreenShow;
import com.melvelin.gclass.ICDItem;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ICD-10 from the chapters down to the four-character codes, with the "不包括" lists. */
@RunWith(RobolectricTestRunner.class)
public class ICDTest {
	private static <T extends Activity> T open(Activity from, Class<T> cls) {
		shadowOf(Looper.getMainLooper()).idle();
		// Fails here if the tap started a different class. Building from the captured intent hands
		// its extras on to the new screen.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		T activity = Robolectric.buildActivity(cls, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static void tap(ListView list, List<ICDItem> items, String name) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getName().equals(name)) {
				// Header views come before the data rows, so with one header, a match at index 2
				// is position 3. The row id is read at that same position.
				int position = i + list.getHeaderViewsCount();
				list.performItemClick(null, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		// A name that is not listed fails the test instead of silently tapping nothing.
		throw new AssertionError(name + " not listed");
	}

	private static boolean has(List<ICDItem> items, String name) {
		for (ICDItem item : items) {
			if (item.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void browseFourLevelsAndExclusions() {
		ScreenShow.startServer();
		ScreenShow.runTasksAtOnce();
		// the 应用 tab of product type 7 passes noback
		ICDFirstActivity first = Robolectric.buildActivity(ICDFirstActivity.class, new Intent().putExtra("noback", "")).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// With noback in the intent, the back button is hidden.
		assertEquals(View.GONE, first.findViewById(R.id.btn_back).getVisibility());
		assertEquals(5, first.items.size());
		tap(first.listView, first.items, "呼吸系统疾病");

		ICDSecondActivity second = open(first, ICDSecondActivity.class);
		assertEquals(3, second.includeItems.size());
		// Tab 1 holds the exclusions; the list is searched only after idling, once the switch has
		// filled it.
		second.tabHost.setCurrentTab(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(has(second.excludeItems, "肿瘤"));
		tap(second.includeListView, second.includeItems, "流行性感冒和肺炎");

		ICDThirdActivity third = open(second, ICDThirdActivity.class);
		tap(third.listView, third.items, "肺炎，病原体未特指");

		ICDFourthActivity fourth = open(third, ICDFourthActivity.class);
		assertEquals("肺炎，病原体未特指", fourth.titleView.getText().toString());
		assertTrue(has(fourth.includeItems, "大叶性肺炎，未特指"));
		fourth.tabHost.setCurrentTab(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(has(fourth.excludeItems, "新生儿肺炎"));
	}
}
