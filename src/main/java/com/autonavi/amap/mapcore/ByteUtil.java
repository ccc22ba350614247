/*
 * Static helpers for reading integers from byte arrays and copying slices of them.
 */
package com.autonavi.amap.mapcore;

/*
 * byte型数据转换类
 */
public final class ByteUtil {
	public static int readInt(final byte[] bytes, final int offset) {
		// The bytes are read little-endian: the bytes {1,0,0,0} at offset give 1, and offset+3
		// supplies the top byte.
		return ((bytes[offset + 3] & 0xff) << 24) + ((bytes[offset + 2] & 0xff) << 16) + ((bytes[offset + 1] & 0xff) << 8)
				+ ((bytes[offset + 0] & 0xff) << 0);
	}
	public static void copyBytes(final byte[] from, final int offset, final byte[] to, final int length) {
		final byte[] temp = new byte[length];
		System.arraycopy(from, offset, temp, 0, length);
		System.arraycopy(temp, 0, to, 0, length);
	}
}
