/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 lowercase hex
 * characters; digest is a second name for the same call.
 */
package com.example.bustransport.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具：交易密码以 32 位小写十六进制 MD5 保存和比较
 */
public class MD5Util {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 字符串（UTF-8）的 MD5，32 位小写十六进制
     */
    public static String string2MD5(String inStr) {
        if (inStr == null) {
            // Null is hashed as the empty string instead of failing.
            inStr = "";
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 not available", e);
        }
        byte[] bytes = md5.digest(inStr.getBytes(StandardCharsets.UTF_8));
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops the sign bits that >> carries in for negative bytes: byte 0xA5 (-91)
            // >> 4 is -6, and & 0x0f gives 10, so the pair written is "a5".
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }

    /**
     * 同 string2MD5
     */
    public static String digest(String inStr) {
        return string2MD5(inStr);
    }
}
