/*
 * Tests SearchActivity in its book, ICD and drug-pick modes, chosen by the type extra, plus its
 * offline case. The book test goes from hot words through a search and a row click to the history
 * tab. The ICD test reaches the search through ICDFirstActivity. The drug-pick test checks that
 * the screen returns a result instead of opening a page.
 */
package com.melvelin.gccss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melvelin.adapter.NoNetworkAdapter;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.zhihuiyisheng.R;
import com.tools.icd.ICDFirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search: hot words, a knowledge search that opens the page and is kept in the history; ICD search; offline. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

	/**
	 * The type extra picks the mode: book, 服药提醒 for a drug pick, or whatever ICDFirstActivity
	 * sends.
	 */
	SearchActivity open(String type) {
		Intent i = new Intent(app, SearchActivity.class);
		i.putExtra("type", type);
		return Robolectric.buildActivity(SearchActivity.class, i).setup().get();
	}

	@Test
	public void searchOpensPageAndKeepsHistory() {
		SearchActivity a = open("book");
		// app 51's four hot words, three to a row
		assertEquals(2, a.hotLayout.getChildCount());
		a.searchEdit.setText("高血压");
		a.findViewById(R.id.btn_Search).performClick();
		idle();
		assertTrue(a.knowledgeItems.size() > 0);
		// The search list shows one row per knowledge item, with no offset, so row 0 is item 0.
		assertEquals(a.knowledgeItems.size(), a.searchList.getCount());
		clickRow(a.searchList, 0);
		Intent page = next();
		assertEquals(KnowLedgeEleMainActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(a.knowledgeItems.get(0).getPage(), page.getStringExtra("knowledgepage"));

		// The second tab lists past searches, with the word just searched at index 0.
		a.tabHost.setCurrentTab(1);
		assertEquals("高血压", a.historyItems.get(0).get("name"));
	}

	@Test
	public void icdSearchOpensPage() {
		// the 应用 tab of product type 7 is ICDFirstActivity, whose 搜索 opens the icd search
		app.token = "7";
		ICDFirstActivity icd = Robolectric.buildActivity(ICDFirstActivity.class, new Intent().putExtra("noback", "")).setup().get();
		icd.findViewById(R.id.btn_search).performClick();
		// The search screen is built from the intent the ICD screen's search button started.
		SearchActivity a = Robolectric.buildActivity(SearchActivity.class, next()).setup().get();
		a.searchEdit.setText("肺炎");
		a.findViewById(R.id.btn_Search).performClick();
		idle();
		clickRow(a.searchList, 0);
		Intent page = next();
		assertEquals(KnowLedgeEleMainActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(a.knowledgeItems.get(0).getPage(), page.getStringExtra("knowledgepage"));
	}

	@Test
	public void drugPickReturnsTheName() {
		SearchActivity a = open("服药提醒");
		// searchKnowledge is called directly rather than through the search button.
		a.searchKnowledge("阿莫西林");
		idle();
		clickRow(a.searchList, 0);
		// A drug pick sets result code 10 and returns the chosen item's page as yaopinName.
		assertEquals(10, shadowOf(a).getResultCode());
		assertEquals(a.knowledgeItems.get(0).getPage(), shadowOf(a).getResultIntent().getStringExtra("yaopinName"));
	}

	@Test
	public void offlineShowsNoNetwork() {
		for (NetworkInfo info : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		SearchActivity a = open("book");
		a.searchKnowledge("高血压");
		// Offline, the search fills the list with a NoNetworkAdapter instead of results, without
		// any idling.
		assertTrue(a.searchList.getAdapter() instanceof NoNetworkAdapter);
	}
}
