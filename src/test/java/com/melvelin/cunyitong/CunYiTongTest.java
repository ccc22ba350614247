/*
 * Drives the village-doctor screens under Robolectric against StubServer; before each test the
 * store is reloaded and AsyncTasks run their background part at once. start builds and resumes a
 * screen, then idles the main looper so posted results apply. next asserts which screen the
 * previous one launched and hands over its intent, so each flow is walked screen by screen with
 * the real extras.
 */
package com.melvelin.cunyitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvelin.ScreenShow;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;
import com.zy.pinyinpaixu.PinyinItem;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Village-doctor login, booking, records and filter against the server stand-in (user 80001 of data.txt). */
@RunWith(RobolectricTestRunner.class)
public class CunYiTongTest {
	MyApplication app;

	/**
	 * startServer comes first so server.host is set before any screen or task runs; the tests add
	 * appointment rows, and the counts they assert depend on what the reloaded store holds.
	 */
	@Before
	public void setUp() {
		ScreenShow.startServer();
		StubServer.store().reload();
		ScreenShow.runTasksAtOnce();
		app = (MyApplication) RuntimeEnvironment.getApplication();
	}

	/**
	 * Signs in as user code 80001 with hospital code 1001, the same user_code and yydm that
	 * seenAndUnseen gives its rows.
	 */
	private void loggedIn() {
		app.getSharedPreferences("CYT_USERINFO", 0).edit().putString("userinfo", "80001").commit();
		app.getSharedPreferences("sp_name", 0).edit().putString("PCODE", "1001").putString("PNAME", "市第一人民医院").commit();
	}

	/**
	 * setup() runs the lifecycle from create to resume; the idle then delivers onPostExecute of
	 * tasks started there, since runTasksAtOnce leaves that part on the main looper.
	 */
	private static <T extends Activity> T start(Class<T> cls, Intent intent) {
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Idles first so work posted by the click runs; if nothing was started, next is null and the
	 * assertion throws a NullPointerException.
	 */
	private static Intent next(Activity from, Class<?> expected) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	/**
	 * No row view is passed, only the position and the adapter's id, so listeners that read only
	 * these get what a real tap would give.
	 */
	private static void click(ListView list, int position) {
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void bookingFromDepartmentToSmsShowsInRecords() {
		loggedIn();
		YuYueZhuanZhenActivity hospital = start(YuYueZhuanZhenActivity.class, null);
		hospital.findViewById(R.id.tv_putongguahao).performClick();
		XuanZeKeShiActivity depts = start(XuanZeKeShiActivity.class, next(hospital, XuanZeKeShiActivity.class));
		ListView deptList = (ListView) depts.findViewById(R.id.lv_xuanzekeshi);
		// If no PinyinItem named 内科 exists, neike stays -1, getChildAt(-1) returns null and the
		// next assertion fails; rows that are not a PinyinItem are skipped.
		int neike = -1;
		for (int p = 0; p < deptList.getCount(); p++) {
			Object item = deptList.getItemAtPosition(p);
			if (item instanceof PinyinItem && ((PinyinItem) item).getName().equals("内科")) {
				neike = p;
			}
		}
		// the row is on screen beside the letter bar
		assertNotNull(deptList.getChildAt(neike));
		click(deptList, neike);

		XuanZeYiShiActivity doctors = start(XuanZeYiShiActivity.class, next(depts, XuanZeYiShiActivity.class));
		ListView doctorList = (ListView) doctors.findViewById(R.id.listview_pl);
		assertEquals("王芳", ((AppointmentInfo) doctorList.getItemAtPosition(1)).doctorName);
		click(doctorList, 1);

		XuanZeShiJianActivity slots = start(XuanZeShiJianActivity.class, next(doctors, XuanZeShiJianActivity.class));
		click((ListView) slots.findViewById(R.id.lv_xuanzeshijian), 1);

		YuYueQueDingActivity form = start(YuYueQueDingActivity.class, next(slots, YuYueQueDingActivity.class));
		((EditText) form.findViewById(R.id.et_huanzhexingming)).setText("张三");
		((EditText) form.findViewById(R.id.et_shoujihaoma)).setText("13812345678");
		((EditText) form.findViewById(R.id.et_shenfenzhenghao)).setText("11010519491231002X");
		// A name, an accepted phone and an accepted ID number are filled in before submitting, so
		// the form goes on to the confirmation screen.
		form.findViewById(R.id.tv_querem).performClick();

		YuYueOKActivity ok = start(YuYueOKActivity.class, next(form, YuYueOKActivity.class));
		String number = text(ok, R.id.tv_yuyuehao);
		// The booking number on screen must equal MZH of the appointment row the server stored for
		// this patient.
		assertEquals(number, StubServer.store().first("appointment", "xm", "张三").get("MZH"));
		ok.findViewById(R.id.tv_fasongshouji).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("发送成功!!!", ShadowToast.getTextOfLatestToast());
		// The toast confirms sending, and the store's first sms row carries the phone that was
		// entered.
		assertEquals("13812345678", StubServer.store().rows("sms").get(0).get("phone"));

		YuYueJiLuActivity records = start(YuYueJiLuActivity.class, null);
		ListView list = (ListView) records.findViewById(R.id.lv_yijiuzhen);
		assertEquals("张三", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_zhuanzhenjilu_name)).getText());
		// The totals show one booking and one unseen, because the reloaded store holds only the
		// booking just made.
		assertEquals("1", text(records, R.id.tv_zongrenshu));
		assertEquals("1", text(records, R.id.tv_weijiuzhen));
	}

	@Test
	public void badPhoneAndBadIdNumberAreRefused() {
		loggedIn();
		// The form is opened directly with doctor, day and half-day extras instead of walking
		// through the booking screens.
		Intent intent = new Intent().putExtra("YSMC", "王芳").putExtra("RQ", "2026-12-17").putExtra("AMPM", "上午");
		YuYueQueDingActivity form = start(YuYueQueDingActivity.class, intent);
		EditText phone = (EditText) form.findViewById(R.id.et_shoujihaoma);
		EditText id = (EditText) form.findViewById(R.id.et_shenfenzhenghao);
		((EditText) form.findViewById(R.id.et_huanzhexingming)).setText("张三");
		phone.setText("12345678901");
		id.setText("11010519491231002X");
		form.findViewById(R.id.tv_querem).performClick();
		assertEquals("输入正确的手机号!!!", ShadowToast.getTextOfLatestToast());
		// A refused phone is cleared from its field.
		assertEquals("", phone.getText().toString());

		phone.setText("13812345678");
		// This ID differs from the accepted one only in its last character and is refused; neither
		// refusal starts a screen.
		id.setText("110105194912310021");
		form.findViewById(R.id.tv_querem).performClick();
		assertEquals("输入正确的身份证号!!!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
		// a letter typed where the gender digit goes is taken without a crash
		id.setText("11010519491231");
		id.append("A");
		assertEquals("11010519491231A", id.getText().toString());
	}

	/** Two bookings of user 80001, both made on 11-30: 张三's visited (12-01), 李四's unseen (12-02). */
	private static void seenAndUnseen() {
		Store store = StubServer.store();
		// Both rows carry the signed-in user's code and hospital code, so both lists below show
		// them; STATUS separates seen from unseen.
		store.add("appointment", Store.row("user_code", "80001", "yydm", "1001", "yymc", "市第一人民医院", "ksmc", "内科", "YSMC", "王芳", "zcmc",
				"主任医师", "xm", "张三", "xb", "男", "sfzh", "11010519491231002X", "jtdh", "13812345678", "GHSD", "上午", "YYRQ", "2026-12-01",
				"CZSJ", "2026-11-30 10:00:00", "MZH", "A1", "STATUS", "已就诊", "GHXH", "1"));
		store.add("appointment", Store.row("user_code", "80001", "yydm", "1001", "yymc", "市第一人民医院", "ksmc", "外科", "YSMC", "杨丽", "zcmc",
				"主治医师", "xm", "李四", "xb", "女", "sfzh", "320102198001011238", "jtdh", "13912345678", "GHSD", "下午", "YYRQ", "2026-12-02",
				"CZSJ", "2026-11-30 11:00:00", "MZH", "A2", "STATUS", "未就诊", "GHXH", "2"));
	}

	/** The unseen list holds only the unseen booking; its detail, like the record list's, shows the visit day. */
	@Test
	public void unseenListAndRecordDetailShowTheVisitDay() {
		loggedIn();
		seenAndUnseen();
		// A bare FragmentActivity hosts the fragment in android.R.id.content;
		// executePendingTransactions attaches it at once, and the idle applies its load.
		FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
		WeiJiuZhenFragment unseen = new WeiJiuZhenFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, unseen).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		// Only one of the two seeded bookings is unseen, so the fragment's items hold one.
		assertEquals(1, unseen.items.size());
		click(unseen.listView, 1);
		YuYueXiangQingActivity detail = start(YuYueXiangQingActivity.class, next(host, YuYueXiangQingActivity.class));
		assertEquals("李四", text(detail, R.id.tv_hzxm));
		assertEquals("2026-12-02 下午", text(detail, R.id.tv_yuyueshijian));

		YuYueJiLuActivity records = start(YuYueJiLuActivity.class, null);
		// Row 1 of the full record list opens the same unseen booking.
		click((ListView) records.findViewById(R.id.lv_yijiuzhen), 1);
		detail = start(YuYueXiangQingActivity.class, next(records, YuYueXiangQingActivity.class));
		assertEquals("李四", text(detail, R.id.tv_hzxm));
		assertEquals("2026-12-02 下午", text(detail, R.id.tv_yuyueshijian));
	}

	@Test
	public void filterShowsOnlyMatchingRecords() {
		loggedIn();
		seenAndUnseen();
		YuYueJiLuActivity records = start(YuYueJiLuActivity.class, null);
		ListView list = (ListView) records.findViewById(R.id.lv_yijiuzhen);
		// The adapter counts two rows besides the records, so two bookings give a count of 4.
		assertEquals(2, list.getAdapter().getCount() - 2);

		records.findViewById(R.id.btn_shaixuan).performClick();
		Intent filterIntent = next(records, ShaiXuanActivity.class);
		ShaiXuanActivity filter = start(ShaiXuanActivity.class, filterIntent);
		((Spinner) filter.findViewById(R.id.spinner_xinzengzhuanzhen_jzzt)).setSelection(2); // 未就诊
		// tv_scrren sets the filter's result; receiveResult delivers it to the record screen as a
		// real return would, and the idle applies the reload.
		filter.findViewById(R.id.tv_scrren).performClick();
		shadowOf(records).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();

		// Only the unseen booking remains after filtering.
		assertEquals(1, list.getAdapter().getCount() - 2);
		assertEquals("李四", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_zhuanzhenjilu_name)).getText());
	}
}
