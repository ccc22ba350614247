/*
 * Tests the symptom-deduction screens on top of AppTest's setup. Before each test the main
 * activity is built with the extras its launcher sets, and its content fragment is looked up;
 * tapSymptom finds a grid button by its text. The tests follow two picked symptoms through the
 * search to the result screen and an article, run a search with no class, switch the range from
 * the side menu, and clear the history tab through its dialog.
 */
package com.melvelin.guidetodeduce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Symptom deduction: the symptom grid, the range menu, history, the result list. */
@RunWith(RobolectricTestRunner.class)
public class TuiDaoTest extends AppTest {
	/**
	 * Both are set in open before every test; fir is the fragment in the sliding menu's content
	 * slot.
	 */
	TuiDaoMainActivity main;
	TuiDaoFirFragment fir;

	@Before
	public void open() {
		// as the app tile MuLuClickListener starts it
		Intent start = new Intent(app, TuiDaoMainActivity.class);
		start.putExtra("menuid", "");
		start.putExtra("menuName", "");
		start.putExtra("menuPrice", "");
		start.putExtra("menuFlag", "");
		main = Robolectric.buildActivity(TuiDaoMainActivity.class, start).setup().get();
		// Idling runs the work the activity posted during setup before the fragment is read.
		idle();
		fir = (TuiDaoFirFragment) main.getSupportFragmentManager().findFragmentById(R.id.slidingmenu_content);
	}

	/** Taps a symptom button of the grid by its text. */
	void tapSymptom(String name) {
		// Walks each row of the grid, then each cell, comparing the text of the cell's name
		// button. The first match is clicked and the looper idled; if nothing matches, the test
		// fails with the name.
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

	@Test
	public void twoSymptomsDeduceToResultsAndPage() {
		assertEquals(20, fir.currentItems.size());
		tapSymptom("恶心");
		tapSymptom("发热");
		// the picked symptoms show in the selection area
		assertEquals(1, fir.classifyLayout.getChildCount());
		assertEquals(2, ((ViewGroup) fir.classifyLayout.getChildAt(0)).getChildCount());
		// The search click starts the result screen; its intent carries the picked names in tap
		// order and the class with key "1".
		main.findViewById(R.id.searchBtn).performClick();
		idle();
		Intent i = next();
		assertEquals(TuiDaoTwoFragment.class.getName(), i.getComponent().getClassName());
		assertEquals("[恶心, 发热]", i.getSerializableExtra("zztzs").toString());
		assertEquals("1", ((CategoryItem) i.getSerializableExtra("cat")).key);

		TuiDaoTwoFragment result = Robolectric.buildActivity(TuiDaoTwoFragment.class, i).setup().get();
		idle();
		// 急性阑尾炎 and 急性胆囊炎 of class 1 carry both symptoms
		assertEquals(2, result.resultItems.size());
		// Position 1 opens resultItems.get(0), so the list has one row ahead of the results.
		clickRow(result.resultList, 1);
		Intent page = next();
		assertEquals(KnowLedgeEleMainActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(result.resultItems.get(0).pageId, page.getStringExtra("knowledgepage"));
	}

	/** The deduction of all classes (question mode) in 51 lists diseases only: the meridian pages ship with product 57's database alone. */
	@Test
	public void questionModeListsNoMeridian() {
		// No cat extra is put, unlike the search path, so the result screen runs over all classes.
		Intent start = new Intent(app, TuiDaoTwoFragment.class);
		start.putExtra("zztzs", new ArrayList<String>(Arrays.asList("头痛")));
		TuiDaoTwoFragment result = Robolectric.buildActivity(TuiDaoTwoFragment.class, start).setup().get();
		idle();
		assertTrue(result.resultItems.size() > 0);
		// Every result name is checked; one ending in 经 or equal to 督脉 fails with that name as the
		// message.
		for (ResultItem item : result.resultItems)
			assertFalse(item.pageName, item.pageName.endsWith("经") || item.pageName.equals("督脉"));
	}

	@Test
	public void rangeMenuReloadsSymptoms() {
		// The side-menu fragment sits in the second menu slot, and its second category is clicked.
		TuiDaoRightFragment right = (TuiDaoRightFragment) main.getSupportFragmentManager().findFragmentById(R.id.slidingmenu_menu_2);
		assertEquals("内科学类", right.categories.get(1).name);
		clickRow(right.listView, 1);
		idle();
		assertEquals("2", fir.category.key);
		// A fresh helper call builds the expected list for class 2. Only the first name is
		// compared, so the test relies on this query giving the same first item as the one the
		// fragment ran.
		List<SymptomItem> expected = new CdssDatabaseHelper(main).randomSymptomsByClass("2");
		assertEquals(expected.get(0).name, fir.currentItems.get(0).name);
		Button first = (Button) ((ViewGroup) fir.searchLayout.getChildAt(0)).getChildAt(0).findViewById(R.id.name);
		assertEquals(expected.get(0).name, first.getText().toString());
	}

	@Test
	public void historyTabShowsAndClears() {
		// Tab 1 of the fragment's tab host holds the history list.
		fir.tabHost.setCurrentTab(1);
		// two deductions of the shipped data
		assertEquals(2, fir.listView.getAdapter().getCount());
		main.findViewById(R.id.tv_del_history).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// "确定" is the dialog's negative button
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(0, fir.listView.getAdapter().getCount());
		// The database is empty too, not just the adapter.
		assertTrue(new CdssDatabaseHelper(main).loadRecentDrugHistory().isEmpty());
	}
}
