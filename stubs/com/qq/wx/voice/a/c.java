/*
 * Stand-in for the WeChat voice SDK's recognizer listener com.qq.wx.voice.a.c (obfuscated names
 * kept as the callers use them): a(int) an error code, a(d) a recording state, b(int) the volume.
 */
package com.qq.wx.voice.a;

public interface c {

	void a(int errorCode);

	void a(d state);

	void b(int volume);
}
