/*
 * Computes SHA-1 and MD5 digests of a byte array through java.security.MessageDigest, and turns
 * bytes into uppercase hexadecimal with two characters per byte. The digest methods and toHex are
 * independent, so they are chained by the caller, e.g. toHex(md5(data)).
 */
package com.qq.wx.voice.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要算法相关接口
 *
 */
public final class Digests {
    
    /**
     * @param input
     *            要摘要的数据
     * @return SHA1摘要数据
     */
    public static byte[] sha1(byte[] input) {
        // Stays null if the platform has no provider for the algorithm, so the caller gets null
        // instead of an exception; md5 below follows the same rule.
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            digest = md.digest(input);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        
        return digest;
    }

    /**
     * @param input
     *            要摘要的数据
     * @return md5摘要数据
     */
    public static byte[] md5(byte[] input) {
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(input);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return digest;
    }
    
    /**
     * 字节数组转换为16进制字符串 (大写)
     *
     * @param bytes - 字节数组
     * @return 16进制字符串
     */
    public static String toHex(byte[] bytes) {
        final char[] HEX_DIGITS = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Each byte yields exactly two characters, so the capacity is the length doubled; a null
        // array throws NullPointerException here.
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        for (int i = 0; i < bytes.length; i++) {
            // The high nibble comes first: byte 0x3C gives index 3 and then index 12, producing
            // "3C". Masking also drops the sign extension, so (byte)-1 gives "FF".
            sb.append(HEX_DIGITS[(bytes[i] & 0xf0) >> 4]);
            sb.append(HEX_DIGITS[bytes[i] & 0x0f]);
        }
        return sb.toString();
    }
}
