package com.zy.zhihuixilie_zhihui_jingluo;

import static com.melvelin.ScreenShow.clickRow;
import static com.melvelin.ScreenShow.idle;
import static com.melvelin.ScreenShow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvelin.ScreenShow;
import com.melvelin.gclass.MyApplication;
import com.melvelin.guidetodeduce.ResultItem;
import com.melvelin.guidetodeduce.TuiDaoTwoFragment;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_yisheng_duizhengzhaoyao.ZhiHuiZhaoYaoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;

/** The meridian product (app 57, type 9), against the server stand-in and cdss.db. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenShow.HostedActivityShadow.class)
public class JingLuoTest {
	MyApplication app;

	@BeforeClass
	public static void server() {
		ScreenShow.startServer();
	}

	@Before
	public void setUp() throws Exception {
		ScreenShow.runTasksAtOnce();
		app = (MyApplication) RuntimeEnvironment.getApplication();
		ScreenShow.allowHostedScreens();
		app.serverUrl = "57";
		app.token = "9";
		ScreenShow.installDatabase(app);
		app.getSharedPreferences("userInfo", 0).edit().putString("myuid", "u1").commit();
	}

	/** J2: the home menu's tiles show their names and pictures; a tile opens its screen. */
	@Test
	public void homeTilesShowAndOpenTheirScreens() {
		JingLuoActivity a = Robolectric.setupActivity(JingLuoActivity.class);
		assertEquals("附近药店", ((TextView) a.findViewById(R.id.tv_yaodian)).getText().toString());
		assertNotNull(a.findViewById(R.id.tv_yaodian_img).getBackground());
		a.findViewById(R.id.tv_yaodian).performClick();
		Intent i = next();
		assertEquals("com.melvelin.map.MapActivity", i.getComponent().getClassName());
		assertEquals("附近药店", i.getStringExtra("content"));
	}

	/** J1: the 应用 tab lists the meridian book; a chapter opens its directory, a page the article. */
	@Test
	public void meridianDirectory() {
		JL_YaoPinFenLeiActivity a = Robolectric.setupActivity(JL_YaoPinFenLeiActivity.class);
		idle();
		int cat = -1, page = -1;
		for (int k = 0; k < a.items.size(); k++) {
			if (a.items.get(k).getType().equals("cat") && cat < 0)
				cat = k;
			if (a.items.get(k).getType().equals("page") && page < 0)
				page = k;
		}
		// the list's first row is its pull-to-refresh header
		View row = a.listView.getAdapter().getView(cat + 1, null, a.listView);
		a.onItemClick(a.listView, row, cat + 1, cat);
		Intent i = next();
		assertEquals("com.melvelin.medicinebook.ClassifyAndPageActivity", i.getComponent().getClassName());
		assertEquals(a.items.get(cat).getName(), i.getStringExtra("classifyname"));
		row = a.listView.getAdapter().getView(page + 1, null, a.listView);
		a.onItemClick(a.listView, row, page + 1, page);
		i = next();
		assertEquals("com.melvelin.knowledgeelement.KnowLedgeEleMainActivity", i.getComponent().getClassName());
		assertEquals(a.items.get(page).getName(), i.getStringExtra("knowledgepage"));
	}

	/** J3: a body part lists its symptoms, a symptom its meridians, a meridian opens its page. */
	@Test
	public void meridianNavigationToPage() throws Exception {
		ZhiHuiZhaoYaoActivity host = Robolectric.setupActivity(ZhiHuiZhaoYaoActivity.class);
		idle();
		// page A of the 智慧找药 host is this product's body-part list
		java.lang.reflect.Field manager = ZhiHuiZhaoYaoActivity.class.getDeclaredField("activityManager");
		manager.setAccessible(true);
		JingLuoExpandActivity parts = (JingLuoExpandActivity) ((android.app.LocalActivityManager) manager.get(host)).getActivity("A");
		int g = 0;
		while (!parts.childItems.get(g).children.contains("头"))
			g++;
		new ExpandChildClickListener(parts).onChildClick(parts.expandList, null, g,
				parts.childItems.get(g).children.indexOf("头"), 0);
		idle();
		Intent i = next();
		assertEquals(JingLuoSecond.class.getName(), i.getComponent().getClassName());
		assertTrue(i.getStringArrayListExtra("list").contains("头痛"));

		JingLuoSecond symptoms = Robolectric.buildActivity(JingLuoSecond.class, i).setup().get();
		clickRow(symptoms.listView, symptoms.items.indexOf("头痛"));
		i = next();
		assertEquals(JingLuoThird.class.getName(), i.getComponent().getClassName());
		JingLuoThird meridians = Robolectric.buildActivity(JingLuoThird.class, i).setup().get();
		idle();
		int row = 0;
		while (!meridians.items.get(row).pageId.equals("足厥阴肝经"))
			row++;
		clickRow(meridians.listView, row);
		i = next();
		assertEquals("com.melvelin.knowledgeelement.KnowLedgeEleMainActivity", i.getComponent().getClassName());
		assertEquals("足厥阴肝经", i.getStringExtra("knowledgepage"));
		app.getIosServiceUrl();
		assertTrue(ScreenShow.show(Robolectric.buildActivity(KnowLedgeEleMainActivity.class, i).setup().get(), "meridian-page")
				.contains("[循行]"));
	}

	/** J4: the menu is fetched on the first tap (one free use is counted), the next opens the symptom picker; none left opens the pay page. */
	@Test
	public void selfDiagnosisNavigationAndPayGate() {
		JL_ZiZhenActivity a = Robolectric.setupActivity(JL_ZiZhenActivity.class);
		idle();
		ZiZhenChildClickListener click = new ZiZhenChildClickListener(a);
		click.onChildClick(a.expandList, null, 0, 0, 0);
		idle();
		assertEquals(9, a.prefs.getInt("zizhen", 10));
		click.onChildClick(a.expandList, null, 0, 0, 0);
		Intent i = next();
		assertEquals("com.zy.pinyinpaixu.ActivityAddFriends", i.getComponent().getClassName());
		assertEquals(a.tabItems.get(0).children.get(0), i.getStringExtra("QiGuanName"));

		a.prefs.edit().putInt("zizhen", -1).commit();
		click.onChildClick(a.expandList, null, 0, 0, 0);
		i = next();
		assertEquals("com.melvelin.gccss.PayPageActivity", i.getComponent().getClassName());
		assertEquals("333333", i.getStringExtra("menuid"));
	}

	/** J4: in question mode typed symptoms become chips; a tapped chip goes; "推导" deduces from the rest. */
	@Test
	public void selfDiagnosisQuestionModeToResults() {
		JL_ZiZhenActivity a = Robolectric.setupActivity(JL_ZiZhenActivity.class);
		idle();
		a.tabHost.setCurrentTabByTag("问答模式");
		a.searchInput.setText("头痛，发热，咳嗽");
		assertEquals("添加", a.searchButton.getText().toString());
		a.searchButton.performClick();
		idle();
		assertEquals("推导", a.searchButton.getText().toString());
		assertEquals(3, a.shownItems.size());
		a.classifyLayout.findViewById(R.id.tv_selected).performClick();
		idle();
		assertEquals(2, a.shownItems.size());
		// A symptom typed on its own adds its chip; a repeat is refused and does not come back.
		for (String typed : new String[] {"腰背痛", a.shownItems.get(0).name, "失眠"}) {
			a.searchInput.setText(typed);
			a.searchButton.performClick();
			idle();
		}
		assertEquals("已存在，请重新输入！", ShadowToast.getTextOfLatestToast());
		assertEquals(4, a.shownItems.size());
		// text that names no symptom adds nothing, and is not taken for a repeat
		ShadowToast.reset();
		a.searchInput.setText("abc");
		a.searchButton.performClick();
		idle();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(4, a.shownItems.size());
		a.searchButton.performClick();
		idle();
		Intent i = next();
		assertEquals("com.melvelin.guidetodeduce.TuiDaoTwoFragment", i.getComponent().getClassName());
		assertEquals(4, new HashSet<String>(i.getStringArrayListExtra("zztzs")).size());
		assertEquals(4, i.getStringArrayListExtra("zztzs").size());
	}

	/** J4 in 57: a typed meridian symptom is known, and its deduction ranks the meridian that holds it. */
	@Test
	public void questionModeKnowsMeridianSymptoms() {
		JL_ZiZhenActivity a = Robolectric.setupActivity(JL_ZiZhenActivity.class);
		idle();
		a.tabHost.setCurrentTabByTag("问答模式");
		a.searchInput.setText("胁痛");
		a.searchButton.performClick();
		idle();
		assertEquals(1, a.shownItems.size());
		a.searchButton.performClick();
		idle();
		TuiDaoTwoFragment result = Robolectric.buildActivity(TuiDaoTwoFragment.class, next()).setup().get();
		idle();
		boolean found = false;
		for (ResultItem item : ReflectionHelpers.<List<ResultItem>>getField(result, "resultItems"))
			found |= item.pageName.equals("足厥阴肝经");
		assertTrue(found);
	}
}
