/*
 * Carries an AMR encoder error code, maps the known negative codes to a fixed message, and writes
 * code and message to the Android error log as soon as it is built.
 */
package com.qq.wx.voice.vad;

import android.util.Log;

public final class AmrException extends Exception {

	public static final int ERR_INIT_OUT_OF_MEMORY = -100;
	public static final int ERR_AMR_ENGINE = -101;
	public static final int ERR_SHOULD_INIT_AT_FIRST = -102;
	public static final int ERR_ALREADY_INIT = -103;
	public static final int ERR_NULL_PARAM_OR_0_LENGTH = -104;

	private int errorCode;
	private String message = "";

	/**
	 * Package-private, so only classes in this package can raise it.
	 */
	AmrException(int errorCode) {
		this.errorCode = errorCode;
		// Any code outside -100 to -104, such as another negative length from the native encoder,
		// gets "unknown error" but keeps its numeric value.
		switch (errorCode) {
		case ERR_INIT_OUT_OF_MEMORY:
			message = "out of memory";
			break;
		case ERR_AMR_ENGINE:
			message = "Amr engine error";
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

		Log.e("TRAmrException", "errorCode: " + String.valueOf(this.errorCode)
				+ "\t msg: " + message);
	}

	public final int getErrorCode() {
		return errorCode;
	}
}
