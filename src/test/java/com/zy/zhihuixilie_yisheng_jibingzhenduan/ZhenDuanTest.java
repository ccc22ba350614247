package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import static com.melvelin.ScreenShow.clickRow;
import static com.melvelin.ScreenShow.idle;
import static com.melvelin.ScreenShow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.MyApplication;
import com.melvelin.guidetodeduce.ResultItem;
import com.melvelin.zhihuiyisheng.R;

import com.melvelin.ScreenShow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The jobs of the default product's diagnosis part (app 51, type 9), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenShow.HostedActivityShadow.class)
public class ZhenDuanTest {

	MyApplication app;
	int port;

	@Before
	public void setUp() throws Exception {
		port = stubserver.StubServer.start(0);
		System.setProperty("server.host", "127.0.0.1:" + port);
		ScreenShow.runTasksAtOnce();
		app = (MyApplication) RuntimeEnvironment.getApplication();
		ScreenShow.allowHostedScreens();
		app.serverUrl = "51";
		app.token = "9";
		ScreenShow.installDatabase(app);
	}

	@After
	public void tearDown() {
		stubserver.StubServer.stop();
		stubserver.StubServer.store().reload();
	}

	void login() {
		app.getSharedPreferences("userInfo", 0).edit().putString("myuid", "u1").commit();
	}

	/** J1: each home tile opens its screen. */
	@Test
	public void homeTilesOpenTheirScreens() {
		ZhiHuiFristActivity a = Robolectric.setupActivity(ZhiHuiFristActivity.class);
		a.findViewById(R.id.tv_jiuyi).performClick();
		Intent i = next();
		assertEquals("com.melvelin.medicinebook.ClassifyAndPageActivity", i.getComponent().getClassName());
		assertEquals("就医常识", i.getStringExtra("classifyname"));
		a.findViewById(R.id.tv_yaodian_img).performClick();
		i = next();
		assertEquals("com.melvelin.map.MapActivity", i.getComponent().getClassName());
		assertEquals("附近药店", i.getStringExtra("content"));
		a.findViewById(R.id.tv_fuyao).performClick();
		assertEquals("com.melvelin.yongyaotixing.DrugRemindFirActivity", next().getComponent().getClassName());
		a.findViewById(R.id.tv_changyong_img).performClick();
		assertEquals("com.zy.zhihuixilie_zhihui_yongyao.YaoPinActivity", next().getComponent().getClassName());
	}

	/** J2 + J3: the host shows the body map and the questions page; a part opens its sub-parts, a sub-part the symptom picker. */
	@Test
	public void bodyMapToSubPartsToSymptomPicker() {
		ZhiHuiZiZhenActivity host = Robolectric.setupActivity(ZhiHuiZiZhenActivity.class);
		idle();
		host.findViewById(R.id.text2).performClick();
		assertEquals(1, host.viewPager.getCurrentItem());
		assertTrue(host.localActivityManager.getActivity("B") instanceof WenDaActivity);
		RenTiTuActivity map = (RenTiTuActivity) host.localActivityManager.getActivity("A");
		assertEquals(map.partList.get(8).name, map.tvPart10.getText().toString());
		map.findViewById(R.id.tv_toubu).performClick();
		Intent i = next();
		assertEquals(RenTiNextAactivity.class.getName(), i.getComponent().getClassName());
		assertEquals(map.partList.get(8).name, i.getStringExtra("PART"));

		RenTiNextAactivity sub = Robolectric.buildActivity(RenTiNextAactivity.class, i).setup().get();
		idle();
		assertTrue(sub.listView.getAdapter().getCount() > 0);
		clickRow(sub.listView, 0);
		i = next();
		assertEquals("com.zy.pinyinpaixu.ActivityAddFriends", i.getComponent().getClassName());
		assertEquals(sub.items.get(0), i.getStringExtra("QiGuanName"));
	}

	/** J6 + J8: the ranking of diseases for the picked symptoms, then a disease's detail with its three tabs. */
	@Test
	public void rankingToDetailTabs() {
		login();
		Intent start = new Intent(app, JianJieActivity.class);
		ArrayList<String> names = new ArrayList<String>();
		names.add("头痛");
		start.putStringArrayListExtra("Name", names);
		start.putExtra("xiaobuwei", "头部");
		start.putExtra("havaPart", "true");
		JianJieActivity rank = Robolectric.buildActivity(JianJieActivity.class, start).setup().get();
		idle();
		assertTrue(rank.itemList.size() > 0);
		assertTrue(rank.itemList.get(0).getFlag() > 0);
		View row = rank.resultList.getAdapter().getView(0, null, rank.resultList);
		assertEquals(rank.itemList.get(0).pageName, ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		row.findViewById(R.id.textView3).performClick();
		idle();
		Intent i = next();
		assertEquals(TabHostActivity.class.getName(), i.getComponent().getClassName());

		TabHostActivity detail = Robolectric.buildActivity(TabHostActivity.class, i).setup().get();
		idle();
		assertTrue(detail.localActivityManager.getActivity("A") instanceof tabhostItem1Activity);
		// the second tab shows the page's 药物治疗 paragraph
		assertEquals("药物治疗", ((tabhostItem2Activity) detail.localActivityManager.getActivity("B")).itemTitle);
		tabhostItem3Activity drugs = (tabhostItem3Activity) detail.localActivityManager.getActivity("C");
		assertTrue(drugs.items.size() > 0);
		detail.findViewById(R.id.text3).performClick();
		assertEquals(2, detail.viewPager.getCurrentItem());
		clickRow(drugs.listView, 0);
		idle();
		// the drug's products (getDrugPagesBySampleName)
		i = next();
		assertEquals(YaoPinFenLeiActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(drugs.items.get(0), i.getStringExtra("pageName"));
		assertTrue(i.getStringArrayListExtra("yaopin_list").size() > 0);
	}

	/** J4: typed text becomes symptom tags; a tapped tag goes away; "推导" opens the deduction for the rest. */
	@Test
	public void questionModeTagsToDeduction() {
		login();
		ZhiHuiZiZhenActivity host = Robolectric.setupActivity(ZhiHuiZiZhenActivity.class);
		idle();
		WenDaActivity wenda = (WenDaActivity) host.localActivityManager.getActivity("B");
		wenda.searchEdit.setText("头痛发热三天");
		assertEquals("智能分析", wenda.searchButton.getText().toString());
		wenda.searchButton.performClick();
		idle();
		assertEquals("推导", wenda.searchButton.getText().toString());
		int tags = wenda.itemCache.size();
		assertTrue(tags >= 2);
		// tapping a tag removes it
		wenda.classifyLayout.findViewById(R.id.tv_selected).performClick();
		idle();
		assertEquals(tags - 1, wenda.itemCache.size());
		wenda.searchButton.performClick();
		idle();
		Intent i = next();
		assertEquals("com.melvelin.guidetodeduce.TuiDaoTwoFragment", i.getComponent().getClassName());
		assertEquals(tags - 1, i.getStringArrayListExtra("zztzs").size());
	}

	/** J4's voice input: the recognizer hears nothing here and says so; typing still makes tags. */
	@Test
	public void voiceInputHearsNothingAndTypingGoesOn() {
		ActivityController<ZhiHuiZiZhenActivity> screen = Robolectric.buildActivity(ZhiHuiZiZhenActivity.class).setup();
		ZhiHuiZiZhenActivity host = screen.get();
		idle();
		WenDaActivity wenda = (WenDaActivity) host.localActivityManager.getActivity("B");
		wenda.findViewById(R.id.tv_tuidao).performClick();
		wenda.completeButton.performClick();
		idle();
		assertEquals("语音已开启，请说话…", wenda.statusText.getText().toString());
		wenda.completeButton.performClick();
		idle();
		assertEquals("没有语音输入...", wenda.statusText.getText().toString());
		wenda.searchEdit.setText("头痛");
		wenda.searchButton.performClick();
		idle();
		assertEquals(1, wenda.itemCache.size());
		// closing the screen ends its pages too
		screen.pause().stop().destroy();
		assertTrue(wenda.isDestroyed());
	}

	/** J4's pay gate: a paid menu with the free uses spent opens the pay page, not the deduction. */
	@Test
	public void questionModeWithoutFreeUsesOpensPayPage() {
		login();
		app.getSharedPreferences("share", 0).edit().putInt("linchuang", -1).commit();
		ZhiHuiZiZhenActivity host = Robolectric.setupActivity(ZhiHuiZiZhenActivity.class);
		idle();
		WenDaActivity wenda = (WenDaActivity) host.localActivityManager.getActivity("B");
		wenda.searchEdit.setText("头痛");
		wenda.searchButton.performClick();
		idle();
		wenda.searchButton.performClick();
		idle();
		Intent i = next();
		assertEquals("com.melvelin.gccss.PayPageActivity", i.getComponent().getClassName());
		assertEquals("333333", i.getStringExtra("menuid"));
	}

	/** The part groups (an entry nothing opens) list the parts; a part opens the symptom picker. */
	@Test
	public void partGroupsOpenPicker() {
		JiBingExpandActivity a = Robolectric.setupActivity(JiBingExpandActivity.class);
		idle();
		assertTrue(a.items.size() > 0);
		a.onChildClick(a.listView, null, 0, 0, 0);
		Intent i = next();
		assertEquals("com.zy.pinyinpaixu.ActivityAddFriends", i.getComponent().getClassName());
		assertEquals(a.items.get(0).children.get(0), i.getStringExtra("QiGuanName"));
	}

	/** A part's symptoms (an entry nothing opens): a symptom ranks that part's diseases; feedback on the ranking reaches the server. */
	@Test
	public void partSymptomRanksDiseasesAndTakesFeedback() {
		login();
		Intent start = new Intent(app, JiBingFenLeiActivity.class).putExtra("QiGuanName", "头部");
		JiBingFenLeiActivity part = Robolectric.buildActivity(JiBingFenLeiActivity.class, start).setup().get();
		idle();
		clickRow(part.listView, part.names.indexOf("头痛"));
		Intent i = next();
		assertEquals(JianJieActivity.class.getName(), i.getComponent().getClassName());
		JianJieActivity rank = Robolectric.buildActivity(JianJieActivity.class, i).setup().get();
		idle();
		assertTrue(rank.itemList.size() > 0);

		rank.complaintInput.performClick();
		rank.contentInput.setText("希望多列几个鉴别诊断");
		rank.labelView.performClick();
		idle();
		assertEquals("吐槽成功,谢谢你!!!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, stubserver.StubServer.store().find("feedback", "idea", "希望多列几个鉴别诊断").size());
	}

	/** J10: a drug page opened by name shows it and is recorded as recently viewed. */
	@Test
	public void drugPageIsShownAndRecorded() {
		app.getIosServiceUrl();
		Intent start = new Intent(app, WebViewActivity.class);
		start.putExtra("knowledgepage", "布洛芬缓释胶囊");
		WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, start).setup().get();
		assertEquals("布洛芬缓释胶囊", a.knowledgeTitleView.getText().toString());
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("cdss.db").getPath(), null, 0);
		Cursor c = db.rawQuery("select count(*) from konwlege_active where title=? and type='1'", new String[] { "布洛芬缓释胶囊" });
		c.moveToFirst();
		assertEquals(1, c.getInt(0));
		c.close();
		db.close();
	}

	/** J5: Demo's navigation tab lists the part groups; a child opens the symptom picker for it. */
	@Test
	public void demoNavigationOpensPicker() {
		login();
		Demo demo = Robolectric.setupActivity(Demo.class);
		idle();
		ExpandableListView nav = demo.expandList;
		assertTrue(nav.getExpandableListAdapter().getGroupCount() > 0);
		// the menu is loaded on the first click, the second opens the picker
		nav.expandGroup(0);
		for (int k = 0; k < 2; k++) {
			// flat position 1 is the first child of the open first group
			nav.performItemClick(null, 1, 0);
			idle();
		}
		Intent i = next();
		assertEquals("com.zy.pinyinpaixu.ActivityAddFriends", i.getComponent().getClassName());
		assertEquals(demo.classifyList.get(0).children.get(0), i.getStringExtra("QiGuanName"));
	}

	/** J7: refine a disease's symptoms and rank again. */
	@Test
	public void refineSymptomsRanksAgain() {
		Intent start = new Intent(app, OtherJiBingActivity.class);
		start.putExtra("QiGuanName", "偏头痛");
		start.putExtra("xiaobuwei", "头部");
		OtherJiBingActivity a = Robolectric.buildActivity(OtherJiBingActivity.class, start).setup().get();
		idle();
		assertTrue(a.countryList.getAdapter().getCount() > 1);
		// the letter headers come in order
		for (int k = 1; k < a.contacts.size(); k++)
			assertTrue(a.contacts.get(k - 1).getLetter().compareTo(a.contacts.get(k).getLetter()) <= 0);
		clickRow(a.countryList, 0);
		a.findViewById(R.id.searchBtn).performClick();
		Intent i = next();
		assertEquals(JianJieActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(1, i.getStringArrayListExtra("Name").size());
		assertEquals("false", i.getStringExtra("havaPart"));
		// ranking without the part: only the pages that carry every picked symptom
		List<ResultItem> pages = new CdssDatabaseHelper(app).searchPages("", Arrays.asList("头痛", "恶心"), "false");
		assertEquals(1, pages.size());
		assertEquals("偏头痛", pages.get(0).pageName);
	}

	/** J7 in the meridian product (app 57): each meridian is rated by its own symptoms, and its refine list lists them. */
	@Test
	public void meridianRankingAndRefineList() throws Exception {
		app.serverUrl = "57";
		ScreenShow.installDatabase(app);
		Intent start = new Intent(app, JianJieActivity.class);
		start.putStringArrayListExtra("Name", new ArrayList<String>(Arrays.asList("头痛")));
		JianJieActivity rank = Robolectric.buildActivity(JianJieActivity.class, start).setup().get();
		idle();
		assertEquals(3, rank.itemList.size());
		for (ResultItem item : rank.itemList)
			assertTrue(item.pageName + " " + item.getFlag(), item.getFlag() > 0 && item.getFlag() < 100);
		rank.resultList.getAdapter().getView(0, null, rank.resultList).findViewById(R.id.textView2).performClick();
		OtherJiBingActivity refine = Robolectric.buildActivity(OtherJiBingActivity.class, next()).setup().get();
		idle();
		assertTrue(refine.names.contains("头痛") && refine.names.size() > 1);
	}

	/** J14: the health-library search lists a first page and appends the next on load-more. */
	@Test
	public void healthLibrarySearchPages() {
		// more hits than one page holds
		for (int k = 0; k < 25; k++)
			stubserver.StubServer.store().add("para", stubserver.Store.row("page", "神经系统疾病-偏头痛", "grp", "诊断",
					"title", "临床表现", "content", "反复头痛 " + k));
		Intent start = new Intent(app, BrareVikSecondActivity.class);
		start.putExtra("key", "头痛");
		start.putExtra("range", "诊疗指南-临床表现");
		BrareVikSecondActivity a = Robolectric.buildActivity(BrareVikSecondActivity.class, start).setup().get();
		idle();
		int first = a.results.size();
		assertEquals(a.pageSize, first);
		a.onLoadMore();
		idle();
		assertTrue(a.results.size() > first);
		assertEquals(3, a.pageIndex);
	}
}
