/*
 * Wraps Android Base64 with NO_WRAP, so encoded output has no line breaks. The String overloads
 * convert to UTF-8 bytes first, and decode2String turns the decoded bytes back into UTF-8 text.
 * For example, encode2String("hi") gives "aGk=".
 */
package com.zg.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Description : base64 util
 */
public class Base64Utils {
    public static byte[] encode(byte[] input) {
        return Base64.encode(input, Base64.NO_WRAP);
    }

    /**
     * A null String fails at getBytes before any encoding happens.
     */
    public static byte[] encode(final String input) {
        return encode(input.getBytes(StandardCharsets.UTF_8));
    }

    public static String encode2String(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public static String encode2String(final String input) {
        return encode2String(input.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] decode(byte[] input) {
        // Android's decoder throws IllegalArgumentException on malformed Base64 input.
        return Base64.decode(input, Base64.NO_WRAP);
    }

    public static byte[] decode(final String input) {
        return decode(input.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode2String(byte[] input) {
        return new String(decode(input), StandardCharsets.UTF_8);
    }

    public static String decode2String(final String input) {
        return decode2String(input.getBytes(StandardCharsets.UTF_8));
    }
}
