package com.zg.basebiz.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母. The first-level characters of GB2312 (the common 3755) are ordered by pinyin,
 * so the code of a character tells its initial: each entry of LETTER_START is the code of the first
 * character with that initial. Other characters (digits, latin letters, rare characters) are kept.
 * Polyphonic characters get their GB2312 reading (e.g. 重 -> z).
 */
public class CharacterParser {

    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

    private static final int[] LETTER_START = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};

    private static final int LAST_CODE = 0xD7F9;

    private static final Charset GB2312 = Charset.forName("GB2312");

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * E.g. "南京市" gives "njs", "A8" stays "A8".
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        if (chs == null) {
            return "";
        }
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            sb.append(c < 0x80 ? c : initial(c));
        }
        return sb.toString();
    }

    private char initial(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        if (code < LETTER_START[0] || code > LAST_CODE) {
            return c;
        }
        int i = LETTER_START.length - 1;
        while (code < LETTER_START[i]) {
            i--;
        }
        return LETTERS.charAt(i);
    }
}
