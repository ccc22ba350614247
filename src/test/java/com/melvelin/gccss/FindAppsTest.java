/*
 * Builds FindActivity, lets its fetch finish, checks the list of the family's other apps, then
 * loads it a second time through ItemClickListener.onRefresh.
 */
package com.melvelin.gccss;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 发现: the other apps of the family (GetActiveList), and pull-to-refresh loads them again. */
@RunWith(RobolectricTestRunner.class)
public class FindAppsTest extends AppTest {

	@Test
	public void listsTheOtherApps() {
		FindActivity a = Robolectric.buildActivity(FindActivity.class).setup().get();
		idle();
		// apps 50, 54, 56 and 57 (not 51 itself)
		assertEquals(4, a.activeList.size());
		// Row 1 of the adapter is the second app of the list.
		assertEquals("智慧医生·疾病诊断", ((TextView) a.listView.getAdapter().getView(1, null, a.listView)
				.findViewById(R.id.apply_name)).getText().toString());
		new ItemClickListener(a).onRefresh();
		idle();
		// Header views are excluded from the count. Four rows after the refresh shows the reload
		// replaces the list rather than appending to it.
		assertEquals(4, a.listView.getCount() - a.listView.getHeaderViewsCount());
	}
}
