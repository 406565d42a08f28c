package com.zg.basebiz.utils;

import com.zg.common.util.Base64Utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 (ECB, PKCS5 padding, Base64) for the fields the protocol sends encrypted: passwords out,
 * phone numbers in.
 */
public class AES128 {

    private static final String KEY = "k7Qp2sVx9LmN4tRb";

    public static String aesEncrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64Utils.encode2String(bytes);
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * Text that is not a cipher of this key comes back unchanged.
     */
    public static String aesDecrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64Utils.decode(text));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
