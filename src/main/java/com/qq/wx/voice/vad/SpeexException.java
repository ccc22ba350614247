/*
 * Carries a Speex encoder status code, turns the known codes into a fixed message, and writes both
 * to the Android error log when it is built.
 */
package com.qq.wx.voice.vad;

import android.util.Log;

public final class SpeexException extends Exception {
	/**
	 * Not an error code: SpeexEncoder.init returns it on success. No case in the constructor maps
	 * it, so an exception built with 0 would read "unknown error".
	 */
	public static final int ERR_SUCCESS = 0;
	public static final int ERR_INIT_OUT_OF_MEMORY = -100;
	public static final int ERR_SPEEX_ENGINE = -101;
	public static final int ERR_SHOULD_INIT_AT_FIRST = -102;
	public static final int ERR_ALREADY_INIT = -103;
	public static final int ERR_NULL_PARAM_OR_0_LENGTH = -104;

	private int errorCode;
	private String message = "";
	
	SpeexException(int code) {
		errorCode = code;
		switch (code) {
		case ERR_INIT_OUT_OF_MEMORY:
			message = "out of memory";
			break;
		case ERR_SPEEX_ENGINE:
			message = "speex engine error";
			break;
		case ERR_SHOULD_INIT_AT_FIRST:
			message = "should init at first";
			break;
		case ERR_ALREADY_INIT:
			message = "already init";
			break;
		case ERR_NULL_PARAM_OR_0_LENGTH:
			message = "null param or 0 length";
			break;
		default:
			message = "unknown error";
			break;
		}
		
		Log.e("TRSpeexException", "errorCode: " + String.valueOf(errorCode) + "\t msg: " + message);        
	}
	
	public final int getErrorCode() {
		return errorCode;
	}
}
