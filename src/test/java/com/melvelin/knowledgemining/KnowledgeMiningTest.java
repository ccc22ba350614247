/*
 * Tests the knowledge-mining screens. Before each test the main activity is built with a menu id,
 * and its content fragment is fetched after idling. The search test ticks one range child and runs
 * a keyword search, which must land in the history and start the second screen with the range.
 * Picking the range there leads to the result screen, where the results, an empty next-page load
 * and a row click into an article are checked. The history test clears the history tab through its
 * dialog.
 */
package com.melvelin.knowledgemining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Knowledge mining: hot words, history, the range menu, the search by keyword and range. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeMiningTest extends AppTest {
	/**
	 * Both are assigned in open before each test.
	 */
	KonwledgeMainActivity main;
	KnowledgeFirFragment fir;

	@Before
	public void open() {
		Intent start = new Intent(app, KonwledgeMainActivity.class);
		start.putExtra("menuid", "777777");
		main = Robolectric.buildActivity(KonwledgeMainActivity.class, start).setup().get();
		idle();
		fir = (KnowledgeFirFragment) main.getSupportFragmentManager().findFragmentById(R.id.slidingmenu_content);
	}

	@Test
	public void searchByKeywordAndRangeWithSecondPage() {
		assertEquals("[高血压, 糖尿病, 冠心病, 肺炎]", fir.pageItems.toString());
		// tick 诊疗指南 / 临床表现 in the range menu
		KnowledgeRightFragment right = (KnowledgeRightFragment) main.getSupportFragmentManager().findFragmentById(R.id.slidingmenu_menu_2);
		// Child 0 of group 0 is built with no parent and its layout is clicked to tick it; idling
		// applies the change before the search.
		right.adapter.getChildView(0, 0, false, null, null).findViewById(R.id.knowChildLayout).performClick();
		idle();
		fir.searchEdit.setText("咳嗽 发热");
		main.findViewById(R.id.searchBtn).performClick();
		idle();
		// the keyword went into the history
		assertEquals("咳嗽 发热", new CdssDatabaseHelper(main).loadKnowledgeHistory().get(0).percent);
		Intent i = next();
		assertEquals(KnowledgeTwoActivity.class.getName(), i.getComponent().getClassName());
		// Unchecked cast: the extra holds a serialized list of groups.
		List<KnowledgeGroup> range = (List<KnowledgeGroup>) i.getSerializableExtra("range");
		assertEquals("诊疗指南", range.get(0).name);
		assertEquals("临床表现", range.get(0).children.get(0).name);

		KnowledgeTwoActivity two = Robolectric.buildActivity(KnowledgeTwoActivity.class, i).setup().get();
		// Picking the first child here starts the result screen with the keyword and the range
		// joined as group-child.
		two.adapter.getChildView(0, 0, false, null, null).findViewById(R.id.knowChildLayout).performClick();
		i = next();
		assertEquals("咳嗽 发热", i.getStringExtra("key"));
		assertEquals("诊疗指南-临床表现", i.getStringExtra("range"));

		KnowledgeThreeActivity three = Robolectric.buildActivity(KnowledgeThreeActivity.class, i).setup().get();
		idle();
		assertEquals("范围:诊疗指南-临床表现", three.titleView.getText().toString());
		// The size after the first load is kept so the empty next page can be checked against it.
		int firstPage = three.results.size();
		// several words: each hit holds every word
		assertTrue(firstPage >= 2);
		for (SearchResult r : three.results)
			assertTrue(r.content, r.content.contains("咳嗽") && r.content.contains("发热"));
		assertEquals(2, three.page);
		// the second page is empty: the rows stay and the page does not advance
		three.onLoadMore();
		idle();
		assertEquals(firstPage, three.results.size());
		assertEquals(2, three.page);
		assertEquals("已经是最后一页啦!", ShadowToast.getTextOfLatestToast());
		// Position 1 opens results.get(0), so one row sits before the results.
		clickRow(three.listView, 1);
		Intent page = next();
		assertEquals(KnowLedgeEleMainActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(three.results.get(0).pageId, page.getStringExtra("knowledgepage"));
	}

	@Test
	public void historyShowsAndClears() {
		fir.tabHost.setCurrentTab(1);
		assertEquals(2, fir.listView.getAdapter().getCount());
		main.findViewById(R.id.tv_del_history).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// As on the deduction screen, the negative button confirms the clear.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(0, fir.listView.getAdapter().getCount());
		// The stored history is gone too, not only the list's rows.
		assertTrue(new CdssDatabaseHelper(main).loadKnowledgeHistory().isEmpty());
	}
}
