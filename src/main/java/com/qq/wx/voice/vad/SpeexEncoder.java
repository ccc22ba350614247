/*
 * Wraps the native Speex encoder around a handle. codecHandle is 0 while no encoder exists; init
 * obtains a handle and allocates the output buffer; encode requires that handle; release frees it
 * and resets it to 0 so that init can run again.
 */
package com.qq.wx.voice.vad;

public final class SpeexEncoder {
	public static int BUFFER_UNITS = 2000;
	private TRSpeexNative nativeSpeex;
	private byte[] buffer = null;
	private byte[] pendingBuffer = null;
	private int codecHandle = 0;
	private int flags = 0;
	public SpeexEncoder() {
		nativeSpeex = new TRSpeexNative();
	}

	/**
	 * 创建编码音频数据申请内存空间；创建编码对象。
	 * 
	 * @return 成功0 失败负数
	 */
	public final int init() {
		// A second init without release is refused with ERR_ALREADY_INIT (-103) instead of
		// creating another native encoder.
		if (codecHandle != 0) {
			return SpeexException.ERR_ALREADY_INIT;
		}
		int result = nativeSpeex.nativeTRSpeexInit();
		// The native call returns -1 on failure, which is passed back unchanged; any other value
		// is kept as the handle.
		if (result != -1) {
			codecHandle = result;
			buffer = new byte[BUFFER_UNITS * 10];
			result = SpeexException.ERR_SUCCESS;
		}
		return result;
	}

	public final byte[] encode(byte[] pcm, int nBitsPerSample)
			throws SpeexException {
		if (codecHandle == 0) {
			throw new SpeexException(SpeexException.ERR_SHOULD_INIT_AT_FIRST);
		}
		if (pcm == null || pcm.length == 0) {
			throw new SpeexException(SpeexException.ERR_NULL_PARAM_OR_0_LENGTH);
		}
		int speexLength = nativeSpeex.nativeTRSpeexEncode(codecHandle, pcm, 0,
				nBitsPerSample, buffer);
		if (speexLength < 0) {
			throw new SpeexException(speexLength);
		}
		byte[] speexBytes = null;
		if (speexLength == 0) {
			return null;
		} else {
			speexBytes = new byte[speexLength];
			// Copied because the next encode overwrites the shared buffer.
			System.arraycopy(buffer, 0, speexBytes, 0, speexLength);
		}
		return speexBytes;
	}

	/**
	 * 释放编码音频数据时申请的内存空间；释放编码对象。
	 * 
	 * @return 本地释放的结果，未初始化时返回ERR_SHOULD_INIT_AT_FIRST
	 */
	public final int release() {
		if (codecHandle == 0) {
			return SpeexException.ERR_SHOULD_INIT_AT_FIRST;
		}
		buffer = null;
		int res = nativeSpeex.nativeTRSpeexRelease(codecHandle);
		// Cleared after the native release, so later encode calls throw ERR_SHOULD_INIT_AT_FIRST
		// and init is allowed again.
		codecHandle = 0;
		return res;
	}
}
