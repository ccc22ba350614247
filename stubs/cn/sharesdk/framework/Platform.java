/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (one sign-in/share platform). A plain
 * stand-in: no platform is valid (signed in) here, and authorize()/showUser()/share() report an
 * error to the listener, as the real one does when the platform cannot be reached.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class Platform {

	/** Action codes the listener receives. */
	public static final int ACTION_AUTHORIZING = 1;
	public static final int ACTION_USER_INFOR = 8;
	public static final int ACTION_SHARE = 9;

	/** The parameters of one share; OnekeyShare fills them from its own setters. */
	public static class ShareParams {
		private String text;

		public void setText(String text) {
			this.text = text;
		}
	}

	private final Context context;
	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	protected Platform(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	public Context getContext() {
		return context;
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Signed in; never here. */
	public boolean isValid() {
		return false;
	}

	public void removeAccount() {
	}

	public void authorize() {
		fail(ACTION_AUTHORIZING);
	}

	public void showUser(String account) {
		fail(ACTION_USER_INFOR);
	}

	/** Nothing is shared here. */
	public void share(ShareParams params) {
		fail(ACTION_SHARE);
	}

	private void fail(int action) {
		if (listener != null) {
			listener.onError(this, action, new IllegalStateException(name + ": no sign-in or share service here"));
		}
	}
}
