/*
 * Wraps the native AMR encoder. init starts the native side and allocates one reusable output
 * buffer; encode converts a PCM chunk and returns a copy of the encoded bytes; reset and release
 * forward to the native side.
 */
package com.qq.wx.voice.vad;

public final class AmrEncoder {
	public static int BUFFER_UNITS = 2000;
	private TRAmrNative nativeAmr;
	private byte[] buffer = null;

	public AmrEncoder() {
		nativeAmr = new TRAmrNative();
	}

	/**
	 * 创建编码音频数据申请内存空间；创建编码对象。
	 * 
	 * @return 成功0 失败负数
	 */
	public final int init() {
		int result = nativeAmr.nativeTRAmrInit();
		if (result >= 0) {
			// With the default BUFFER_UNITS of 2000 this is 20000 bytes; changing BUFFER_UNITS
			// affects only later init calls.
			buffer = new byte[BUFFER_UNITS * 10];
			result = 0;
		}
		return result;
	}

	public final byte[] encode(byte[] pcm, int nBitsPerSample)
			throws AmrException {
		if (pcm == null || pcm.length == 0) {
			throw new AmrException(AmrException.ERR_NULL_PARAM_OR_0_LENGTH);
		}
		int amrLength = nativeAmr.nativeTRAmrEncode(0, pcm, 0, nBitsPerSample,
				buffer);
		if (amrLength < 0) {
			throw new AmrException(amrLength);
		}
		byte[] amrBytes = null;
		// A zero-length result returns null, not an empty array.
		if (amrLength != 0) {
			amrBytes = new byte[amrLength];
			// Copied out because the next encode call overwrites the shared buffer.
			System.arraycopy(buffer, 0, amrBytes, 0, amrLength);
		}
		return amrBytes;
	}

	public final void reset() {
		nativeAmr.nativeTRAmrReset();
	}

	/**
	 * 释放编码音频数据时申请的内存空间；释放编码对象。
	 * 
	 * @return 本地释放的结果
	 */
	public final int release() {
		buffer = null;
		return nativeAmr.nativeTRAmrRelease(0);
	}
}
