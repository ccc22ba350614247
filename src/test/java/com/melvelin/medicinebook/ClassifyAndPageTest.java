package com.melvelin.medicinebook;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The book directory: levels down to a page, and the chapter lock of a paid book; the menu list to a book's classes. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyAndPageTest extends AppTest {

	ClassifyAndPageActivity open(Intent i) {
		ClassifyAndPageActivity a = Robolectric.buildActivity(ClassifyAndPageActivity.class, i).setup().get();
		idle();
		return a;
	}

	@Test
	public void directoryTwoLevelsDownToPage() {
		// as MainActivity's apps tab starts the book of app 51 (typeid 9 has no level)
		Intent i = new Intent(app, ClassifyAndPageActivity.class);
		i.putExtra("appid", "51");
		ClassifyAndPageActivity top = open(i);
		assertEquals(3, top.menuItems.size());
		// row 0 of the list is the pull-to-refresh header
		clickRow(top.listView, 1);
		i = next();
		assertEquals("内科学", i.getStringExtra("classifyname"));
		ClassifyAndPageActivity second = open(i);
		assertEquals("内科学", second.tvTitle.getText().toString());
		clickRow(second.listView, 1);
		ClassifyAndPageActivity third = open(next());
		assertEquals("呼吸系统疾病", third.tvTitle.getText().toString());
		clickRow(third.listView, 1);
		i = next();
		assertEquals(KnowLedgeEleMainActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("呼吸系统疾病-急性上呼吸道感染", i.getStringExtra("knowledgepage"));
		assertEquals(false, i.getBooleanExtra("canShare", true));
	}

	@Test
	public void menuListOpensBookClasses() {
		// nothing opens the menu list: the appid extra it reads
		ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, new Intent(app, ApplyActivity.class).putExtra("appid", "51")).setup().get();
		idle();
		assertEquals("图书", apply.adapter.getGroup(3));
		apply.adapter.getChildView(3, 0, true, null, apply.expandableList).performClick();
		Intent i = next();
		assertEquals("内科学", i.getStringExtra("knowledge"));
		KnowledgeClassifyActivity book = Robolectric.buildActivity(KnowledgeClassifyActivity.class, i).setup().get();
		idle();
		assertEquals(5, book.classList.getCount());
		book.tabHost.setCurrentTab(1);
		assertEquals("页面", book.tabHost.getCurrentTabTag());
	}

	@Test
	public void lockedChapterGoesToLoginThenToPayPage() {
		Intent i = new Intent(app, ClassifyAndPageActivity.class);
		i.putExtra("appid", "51");
		i.putExtra("level", "1");
		ClassifyAndPageActivity book = open(i);
		// GetAppMenu filled in the book's menu
		assertEquals("5001", book.menuId);
		// the first of three chapters is free, the others are locked
		clickRow(book.listView, 1);
		assertEquals("内科学", next().getStringExtra("classifyname"));
		clickRow(book.listView, 2);
		i = next();
		assertEquals(LoginNewActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("paylogin", i.getStringExtra("method"));

		login();
		clickRow(book.listView, 2);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		i = next();
		assertEquals(PayPageActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("25", i.getStringExtra("bookcost"));
		assertEquals("5001", i.getStringExtra("menuid"));
	}
}
