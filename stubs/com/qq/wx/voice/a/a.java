/*
 * Stand-in for the WeChat voice SDK's speech recognizer com.qq.wx.voice.a.a (device microphone and
 * an online service; obfuscated names kept as the callers use them). A plain stand-in: no sound is
 * recorded, so every recognition ends with "nothing recognized".
 * e() the recognizer; a() prepare; a(c) set the listener; a(Context, key) init, 0 = ok;
 * b() start recording, 0 = ok (state Start); c() stop recording: state Complete, then the error
 * ERROR_NO_SPEECH; d() cancel: 0 and states Canceling, Canceled while recording or recognizing,
 * nonzero when there is nothing to cancel. Listener calls come on the main thread, after the
 * calling method has returned.
 */
package com.qq.wx.voice.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a {

	/** Error code: no speech was heard. (-202 is the cancel code the callers ignore.) */
	public static final int ERROR_NO_SPEECH = -201;

	private static final a INSTANCE = new a();

	private c listener;
	private boolean busy;

	public static a e() {
		return INSTANCE;
	}

	public void a() {
	}

	public void a(c listener) {
		this.listener = listener;
	}

	public int a(Context context, String appKey) {
		return 0;
	}

	public int b() {
		busy = true;
		post(d.Start, 0);
		return 0;
	}

	public void c() {
		if (!busy) {
			return;
		}
		busy = false;
		post(d.Complete, ERROR_NO_SPEECH);
	}

	public int d() {
		if (!busy) {
			return -1;
		}
		busy = false;
		post(d.Canceling, 0);
		post(d.Canceled, 0);
		return 0;
	}

	/** Reports the state, then the error code unless it is 0. */
	private void post(final d state, final int errorCode) {
		final c target = listener;
		if (target == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				target.a(state);
				if (errorCode != 0) {
					target.a(errorCode);
				}
			}
		});
	}
}
