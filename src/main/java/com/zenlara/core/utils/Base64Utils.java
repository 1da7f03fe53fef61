/*
 * Holds the key shared by the encoder and the tests' decoder; XOR is its own inverse, so applying
 * the same key again restores the text.
 */
package com.zenlara.core.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 请求参数 c 的编码: UTF-8 文本与密钥逐字节异或后 Base64 编码
 */
public class Base64Utils {
    private static final String KEY = "zenlara.core";

    public static String genKey() {
        return KEY;
    }

    public static String myEncode(String text, String key) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        // The key repeats by index modulo its length: with a 3-byte key, data byte 5 uses key byte
        // 2.
        for (int i = 0; i < data.length; i++) {
            data[i] ^= keyBytes[i % keyBytes.length];
        }
        // NO_WRAP keeps the result on one line with no trailing newline.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
