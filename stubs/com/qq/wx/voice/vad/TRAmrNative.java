/*
 * Stand-in for the WeChat voice SDK's JNI AMR encoder com.qq.wx.voice.vad.TRAmrNative (native
 * code that cannot load here). A plain stand-in with no codec: init and encode answer with the
 * engine error code AmrEncoder checks for, so AmrEncoder returns or throws its own error.
 */
package com.qq.wx.voice.vad;

public class TRAmrNative {

	/** The codec's error code for a failing engine (AmrException.ERR_AMR_ENGINE). */
	private static final int ERR_ENGINE = -101;

	public int nativeTRAmrInit() {
		return ERR_ENGINE;
	}

	public int nativeTRAmrEncode(int handle, byte[] pcm, int offset, int bitsPerSample, byte[] out) {
		return ERR_ENGINE;
	}

	public int nativeTRAmrReset() {
		return 0;
	}

	public int nativeTRAmrRelease(int handle) {
		return 0;
	}
}
