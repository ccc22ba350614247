/*
 * Tests the news list of ZiXunActivity for app 51 and its offline case. Online, both the items
 * model and the list, minus header views, hold six news items. The first item's page is what the
 * opened KnowLedgeEleMainActivity receives. Offline, every network info is marked disconnected
 * before the screen is built, so it shows a toast and puts an EmptyAdapter behind the list's
 * header adapter.
 */
package com.melvelin.gccss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.HeaderViewListAdapter;

import com.melvelin.adapter.EmptyAdapter;
import com.melvelin.gclass.NewsItem;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 资讯: the app's news from GetNews, newest first; a tap opens the news page; offline shows the empty row. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppTest {

	@Test
	public void listsNewsAndOpensOne() {
		ZiXunActivity a = Robolectric.buildActivity(ZiXunActivity.class).setup().get();
		idle();
		// six of the stand-in's news are for app 51
		assertEquals(6, a.items.size());
		assertEquals(6, a.listView.getCount() - a.listView.getHeaderViewsCount());
		NewsItem first = a.items.get(0);
		assertEquals("冬季流感高发，专家提醒注意防护", first.getName());
		// Row 1 is clicked to open item 0, because a header view takes position 0 of the list.
		clickRow(a.listView, 1);
		Intent page = next();
		assertEquals(KnowLedgeEleMainActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(first.getKnowledgePage(), page.getStringExtra("knowledgepage"));
	}

	@Test
	public void offlineShowsTheEmptyRow() {
		for (NetworkInfo info : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		ZiXunActivity a = Robolectric.buildActivity(ZiXunActivity.class).setup().get();
		// The offline toast is read without idling, so it is raised while the screen is being set
		// up.
		assertEquals("请先检查网络！", ShadowToast.getTextOfLatestToast());
		// The list's adapter is a HeaderViewListAdapter, so the EmptyAdapter is found by
		// unwrapping it.
		assertTrue(((HeaderViewListAdapter) a.listView.getAdapter()).getWrappedAdapter() instanceof EmptyAdapter);
	}
}
