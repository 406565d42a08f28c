/*
 * Puts plain text on the system clipboard through the application context. It returns false if the
 * clipboard call throws.
 */
package com.zg.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zg.common.CommonApp;

/**
 * Description : 复制粘贴工具类
 */
public class ClipboardUtils {
    public static boolean copyTextToBoard(CharSequence text) {
        if (text == null) {
            // Null is copied as an empty string, so the clipboard is overwritten rather than left
            // as it was.
            copyTextToBoard("");
            return true;
        }
        try {
            ClipboardManager manager = (ClipboardManager) CommonApp.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", text);
            manager.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
