package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import static com.melvelin.ScreenShow.clickRow;
import static com.melvelin.ScreenShow.idle;
import static com.melvelin.ScreenShow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.melvelin.ScreenShow;
import com.melvelin.gclass.MyApplication;
import com.melvelin.model.TitleContent;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.TabHostActivity;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.YaoPinFenLeiActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;

/** Finding drugs by disease (app 51, type 9: the 发现 tab), against the server stand-in and cdss.db. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenShow.HostedActivityShadow.class)
public class ZhaoYaoTest {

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
		app.serverUrl = "51";
		app.token = "9";
		ScreenShow.installDatabase(app);
	}

	/** D1 + D2: a disease of the groups lists its guide pages; a page opens the three-tab disease page. */
	@Test
	public void browseDiseaseToThreeTabPage() {
		ZhiHuiZhaoYaoActivity host = Robolectric.setupActivity(ZhiHuiZhaoYaoActivity.class);
		idle();
		assertEquals("智慧找药", host.titleView.getText().toString());
		ZhaoYaoExpandActivity expand = (ZhaoYaoExpandActivity) host.activityManager.getActivity("A");
		expand.findViewById(R.id.tv_ex_sousuo).performClick();
		assertEquals(ZhaoYaoSouSuoActivity.class.getName(), next().getComponent().getClassName());
		int g = 0;
		while (!expand.groups.get(g).children.contains("咳嗽"))
			g++;
		new ExpandChildClickListener(expand).onChildClick(expand.listView, null, g,
				expand.groups.get(g).children.indexOf("咳嗽"), 0);
		idle();
		Intent i = next();
		assertEquals(ZhaoYaoFenLeiActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("咳嗽", i.getStringExtra("QiGuanName"));
		assertTrue(i.getStringArrayListExtra("list").size() > 1);

		ZhaoYaoFenLeiActivity pages = Robolectric.buildActivity(ZhaoYaoFenLeiActivity.class, i).setup().get();
		clickRow(pages.listView, 0);
		idle();
		i = next();
		assertEquals(TabHostActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(pages.itemNames.get(0), i.getStringExtra("Name"));
		TitleContent content = (TitleContent) i.getSerializableExtra("title_content");
		assertTrue(content.getContentItems().size() > 0);

		// a disease named by one guide page opens that page at once (儿科疾病 → 手足口病)
		g = 0;
		while (!expand.groups.get(g).children.contains("手足口病"))
			g++;
		new ExpandChildClickListener(expand).onChildClick(expand.listView, null, g,
				expand.groups.get(g).children.indexOf("手足口病"), 0);
		idle();
		assertEquals("儿科学-手足口病", next().getStringExtra("Name"));
	}

	/** D2: outside app 51 a disease needs a login first. */
	@Test
	public void diseaseNeedsLoginOutsideApp51() {
		app.serverUrl = "50";
		ZhiHuiZhaoYaoActivity host = Robolectric.setupActivity(ZhiHuiZhaoYaoActivity.class);
		idle();
		ZhaoYaoExpandActivity expand = (ZhaoYaoExpandActivity) host.activityManager.getActivity("A");
		new ExpandChildClickListener(expand).onChildClick(expand.listView, null, 0, 0, 0);
		Intent i = next();
		assertEquals("com.melvelin.gccss.LoginNewActivity", i.getComponent().getClassName());
		assertEquals("返回", i.getStringExtra("textName"));
	}

	/** D3: a recommended symptom fills the box and lists its drugs; "取消" restores the grid; a typed name searches; a row opens the page. */
	@Test
	public void searchModeBySymptomAndByName() {
		ZhiHuiZhaoYaoActivity host = Robolectric.setupActivity(ZhiHuiZhaoYaoActivity.class);
		idle();
		JianSuoActivity search = (JianSuoActivity) host.activityManager.getActivity("B");
		assertEquals(15, search.recommendList.size());
		ViewGroup row = (ViewGroup) search.gridContainer.getChildAt(0);
		row.getChildAt(0).findViewById(R.id.name).performClick();
		idle();
		assertEquals(search.recommendList.get(0).name, search.searchInput.getText().toString());
		assertEquals("取消", search.searchButton.getText().toString());
		assertTrue(search.knowledgeNames.size() > 0);

		search.searchButton.performClick();
		assertEquals("智慧找药", search.searchButton.getText().toString());
		search.searchInput.setText("咳痰");
		search.searchButton.performClick();
		idle();
		assertTrue(search.knowledgeNames.contains("盐酸氨溴索片"));
		clickRow(search.listView, 0);
		Intent i = next();
		assertEquals("com.melvelin.knowledgeelement.KnowLedgeEleMainActivity", i.getComponent().getClassName());
		assertEquals(search.knowledgeNames.get(0), i.getStringExtra("knowledgepage"));
	}

	/** D4: a deduced disease opens the three-tab drug page; a drug of its list opens the drug's pages. */
	@Test
	public void inferenceResultOpensDrugTab() {
		ZhaoYaoJianJieActivity result = Robolectric.buildActivity(ZhaoYaoJianJieActivity.class,
				new Intent(app, ZhaoYaoJianJieActivity.class).putExtra("Name", "咳嗽")).setup().get();
		idle();
		assertTrue(result.items.size() > 0);
		clickRow(result.listView, 0);
		idle();
		Intent i = next();
		assertEquals(ZhaoYaoTabHostActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(result.items.get(0).pageId, i.getStringExtra("Name"));

		// the row loaded the page's paragraphs and drugs (title_content); the host hands them to its three tabs
		ZhaoYaoTabHostActivity tabs = Robolectric.buildActivity(ZhaoYaoTabHostActivity.class, i).setup().get();
		idle();
		// the 详情 tab loads the page, which has its 疾病简介 paragraph
		tabhostItem1Activity detail = (tabhostItem1Activity) tabs.activityManager.getActivity("A");
		assertTrue(shadowOf(detail.webView).getLastLoadedUrl().endsWith(URLEncoder.encode(result.items.get(0).pageId) + ".ashx"));
		tabs.findViewById(R.id.text3).performClick();
		assertEquals(2, tabs.viewPager.getCurrentItem());
		tabhostItem3Activity drugTab = (tabhostItem3Activity) tabs.activityManager.getActivity("C");
		clickRow(drugTab.listView, 0);
		idle();
		// the drug's products
		i = next();
		assertEquals(YaoPinFenLeiActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("阿莫西林胶囊", i.getStringExtra("pageName"));
		assertEquals("[阿莫西林胶囊(0.25g×24粒)]", i.getStringArrayListExtra("yaopin_list").toString());
	}

	/** D7: the health portal pages are asked of the host setting; without it, of the code's own https address. */
	@Test
	public void healthPageUsesHostSetting() {
		HealthManagementActivity a = Robolectric.setupActivity(HealthManagementActivity.class);
		assertEquals("http://" + System.getProperty("server.host") + "/cdss_common/BaiBaoXiangOne.html?type=1",
				shadowOf(a.webView).getLastLoadedUrl());
		String host = System.clearProperty("server.host");
		try {
			a = Robolectric.setupActivity(HealthManagementActivity.class);
			assertEquals("https://www.health-portal.example/cdss_common/BaiBaoXiangOne.html?type=1", shadowOf(a.webView).getLastLoadedUrl());
		} finally {
			System.setProperty("server.host", host);
		}
	}

	/** D5: browse history lists the stored rows; edit + clear empties the table; the news tab lists the news. */
	@Test
	public void historyFavouritesAndNews() {
		SCHYZX a = Robolectric.setupActivity(SCHYZX.class);
		idle();
		assertTrue(a.activeData.size() > 0);
		a.findViewById(R.id.tv_edit).performClick();
		a.findViewById(R.id.tv_clear).performClick();
		a.loadActive();
		assertEquals(0, a.activeData.size());
		a.tabHost.setCurrentTabByTag("咨询");
		idle();
		assertTrue(a.items.size() > 0);
	}
}
