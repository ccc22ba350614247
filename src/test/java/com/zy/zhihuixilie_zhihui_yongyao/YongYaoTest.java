/*
 * Robolectric tests for the medication screens of app "50", built on AppTest, which supplies app,
 * idle(), next() and clickRow(). Each test builds an activity, calls idle() so queued work such as
 * data loading finishes, and then taps a view or row. It then reads the Intent that the tap
 * started through next(), either checking its target class and extras or feeding it to
 * Robolectric.buildActivity to reach the following screen.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gccss.SearchActivity;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.medicinebook.ClassifyAndPageActivity;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Medication products (apps 50/54): news teaser, drug catalogue with its lock, 临床 counter, self-deduction. */
@RunWith(RobolectricTestRunner.class)
public class YongYaoTest extends AppTest {

	@Before
	public void medicationApp() {
		// JUnit runs the superclass's @Before methods first, so this value replaces whatever
		// AppTest set and every test here runs as app 50.
		app.serverUrl = "50";
	}

	@Test
	public void newsTeaserOpensItsPage() {
		FirstPageActivity first = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
		idle();
		assertEquals("最新资讯", first.newNumView.getText().toString());
		// only the newest headline shows
		assertEquals(1, first.listView.getAdapter().getCount());
		clickRow(first.listView, 0);
		Intent page = next();
		assertEquals(KnowLedgeEleMainActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("冬季流感高发，专家提醒注意防护", page.getStringExtra("knowledgepage"));
		first.findViewById(R.id.tv_img).performClick();
		// The picture tile is checked only by the "type" extra of the Intent it starts, not by its
		// target class.
		assertEquals("pharmace", next().getStringExtra("type"));
	}

	@Test
	public void catalogueTabOpensClassAndLockedRowAsksLogin() {
		YingYongActivity hub = Robolectric.buildActivity(YingYongActivity.class).setup().get();
		hub.findViewById(R.id.tv_yaopin).performClick();
		YaoPinActivity yaoPin = Robolectric.buildActivity(YaoPinActivity.class, next()).setup().get();
		idle();
		// Tab index 1 is the second tab; the idle() after it lets that tab's list fill before
		// items is counted.
		yaoPin.tabHost.setCurrentTab(1);
		idle();
		// 中成药: 清热解毒类, 活血化瘀类, 补益类; rows past the first 30% are locked
		assertEquals(3, yaoPin.items.size());
		// Row 1 holds the first class, 清热解毒类, as the asserted classifyname shows, so clickRow
		// positions run one ahead of item indexes.
		clickRow(yaoPin.chengyaoListView, 1);
		Intent cls = next();
		assertEquals(ClassifyAndPageActivity.class.getName(), cls.getComponent().getClassName());
		assertEquals("清热解毒类", cls.getStringExtra("classifyname"));
		// With three classes, 30% comes to 0.9 of a row, so the second class already lies past it
		// and opens the login page instead of its class.
		clickRow(yaoPin.chengyaoListView, 2);
		Intent login = next();
		assertEquals(LoginNewActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("paylogin", login.getStringExtra("method"));
		assertEquals("中成药", login.getStringExtra("bookname"));
	}

	@Test
	public void linChuangCounterRunsOutToPayPage() {
		YingYongActivity hub = Robolectric.buildActivity(YingYongActivity.class).setup().get();
		hub.findViewById(R.id.tv_linchuang).performClick();
		// The tile's work has to finish before the book's Intent can be read.
		idle();
		Intent book = next();
		assertEquals(ClassifyAndPageActivity.class.getName(), book.getComponent().getClassName());
		assertEquals("370", book.getStringExtra("menuid"));
		assertEquals("1", book.getStringExtra("menuFlag"));
		// the book counts the free uses down; at 0 the tile opens the pay page
		app.getSharedPreferences("share", 0).edit().putInt("linchuang", 0).commit();
		hub.findViewById(R.id.tv_linchuang).performClick();
		Intent pay = next();
		assertEquals(PayPageActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("临床路径", pay.getStringExtra("bookname"));
		assertEquals("30", pay.getStringExtra("bookcost"));
	}

	@Test
	public void selfDeductionFromTwoSymptoms() {
		// Fills menuid, menuName, menuPrice and menuFlag with empty strings, so the screen starts
		// with each extra present but blank.
		Intent start = new Intent(app, SymptomsOfSelfMainActivity.class);
		start.putExtra("menuid", "");
		start.putExtra("menuName", "");
		start.putExtra("menuPrice", "");
		start.putExtra("menuFlag", "");
		SymptomsOfSelfMainActivity main = Robolectric.buildActivity(SymptomsOfSelfMainActivity.class, start).setup().get();
		idle();
		// The symptom grid is the fragment held in the slidingmenu_content container of the main
		// screen.
		SymptomsOfSelf fir = (SymptomsOfSelf) main.getSupportFragmentManager().findFragmentById(R.id.slidingmenu_content);
		tap(fir, "发热");
		tap(fir, "头痛");
		main.findViewById(R.id.searchBtn).performClick();
		Intent i = next();
		// The list keeps the order in which the symptoms were tapped.
		assertEquals("[发热, 头痛]", i.getSerializableExtra("zztzs").toString());
		SymptomsOfSelfResultFragment result = Robolectric.buildActivity(SymptomsOfSelfResultFragment.class, i).setup().get();
		idle();
		// 对乙酰氨基酚片, 布洛芬缓释胶囊, 感冒清热颗粒 and 连花清瘟胶囊 carry both
		assertEquals(4, result.results.size());
		// As in the catalogue test, row 1 is the first result.
		clickRow(result.resultListView, 1);
		assertEquals(result.results.get(0).pageId, next().getStringExtra("knowledgepage"));
	}

	/**
	 * Scans every row of searchLayout and every cell in it, clicks the first Button with id name
	 * whose text matches, then idles so the click's work finishes. If no cell matches, it throws
	 * an AssertionError naming the symptom, so a missing symptom fails the test with that name.
	 */
	static void tap(SymptomsOfSelf fir, String name) {
		for (int r = 0; r < fir.searchLayout.getChildCount(); r++) {
			ViewGroup row = (ViewGroup) fir.searchLayout.getChildAt(r);
			for (int i = 0; i < row.getChildCount(); i++) {
				Button b = (Button) row.getChildAt(i).findViewById(R.id.name);
				if (b.getText().toString().equals(name)) {
					b.performClick();
					idle();
					return;
				}
			}
		}
		throw new AssertionError(name + " not in the grid");
	}
}
