/*
 * Robolectric tests for the TCM finder of app "56". They check the tile screen and the chain from
 * the expandable body-part list to SecondActivity's symptom list, ThirdActivity's herb list and
 * the herb's knowledge page. Each Intent read with next() is passed to Robolectric.buildActivity
 * to open the following screen. The feedback step also checks the server's store for the saved
 * text.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.ScreenShow;
import com.melvelin.bean.DiseaseGroup;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.medicinebook.ClassifyAndPageActivity;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** TCM finder (app 56): body part → its symptoms → herbs having all picked symptoms. */
@RunWith(RobolectricTestRunner.class)
public class ZhongYiYaoTest extends AppTest {

	/** The 应用 tab of app 56: each tile shows its name and a picture; either one opens its screen. */
	@Test
	public void tilesShowAndOpenTheirScreens() {
		ZhongYiYaoActivity a = Robolectric.buildActivity(ZhongYiYaoActivity.class).setup().get();
		assertEquals("常用药品", ((TextView) a.findViewById(R.id.tv_yaopin)).getText().toString());
		View img = a.findViewById(R.id.tv_yaopin_img);
		assertNotNull(img.getBackground());
		// The picture opens the same screen as the tile, so clicking it alone covers the tile's
		// navigation.
		img.performClick();
		assertEquals(ZYY_YaoPinFenLeiActivity.class.getName(), next().getComponent().getClassName());
		// 相关作用 opens its directory of pages
		a.findViewById(R.id.tv_xiangguanzuoyong).performClick();
		ClassifyAndPageActivity effects = Robolectric.buildActivity(ClassifyAndPageActivity.class, next()).setup().get();
		idle();
		assertEquals("相关作用", ((TextView) effects.findViewById(R.id.tv_title)).getText().toString());
		ListView pages = (ListView) effects.findViewById(R.id.lv_classify_page);
		// Header rows are subtracted so that only page rows are counted.
		assertEquals(2, pages.getCount() - pages.getHeaderViewsCount());
	}

	@Test
	public void partToSymptomsToHerbs() {
		// This is set before the activity is built so that its body-part list loads for app 56.
		app.serverUrl = "56";
		ZhongYiYaoExpandActivity parts = Robolectric.buildActivity(ZhongYiYaoExpandActivity.class).setup().get();
		idle();
		int g = 0;
		// If no group is named 头面部, childItems.get runs past the end and the test fails with
		// IndexOutOfBoundsException.
		while (!"头面部".equals(parts.childItems.get(g).name))
			g++;
		DiseaseGroup head = parts.childItems.get(g);
		// A child only gets a flat list position once its group is expanded, so the group is
		// expanded before the position is computed.
		parts.expandList.expandGroup(g);
		idle();
		// the child "头" of 头面部
		int flat = parts.expandList.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(g, head.children.indexOf("头")));
		parts.expandList.performItemClick(null, flat, 0);
		idle();
		Intent second = next();
		assertEquals("头", second.getStringExtra("QiGuanName"));
		assertEquals(3, second.getStringArrayListExtra("list").size());

		SecondActivity symptoms = Robolectric.buildActivity(SecondActivity.class, second).setup().get();
		// Clicks every row named 头痛 or 头晕, so two rows end up selected.
		for (int i = 0; i < symptoms.adapter.getCount(); i++) {
			String name = ((com.zy.pinyinpaixu.PinyinItem) symptoms.adapter.getItem(i)).getName();
			if (name.equals("头痛") || name.equals("头晕"))
				symptoms.listView.performItemClick(null, i, i);
		}
		assertEquals(2, symptoms.selectedSymptoms.size());
		symptoms.findViewById(R.id.searchBtn).performClick();
		Intent third = next();
		assertEquals(ThirdActivity.class.getName(), third.getComponent().getClassName());

		ThirdActivity herbs = Robolectric.buildActivity(ThirdActivity.class, third).setup().get();
		idle();
		// 头痛 and 头晕 together are 肝阳上亢证: 菊花 and 天麻
		assertEquals(2, herbs.items.size());
		// Unlike clickRow, performItemClick position 0 here maps to items.get(0).
		herbs.listView.performItemClick(null, 0, 0);
		Intent page = next();
		assertEquals(KnowLedgeEleMainActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(herbs.items.get(0), page.getStringExtra("knowledgepage"));

		// feedback on the herbs reaches the server
		herbs.complaintEdit.performClick();
		herbs.contentView.setText("希望加上用量");
		herbs.hintView.performClick();
		idle();
		assertEquals("吐槽成功,谢谢你!!!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, stubserver.StubServer.store().find("feedback", "idea", "希望加上用量").size());
		KnowLedgeEleMainActivity herb = Robolectric.buildActivity(KnowLedgeEleMainActivity.class, page).setup().get();
		assertTrue(ScreenShow.show(herb, "herb-page").contains("[适应症]"));
	}
}
