/*
 * Opens one knowledge page and checks three behaviours. The page fragment's WebView loads the
 * article URL. The collect button adds and then removes a row in konwlege_collection. A tap on a
 * child of the structure tree marks the element selected, redraws its icon and reloads the article
 * at an anchor. Both fragments are found by the tags FragmentPagerAdapter gives pager items.
 */
package com.melvelin.knowledgeelement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.ImageView;

import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The knowledge page viewer: the article, collecting, and jumping to a structure element. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgePageTest extends AppTest {
	static final String PAGE = "呼吸系统疾病-急性上呼吸道感染";

	/**
	 * Counts type '1' collection rows for PAGE with a fresh query on each call, so it reflects the
	 * button's last write; the cursor is closed before returning.
	 */
	int collected() {
		Cursor c = new CdssDatabaseHelper(app).getReadableDatabase("").rawQuery(
				"select * from konwlege_collection where title=? and type='1'", new String[] { PAGE });
		int n = c.getCount();
		c.close();
		return n;
	}

	/**
	 * Builds the view of a child in group 1 fresh from the adapter and returns the drawable
	 * resource its select icon was created from.
	 */
	static int selectIcon(KnowledgeEleRightFragment tree, int child) {
		ImageView icon = (ImageView) tree.adapter.getChildView(1, child, false, null, tree.listView).findViewById(R.id.selectImg);
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void collectUncollectAndJumpToElement() {
		Intent start = new Intent(app, KnowLedgeEleMainActivity.class);
		start.putExtra("knowledgepage", PAGE);
		KnowLedgeEleMainActivity a = Robolectric.buildActivity(KnowLedgeEleMainActivity.class, start).setup().get();
		idle();
		assertEquals("急性上呼吸道感染", a.titleView.getText().toString());
		KnowledgeEleFirFragment page = (KnowledgeEleFirFragment) a.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
		KnowledgeEleRightFragment tree = (KnowledgeEleRightFragment) a.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
		// URLEncoder.encode without a charset uses the platform default, so the expected path
		// holds the page name percent-encoded that way.
		assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("/CDSS_COMMON/" + java.net.URLEncoder.encode(PAGE) + ".ashx"));

		// The first click collects and the second uncollects; each is checked right away with no
		// idle, so the write happens within the click.
		page.collectButton.performClick();
		assertEquals(1, collected());
		page.collectButton.performClick();
		assertEquals(0, collected());

		// the element tree from GetStructElement; a child tap loads the article at its anchor
		assertEquals("概述", tree.groups.get(0).name);
		assertEquals("诊断", tree.groups.get(1).name);
		assertEquals("诊断要点", tree.groups.get(1).elements.get(1).name);
		tree.adapter.getChildView(1, 1, false, null, tree.listView).findViewById(R.id.knowChildLayout).performClick();
		idle();
		assertTrue(tree.groups.get(1).elements.get(1).selected);
		// the rebound rows show the selected element apart from the others
		assertEquals(R.drawable.xuanzhonghou, selectIcon(tree, 1));
		assertEquals(R.drawable.xuanzhongqian, selectIcon(tree, 0));
		String url = shadowOf(page.webView).getLastLoadedUrl();
		assertTrue(url, url.contains("Default.aspx?Page=") && url.endsWith("&#e3"));
	}
}
