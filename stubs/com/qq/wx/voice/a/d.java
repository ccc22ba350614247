/*
 * Stand-in for the WeChat voice SDK's recording state com.qq.wx.voice.a.d.
 */
package com.qq.wx.voice.a;

public enum d {
	Start, Complete, Canceling, Canceled
}
