/*
 * Stand-in for the WeChat voice SDK's JNI Speex encoder com.qq.wx.voice.vad.TRSpeexNative (native
 * code that cannot load here). A plain stand-in with no codec: init fails with -1, the failure
 * SpeexEncoder checks for, and encode answers with the engine error code, so SpeexEncoder returns
 * or throws its own error.
 */
package com.qq.wx.voice.vad;

public class TRSpeexNative {

	/** The codec's error code for a failing engine (SpeexException.ERR_SPEEX_ENGINE). */
	private static final int ERR_ENGINE = -101;

	public int nativeTRSpeexInit() {
		return -1;
	}

	public int nativeTRSpeexEncode(int handle, byte[] pcm, int offset, int bitsPerSample, byte[] out) {
		return ERR_ENGINE;
	}

	public int nativeTRSpeexRelease(int handle) {
		return 0;
	}
}
