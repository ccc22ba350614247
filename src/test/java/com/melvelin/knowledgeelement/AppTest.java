package com.melvelin.knowledgeelement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.melvelin.gclass.MyApplication;

import com.melvelin.ScreenShow;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;


/** Test support for the knowledge screens: server stand-in, the shipped cdss.db, tasks run at once. */
public abstract class AppTest {
	protected MyApplication app;

	@Before
	public void startApp() throws Exception {
		System.setProperty("server.host", "127.0.0.1:" + stubserver.StubServer.start(0));
		ScreenShow.runTasksAtOnce();
		app = (MyApplication) RuntimeEnvironment.getApplication();
		app.serverUrl = "51";
		app.token = "9";
		// the service address, which the start screens' first requests set before any page opens
		app.getIosServiceUrl();
		ScreenShow.installDatabase(app);
	}

	@After
	public void stopServer() {
		stubserver.StubServer.stop();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected Intent next() {
		return shadowOf((Application) app).getNextStartedActivity();
	}

	protected void login() {
		app.getSharedPreferences("userInfo", 0).edit().putString("myuid", "u1").commit();
	}

	protected static void clickRow(AdapterView<ListAdapter> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
	}
}
