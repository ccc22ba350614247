/*
 * Tests the history/favourites screen and ActiveActivity's list against tables in the local
 * database. rows reads the table counts, so each deletion is checked both in the table and on the
 * list. openDeleteAndClear uses the two tabs of ActiveAndCollectionActivity. The second test opens
 * ActiveActivity once for history_table and once for deducetable; each time it deletes one row by
 * long press and then clears the table.
 */
package com.melvelin.gccss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.ItemData;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.medicinetools.ToolDetailActivity;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 历史/收藏 tab: rows open their page or tool; edit deletes one row, clear empties the table; a long press deletes. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAndFavouritesTest extends AppTest {

	/**
	 * Counts rows with a raw select on the named table. The name is concatenated into the SQL, and
	 * only fixed table names are passed to it here.
	 */
	int rows(String table) {
		Cursor c = new CdssDatabaseHelper(app).getReadableDatabase("").rawQuery("select * from " + table, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void openDeleteAndClear() {
		ActiveAndCollectionActivity a = Robolectric.buildActivity(ActiveAndCollectionActivity.class).setup().get();
		ListView history = (ListView) a.findViewById(R.id.lv_huoyue);
		int n = rows("konwlege_active");
		// The history list must show one row for each row of konwlege_active.
		assertEquals(n, history.getCount());
		// newest first: a page, then a tool
		clickRow(history, 0);
		Intent page = next();
		assertEquals(KnowLedgeEleMainActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("呼吸系统疾病-社区获得性肺炎", page.getStringExtra("knowledgepage"));
		clickRow(history, 1);
		Intent tool = next();
		assertEquals(ToolDetailActivity.class.getName(), tool.getComponent().getClassName());
		// A tool row carries an ItemData extra whose content is the tool's page, bmi.html for this
		// row.
		assertEquals("bmi.html", ((ItemData) tool.getSerializableExtra("tooldetail")).getContent());

		// Edit mode gives each row a delete control; deleting row 0 removes it from both the table
		// and the list.
		a.findViewById(R.id.tv_edit).performClick();
		history.getAdapter().getView(0, null, history).findViewById(R.id.tv_image).performClick();
		assertEquals(n - 1, rows("konwlege_active"));
		assertEquals(n - 1, history.getCount());

		// the 收藏 tab: clear empties only konwlege_collection
		a.tabHost.setCurrentTab(1);
		assertEquals("收藏", a.titleView.getText().toString());
		a.findViewById(R.id.tv_edit).performClick();
		a.findViewById(R.id.tv_clear).performClick();
		assertEquals(0, rows("konwlege_collection"));
		// Clearing the favourites leaves the history count at n - 1.
		assertEquals(n - 1, rows("konwlege_active"));
	}

	@Test
	public void longPressDeleteAndClearOfHistoryAndDeductions() {
		// nothing opens this list: the appid and typeid extras it reads ("3" history, "111" deductions)
		for (String type : new String[] { "3", "111" }) {
			// Type 3 maps to history_table and type 111 to deducetable. n is read before the
			// screen opens so the count can be compared after the delete.
			String table = type.equals("3") ? "history_table" : "deducetable";
			int n = rows(table);
			Intent i = new Intent(app, ActiveActivity.class).putExtra("appid", "51").putExtra("typeid", type);
			ActiveActivity a = Robolectric.buildActivity(ActiveActivity.class, i).setup().get();
			ListView list = (ListView) a.findViewById(R.id.list_active);
			int shown = list.getCount();
			String first = a.items.get(0).get("menuname");
			// The long-press listener is called directly, and the first item of its dialog deletes
			// the pressed row.
			list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
			assertEquals(n - 1, rows(table));
			assertEquals(shown - 1, list.getCount());
			// The items model is updated as well: its first menu name is no longer the deleted
			// one.
			assertFalse(first.equals(a.items.get(0).get("menuname")));
			// 编辑 → 清空 clears the same table: the screen reopens empty
			a.findViewById(R.id.tv_edit).performClick();
			a.findViewById(R.id.tv_clear).performClick();
			// The activity is rebuilt with the same intent so the table is read afresh.
			a = Robolectric.buildActivity(ActiveActivity.class, i).setup().get();
			assertEquals(0, ((ListView) a.findViewById(R.id.list_active)).getCount());
		}
	}
}
