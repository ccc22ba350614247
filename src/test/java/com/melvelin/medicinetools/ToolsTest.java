/*
 * Tests the medical tools path. A category list is built from a cate extra, and a row click
 * records the tool in apptooltable and starts its detail screen. The detail screen's WebView URL
 * is checked, and its collect toggle writes a type '2' row with the tool's address to
 * konwlege_collection.
 */
package com.melvelin.medicinetools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.webkit.WebView;

import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Medical tools: a category's tools, a tool's page, collecting it. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest extends AppTest {

	/**
	 * Counts the rows a query returns, using a fresh helper on each call, and closes the cursor.
	 */
	int rows(String sql) {
		Cursor c = new CdssDatabaseHelper(app).getReadableDatabase("").rawQuery(sql, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void toolOpensAndIsCollected() {
		Intent start = new Intent(app, ToolsMedialByCateActivity.class);
		start.putExtra("cate", "计算工具");
		ToolsMedialByCateActivity list = Robolectric.buildActivity(ToolsMedialByCateActivity.class, start).setup().get();
		idle();
		assertEquals("[肌酐清除率计算, 补液量计算, 标准体重计算]", list.toolNames.toString());
		// row 0 is the pull-to-refresh header
		clickRow(list.listView, 2);
		Intent i = next();
		assertEquals(ToolDetailActivity.class.getName(), i.getComponent().getClassName());
		// The click alone records the tool, before the detail screen is built.
		assertEquals(1, rows("select * from apptooltable where apptoolname='补液量计算'"));

		ToolDetailActivity tool = Robolectric.buildActivity(ToolDetailActivity.class, i).setup().get();
		idle();
		assertEquals("补液量计算", tool.toolItem.getTitle());
		String url = shadowOf((WebView) tool.findViewById(R.id.appwebView)).getLastLoadedUrl();
		assertTrue(url, url.contains("/CDSS_COMMON/MedicineCalculateTools/fluid.html?ToolName="));
		assertEquals("添加收藏", tool.collectView.getText().toString());
		// One click flips the label and inserts the collection row at once, with no idle.
		tool.collectView.performClick();
		assertEquals("取消收藏", tool.collectView.getText().toString());
		assertEquals(1, rows("select * from konwlege_collection where title='补液量计算' and type='2' and tool_address='fluid.html'"));
	}
}
