package com.melvelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import com.melvelin.gclass.MyApplication;

import stubserver.StubServer;

/**
 * Test support: points the app at the server stand-in, and shows a screen as a person sees it
 * (prints its texts, saves a PNG under target/screens).
 */
public final class ScreenShow {
	private ScreenShow() {
	}

	/** Robolectric answers getParent() only after setParent; a screen hosted by LocalActivityManager has its host in mParent. */
	@Implements(Activity.class)
	public static class HostedActivityShadow extends ShadowActivity {
		@Implementation
		protected Activity getParent() {
			Activity parent = super.getParent();
			return parent != null ? parent : (Activity) ReflectionHelpers.getField(realActivity, "mParent");
		}
	}

	/**
	 * LocalActivityManager (the tab hosts) launches through ActivityThread, whose SDK-sandbox check
	 * needs a package manager call Robolectric lacks: that check's flag is turned off.
	 */
	public static void allowHostedScreens() {
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl();
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}

	/** AsyncTasks run their background part at once; onPostExecute waits for the main looper. */
	public static void runTasksAtOnce() {
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			public void execute(Runnable r) {
				r.run();
			}
		});
	}

	/**
	 * The first-run copy of the shipped database, as StartActivity does it, from the database that
	 * the build makes for the product the app is set to (its app id), so each test runs on its product's.
	 */
	public static void installDatabase(MyApplication app) throws IOException {
		File db = app.getDatabasePath("cdss.db");
		db.getParentFile().mkdirs();
		File product = new File(System.getProperty("db.dir"), "cdss-" + app.serverUrl + ".db");
		InputStream in = new FileInputStream(product.exists() ? product : new File(product.getParent(), "cdss.db"));
		OutputStream out = new FileOutputStream(db);
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		in.close();
		out.close();
	}

	/** Starts the server stand-in on this machine and points the app's host setting at it. */
	public static void startServer() {
		System.setProperty("server.host", "127.0.0.1:" + StubServer.start(0));
	}

	/** Runs what the main looper holds. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next screen that the app was asked to start. */
	public static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Taps a list row, its position standing as its id. */
	public static void clickRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Lets the screen's background loads answer (a few short waits), then shows it. */
	public static String show(Activity activity, String name) {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collect(root, texts);
		System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "):" + texts);
		if (root.getWidth() > 0 && root.getHeight() > 0) {
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File dir = new File(System.getProperty("screens.dir", "target/screens"));
			dir.mkdirs();
			try {
				FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return texts.toString();
	}

	private static void collect(View view, StringBuilder texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
