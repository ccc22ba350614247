package com.qq.wx.voice.util;

public final class HexChars {
	/*
	 * 根据16进制表示返回对应的值
	 */
	public static int hexValue(char c) {
		// Returns 0 to 15 for a hex digit in either case and -1 for any other character, so
		// callers must check for -1.
		if (c >= '0' && c <= '9') {
			// hex with a digit
			return c - '0';
		} else if (c >= 'a' && c <= 'f') {
			// hex with a lower character
			return c - 'a' + 10;
		} else if (c >= 'A' && c <= 'F') {
			// hex with a upper character
			return c - 'A' + 10;
		} else {
			// not a hex character
			return -1;
		}
	}
}
