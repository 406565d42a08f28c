/*
 * Produces lowercase hex digests with MessageDigest. getSHA1Code hashes text with SHA-1, and
 * getSign builds a canonical key=value string from a map and hashes it with MD5. Both go through
 * digest, which encodes the text as UTF-8 first.
 */
package com.elririx.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Digests for the request protocol: the password hash and the request sign.
 */
public class MD5 {

    public static String getSHA1Code(String text) {
        return digest("SHA-1", text);
    }

    /**
     * MD5 of the non-null parameters as key=value pairs, sorted by key and joined with '&'.
     */
    public static String getSign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        // The TreeMap orders keys by natural order, so the sign does not depend on the caller's
        // map order, and it throws on a null key. Null values are skipped: {b=2, a=1, c=null}
        // gives "a=1&b=2".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() != null) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return digest("MD5", builder.toString());
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // %02x keeps leading zeros, so each byte becomes two characters: 32 in all for MD5
                // and 40 for SHA-1.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Only reached if the runtime lacks the algorithm; MD5 and SHA-1 are standard in Java.
            throw new IllegalStateException(e);
        }
    }
}
