// Stand-in for the app's backend server: the digests and cipher of the request protocol.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/ECB/PKCS5 with the app's key (Base64 without line breaks) for passwords and phone
 * numbers, SHA-1 for passwords and the MD5 request sign.
 */
public final class Codec {

    private static final String KEY = "k7Qp2sVx9LmN4tRb";

    private Codec() {
    }

    public static String aesEncrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null when the text is not a cipher of the key.
     */
    public static String aesDecrypt(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String sha1(String text) {
        return digest("SHA-1", text);
    }

    public static String md5(String text) {
        return digest("MD5", text);
    }

    /**
     * MD5 of the non-null fields except sign, as key=value sorted by key and joined with '&'.
     */
    public static String sign(JsonObject body) {
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!"sign".equals(e.getKey()) && !e.getValue().isJsonNull()) {
                JsonElement v = e.getValue();
                sorted.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (b.length() > 0) {
                b.append('&');
            }
            b.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(b.toString());
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
